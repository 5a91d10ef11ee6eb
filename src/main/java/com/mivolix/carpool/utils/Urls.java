/*
 * Holds the app's server endpoint URLs as string constants, most formed by appending an
 * "/app/....do" path to HOST, so changing HOST moves nearly every endpoint at once. UPLOAD_URL is
 * HOST itself, while PIC_HOST is a separate base that does not derive from HOST. Because every
 * field is a static final String built only from literals and other constants, Java treats them as
 * compile-time constants and inlines their values into calling classes, so an edit here takes
 * effect only after those classes are recompiled too.
 */
package com.mivolix.carpool.utils;

/**
 * CZ_PC_ORDERINFO and PC_ORDER_INFO resolve to the same "/app/shareOrder.do" endpoint, so a change
 * to one path should be checked against callers of the other.
 */
public class Urls {

	/**服务器地址*/
	public static final String HOST = "http://203.0.113.7:8080/carpool-web";
	/**上传地址*/
	public static final String UPLOAD_URL = HOST;
	/**图片地址*/
	public static final String PIC_HOST = "http://pictures.example/";

	/**注册接口*/
	public static final String REGISTER = HOST + "/app/register.do";
	/**乘客注册*/
	public static final String CUSTER_REGIST = HOST + "/app/passenger.do";
	/**登录*/
	public static final String LOGIN = HOST + "/app/login.do";
	/**发送短信验证码*/
	public static final String GET_SMS = HOST + "/app/getVerifiCode.do";
	/**七牛token*/
	public static final String QN_UPLOAD_TOKEN = HOST + "/app/getUptoken.do";
	/**上传头像*/
	public static final String UPLOAD_HEAD_PIC = HOST + "/app/uploadHeadpic.do";
	/**重置密码(登陆后)*/
	public static final String RE_SET_PWD = HOST + "/app/resetPwd.do";
	/**找回密码(未登录)*/
	public static final String FIND_PWD = HOST + "/app/findPwd.do";
	/**完善个人信息*/
	public static final String PERFECT_INFO = HOST+"/app/perfect.do";
	/**获取路线*/
	public static final String GET_ROAD = HOST + "/app/queryRoutes.do";
	/**获取路线（筛选）*/
	public static final String GET_ROAD_BY_Filter = HOST + "/app/shareFilter.do";
	/**车主交押金*/
	public static final String LIQUIDATED_DAMAGES = HOST + "/app/payForegift.do";
	/**车辆信息设置*/
	public static final String CAR_INFO = HOST + "/app/setCarDetail.do";
	/**发布拼车*/
	public static final String PUBLIC_CAR_INFO = HOST + "/app/pushShare.do";
	/**乘客共享订单列表*/
	public static final String CK_PC_LIST = HOST + "/app/userShare.do";
	/**车主共享订单列表*/
	public static final String CZ_PC_LIST = HOST + "/app/shareRecord.do";
	/**共享订单详情*/
	public static final String CZ_PC_ORDERINFO = HOST + "/app/shareOrder.do";
	/**订单支付*/
	public static final String PAY_ADDRESS = HOST + "/app/payOrder.do";
	/**乘客阅读并确定共享订单（确定指定）*/
	public static final String PC_ORDER_QR = HOST + "/app/confirmOrder.do";
	/**乘客提醒车主*/
	public static final String PC_ORDER_TX = HOST + "/app/remind.do";
	/**账户详情*/
	public static final String ACCOUNT_DETAIL = HOST +"/app/accountDetail.do";
	/**账户余额*/
	public static final String ACCOUNT_MONEY = HOST + "/app/myAccount.do";
	/**乘客成为车主*/
	public static final String TOBE_CZ = HOST + "/app/intoOwner.do";
	/**乘客提交共享订单*/
	public static final String SUBMIT_PC_ORDER = HOST + "/app/submitShOrder.do";
	/**乘客订单详情*/
	public static final String PC_ORDER_INFO = HOST + "/app/shareOrder.do";
	/**获取提现号*/
	public static final String MY_BANK_CARD = HOST + "/app/getCardList.do";
	/**乘客添加提现账户*/
	public static final String ADD_BANK_CARD = HOST + "/app/addBankCard.do";
	/**乘客提现申请*/
	public static final String GET_CASH = HOST + "/app/createWithDraw.do";
	/**乘客绑定支付宝*/
	public static final String BUND_ALIPAY = HOST + "/app/bindAlipay.do";
	/**乘客更换手机号修改账号*/
	public static final String CHANGE_PHONE = HOST + "/app/changeAccount.do";
	/**删除订单，车主，乘客共用*/
	public static final String DELETE_ORDER_CZ = HOST + "/app/removeShare.do";
	/**取消共享订单*/
	public static final String ORDER_CANCEL = HOST + "/app/undoShOrder.do";
	/**我的评价*/
	public static final String MY_PINGJIA = HOST+"/app/queryJudge.do";
	/**共享订单完成*/
	public static final String ORDER_FINISH = HOST + "/app/finiShOrder.do";
	/**消息中心*/
	public static final String NOTICE_CENTER = HOST + "/app/queryNotice.do";
	/**订单评价*/
	public static final String ORDER_PINGJIA = HOST + "/app/orderJudge.do";
	/**乘客投诉 */
	public static final String TOUSU_CUSTER_ONLINE = HOST + "/app/complain.do";

}
