/*
 * Segments a sample Chinese string and checks that the returned list holds one expected tagged
 * token.
 */
package cn.cysalor.ai.wordseg;

import static org.junit.Assert.assertTrue;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.junit.Test;

public class ChineseWordSegmentationTest {

	/**
	 * Needs word_segmentation.properties and a reachable service (stubs/stand-ins.sh start).
	 */
	@Test
	public void test() throws UnsupportedEncodingException {
		ChineseWordSegmentation c = new ChineseWordSegmentation();
		List<String> list = c.getSegmentaion("郎朗 - 肖邦： 夜曲");
		// Passing the list's string form as the message shows the whole segmentation output when
		// the bracketed word with its tag is absent.
		assertTrue(list.toString(), list.contains("[郎朗]Nh"));
	}

}
