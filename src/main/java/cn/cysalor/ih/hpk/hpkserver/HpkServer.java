/*
 * Starts the password web service. It checks the database through MongoDb.Check and exits with
 * status 1 on any nonzero result. Otherwise it publishes a new HpkServiceImpl at
 * HpkConstants.HPK_SERVICE_URL, and any exception during startup also ends the process with status
 * 1.
 */
package cn.cysalor.ih.hpk.hpkserver;

import cn.cysalor.db.mangodb.MongoDb;
import cn.cysalor.ih.hpk.hpkutil.HpkConstants;

import javax.xml.ws.Endpoint;

/**
 * 硬件PasswordKey服务器端启动类
 *
 */
public class HpkServer {
	public static void main(String[] args) {
		try{
			if (MongoDb.Check() != 0){
				System.out.println("Database error! Service will stop!");
				System.exit(1);
			}
			
			Endpoint.publish(HpkConstants.HPK_SERVICE_URL,new HpkServiceImpl());
			System.out.println("HpkWebService start success...");
		}catch (Exception e){
			e.printStackTrace();
			System.exit(1);
		}
    }
}
