/*
 * Stand-in for the gallery host behind HomeActivity.BASE_URL: serves the files of a folder, and
 * answers list.php?dir=D with one line, the names of D's files, each followed by '|' (an empty
 * body when D has none).
 */
package galleryhost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class GalleryHost {

	/** Starts the host on 127.0.0.1, on a free port, serving the files under root. */
	public static HttpServer start(final File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			File file = new File(root, uri.getPath());
			byte[] body = null;
			if (uri.getPath().endsWith("/list.php")) {
				String query = uri.getRawQuery();
				String dir = URLDecoder.decode(query.substring(query.indexOf("dir=") + 4), "UTF-8");
				String[] names = new File(root, dir).list();
				StringBuilder line = new StringBuilder();
				if (names != null) {
					Arrays.sort(names);
					for (String name : names) {
						line.append(name).append('|');
					}
				}
				body = line.toString().getBytes(StandardCharsets.UTF_8);
			} else if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			}
			exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}
}
