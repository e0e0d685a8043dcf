/*
 * MQTT client that asks for a host IP. The constructor sets up MqttToolsImpl from
 * client.properties, with a callback that logs incoming topic and message. It also reads hostName
 * and deviceId. Both public methods end in one fastjson-serialised IhCmdData with the HOST_IP
 * command, sent through MqttSendMessage.
 */
package cn.cysalor.ih.client;

import cn.cysalor.ih.cmd.IhCmdConstant;
import cn.cysalor.ih.cmd.IhCmdData;
import cn.cysalor.ih.imq.MqttReceiveCallback;
import cn.cysalor.ih.imq.MqttToolsImpl;
import cn.cysalor.ih.imq.Tools;

import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.aliyun.openservices.shade.io.netty.util.internal.logging.InternalLogger;
import com.aliyun.openservices.shade.io.netty.util.internal.logging.Log4JLoggerFactory;

import java.util.Properties;

public class HmIpClient {
	
	private String localIP = null;
	private InternalLogger log = Log4JLoggerFactory.getInstance("HmIpClient");
    private  MqttToolsImpl mqttToolsImpl;
    private String strHostName;
    private String clientName;

	/**
	 * Setup exceptions are only logged, so fields can stay null. A later send then throws
	 * NullPointerException at mqttToolsImpl.
	 */
	public HmIpClient() {		
		try {
			mqttToolsImpl = new MqttToolsImpl("client.properties",new MqttReceiveCallback() {
	        	@Override
	        	public void MqttReceivedMessage(String topic, String message) {
	        		log.info(topic + message);
	        	}
	        });
	        
			Properties prop = Tools.loadProperties("client.properties");
			strHostName = prop.getProperty("hostName");
			clientName = prop.getProperty("deviceId");
			
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}	
	}
	
	public void SendOnlineMsg(){
		SendHostIpRequest();
	}

	public void SendHostIpRequest(){	
		// The command is paired with an empty second argument and the deviceId read in the
		// constructor.
		IhCmdData ihCmdData = new IhCmdData(IhCmdConstant.CMD_GET_HOST_IP, "", clientName);
        String strMsg = JSON.toJSONString(ihCmdData);
		
        // The message goes out with the hostName value from client.properties as the second
        // argument.
        mqttToolsImpl.MqttSendMessage(strMsg, strHostName);
	}

}
