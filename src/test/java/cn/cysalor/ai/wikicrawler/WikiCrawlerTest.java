/*
 * Checks that WikiHtml2Content drops tags, bracketed footnotes, parenthesised text and entities;
 * the space before each removed parenthesis stays, giving the double spaces.
 */
package cn.cysalor.ai.wikicrawler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WikiCrawlerTest {

	@Test
	public void stripsTagsBracketsParenthesesAndEntities() {
		String html = "<p><b>Bach</b> (1685&ndash;1750) was a <a href=\"/wiki/Composer\">composer</a>.<sup>[1]</sup>&nbsp;</p>";
		assertEquals("Bach  was a composer.", WikiCrawler.WikiHtml2Content(html));
		assertEquals("Bach  and Handel  were born in 1685.",
				WikiCrawler.WikiHtml2Content("<p>Bach (Eisenach) and Handel (Halle) were born in 1685.</p>"));
	}

}
