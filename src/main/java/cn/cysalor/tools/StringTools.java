/*
 * Reports whether a string holds any character from U+4E00 to U+9FA5; find() needs only one
 * anywhere, and null gives false.
 */
package cn.cysalor.tools;

import java.util.regex.Pattern;

public class StringTools {

	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	/**
	 * 字符串中是否含有汉字
	 */
	public static boolean isContainChinese(String str) {
		return str != null && CHINESE.matcher(str).find();
	}
}
