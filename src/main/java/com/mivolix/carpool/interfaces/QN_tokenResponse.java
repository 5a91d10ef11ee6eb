/*
 * Single-method callback that hands one boolean success flag to its listener.
 */
package com.mivolix.carpool.interfaces;

public interface QN_tokenResponse {
	abstract void onResponse(boolean issuccess);
}
