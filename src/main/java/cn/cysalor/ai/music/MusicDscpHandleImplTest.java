package cn.cysalor.ai.music;

import org.junit.Test;

/**
 * 音频描述处理类 MusicDscpHandleImpl 的测试
 *
 */
public class MusicDscpHandleImplTest {

	@Test
	public void test() {
		
		MusicDscpHandleImpl m = new MusicDscpHandleImpl();
		// Only checks that a mixed Chinese and Latin title runs without throwing. The result is
		// not asserted.
		m.musicDscpHandle("小泽征尔 - Pyotr Ilyich Tchaikovsky： Swan Lake - Act 1 - No. 2. Valse - Tempo di valse");
		
	}

}
