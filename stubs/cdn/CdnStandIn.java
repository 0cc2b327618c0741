/*
 * Stand-in for the SDK's asset CDN, which can't be reached here: an HTTPS server on this machine's
 * port 443 that serves the files under stubs/cdn/files by request path, answers 404 for any other
 * path and prints one line for each request. The build makes its certificate, and surefire's
 * settings point the CDN's host name here (stubs/cdn/hosts) and trust that certificate.
 */
package cdn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public final class CdnStandIn {
    private static final Path root = Paths.get("stubs", "cdn", "files").toAbsolutePath();
    private static HttpsServer server;

    private CdnStandIn() {
    }

    public static synchronized void start() throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", CdnStandIn::serve);
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = root.resolve(path.substring(1)).normalize();
        boolean found = file.startsWith(root) && Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : new byte[0];
        int status = found ? 200 : 404;
        System.out.println("stand-in CDN: " + exchange.getRequestMethod() + " " + path + " " + status);
        exchange.sendResponseHeaders(status, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
