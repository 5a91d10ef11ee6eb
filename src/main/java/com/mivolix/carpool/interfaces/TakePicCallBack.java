/*
 * Single-method callback that hands a file path string back to its listener.
 */
package com.mivolix.carpool.interfaces;

public interface TakePicCallBack {
	abstract void getPicUrl(String filePath);
}
