/*
 * Keeps MessageEnt records in an xUtils DbUtils database, saving messages, counting unread ones
 * and marking them read. The read state is a string field that counts as read only when it equals
 * "true". Every DbException is printed and swallowed, so a failed query gives a count of 0 and a
 * failed write simply returns.
 */
package com.mivolix.carpool.utils;

import android.content.Context;

import com.mivolix.carpool.entity.MessageEnt;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class XutilsDBHelper {

	private DbUtils db;
	private static XutilsDBHelper instance = null;
	
	public XutilsDBHelper(Context ctx){
		db = DbUtils.create(ctx);
	}
	
	/**
	 * 获取操作数据库的实例
	 */
	public static synchronized XutilsDBHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new XutilsDBHelper(ctx);
		}
		return instance;
	}
	
	/**
	 * 数据库中插入一条消息
	 */
	public void saveMessage(MessageEnt m){
		try {
			db.save(m);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取未读消息数量
	 */
	public int getCount(){
		try {
			List<MessageEnt> li = db.findAll(MessageEnt.class);
			if(li!=null){
				int count = 0;
				for (MessageEnt m : li) {
					// A message counts as unread when its flag is anything other than exactly
					// "true".
					if(!m.getReaded().equals("true")){
						count++;
					}
				}
				return count;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * mark all messages as readed
	 */
	public void markreadedAll(){
		try {
			List<MessageEnt> li = db.findAll(MessageEnt.class);
			if(li!=null){
				for (MessageEnt m : li) {
					if(!m.getReaded().equals("true")){
						markreaded(m);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新某条消息为已读
	 */
	public void markreaded(MessageEnt m){
		// The in-memory object is marked read before the write, so it stays marked even if the
		// update fails.
		m.setReaded("true");
		try {
			// Only the "readed" column is written back.
			db.update(m, "readed");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
