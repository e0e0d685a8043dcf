package cn.cysalor.ai.wordseg;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.junit.Test;

public class ChineseWordSegmentationTest {

	/**
	 * Needs word_segmentation.properties and a reachable service; otherwise list is null.
	 */
	@Test
	public void test() {
		try {
			ChineseWordSegmentation c = new ChineseWordSegmentation();
			List<String> list = c.getSegmentaion("小泽征尔 - Pyotr Ilyich Tchaikovsky： Swan Lake - Act 1 - No. 2. Valse - Tempo di valse");
			for (int i = 0; i < list.size(); i++) {
				System.out.println(list.get(i));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}

}
