package cn.cysalor.ih.console;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Console {

	private static ConsoleEvent event;
	private static Object obj;
	// 标准输入只用这一个reader, 以免另一个reader预读后丢弃输入
	private static final BufferedReader strin = new BufferedReader(new InputStreamReader(
			System.in));

	/**
	 * Requires setEvent first. obj is passed through every InteractiveAfter call. An exit command
	 * or the end of standard input ends the JVM with System.exit(0).
	 */
	public static void Run() {
		try {
			if (event == null) {
				throw new Exception("ConsoleEvent is null");
			}

			event.Welcome();

			String cmd;
			while (true) {
				event.InteractiveBefore(obj);
				cmd = strin.readLine();
				// 输入已结束
				if (cmd == null) {
					break;
				}
				// InteractiveAfter also receives exit commands, before the loop stops.
				obj = event.InteractiveAfter(obj, cmd);
				if (ConsoleCmd.IsExit(cmd)) {
					System.out.println("Bye!");
					break;
				}

			}
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static BufferedReader getStrin() {
		return strin;
	}

	public ConsoleEvent getEvent() {
		return event;
	}

	public void setEvent(ConsoleEvent event) {
		Console.event = event;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		Console.obj = obj;
	}

}
