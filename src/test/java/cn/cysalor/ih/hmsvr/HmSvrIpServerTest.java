package cn.cysalor.ih.hmsvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.cysalor.ih.cmd.IhCmdConstant;
import cn.cysalor.ih.cmd.IhCmdData;
import cn.cysalor.ih.imq.MqttToolsImpl;
import cn.cysalor.ih.imq.Tools;

import com.alibaba.fastjson.JSON;

import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Needs the MQTT broker (stubs/stand-ins.sh start).
 */
public class HmSvrIpServerTest {

	@Test
	public void aHostIpRequestIsAnsweredAndAnEmptyCommandIsNot() throws Exception {
		new HmSvrIpServer();
		Properties client = Tools.loadProperties("client.properties");
		String clientName = client.getProperty("deviceId");
		String hostName = client.getProperty("hostName");
		BlockingQueue<String[]> replies = new LinkedBlockingQueue<String[]>();
		MqttToolsImpl mqtt = new MqttToolsImpl("client.properties", (topic, msg) -> replies.add(new String[] { topic, msg }));

		mqtt.MqttSendMessage(JSON.toJSONString(new IhCmdData("", "", clientName)), hostName);
		mqtt.MqttSendMessage(JSON.toJSONString(new IhCmdData(IhCmdConstant.CMD_GET_HOST_IP, "", clientName)), hostName);

		String[] reply = replies.poll(10, TimeUnit.SECONDS);
		assertNotNull(reply);
		assertEquals(client.getProperty("topic") + "/p2p/" + client.getProperty("groupId") + "@@@" + clientName, reply[0]);
		IhCmdData data = JSON.parseObject(reply[1], IhCmdData.class);
		assertEquals(IhCmdConstant.CMD_GET_HOST_IP, data.getCmd());
		assertEquals(Tools.loadProperties("server.properties").getProperty("deviceId"), data.getSender());
		assertEquals(GetIpTool.getV4IP(), data.getData());
		assertNull(replies.poll(2, TimeUnit.SECONDS));
	}

}
