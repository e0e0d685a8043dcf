/*
 * Holds command name strings; CMD_GET_HOST_IP is static and not final.
 */
package cn.cysalor.ih.cmd;

public class IhCmdConstant {

	// define cmds;
	public static String CMD_GET_HOST_IP = "HOST_IP";
	
	public IhCmdConstant() {
	}
}
