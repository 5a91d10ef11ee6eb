/*
 * Re-encodes an image file as JPEG at a given quality. The result is either the bytes or a file in
 * the app's cache folder, whose path is returned.
 */
package com.mivolix.carpool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapHelper {

	/**
	 * 把 src 的图片按 quality 压成 JPEG，存为缓存目录下的 name，返回其路径
	 */
	public static String compressImage(Context context, String src, String name, int quality) throws IOException {
		// An existing cache file with this name is overwritten.
		File file = new File(context.getCacheDir(), name);
		byte[] data = bitmapToByte(src, quality);
		if (data == null) {
			throw new IOException("Cannot decode image: " + src);
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 把 path 的图片按 quality 压成 JPEG 的字节，读不出图片时返回 null
	 */
	public static byte[] bitmapToByte(String path, int quality) {
		// Decodes the full image. The result is null when the file is missing or is not an image.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		return bytes.toByteArray();
	}
}
