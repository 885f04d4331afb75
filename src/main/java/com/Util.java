/*
 * Reads settings from channel.properties at the classpath root, maps uploaded file names to paths
 * under a fixed upload directory, and reads a file's size and modification date or a dotted
 * version number from a URL or file name. getSizeByUrl and getDateByUrl take the value of the
 * "name=" query parameter and pass it through getPathByName before touching the file system. Every
 * method catches its own exceptions, prints them, and returns a default: null, "", 0 or the
 * original name's path.
 */
package com;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class Util {
	public static String get(String key){
		try {
			String path = Thread.currentThread().getContextClassLoader().getResource("/")+"channel.properties";
			// Decodes percent escapes in the resource URL, such as %20 for a space, so the string
			// names the real directory.
			path = URLDecoder.decode(path, "UTF-8");
			// Removes the URL scheme so FileInputStream receives a plain file system path.
			path=path.replaceAll("file:", "");
			Properties prop = new Properties();
			try (InputStream input = new BufferedInputStream(
					new FileInputStream(path))) {
				prop.load(input);
			}
			return prop.getProperty(key);
		} catch (Exception e) {
			System.out.println("get Error, key="+key+", e="+e);
		}
		return null;
	}
	
	public static String getPathByName(String name){
		String channel = "";
		try{
			// The channel is the text between the last "_" and the last ".". For example,
			// "app_12345.jar" gives "12345", which has five characters, so the path becomes
			// ".../upfile_wap/12345/app_12345.jar". A name with no "." throws, and the file then
			// sits directly in upfile_wap.
			channel = name.substring(name.lastIndexOf("_")+1,name.lastIndexOf("."));
			if (channel.length() == 5) {
				channel = channel + "/";
			} else
				channel = "";
		}catch(Exception exception) {
			System.out.println("getPathByName Error, name="+name+", e="+exception);
			channel = "";
		}
		return "/usr/local/umclient/Data/upfile_wap/"+channel+name;
	}
	
	public static long getSizeByUrl(String url) {
		long size = 0;
		try {
			// Appending "&" makes indexOf("&") find an end even when name is the last query
			// parameter.
			String name = url + "&";
			name = name.substring(name.indexOf("name=") + 5, name
					.indexOf("&", name.indexOf("name=")));
			File file = new File(getPathByName(name));
			// File.length gives 0 for a missing file, and the division truncates, so 2047 bytes
			// report as 1.
			size = file.length()/1024;
		} catch (Exception e) {
			System.out.println("获取文件大小失败:" + e);
		}
		return size;
	}
	
	public static String getDateByUrl(String url) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = "";
		try {
			String name = url + "&";
			name = name.substring(name.indexOf("name=") + 5, name
					.indexOf("&", name.indexOf("name=")));
			File file = new File(getPathByName(name));
			Date d = new Date();
			// A missing file has lastModified 0, which formats as the epoch day instead of
			// failing.
			d.setTime(file.lastModified());
			date = format.format(d);
		} catch (Exception e) {
			System.out.println("获取更新日期失败:" + e);
		}
		return date;
	}
	
	public static String getVersionByUrl(String url,String bag) {
		String version = "";
		try {
			// replaceAll treats bag as a regular expression. For example, "abc_12580_2_2_1_p.sis"
			// with bag "abc_" becomes "12580_2_2_1.sis" after the suffix removals.
			url=url.replaceAll(bag, "");
			url=url.replaceAll("_p", "");
			url=url.replaceAll("_g", "");
			url=url.replaceAll("_s", "");
			version =url.substring(url.indexOf("12580_") + 6, url
					.lastIndexOf("."));
			
			String[] versions = version.split("_");

			// Only the last three "_" parts are used, so "2_2_1" gives "2.2.1". With fewer than
			// three parts the index throws and "" is returned.
			version = versions[versions.length - 3] + "."
					+ versions[versions.length - 2] + "."
					+ versions[versions.length - 1];

		} catch (Exception e) {
			System.out.println("获取软件版本失败:" + e);
		}
		return version;
	}
}
