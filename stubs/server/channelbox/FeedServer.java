/*
 * Stand-in for the channel feed server http://channelbox.example, which can't
 * be had here: a small HTTP server on a loopback port that answers a GET with
 * the file of the request path's last part from the folder it is given. The
 * app reaches it through the JVM's http.proxyHost / http.proxyPort setting.
 */
package channelbox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {

	private final HttpServer server;

	public FeedServer(final File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
				if (!file.isFile()) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".apk")
							? "application/vnd.android.package-archive" : "text/xml; charset=utf-8");
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
				}
				exchange.close();
			}
		});
		server.start();
	}

	/** Points the JVM's HTTP proxy setting at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	/** Clears the proxy setting and stops the server. */
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}
}
