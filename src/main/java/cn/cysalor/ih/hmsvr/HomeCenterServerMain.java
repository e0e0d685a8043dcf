/*
 * Builds one HmSvrIpServer and calls CheckIP roughly once a second, forever. An exception is
 * logged, the sleep for that cycle is skipped, and the loop goes on.
 */
package cn.cysalor.ih.hmsvr;

import com.aliyun.openservices.shade.io.netty.util.internal.logging.InternalLogger;
import com.aliyun.openservices.shade.io.netty.util.internal.logging.Log4JLoggerFactory;

public class HomeCenterServerMain {
	private static InternalLogger log = Log4JLoggerFactory.getInstance("Main");
	public static void main(String[] args) {
		HmSvrIpServer hmsvrIPServer = new HmSvrIpServer();
		
		while(true)
		{
			try {
				hmsvrIPServer.CheckIP();
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
				log.error(e.getMessage());
			}
		}
	}

}
