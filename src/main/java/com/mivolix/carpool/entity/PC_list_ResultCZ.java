/*
 * Outer type for an owner's trip-record result. It declares no fields of its own, only the nested
 * Serializable trip record.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

/**
 * 车主的拼车记录（shareRecord.do）
 */
public class PC_list_ResultCZ {

	/**
	 * 车主发布的一次拼车，详情页之间以 "PC_CZ_Record" 传递
	 */
	public static class PC_CZ_Record implements Serializable {

		private static final long serialVersionUID = 1L;
		/**
		 * None of the record's fields has a setter, so each stays null unless it is filled from
		 * parsed data.
		 */
		private String id;
		private String origin;
		private String termini;
		// 出发时间，毫秒时间戳
		private String startDate;
		private String photo;

		public String getId() {
			return id;
		}

		public String getOrigin() {
			return origin;
		}

		public String getTermini() {
			return termini;
		}

		public String getStartDate() {
			return startDate;
		}

		public String getPhoto() {
			return photo;
		}
	}
}
