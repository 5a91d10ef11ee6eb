package com.mivolix.carpool.rentcar.bean.nativebean;

/**
 * 本地账号列表（asset alpay_num.json）；WithdrawAccountListActivity 读入后不再使用其中的字段
 */
public class AccountList {
}
