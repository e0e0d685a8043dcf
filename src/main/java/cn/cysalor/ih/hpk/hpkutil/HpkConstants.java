/*
 * Shared constants: client input-stage status codes, and the service address HpkServer publishes
 * at.
 */
package cn.cysalor.ih.hpk.hpkutil;

/***
 * 硬件PasswordKey客户端用到的常量
 *
 */
public class HpkConstants {
	public static final int USERNAMEINPUT_STATUS_CODE    = 0;
	/**
	 * START_STATUS_CODE aliases the user-name input stage, so the client begins at 0.
	 */
	public static final int START_STATUS_CODE            = USERNAMEINPUT_STATUS_CODE;
	public static final int USERPSWDINPUT_STATUS_CODE    = 1;
	public static final int LOGIN_STATUS_CODE            = 2;
	public static final int INPUT_ID_STATUS_CODE         = 2;

	// HpkServer发布、客户端调用的web service地址及其命名空间的主机名
	public static final String HPK_SERVICE_URL = "http://127.0.0.1:8989/HpkWebService";
	public static final String HPK_SERVICE_HOST = "hpkserver.hpk.ih.cysalor.cn";
}
