/*
 * Carries a price calendar response: a top-level msg and statuss pair plus a list of ReturnsEntity
 * rows, each holding one date's stock and per-traveller prices for a tour. All prices, stock, ids
 * and dates are kept as strings, so callers must parse them before any arithmetic, while the four
 * profit fields are ints. The class only stores and returns values; it computes and checks
 * nothing.
 */
package com.mivolix.carpool.rentcar.bean.nativebean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, unlike its nested ReturnsEntity, so only the row objects can be passed
 * through Java serialization on their own.
 */
public class PriceCalendarBean {

	private String msg;
	private String statuss;
	/**
	 * Null until setReturns runs; getReturns hands back the same list reference it was given, so
	 * changes the caller makes to that list show up here.
	 */
	private List<ReturnsEntity> returns;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStatuss() {
		return statuss;
	}

	public void setStatuss(String statuss) {
		this.statuss = statuss;
	}

	public List<ReturnsEntity> getReturns() {
		return returns;
	}

	public void setReturns(List<ReturnsEntity> returns) {
		this.returns = returns;
	}

	/**
	 * Static nested so rows can be built without a PriceCalendarBean instance; implementing
	 * Serializable lets a single row be written out or passed on through Java serialization.
	 */
	public static class ReturnsEntity implements Serializable {

		private String tour_id;
		private String date;
		/**
		 * Stock is a string too, so a check such as stock greater than zero needs Integer.parseInt
		 * first.
		 */
		private String stock;
		/**
		 * Sell and trade prices come in pairs for adult, elder, children and children with bed,
		 * each as a string. A value such as "199.00" must go through Double.parseDouble before it
		 * can be compared or summed. A null value makes that parse throw NullPointerException, and
		 * an empty one makes it throw NumberFormatException.
		 */
		private String sell_price_adult;
		private String trade_price_adult;
		private String sell_price_elder;
		private String trade_price_elder;
		private String sell_price_children;
		private String trade_price_children;
		private String sell_price_children_bed;
		private String trade_price_children_bed;
		private String early_buy;
		private String type_id;
		private String travel_type_id;
		private String status;
		/**
		 * Profits are ints, unlike the string prices, so they default to 0 when a row is built
		 * without setting them and cannot hold fractional amounts.
		 */
		private int adult_profit;
		private int elder_profit;
		private int children_profit;
		private int children_bed_profit;
		private String orderId;
		private String type_tour_name;
		private String travel_type_name;

		public String getTour_id() {
			return tour_id;
		}

		public void setTour_id(String tour_id) {
			this.tour_id = tour_id;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getStock() {
			return stock;
		}

		public void setStock(String stock) {
			this.stock = stock;
		}

		public String getSell_price_adult() {
			return sell_price_adult;
		}

		public void setSell_price_adult(String sell_price_adult) {
			this.sell_price_adult = sell_price_adult;
		}

		public String getTrade_price_adult() {
			return trade_price_adult;
		}

		public void setTrade_price_adult(String trade_price_adult) {
			this.trade_price_adult = trade_price_adult;
		}

		public String getSell_price_elder() {
			return sell_price_elder;
		}

		public void setSell_price_elder(String sell_price_elder) {
			this.sell_price_elder = sell_price_elder;
		}

		public String getTrade_price_elder() {
			return trade_price_elder;
		}

		public void setTrade_price_elder(String trade_price_elder) {
			this.trade_price_elder = trade_price_elder;
		}

		public String getSell_price_children() {
			return sell_price_children;
		}

		public void setSell_price_children(String sell_price_children) {
			this.sell_price_children = sell_price_children;
		}

		public String getTrade_price_children() {
			return trade_price_children;
		}

		public void setTrade_price_children(String trade_price_children) {
			this.trade_price_children = trade_price_children;
		}

		public String getSell_price_children_bed() {
			return sell_price_children_bed;
		}

		public void setSell_price_children_bed(String sell_price_children_bed) {
			this.sell_price_children_bed = sell_price_children_bed;
		}

		public String getTrade_price_children_bed() {
			return trade_price_children_bed;
		}

		public void setTrade_price_children_bed(String trade_price_children_bed) {
			this.trade_price_children_bed = trade_price_children_bed;
		}

		public String getEarly_buy() {
			return early_buy;
		}

		public void setEarly_buy(String early_buy) {
			this.early_buy = early_buy;
		}

		public String getType_id() {
			return type_id;
		}

		public void setType_id(String type_id) {
			this.type_id = type_id;
		}

		public String getTravel_type_id() {
			return travel_type_id;
		}

		public void setTravel_type_id(String travel_type_id) {
			this.travel_type_id = travel_type_id;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public int getAdult_profit() {
			return adult_profit;
		}

		public void setAdult_profit(int adult_profit) {
			this.adult_profit = adult_profit;
		}

		public int getElder_profit() {
			return elder_profit;
		}

		public void setElder_profit(int elder_profit) {
			this.elder_profit = elder_profit;
		}

		public int getChildren_profit() {
			return children_profit;
		}

		public void setChildren_profit(int children_profit) {
			this.children_profit = children_profit;
		}

		public int getChildren_bed_profit() {
			return children_bed_profit;
		}

		public void setChildren_bed_profit(int children_bed_profit) {
			this.children_bed_profit = children_bed_profit;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getType_tour_name() {
			return type_tour_name;
		}

		public void setType_tour_name(String type_tour_name) {
			this.type_tour_name = type_tour_name;
		}

		public String getTravel_type_name() {
			return travel_type_name;
		}

		public void setTravel_type_name(String travel_type_name) {
			this.travel_type_name = travel_type_name;
		}
	}
}
