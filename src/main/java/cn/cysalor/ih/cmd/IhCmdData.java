/*
 * Holds one command message as three strings: the command name, its data and the sending device's
 * id. The no-argument constructor and setters let fastjson rebuild it from JSON, as the IP-server
 * test does when it parses replies.
 */
package cn.cysalor.ih.cmd;

/**
 * 命令数据 (以JSON形式通过MQTT收发)
 */
public class IhCmdData {
	private String cmd;
	private String data;
	private String sender;

	public IhCmdData() {
	}

	public IhCmdData(String cmd, String data, String sender) {
		this.cmd = cmd;
		this.data = data;
		this.sender = sender;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}
}
