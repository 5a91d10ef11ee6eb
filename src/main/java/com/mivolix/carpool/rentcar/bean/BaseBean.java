/*
 * A read-only reply header; AlipayServices parses a reply into it and acts only when isStatus is
 * true.
 */
package com.mivolix.carpool.rentcar.bean;

/**
 * 接口返回的公共部分：status 是否成功，info 提示信息
 */
public class BaseBean {
    private boolean status;
    private String info;

    public boolean isStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
