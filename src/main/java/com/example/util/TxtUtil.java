/*
 * Stores and reads one text file, products.txt in the external storage root, doing nothing when
 * storage is not mounted and only printing any I/O error.
 */
package com.example.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

//此类用于读取或者写入txt文档中的数据

public class TxtUtil {

	/**
	 * 保存数据到txt
	 * @param data
	 *            要保存的数据
	 */
	public static void saveText(String data) {
		try {
			String sdState = Environment.getExternalStorageState();
			if (sdState.equals(Environment.MEDIA_MOUNTED)) {
				File sdCardDir = Environment.getExternalStorageDirectory();
				File saveFile = new File(sdCardDir, "products.txt");
				FileOutputStream outStream = new FileOutputStream(saveFile);
				// Overwrites any earlier content; the bytes use the platform default charset.
				outStream.write(data.getBytes());
				outStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取本地txt文件数据
	 * @return 文件内容, 读取不到时为空字符串
	 */
	public static String getText() {
		String res = "";
		try {
			String sdState = Environment.getExternalStorageState();
			if (sdState.equals(Environment.MEDIA_MOUNTED)) {
				File sdCardDir = Environment.getExternalStorageDirectory();
				File urlFile = new File(sdCardDir, "products.txt");
				if (urlFile.exists()) {
					// Read back as UTF-8, one line at a time.
					InputStreamReader is = new InputStreamReader(
							new FileInputStream(urlFile), "UTF-8");
					BufferedReader br = new BufferedReader(is);
					String line = null;
					while ((line = br.readLine()) != null) {
						// Lines are joined with no separator, so a file holding "a", a newline,
						// then "b" returns "ab"; an unmounted card, a missing file or a read error
						// leaves whatever was gathered so far, possibly the empty string.
						res += line;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	
}
