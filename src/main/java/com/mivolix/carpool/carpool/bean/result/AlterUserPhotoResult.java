/*
 * Upload response: BaseBean plus a String data field exposed read-only through getData().
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

/**
 * 上传图片（头像、车辆图片）的结果：data 是服务器保存图片的路径
 */
public class AlterUserPhotoResult extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
