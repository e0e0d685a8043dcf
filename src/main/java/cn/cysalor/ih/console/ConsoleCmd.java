/*
 * Matches only the exact lowercase words "exit" and "quit", so "EXIT", " exit" and null all return
 * false.
 */
package cn.cysalor.ih.console;

public class ConsoleCmd {
	
	public static String CMD_EXIT = "EXIT";
	public static String CMD_QUIT = "QUIT";

	public static boolean IsExit(String cmd){
		boolean bExit = false;
		if (cmd == null) {
			return bExit;
		}
		
		if (CMD_EXIT.toLowerCase().equals(cmd)) {
			bExit = true;
		}		
		if (CMD_QUIT.toLowerCase().equals(cmd)) {
			bExit = true;
		}		
		
		return bExit;
	}
	
}
