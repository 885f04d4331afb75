/*
 * Checks Util against the real file system and the classes folder. It covers the channel read
 * through the context class loader, the upload path built from a file name, and the size, date and
 * version taken from download URLs. The file tests write a real file at getPathByName's path and
 * delete it in finally.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class UtilTest {
	@Test
	public void getReadsChannelPropertiesFromTheClassesFolder() {
		final URL classes = Util.class.getProtectionDomain().getCodeSource().getLocation();
		// The previous loader is saved and restored in finally, so later tests see the original.
		ClassLoader before = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[0]) {
			public URL getResource(String name) {
				return "/".equals(name) ? classes : super.getResource(name);
			}
		});
		try {
			assertEquals("12345", Util.get("channel"));
			assertNull(Util.get("missing"));
			// Counts this process's open descriptors under Linux /proc; 50 calls must add fewer
			// than 50, so each get has to close what it opens.
			int open = new File("/proc/self/fd").list().length;
			for (int i = 0; i < 50; i++)
				Util.get("channel");
			assertTrue(new File("/proc/self/fd").list().length < open + 50);
		} finally {
			Thread.currentThread().setContextClassLoader(before);
		}
	}

	@Test
	public void pathByNamePutsAFiveCharacterChannelInItsFolder() {
		// The five characters after the underscore become a folder; with four characters, or with
		// no underscore, the file stays flat below upfile_wap.
		assertEquals("/usr/local/umclient/Data/upfile_wap/12345/app_12345.jar", Util.getPathByName("app_12345.jar"));
	}

	@Test
	public void pathByNameKeepsOtherNamesFlat() {
		assertEquals("/usr/local/umclient/Data/upfile_wap/app_1234.jar", Util.getPathByName("app_1234.jar"));
		assertEquals("/usr/local/umclient/Data/upfile_wap/app.jar", Util.getPathByName("app.jar"));
	}

	@Test
	public void sizeAndDateOfTheNamedFile() throws Exception {
		File file = upload("utiltest_12345.jar");
		try {
			String url = "http://host/down.jsp?id=7&name=utiltest_12345.jar&v=1";
			// 2500 bytes / 1024 ≈ 2.44, expected as 2 KB.
			assertEquals(2, Util.getSizeByUrl(url));
			assertEquals("2011-07-01", Util.getDateByUrl(url));
		} finally {
			file.delete();
		}
	}

	@Test
	public void versionByUrl() {
		assertEquals("2.2.1", Util.getVersionByUrl("http://host/12580_S60V5_2_2_1_p.sis", "S60V5"));
	}

	/**
	 * Creates the parent folders, writes 2500 zero bytes and fixes the modification time, which
	 * getDateByUrl reports; the caller deletes the file.
	 */
	private static File upload(String name) throws Exception {
		File file = new File(Util.getPathByName(name));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[2500]);
		out.close();
		// Noon UTC keeps the same calendar day in any zone from UTC−12 to UTC+11.
		file.setLastModified(1309521600000L); // 2011-07-01 12:00 UTC
		return file;
	}
}
