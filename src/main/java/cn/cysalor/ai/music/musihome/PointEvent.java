package cn.cysalor.ai.music.musihome;

import cn.cysalor.tools.SystemType;

import java.io.IOException;

/**
 * 
 * PointEvent (点定时点事件)
 * 
 *         功能：用于记录点定时从数据库中调取事件的相关信息
 *
 */
public class PointEvent implements Runnable{

	private String eventName;
	private int startHour;
	private int startMin;
	private int endHour;
	private int endMin;
	private String eventModule;
	private boolean isClosed;
	/**
	 * Set in run once the script starts. It is null before then and if exec throws.
	 */
	private Process process;

	@Override
	public void run() {
		
		try {
			
			// On systems other than Linux or Windows, cmd is null. split then throws a
			// NullPointerException that is not caught, ending this thread.
			String cmd = GetRunMoudleCmd(eventModule);
			System.out.println(cmd);
			// The script writes to this console, so its output can't fill a pipe and block it.
			setProcess(new ProcessBuilder(cmd.split(" ")).inheritIO().start());
			// Blocks until the script exits, so the thread stays alive while the script runs. On
			// Windows, "start" returns at once.
			process.waitFor();
			
			
		} catch (IOException e) {
			
			e.printStackTrace();
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
		
	}

	/**
	 * 获取启动脚本命令行
	 * 
	 * @param moduleName
	 * @return
	 */
	public String GetRunMoudleCmd(String moduleName) {
		String cmd = null;

		switch (SystemType.getSystemType()) {

			case LINUX:
				// Resolved against the working directory, and the script needs execute permission.
				cmd = "./" + moduleName + ".sh";
				break;
				
			case WINDOWS:
				// exec splits on whitespace, so a module name containing spaces becomes several
				// arguments.
				cmd = "cmd /c start " + moduleName + ".bat";
				break;

			default:
				return null;

			}
		

		return cmd;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public int getStartHour() {
		return startHour;
	}

	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}

	public int getStartMin() {
		return startMin;
	}

	public void setStartMin(int startMin) {
		this.startMin = startMin;
	}

	public int getEndHour() {
		return endHour;
	}

	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}

	public int getEndMin() {
		return endMin;
	}

	public void setEndMin(int endMin) {
		this.endMin = endMin;
	}

	public boolean isClosed() {
		return isClosed;
	}

	public void setClosed(boolean isClosed) {
		this.isClosed = isClosed;
	}

	public String getEventModule() {
		return eventModule;
	}

	public void setEventModule(String eventModule) {
		this.eventModule = eventModule;
	}

	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

}
