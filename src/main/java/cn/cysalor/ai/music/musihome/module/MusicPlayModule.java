/*
 * Prints the operating system's name and version, read from the JVM's system properties, to the
 * console.
 */
package cn.cysalor.ai.music.musihome.module;

import java.util.Properties;

/**
 * MusicPlayModule(music播放模块）
 * 
 *
 */
public class MusicPlayModule {

	public static void main(String[] args) {

		Properties props = System.getProperties();
		System.out.println("操作系统的名称：" + props.getProperty("os.name"));
		System.out.println("操作系统的版本号：" + props.getProperty("os.version"));
		
	}

}
