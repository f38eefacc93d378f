package testsupport;

import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static org.robolectric.Shadows.shadowOf;

/**
 * HTTPS server on this machine for the hosts the app's code names. src/test/resources/hosts (the
 * JVM's jdk.net.hosts.file, set by surefire) points those names at 127.0.0.1; this server answers
 * there on port 443 with a certificate for them that the test JVM is made to trust. Answers are
 * routed by host and path (the query is ignored); unknown routes get 404.
 */
public final class LocalServer implements Closeable {

    private static HandshakeCertificates serverCertificates;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> routes = new ConcurrentHashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public static LocalServer start() throws Exception {
        // Another test run on this machine may hold the port for a while. A MockWebServer starts
        // once only, so each attempt takes a new one.
        long deadline = System.currentTimeMillis() + 180_000;
        while (true) {
            LocalServer local = tryStart();
            if (local != null) {
                return local;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new BindException("port 443 stays busy");
            }
            Thread.sleep(500);
        }
    }

    private static LocalServer tryStart() throws Exception {
        LocalServer local = new LocalServer();
        local.server.useHttps(certificates().sslSocketFactory(), false);
        local.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                local.requests.add(request);
                MockResponse response = local.routes.get(key(request.getHeader("Host"), request.getPath()));
                if (response == null) {
                    response = local.routes.get(key(null, request.getPath()));
                }
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        try {
            local.server.start(InetAddress.getByName("127.0.0.1"), 443);
            return local;
        } catch (BindException busy) {
            return null;
        }
    }

    /** Answers GETs and POSTs of path (on any host) with body. */
    public LocalServer serve(String path, String body) {
        return serve(null, path, new MockResponse().setBody(body));
    }

    /** Answers requests for host (null: any host) and path with response. */
    public LocalServer serve(String host, String path, MockResponse response) {
        routes.put(key(host, path), response);
        return this;
    }

    /** The requests whose path (without query) is path. */
    public List<RecordedRequest> requestsTo(String path) {
        List<RecordedRequest> matching = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (stripQuery(request.getPath()).equals(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    /** Runs the main looper until condition holds, failing after timeoutMillis. */
    public static void await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in " + timeoutMillis + " ms");
            }
            Thread.sleep(20);
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private static String key(String host, String path) {
        String name = host == null ? "" : host.replaceFirst(":\\d+$", "");
        return name + stripQuery(path);
    }

    private static String stripQuery(String path) {
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    /**
     * One certificate authority per JVM. OkHttp's default client reads the JVM's trust store
     * (javax.net.ssl.trustStore), HttpURLConnection users the default SSL socket factory: both
     * are pointed at that authority.
     */
    private static synchronized HandshakeCertificates certificates() throws Exception {
        if (serverCertificates == null) {
            HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
            HeldCertificate.Builder server = new HeldCertificate.Builder().signedBy(root);
            for (String line : Files.readAllLines(Paths.get(LocalServer.class.getResource("/hosts").toURI()))) {
                if (!line.startsWith("#")) {
                    String[] names = line.trim().split("\\s+");
                    for (int i = 1; i < names.length; i++) {
                        server.addSubjectAlternativeName(names[i]);
                    }
                }
            }
            serverCertificates = new HandshakeCertificates.Builder().heldCertificate(server.build()).build();

            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            trustStore.load(null, null);
            trustStore.setCertificateEntry("local", root.certificate());
            File file = File.createTempFile("local-ca", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trustStore.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            HandshakeCertificates client = new HandshakeCertificates.Builder()
                    .addTrustedCertificate(root.certificate()).build();
            HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());
        }
        return serverCertificates;
    }
}
