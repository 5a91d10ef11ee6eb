package com.mivolix.carpool.entity;

/**
 * 登录返回的用户信息（ResultEntity 的 obj）
 */
public class LoginInfo {
}
