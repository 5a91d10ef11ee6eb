package com.mivolix.carpool.rentcar.bean.nativebean;

/**
 * 车辆配置；只用作字段和列表的类型，没有读取任何内容
 */
public class CarPeiZhi {
}
