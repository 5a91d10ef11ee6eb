/*
 * Restores the signed-in user into the static MyInfo fields from the saved login reply, and clears
 * both on sign-out. json2Obj reads the preference, Base64-decodes it to UTF-8 JSON and parses it.
 * Only a reply with a true status and a data part reaches toMyInfo, which copies each field one to
 * one. exit blanks the saved login values and sends an empty DataEntity through the same toMyInfo,
 * so both paths set the same MyInfo fields.
 */
package com.mivolix.carpool.rentcar.utils;

import android.content.Context;

import com.ab.util.AbBase64;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetLoginResult;

/**
 * 把本地保存的登录信息（pref loginInfo，Base64 的登录 JSON）读入 MyInfo
 */
public class UserJson2Obj {

    public static void json2Obj(Context context) {
        String loginInfo = AbSharedUtil.getString(context, "loginInfo");
        // With no saved login, MyInfo is left as it is.
        if (AbStrUtil.isEmpty(loginInfo)) {
            return;
        }
        GetLoginResult result = AbJsonUtil.fromJson(AbBase64.decode(loginInfo, "UTF-8"), GetLoginResult.class);
        // A failed or empty reply also leaves MyInfo untouched rather than clearing it.
        if (result == null || !result.isStatus() || result.getData() == null) {
            return;
        }
        toMyInfo(result.getData());
    }

    /** The carpool login reply (LoginResult) has the same fields as GetLoginResult. */
    public static void json2ObjCarpool(Context context) {
        json2Obj(context);
    }

    /** 退出登录：清空 MyInfo 和保存的登录信息，启动时不再自动登录 */
    public static void exit(Context context) {
        // With loginInfo blank, a later json2Obj returns at its empty check and restores no one.
        AbSharedUtil.putString(context, "loginInfo", "");
        AbSharedUtil.putString(context, "userLoginTel", "");
        AbSharedUtil.putString(context, "userLoginPwd", "");
        // A new DataEntity writes whatever its fields start with into MyInfo, overwriting the
        // signed-out user.
        toMyInfo(new GetLoginResult.DataEntity());
    }

    /**
     * A field added to the login reply reaches MyInfo only once it gets a setter line here.
     */
    private static void toMyInfo(GetLoginResult.DataEntity data) {
        MyInfo.setUserId(data.getUserId());
        MyInfo.setNickName(data.getNickName());
        MyInfo.setName(data.getName());
        MyInfo.setPicture(data.getPicture());
        MyInfo.setUserAccount(data.getUserAccount());
        MyInfo.setPassword(data.getPassword());
        MyInfo.setCarownerCert(data.getCarownerCert());
        MyInfo.setRentCert(data.getRentCert());
        MyInfo.setRentName(data.getRentName());
        MyInfo.setRentDriverImage(data.getRentDriverImage());
        MyInfo.setRentIdentityImage(data.getRentIdentityImage());
        MyInfo.setCarBrand(data.getCarBrand());
        MyInfo.setCarNumber(data.getCarNumber());
        MyInfo.setCarOwnerName(data.getCarOwnerName());
        MyInfo.setCarOwnerIdentityImage(data.getCarOwnerIdentityImage());
        MyInfo.setCarOwnerDriverImage(data.getCarOwnerDriverImage());
        MyInfo.setSex(data.getSex());
        MyInfo.setPhotoImage(data.getPhotoImage());
        MyInfo.setCarOwnerStatus(data.getCarOwnerStatus());
        MyInfo.setTotalFee(data.getTotalFee());
        MyInfo.setCarBrand_p(data.getCarBrand_p());
        MyInfo.setTotalFee_p(data.getTotalFee_p());
        MyInfo.setCarImage(data.getCarImage());
        MyInfo.setFinishOrderCount(data.getFinishOrderCount());
        MyInfo.setFinishPincheCount(data.getFinishPincheCount());
        MyInfo.setXingshizhengImage(data.getXingshizhengImage());
        MyInfo.setPlatFrom(data.getPlatFrom());
        MyInfo.setCustomIdentiyId(data.getCustomIdentiyId());
        MyInfo.setCustomName(data.getCustomName());
        MyInfo.setCustomStatus(data.getCustomStatus());
        MyInfo.setJiashizhengImage(data.getJiashizhengImage());
    }
}
