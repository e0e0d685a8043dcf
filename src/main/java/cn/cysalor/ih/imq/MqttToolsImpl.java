/*
 * Wraps a Paho MQTT client configured from a properties file. The constructor reads the settings,
 * connects with automatic reconnect and subscribes to this client's own point-to-point topic. It
 * passes every arriving message to the supplied MqttReceiveCallback. Afterwards, MqttSendMessage
 * publishes either to a shared broadcast topic built from the base topic and QoS, or to another
 * device's point-to-point topic in the same group. Both send methods rely on the client, QoS and
 * topics set in the constructor.
 */
package cn.cysalor.ih.imq;

import com.aliyun.openservices.shade.io.netty.util.internal.logging.InternalLogger;
import com.aliyun.openservices.shade.io.netty.util.internal.logging.Log4JLoggerFactory;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttToolsImpl {
    InternalLogger log = Log4JLoggerFactory.getInstance("MqttSendMessage");
    private  MqttClient mqttClient;
    private String mqttSendTopic;
    /**
     * QoS from the "qos" property, used for the subscription and every publish and also part of
     * the broadcast topic name.
     */
    private int qosLevel;          
    private String brokerUrl;
    private String groupId;
    private String topic;
    private String deviceId;
    
    /**
     * Throws if the connection or subscription fails. A missing or non-numeric qos property makes
     * Integer.parseInt throw, while a missing cleanSession reads as false.
     */
    public MqttToolsImpl(String configFileName, MqttReceiveCallback callback) 
    		throws MqttException, InvalidKeyException, NoSuchAlgorithmException{
		//获取配置信息
		Properties properties = Tools.loadProperties(configFileName);
        brokerUrl = properties.getProperty("brokerUrl");
        groupId = properties.getProperty("groupId");
    	topic = properties.getProperty("topic");
    	deviceId = properties.getProperty("deviceId");
    	qosLevel = Integer.parseInt(properties.getProperty("qos"));
    	Boolean cleanSession = Boolean.parseBoolean(properties.getProperty("cleanSession"));
    	// Client ids take the form group@@@device, e.g. group G, device D and base topic T give
    	// G@@@D and the point-to-point topic T/p2p/G@@@D.
    	String clientId = groupId + "@@@" + deviceId;
    	// 本客户端的P2P主题
    	String p2pTopic = topic + "/p2p/" + clientId;

    		//阿里云生成的AccessKey和SecretKey
    	String accessKey = properties.getProperty("accessKey");
    	String secretKey = properties.getProperty("secretKey");
        
	    // Messages in flight are kept only in memory, so they do not survive a process restart.
	    MemoryPersistence memoryPersistence = new MemoryPersistence();
	    mqttClient = new MqttClient(brokerUrl, clientId, memoryPersistence);
    
	    MqttConnectOptions connOpts = new MqttConnectOptions();
	    // The password is Tools.macSignature of the text before the first @@@ in clientId and
	    // secretKey. That text is groupId unless groupId itself contains @@@. The access key
	    // serves as the user name.
	    String sign = Tools.macSignature(clientId.split("@@@")[0], secretKey);
	    //连接参数
	    connOpts.setUserName(accessKey);
	    connOpts.setPassword(sign.toCharArray());
	    connOpts.setCleanSession(cleanSession);
	    // Keep-alive is 90 seconds. After a lost connection, Paho reconnects by itself and then
	    // calls connectComplete with reconnect set to true.
	    connOpts.setKeepAliveInterval(90);
	    connOpts.setAutomaticReconnect(true);
	    // The callback is set before connect so that messages delivered right after subscribing
	    // already reach the handler.
	    mqttClient.setCallback(new MqttCallbackExtended() {
        public void connectComplete(boolean reconnect, String serverURI) {
        	log.info("connect success");
        	// 自动重连后重新订阅P2P主题 (cleanSession时服务器不保留订阅)
        	if (reconnect) {
        		try {
        			mqttClient.subscribe(p2pTopic, qosLevel);
        		} catch (MqttException e) {
        			e.printStackTrace();
        		}
        	}
        }
        
        public void connectionLost(Throwable throwable) {
        	throwable.printStackTrace();
        }

        public void messageArrived(String topicName, MqttMessage mqttMessage) throws Exception {
            //收到消息后交给回调处理
        	log.info("receive msg from topic " + topicName + " , body is " + new String(mqttMessage.getPayload()));
        	// The payload is decoded with the platform default charset, the same one getBytes uses
        	// when sending.
        	callback.MqttReceivedMessage(topicName, new String(mqttMessage.getPayload()));
        }

        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        	log.info("send msg succeed");
        }
    });
	    //建立连接
	    mqttClient.connect(connOpts);
	    // 订阅本客户端的P2P主题 (标准MQTT服务器不会自动投递)
	    mqttClient.subscribe(p2pTopic, qosLevel);
	    // The broadcast topic is the base topic plus /qos and the level, e.g. topic T and qos 1
	    // give T/qos1.
	    mqttSendTopic = topic + "/qos" + qosLevel;  	
	}
    //接收消息
    public void MqttReceivedMessage(String topic, String message){
    		
    }

    //广播消息, 返回是否发送成功
    public boolean MqttSendMessage(String msg){
	    try {
	        // Any failure, such as publishing while disconnected, is printed and reported as false
	        // instead of thrown.
	        MqttMessage message = new MqttMessage(msg.getBytes());
	        message.setQos(qosLevel);
	        mqttClient.publish(mqttSendTopic, message);
	        return true;
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    }
    }
    //P2P发送消息
    public void MqttSendMessage(String msg,String receiveClinet){
	    try {
	    	MqttMessage message = new MqttMessage(msg.getBytes());
	    	// The receiver is named by device id only and this client's groupId is prepended, e.g.
	    	// device E becomes T/p2p/G@@@E. Sending therefore reaches only devices of the same
	    	// group.
	    	String recvClientId = groupId + "@@@" + receiveClinet;
	    	String p2pSendTopic =  topic + "/p2p/" + recvClientId;
	        // Unlike the broadcast overload, failures here are only printed and the caller gets no
	        // result.
	        message.setQos(qosLevel);
	        mqttClient.publish(p2pSendTopic, message);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
    }
}
