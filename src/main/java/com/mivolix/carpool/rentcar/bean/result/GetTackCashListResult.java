/*
 * A wallet reply whose data is a single object, not a list: three totals plus the entries behind
 * them.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.ShouZhiBean;

import java.util.List;

/**
 * 钱包信息：余额、总收入、提现总额和收支明细
 */
public class GetTackCashListResult extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Despite the name, this is the balance, separate from totalIncome and totalTakeout.
         */
        private double totalFee; // 用户余额
        private double totalIncome; // 总收入
        private double totalTakeout; // 提现总额
        private List<InoutListEntity> inoutList; // 收支明细

        public double getTotalFee() {
            return totalFee;
        }

        public double getTotalIncome() {
            return totalIncome;
        }

        public double getTotalTakeout() {
            return totalTakeout;
        }

        /**
         * Each entry is an InoutListEntity, which adds nothing to ShouZhiBean, so code written for
         * ShouZhiBean entries can take these as they are.
         */
        public List<InoutListEntity> getInoutList() {
            return inoutList;
        }

        /**
         * 一条收支记录：时间、金额、收入或支出，字段即 ShouZhiBean 的
         */
        public static class InoutListEntity extends ShouZhiBean {
        }
    }
}
