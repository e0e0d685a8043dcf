/*
 * Holds the event states returned by the scheduler's per-minute time check, its error messages and
 * a config file name.
 */
package cn.cysalor.ai.music.musihome;

/**
 * 
 * Musihome常数定义类
 * 
 *
 */
public class MusihomeConstants {

	public static final String CONFIG_FILE = "musihome.properties";

	//事件空
	public static final int EVENT_NULL = 0;
	//开始事件
	public static final int EVENT_START = 1;
	//结束事件
	public static final int EVENT_END = -1;
	
	// 错误信息-无法连接数据库
	public static final String ERR_NODBLINK = "Can't connect the database. please check the database host ip in 'mangodb.properties' file.";
	
	// 错误信息-数据库中无事件列表
	public static final String ERR_NOEVENTLIST = "Can't find any event list in database. please run './lib/data.bat' or './lib/data.sh' first.";
	
}
