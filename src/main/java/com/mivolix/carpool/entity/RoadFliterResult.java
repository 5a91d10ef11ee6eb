/*
 * Route-filter response holding a success flag, a message, a total count and a list of rideable
 * trips. Each trip is a Carinfo, which is Serializable so that a detail screen can receive it as
 * an extra. Apart from success, every field is read through getters only.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 按线路筛选拼车的结果（shareFilter.do）
 */
public class RoadFliterResult {
	/**
	 * Unlike the other fields, this one is public and has no getter, so callers read it directly.
	 */
	public boolean success;
	private String msg;
	private int total;
	/**
	 * Stays null when it is not filled in. getResults returns this same list object, not a copy.
	 */
	private List<Carinfo> results;

	public String getMsg() {
		return msg;
	}

	public int getTotal() {
		return total;
	}

	public List<Carinfo> getResults() {
		return results;
	}

	/**
	 * 一次可以搭乘的拼车，详情页以 "Carinfo" 传递
	 */
	public static class Carinfo implements Serializable {

		private static final long serialVersionUID = 1L;
		private String ID;
		private String realname;
		private String picture;
		private String photo;
		private String brand;
		private String plate;
		private String types;
		private String origin;
		private String termini;
		// 出发时间，毫秒时间戳
		private String startDate;
		/**
		 * Remaining seats is a primitive int, so an absent value reads as 0, while outlay reads as
		 * null.
		 */
		private int overplus;
		private Double outlay;

		public String getID() {
			return ID;
		}

		public String getRealname() {
			return realname;
		}

		public String getPicture() {
			return picture;
		}

		public String getPhoto() {
			return photo;
		}

		public String getBrand() {
			return brand;
		}

		public String getPlate() {
			return plate;
		}

		public String getTypes() {
			return types;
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

		public int getOverplus() {
			return overplus;
		}

		public Double getOutlay() {
			return outlay;
		}
	}
}
