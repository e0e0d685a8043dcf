// Stand-in for the outside Chinese word-segmentation web service that ChineseWordSegmentation calls
// (url in word_segmentation.properties). It segments `text` with ansj_seg's CRF analysis and answers
// the words separated by single spaces, each person name (tag nr...) written [name]Nh.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

import org.ansj.domain.Term;
import org.ansj.splitWord.analysis.NlpAnalysis;

public class WordSegServer {

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		segment("预热");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String text = "";
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("text=")) {
					text = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
				}
			}
			byte[] body = segment(text).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("word segmentation stand-in on 127.0.0.1:" + port);
	}

	static String segment(String text) {
		StringJoiner words = new StringJoiner(" ");
		for (Term term : NlpAnalysis.parse(text)) {
			String word = term.getRealName().trim();
			if (word.isEmpty()) {
				continue;
			}
			words.add(term.getNatureStr().startsWith("nr") ? "[" + word + "]Nh" : word);
		}
		return words.toString();
	}
}
