/*
 * A plain bean with a getter and a setter for each field. icon holds a resource name, not an id,
 * so it has to be looked up by name before it can be drawn.
 */
package com.mivolix.carpool.rentcar.bean.nativebean;

/**
 * 车辆配置的一项：显示的文字和图标（mipmap 的名字）
 */
public class CarAllocation {
    private String content;
    private String icon;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
