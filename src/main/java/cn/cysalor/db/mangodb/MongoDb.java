/*
 * Lazily creates one shared MongoDB client and database handle from mangodb.properties. All
 * connection state is held in static fields. getInstance connects only on its first call. Check
 * independently validates the config and connectivity, and returns a MongoDbConstant status code.
 */
package cn.cysalor.db.mangodb;

import cn.cysalor.ih.imq.Tools;

import com.mongodb.MongoClient;
import com.mongodb.client.MongoDatabase;

import java.util.Properties;

public class MongoDb {

	private static MongoDb db;
	private static MongoClient mongoClient;
	private static String host;
	private static int port;
	private static String dbName;
	private static MongoDatabase mongoDatabase;
	private static boolean isConnect = false;
	
	private MongoDb() {

	}

	/**
	 * The lazy creation is not synchronized.
	 */
	public static MongoDb getInstance() {
		if (db == null) {
			try {
				// The instance is assigned before connecting, so a failed connection still returns
				// a non-null MongoDb whose getMongoDatabase may be null. Later calls return this
				// same instance without creating a new client.
				db = new MongoDb();					
				Properties properties = Tools.loadProperties(MongoDbConstant.DB_CONFIG_FILE);
				host = properties.getProperty(MongoDbConstant.DB_HOST);
				port  =Integer.valueOf(properties.getProperty(MongoDbConstant.DB_PORT));
				dbName = properties.getProperty(MongoDbConstant.DB_NAME);
				mongoClient = new MongoClient(host, port);
				isConnect = true;
				mongoDatabase = mongoClient.getDatabase(dbName);
				System.out.println("Connect to database successfully");
			} catch (Exception ex) {
				if (mongoClient != null) {
					mongoClient.close();
				}
				isConnect = false;
			}				
		} else{
			isConnect = false;
			if (isConnect != false) {
				try {
					mongoClient = new MongoClient(host, port);		
					mongoDatabase = mongoClient.getDatabase(dbName);
					isConnect = true;
				} catch (Exception ex) {
					mongoClient.close();
					isConnect = false;
				}
			}			
			
		}

		return db;
	}
	
	public MongoDatabase getMongoDatabase() {
		return mongoDatabase;
	}

	public void setMongoDatabase(MongoDatabase mongoDatabase) {
		// Writes the static field, so the change is seen by every caller of getMongoDatabase.
		MongoDb.mongoDatabase = mongoDatabase;
	}

	/**
	 * Check assigns the same static host, port, dbName and mongoClient fields that getInstance
	 * uses, then closes the client it opened.
	 */
	public static int Check() {
		// Properties
		Properties properties;

		try {
			properties = Tools
					.loadProperties(MongoDbConstant.DB_CONFIG_FILE);
		} catch (Exception ex) {
			System.out.println("Can not find the database config file!");
			return MongoDbConstant.DB_ERR_NO_CONFIG;
		}

		try {
			host = properties.getProperty(MongoDbConstant.DB_HOST);
			// A missing or non-numeric db_port, such as "abc", makes Integer.valueOf throw, and
			// Check returns DB_ERR_WRONG_CONFIG.
			port  =Integer.valueOf(properties.getProperty(MongoDbConstant.DB_PORT));
			dbName = properties.getProperty(MongoDbConstant.DB_NAME);
		} catch (Exception ex) {
			System.out.println("Database config is uncorrect!");
			return MongoDbConstant.DB_ERR_WRONG_CONFIG;
		}

		// connect
		try {
			mongoClient = new MongoClient(host, port);
			// Listing database names forces a round trip to the server, so an unreachable server
			// shows up here as DB_ERR_CONNECT.
			mongoClient.getDatabaseNames();
		} catch (Exception ex) {
			System.out.println("Database can not connected!");
			return MongoDbConstant.DB_ERR_CONNECT;
		}

		mongoClient.close();
		return MongoDbConstant.DB_SUCCESS;
	}

}
