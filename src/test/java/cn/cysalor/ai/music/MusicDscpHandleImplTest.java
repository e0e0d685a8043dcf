/*
 * Passes one song title through MusicDscpHandleImpl and checks that the description keeps the
 * whole title unchanged.
 */
package cn.cysalor.ai.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 音频描述处理类 MusicDscpHandleImpl 的测试
 *
 */
public class MusicDscpHandleImplTest {

	@Test
	public void test() {
		
		MusicDscpHandleImpl m = new MusicDscpHandleImpl();
		String title = "郎朗 - Frédéric Chopin： Nocturne No. 20";
		MusicDscp dscp = m.musicDscpHandle(title);
		assertEquals(title, dscp.discription);
		// The test expects exactly one entry, formatted "[name,...]", holding the text before " -
		// "; the piece after the dash produces no entry.
		assertArrayEquals(new String[] { "[name,郎朗]" }, dscp.dscpList);
		
	}

}
