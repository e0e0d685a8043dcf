/*
 * Defines the status codes returned by MongoDb.Check and the config file name and property keys
 * that MongoDb reads. Errors are negative and success is 0.
 */
package cn.cysalor.db.mangodb;

public class MongoDbConstant {
	// Status
	public static final int DB_ERR_NO_CONFIG = -2;
	public static final int DB_ERR_WRONG_CONFIG = -3;
	public static final int DB_ERR_CONNECT = -4;
	public static final int DB_SUCCESS = 0;

	/**
	 * These names are static but not final, so any code can reassign them.
	 */
	public static String DB_CONFIG_FILE = "mangodb.properties";
	
	public static String DB_HOST = "db_host";
	public static String DB_PORT = "db_port";
	public static String DB_NAME = "db_name";

}
