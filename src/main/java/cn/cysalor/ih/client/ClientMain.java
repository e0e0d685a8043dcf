/*
 * Entry point that builds an HmIpClient and publishes host-IP requests. SendOnlineMsg itself calls
 * SendHostIpRequest, so two identical HOST_IP messages are sent.
 */
package cn.cysalor.ih.client;

import com.aliyun.openservices.shade.io.netty.util.internal.logging.InternalLogger;
import com.aliyun.openservices.shade.io.netty.util.internal.logging.Log4JLoggerFactory;

public class ClientMain {
	
	private static InternalLogger log = Log4JLoggerFactory.getInstance("Main");
	
	public static void main(String args[]){
		HmIpClient hmIpClient = new HmIpClient();
		hmIpClient.SendOnlineMsg();
		hmIpClient.SendHostIpRequest();
	}

}
