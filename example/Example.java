/*
 * Runs each public DataList query and Util lookup once against the local build and prints what it
 * returns. It first makes the thread's context class loader answer getResource("/") with the
 * folder Util was loaded from. It then writes a 3 KB file of zero bytes where Util.getPathByName
 * places the download name and runs the jobs in order. The URL lookups read that file, so it must
 * exist before them, and it is deleted last.
 */
import com.Util;
import com.activity.ActivityBean;
import com.activity.ActivityList;
import com.activity.DataList;
import com.activity.ProvinceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Does the web app's part: answers getResource("/") with the classes folder, as the servlet
 * container does, uploads a download file, then calls every job and prints what it returns.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// The code source location of Util, which is returned for "/" in place of the classes
		// folder a servlet container would give.
		final URL classes = Util.class.getProtectionDomain().getCodeSource().getLocation();
		// A URLClassLoader with no URLs passes every other name to its parent, so only "/" is
		// redirected.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[0]) {
			public URL getResource(String name) {
				return "/".equals(name) ? classes : super.getResource(name);
			}
		});
		// The parent folder depends on the name: UtilTest expects app_12345.jar under a 12345
		// folder, so mkdirs creates it before writing.
		File file = new File(Util.getPathByName("app_12345.jar"));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// 3 * 1024 = 3072 zero bytes; getSizeByUrl reports this size in KB.
		out.write(new byte[3 * 1024]);
		out.close();

		DataList data = new DataList();
		print("getAllActivity()", data.getAllActivity());
		print("getTopActivity(1)", data.getTopActivity(1));
		// DataListTest expects id "25" to exist in the shipped data, so bean is not null here.
		ActivityBean bean = data.getDetails("25");
		System.out.println("getDetails(\"25\"): " + bean.getTitle() + ", " + bean.getProv() + ", " + bean.getStartDate() + " - " + bean.getEndDate());
		// An unknown id returns null, so this prints "null".
		System.out.println("getDetails(\"99\"): " + data.getDetails("99"));
		print("getActivityByProv(\"25\", 2)", data.getActivityByProv("25", 2));
		print("getTopActivityByProv(1, \"25\")", data.getTopActivityByProv(1, "25"));
		// getProvByCon returns null for level 4 in DataListTest; level 1 returns a list, so the
		// loop is safe here.
		for (ProvinceBean prov : data.getProvByCon(0, "", 1))
			System.out.println("getProvByCon(0, \"\", 1): " + prov.getId() + " " + prov.getName());
		System.out.println("Util.get(\"channel\"): " + Util.get("channel"));
		System.out.println("Util.getPathByName(\"app_12345.jar\"): " + file);
		// The file is named by the name query parameter, not by the path.
		String url = "http://host/down.jsp?name=app_12345.jar";
		System.out.println("Util.getSizeByUrl(\"" + url + "\"): " + Util.getSizeByUrl(url) + " KB");
		System.out.println("Util.getDateByUrl(\"" + url + "\"): " + Util.getDateByUrl(url));
		url = "http://host/12580_S60V5_2_2_1_p.sis";
		System.out.println("Util.getVersionByUrl(\"" + url + "\", \"S60V5\"): " + Util.getVersionByUrl(url, "S60V5"));
		file.delete();
	}

	/**
	 * Prints the count as getCount reports it, then one line per bean in the list.
	 */
	private static void print(String job, ActivityList list) {
		System.out.println(job + ": " + list.getCount() + " activity");
		for (ActivityBean bean : list.getList())
			System.out.println("  " + bean.getId() + " " + bean.getTitle() + ", " + bean.getProv());
	}
}
