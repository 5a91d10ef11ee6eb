/*
 * Callback pair that reports success, or failure with a message.
 */
package com.mivolix.carpool.interfaces;

/**
 * 
 * 类描述：方法监听返回值
 */
public interface LoadingCallback {
	abstract void success();
	abstract void onfailed(String failmsg);
}
