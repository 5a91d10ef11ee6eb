/*
 * Holds the data for booking seats on a self-drive tour route: the ids involved, seat count, tour
 * and insurance fees with their total, an address id and a status. Totals are stored as given and
 * are not derived from seatCount here, so callers must compute them.
 */
package com.mivolix.carpool.rentcar.bean.commit;

public class CustomCommitOrder {
    private int customId;
    private int carRouteId;
    /**
     * No range check; 0 or a negative count is stored as is.
     */
    private int seatCount;//订座的人数
    private double travelFee;//总旅游费用
    private double safeFee;//总保险费用
    private double totalFee;//总费用
    private int addressId;
    /**
     * Defaults to 0 unless setStatus is called.
     */
    private int status;//自驾游订单状态


    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public int getCarRouteId() {
        return carRouteId;
    }

    public void setCarRouteId(int carRouteId) {
        this.carRouteId = carRouteId;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public double getTravelFee() {
        return travelFee;
    }

    public void setTravelFee(double travelFee) {
        this.travelFee = travelFee;
    }

    public double getSafeFee() {
        return safeFee;
    }

    public void setSafeFee(double safeFee) {
        this.safeFee = safeFee;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
