/*
 * Stand-in for the game's billing server (a game's server, not part of this project), on
 * 127.0.0.1. It answers GET /cpbilling/alipay/payparam with a bill built from the query, and with
 * HTTP 400 when out_trade_no, subject, body or total_fee is empty. The game keeps its own host
 * names: a run points the JVM's http.proxyHost and http.proxyPort at this server.
 */
package cpbilling;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BillingServer {
	private static final String[] FIELDS = { "out_trade_no", "subject", "body", "total_fee" };
	private final HttpServer server;
	/** The raw query of the last request. */
	public volatile String lastQuery;

	/** Starts the server on a free port of 127.0.0.1. */
	public BillingServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cpbilling/alipay/payparam", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				lastQuery = exchange.getRequestURI().getRawQuery();
				Map<String, String> query = new HashMap<String, String>();
				for (String pair : String.valueOf(lastQuery).split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
					}
				}
				StringBuilder bill = new StringBuilder();
				for (String field : FIELDS) {
					String value = query.get(field);
					if (value == null || value.isEmpty()) {
						exchange.sendResponseHeaders(400, -1);
						exchange.close();
						return;
					}
					bill.append(bill.length() == 0 ? "" : "&").append(field).append("=\"").append(value).append('"');
				}
				byte[] answer = bill.toString().getBytes("utf-8");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
