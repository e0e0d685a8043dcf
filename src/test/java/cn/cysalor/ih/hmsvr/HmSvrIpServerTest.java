/*
 * Tests HmSvrIpServer over a running MQTT broker through one shared client connection, whose
 * callback queues each received topic and message in replies. Tests clear the queue, send
 * IhCmdData JSON to the host's name and poll for answers with timeouts. One server instance serves
 * the whole class, and one test swaps its private mqttToolsImpl by reflection.
 */
package cn.cysalor.ih.hmsvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.cysalor.ih.cmd.IhCmdConstant;
import cn.cysalor.ih.cmd.IhCmdData;
import cn.cysalor.ih.imq.MqttToolsImpl;
import cn.cysalor.ih.imq.Tools;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Needs the MQTT broker (stubs/stand-ins.sh start).
 */
public class HmSvrIpServerTest {

	private static final HmSvrIpServer server = new HmSvrIpServer();
	/**
	 * server.properties holds the server's MQTT identity and topics, client.properties the test
	 * client's.
	 */
	private static final Properties props = Tools.loadProperties("server.properties");
	private static final Properties client = Tools.loadProperties("client.properties");
	/**
	 * Each entry is {topic, message}; the queue is unbounded, so adding from the callback never
	 * blocks.
	 */
	private static final BlockingQueue<String[]> replies = new LinkedBlockingQueue<String[]>();
	// one client for all tests: two connections with one client id would take turns to drop each other
	private static MqttToolsImpl mqtt;

	@BeforeClass
	public static void connectClient() throws Exception {
		// Connected once before all tests; the callback queues topic and message text for the
		// tests to poll.
		mqtt = new MqttToolsImpl("client.properties", (topic, msg) -> replies.add(new String[] { topic, msg }));
	}

	@Test
	public void aHostIpRequestIsAnsweredAndAnEmptyCommandIsNot() throws Exception {
		String clientName = client.getProperty("deviceId");
		String hostName = client.getProperty("hostName");
		// Drops replies left over from an earlier test.
		replies.clear();

		// The empty command goes first and must get no answer, so the single reply polled below
		// belongs to the IP request.
		mqtt.MqttSendMessage(JSON.toJSONString(new IhCmdData("", "", clientName)), hostName);
		mqtt.MqttSendMessage(JSON.toJSONString(new IhCmdData(IhCmdConstant.CMD_GET_HOST_IP, "", clientName)), hostName);

		String[] reply = replies.poll(10, TimeUnit.SECONDS);
		assertNotNull(reply);
		// Replies go to the client's point-to-point topic: topic + "/p2p/" + groupId + "@@@" +
		// deviceId.
		assertEquals(client.getProperty("topic") + "/p2p/" + client.getProperty("groupId") + "@@@" + clientName, reply[0]);
		IhCmdData data = JSON.parseObject(reply[1], IhCmdData.class);
		assertEquals(IhCmdConstant.CMD_GET_HOST_IP, data.getCmd());
		assertEquals(props.getProperty("deviceId"), data.getSender());
		// The server's IP must equal what GetIpTool finds here, since both run in this JVM on one
		// host.
		assertEquals(GetIpTool.getV4IP(), data.getData());
		// Nothing more within two seconds shows the empty command was not answered.
		assertNull(replies.poll(2, TimeUnit.SECONDS));
	}

	@Test
	public void requestsAreStillAnsweredAfterTheServerReconnects() throws Exception {
		// The broker drops the server's connection when another one takes its client id.
		MqttClient sameId = new MqttClient(props.getProperty("brokerUrl"),
				props.getProperty("groupId") + "@@@" + props.getProperty("deviceId"), new MemoryPersistence());
		// Connecting and at once disconnecting leaves the server offline until it reconnects by
		// itself.
		sameId.connect();
		sameId.disconnect();
		sameId.close();
		replies.clear();
		String request = JSON.toJSONString(new IhCmdData(IhCmdConstant.CMD_GET_HOST_IP, "", client.getProperty("deviceId")));
		String[] reply = null;
		// Resends every two seconds for up to ten tries, about 20 seconds, since a request sent
		// while the server is offline may go unanswered.
		for (int i = 0; i < 10 && reply == null; i++) {
			mqtt.MqttSendMessage(request, client.getProperty("hostName"));
			reply = replies.poll(2, TimeUnit.SECONDS);
		}
		assertNotNull(reply);
	}

	@Test
	public void anIpThatFailedToGoOutIsSentAgain() throws Exception {
		BlockingQueue<String> ips = new LinkedBlockingQueue<String>();
		// A separate listener with its own client id subscribes to topic + "/qos" + qos, where the
		// server publishes its IP.
		MqttClient listener = new MqttClient(props.getProperty("brokerUrl"), "ip_listener", new MemoryPersistence());
		listener.connect();
		listener.subscribe(props.getProperty("topic") + "/qos" + props.getProperty("qos"),
				(topic, msg) -> ips.add(new String(msg.getPayload())));
		// Reflection reaches the private mqttToolsImpl field so it can be nulled and restored.
		Field mqtt = HmSvrIpServer.class.getDeclaredField("mqttToolsImpl");
		mqtt.setAccessible(true);
		Object tools = mqtt.get(server);
		// as when the MQTT client could not be set up
		mqtt.set(server, null);
		// With no client this CheckIP cannot publish; the next call, with the client back, must
		// send the unchanged IP again.
		server.CheckIP();
		mqtt.set(server, tools);
		server.CheckIP();
		// Waits up to 10 seconds for that IP to reach the listener.
		assertEquals(GetIpTool.getV4IP(), ips.poll(10, TimeUnit.SECONDS));
		listener.disconnect();
	}

}
