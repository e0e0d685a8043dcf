package cn.cysalor.ih.hpk.hpkutil;

/**
 * 硬件PasswordKey异常类
 *
 */
public class HpkException extends Exception {

}
