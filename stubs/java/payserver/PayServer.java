// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package payserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the payment SDK's pay server (the address com.valriza.CocosHttpClient posts to,
 * set with the system property valriza.server = url()). A JDK HttpServer on 127.0.0.1 that
 * answers every post with an empty JSON object, or with the answer a run set for that path
 * (setAnswer), and keeps and logs what it received: the path and the decoded form parameters.
 */
public class PayServer implements HttpHandler {
	/** One post: its path (e.g. "/switchresult") and form parameters. */
	public static class Request {
		public final String path;
		public final Map<String, String> params;

		Request(String path, Map<String, String> params) {
			this.path = path;
			this.params = params;
		}

		@Override
		public String toString() {
			return path + " " + params;
		}
	}

	public final List<Request> received = new CopyOnWriteArrayList<Request>();
	private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	private final HttpServer server;

	private PayServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Starts a server on a free port of 127.0.0.1. */
	public static PayServer start() throws IOException {
		return new PayServer();
	}

	/** The base address to give CocosHttpClient. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The JSON text to answer posts to this path with, e.g. ("/config", "{\"sdkType\":3}"). */
	public void setAnswer(String path, String json) {
		answers.put(path, json);
	}

	/** The last post to the path, waiting up to the given time for one; null if none came. */
	public Request await(String path, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		do {
			for (int i = received.size() - 1; i >= 0; i--) {
				if (received.get(i).path.equals(path))
					return received.get(i);
			}
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream input = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = input.read(buffer)) != -1)
			body.write(buffer, 0, read);
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int at = pair.indexOf('=');
			if (at > 0)
				params.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath();
		String answer = answers.containsKey(path) ? answers.get(path) : "{}";
		Log.d("PayServer", exchange.getRequestMethod() + " " + path + " " + params + " -> " + answer);
		received.add(new Request(path, params));
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream output = exchange.getResponseBody();
		output.write(bytes);
		output.close();
	}
}
