/*
 * Receives each message MqttToolsImpl gets, as topic and decoded payload text.
 */
package cn.cysalor.ih.imq;

public interface MqttReceiveCallback {
	void MqttReceivedMessage(String topic, String msg);
}
