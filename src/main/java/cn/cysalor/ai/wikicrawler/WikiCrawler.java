/*
 * Turns wiki page HTML into plain text by deleting markup in four regex passes. It removes tags
 * first, then bracketed spans, then parenthesised spans, then entities, so brackets inside tag
 * attributes are already gone. A null html throws NullPointerException.
 */
package cn.cysalor.ai.wikicrawler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WikiCrawler {
	
	public static String WikiHtml2Content(String html){
	
		String content = html.replaceAll("<p>", "").replaceAll("</p>", "");
		//remove all html tags
		Pattern pattern = Pattern.compile("<.+?>", Pattern.DOTALL);
		Matcher matcher = pattern.matcher(content);
		content = matcher.replaceAll("");

		//remove all []
		pattern = Pattern.compile("\\[([^\\[\\]]*)\\]", Pattern.DOTALL);
		// Each bracket and parenthesis pass removes only innermost pairs, because the content may
		// not hold another bracket. For example, "a (b (c) d) e" becomes "a (b  d) e", leaving the
		// outer pair.
		matcher = pattern.matcher(content);
		content = matcher.replaceAll("");

		//remove all ()
		pattern = Pattern.compile("\\(([^\\(\\)]*)\\)", Pattern.DOTALL);
		matcher = pattern.matcher(content);
		content = matcher.replaceAll("");
		
		//remove html entities
		pattern = Pattern.compile("&[a-z]*;", Pattern.DOTALL);
		// Only entities of lowercase letters match, so "&amp;" is removed but "&#160;" stays.
		matcher = pattern.matcher(content);
		content = matcher.replaceAll("");
		
		return content;
	}
	
}
