/*
 * Publishes the host's IPv4 address over MQTT and answers get-host-ip requests. The constructor
 * builds the MQTT client from server.properties, with a callback that routes each incoming message
 * through receiveMessage into HandleCmd. It also reads deviceID from the same file. CheckIP is
 * polled by its caller and publishes through UpdateIpInfo. It records the address in localIP only
 * after a successful send, so a failed send is retried on the next poll.
 */
package cn.cysalor.ih.hmsvr;

import cn.cysalor.ih.cmd.IhCmdConstant;
import cn.cysalor.ih.cmd.IhCmdData;
import cn.cysalor.ih.imq.MqttReceiveCallback;
import cn.cysalor.ih.imq.MqttToolsImpl;
import cn.cysalor.ih.imq.Tools;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.aliyun.openservices.shade.io.netty.util.internal.logging.InternalLogger;
import com.aliyun.openservices.shade.io.netty.util.internal.logging.Log4JLoggerFactory;

import java.util.Properties;

public class HmSvrIpServer {

	/**
	 * Null until the first successful publish, so the first CheckIP call always sends.
	 */
	private String localIP = null;
	private InternalLogger log = Log4JLoggerFactory.getInstance("HmsvrIPServer");
	private MqttToolsImpl mqttToolsImpl;
	private String deviceID;
	
	HmSvrIpServer()
	{
		try {
				mqttToolsImpl = new MqttToolsImpl("server.properties",
						new MqttReceiveCallback(){
				
								public void MqttReceivedMessage(String topic, String message){
									receiveMessage(topic,message);
								}
							}
						);
				Properties properties = Tools.loadProperties("server.properties");
				deviceID = properties.getProperty("deviceId");
			} catch (Exception e) {
				e.printStackTrace();
				log.error(e.getMessage());
			}
	}
	
	/**
	 * Only exceptions from HandleCmd are caught and logged here; JSON parsing runs before the try.
	 */
	private void receiveMessage(String topic, String message) {
		
		JSONObject jsonObject = JSONObject.parseObject(message);
		IhCmdData cmdData = jsonObject.toJavaObject(IhCmdData.class) ;
		log.info("topic = " + topic + ";message=" + message);
		try {
			HandleCmd(cmdData);
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
		
	}

	/**
	 * A null or empty command is rejected by throwing. Only CMD_GET_HOST_IP is acted on, and any
	 * other command is ignored without a log entry.
	 */
	private void HandleCmd(IhCmdData cmdData) throws Exception {
			if(cmdData == null || cmdData.getCmd()==null || cmdData.getCmd().isEmpty())
			{
				throw new Exception("command is empty");
			}
			
			String cmd = cmdData.getCmd();
			if(cmd.equals(IhCmdConstant.CMD_GET_HOST_IP))
			{
				log.info("Receive a requeset: cmd=" + cmdData.getCmd() + 
											";data=" + cmdData.getData() + 
											";sender=" + cmdData.getSender());
				
				String ip = GetIpTool.getV4IP(); 
				// The request object is reused as the reply. The original sender becomes the
				// recipient, and data and sender are overwritten with the IP and this device's id.
				String receiveId = cmdData.getSender();
				cmdData.setData(ip);
				cmdData.setSender(deviceID);
				mqttToolsImpl.MqttSendMessage(JSON.toJSONString(cmdData),receiveId);
			}
	}

	public void CheckIP(){
		String ip = GetIpTool.getV4IP(); 
		if(localIP == null 
				|| !localIP.equals(ip)){ 

			log.info("current ip is:" + ip + "; the old ip is :" + localIP);
			// 发送失败时下次再发
			if (UpdateIpInfo(ip)) {
				localIP = ip;
			}
		} 
	}
	
	/**
	 * Any exception, such as one from a client left null by a failed constructor, becomes false,
	 * so CheckIP keeps the old localIP and tries again.
	 */
	public boolean UpdateIpInfo(String ip)
	{
		try {
			return mqttToolsImpl.MqttSendMessage(ip);
		} catch (Exception e) { 
			e.printStackTrace();
			log.error(e.getMessage());
			return false;
		}
	}
	
}
