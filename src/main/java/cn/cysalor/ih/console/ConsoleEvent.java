/*
 * Console callbacks: Welcome once, then Before and After for each line; After's return becomes the
 * next state.
 */
package cn.cysalor.ih.console;

public interface ConsoleEvent {
	public void Welcome();
	
	public Object InteractiveBefore(Object obj);
	public Object InteractiveAfter(Object obj,String cmd);
	
}
