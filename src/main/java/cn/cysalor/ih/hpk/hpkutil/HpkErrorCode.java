package cn.cysalor.ih.hpk.hpkutil;

/***
 * 硬件PasswordKey客户端错误码
 *
 */
public class HpkErrorCode {

}
