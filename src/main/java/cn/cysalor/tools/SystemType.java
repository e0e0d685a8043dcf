/*
 * Classifies the running OS by a case-insensitive substring match on os.name, e.g. "Windows 10"
 * gives WINDOWS and "Mac OS X" gives OTHER.
 */
package cn.cysalor.tools;

/**
 * 操作系统类型
 */
public enum SystemType {
	LINUX, WINDOWS, OTHER;

	/**
	 * 由系统属性 os.name 判断当前操作系统
	 */
	public static SystemType getSystemType() {
		String osName = System.getProperty("os.name").toLowerCase();
		if (osName.contains("linux")) {
			return LINUX;
		} else if (osName.contains("windows")) {
			return WINDOWS;
		}
		return OTHER;
	}
}
