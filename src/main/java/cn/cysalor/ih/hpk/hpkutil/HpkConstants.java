package cn.cysalor.ih.hpk.hpkutil;

/***
 * 硬件PasswordKey客户端用到的常量
 *
 */
public class HpkConstants {
	public static final int USERNAMEINPUT_STATUS_CODE    = 0;
	public static final int START_STATUS_CODE            = USERNAMEINPUT_STATUS_CODE;
	public static final int USERPSWDINPUT_STATUS_CODE    = 1;
	public static final int LOGIN_STATUS_CODE            = 2;
	public static final int INPUT_ID_STATUS_CODE         = 2;
}
