/*
 * Starts the music-play module once through Musihome.Exec, then keeps the JVM running with an
 * endless loop.
 */
package cn.cysalor.ai.music.musihome.module;

import cn.cysalor.ai.music.musihome.Musihome;
import cn.cysalor.ai.music.musihome.PointEvent;

import java.io.IOException;

/**
 * 模块执行起
 * 
 * 
 *
 */
public class ModuleRunner {

	public static void main(String[] args) {
		PointEvent obj = new PointEvent();

		obj.setEventModule("music-play");

		try {

			Musihome.Exec(obj);

		} catch (IOException e) {
			e.printStackTrace();
		}

		while (true) {

		}

	}

}
