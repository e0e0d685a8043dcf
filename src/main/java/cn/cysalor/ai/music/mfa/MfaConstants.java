/*
 * Names the MFA properties file and the key whose value lists the characters that split a file
 * name.
 */
package cn.cysalor.ai.music.mfa;

/**
 * 音频分析模块常数类
 * 
 *
 */
public class MfaConstants {

	public static final String MFA_CONFIG_FILE = "mfa.properties";
	
	public static final String NAME_SPILT_SYMBOL = "name_split_symbol";
	
	

}
