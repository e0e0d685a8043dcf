/*
 * Sends text to an HTTP segmentation service configured in word_segmentation.properties and turns
 * the reply into a token list. The constructor loads the url and api_key and fixes the pattern and
 * format parameters. getSegmentaion builds the query string, reads the whole response into one
 * space-joined string, and splits it on single spaces.
 */
package cn.cysalor.ai.wordseg;

import cn.cysalor.ih.imq.Tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ChineseWordSegmentation {
	private String url;
	private String api_key;

	private String patten;
	private String format;
	
	
	/**
	 * Missing properties leave url or api_key null, and the null then appears as text in the
	 * request URL.
	 */
	public ChineseWordSegmentation() {
		Properties properties = Tools.loadProperties("word_segmentation.properties");
		url = properties.getProperty("url");
		api_key = properties.getProperty("api_key");
		patten = "ner";
		format = "plain";
	}
	
	public List<String> getSegmentaion(String msg) throws UnsupportedEncodingException {
		List<String> list = null;
		
		// The message is URL-encoded as UTF-8 so spaces and CJK characters survive in the query
		// string.
		String txt = URLEncoder.encode(msg, "UTF-8");
		String wsUrl = url+"?api_key=" + api_key + "&text="+ txt + "&pattern=" + patten + "&format=" + format;

		
		String inputLine = "";
		String read = "";
							
		try {
			// log the request without the api key
			System.out.println(url + "?text=" + txt + "&pattern=" + patten + "&format=" + format);
			URL url = new URL(wsUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			// The InputStreamReader has no charset, so the response is decoded with the platform
			// default.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
				while((read = in.readLine()) != null){
					// Lines are joined with a space, the separator of the tokens.
					inputLine += inputLine.isEmpty() ? read : " " + read;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Request failures are only printed, so an error or an empty body both return null rather
		// than an empty list.
		if (inputLine == null || inputLine.isEmpty()) {
			return list;
		}
		
		list = new ArrayList<String>();
		// For example, the reply lines "a b" and "c" join into "a b c" and give [a, b, c]. Two
		// spaces in a row would add an empty token.
		for (int i = 0; i < inputLine.split(" ").length; i++) {
			list.add(inputLine.split(" ")[i]);
		}
		return list;
		
	}
}
