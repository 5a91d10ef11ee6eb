/*
 * Holds a server reply's success flag, message and two raw strings; pare builds one from response
 * text, and getLoginInfo turns the obj string into a LoginInfo with Gson.
 */
package com.mivolix.carpool.entity;

import com.tandong.sa.json.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	public  boolean success;
	public  String msg;
	public  String attributes;
	public  String obj;

	public ResultEntity() {
		super();
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Keys are read in the order attributes, msg, obj, success, and each getter throws on a
	 * missing key, so fields before the gap keep their values, later ones keep defaults (success
	 * false), and the exception is only printed.
	 */
	public static ResultEntity pare(String r) {
		ResultEntity mSC = new ResultEntity();
		try {
			JSONObject obj = new JSONObject(r);
			mSC.setAttributes(obj.getString("attributes"));
			mSC.setMsg(obj.getString("msg"));
			mSC.setObj(obj.getString("obj"));
			mSC.setSuccess(obj.getBoolean("success"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mSC;
	}

	public String getAttributes() {
		return attributes;
	}

	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}

	public String getObj() {
		return obj;
	}

	public void setObj(String obj) {
		this.obj = obj;
	}

	public LoginInfo getLoginInfo() {
		Gson gs = new Gson();
		LoginInfo logInfo;
		try {
			// Any Gson failure is printed and turned into null, so callers must check the result.
			logInfo= gs.fromJson(obj, LoginInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
			logInfo=null;
		}
		return logInfo;
	}
}
