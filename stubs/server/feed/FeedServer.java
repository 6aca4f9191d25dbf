// Replacement for the servers these machines can't reach: the app's own API and the score feeds
// whose addresses the code names. It serves the files of a data folder by request path (the host
// and the query string are ignored), over http and, with a keystore, https, and records the
// device_id of every POST to push_notification, answering 200. What it serves is the data folder.
//
// java stubs/server/feed/FeedServer.java DATA_DIR [HTTP_PORT [HTTPS_PORT KEYSTORE PASSWORD]]
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedServer implements HttpHandler {
    private final File dataDir;
    private final List<String> deviceIds = new CopyOnWriteArrayList<>();

    public FeedServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws Exception {
        FeedServer feed = new FeedServer(new File(args[0]));
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        feed.startHttp(httpPort);
        if (args.length > 4) {
            feed.startHttps(Integer.parseInt(args[2]), new File(args[3]), args[4].toCharArray());
        }
        System.out.println("Serving " + args[0] + " on port " + httpPort + (args.length > 4 ? " and " + args[2] : ""));
    }

    public void startHttp(int port) throws IOException {
        start(HttpServer.create(new InetSocketAddress(port), 0));
    }

    public void startHttps(int port, File keystore, char[] password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        start(server);
    }

    private void start(HttpServer server) {
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * The device ids POSTed to push_notification, oldest first.
     */
    public List<String> deviceIds() {
        return deviceIds;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        int status = 200;
        // Only the path picks the answer: the host and query string never reach it, so requests
        // that differ only in their query get the same file. A push_notification POST always gets
        // 200 with an empty body, whether or not it carries a device_id.
        if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/push_notification")) {
            for (String field : readAll(exchange.getRequestBody()).split("&")) {
                if (field.startsWith("device_id=")) {
                    deviceIds.add(URLDecoder.decode(field.substring("device_id=".length()), "UTF-8"));
                }
            }
        } else {
            File file = new File(dataDir, path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/json");
            } else {
                status = 404;
            }
        }
        // To the JDK server, a length of -1 means no body follows, so a 404 or an empty file goes
        // out without a body.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
