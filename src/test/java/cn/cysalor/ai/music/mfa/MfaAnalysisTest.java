/*
 * Checks that NamesAnalysis keeps only the Chinese parts of a track title as names, giving an
 * empty list when the title has no Chinese text.
 */
package cn.cysalor.ai.music.mfa;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class MfaAnalysisTest {

	@Test
	public void namesComeFromChinesePartsOnly() throws Exception {
		assertEquals(Arrays.asList("李云迪"), MfaAnalysis.NamesAnalysis("Chopin： Ballade No. 1 - 李云迪 - Live"));
		assertEquals(Collections.emptyList(), MfaAnalysis.NamesAnalysis("Pyotr Ilyich Tchaikovsky： Swan Lake - Act 1"));
	}

}
