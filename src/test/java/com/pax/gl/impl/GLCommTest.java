package com.pax.gl.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.BluetoothStatusCodes;
import android.content.pm.PackageManager;

import com.pax.gl.comm.CommException;
import com.pax.gl.comm.IBtServer;
import com.pax.gl.comm.IComm;
import com.pax.gl.comm.ICommBt;
import com.pax.gl.comm.ICommHelper;
import com.pax.gl.comm.ICommTcpClient;
import com.pax.gl.comm.IHttpClient;
import com.pax.gl.comm.ISslKeyStore;
import com.pax.gl.comm.ITcpServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/** PAX GL's communication, reached through GLProxy, getGL(), getCommHelper(), against peers on this machine. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GLCommTest {
    private static final String PASSWORD = "changeit";
    private final ICommHelper comm = new GLProxy(RuntimeEnvironment.getApplication()).getGL().getCommHelper();
    /** What the servers' listeners report, in order. */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private HttpServer http;

    @After
    public void tearDown() {
        if (http != null) http.stop(0);
    }

    @Test
    public void httpClientGetsAndPostsToALocalServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/echo", exchange -> echo(exchange, exchange.getRequestHeaders().getFirst("X-Till")));
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/echo";

        IHttpClient client = comm.createHttpClient();
        client.setHeaders(Collections.singletonMap("X-Till", "7"));
        assertEquals("GET amount=113 7 ", body(client.get(url, "amount=113")));
        assertEquals("POST null 7 card", body(client.post(url, "card".getBytes(StandardCharsets.UTF_8))));

        http.stop(0);
        try {
            client.get(url, null);
            fail("a stopped server answered");
        } catch (CommException e) {
            assertEquals(5, e.getErrCode());
        }
    }

    /**
     * The certificate names localhost too: under Robolectric, android-all's org.apache.http SSLSocketFactory
     * checks the name a reverse lookup of 127.0.0.1 gives. The server asks for a client certificate too.
     */
    @Test
    public void httpsClientTrustsTheServerItIsGivenAndShowsItsOwnKey() throws Exception {
        File keys = new File("target/gltest/localhost.p12");
        if (!keys.exists()) {
            keys.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "san=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
            assertEquals(0, keytool.waitFor());
        }
        KeyStore serverKeys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            serverKeys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(serverKeys, PASSWORD.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(serverKeys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters ssl = tls.getDefaultSSLParameters();
                ssl.setWantClientAuth(true);
                params.setSSLParameters(ssl);
            }
        });
        https.createContext("/who", exchange -> {
            String who;
            try {
                who = ((HttpsExchange) exchange).getSSLSession().getPeerPrincipal().getName();
            } catch (SSLPeerUnverifiedException e) {
                who = "anonymous";
            }
            echo(exchange, who);
        });
        https.start();
        http = https;
        String url = "https://127.0.0.1:" + https.getAddress().getPort() + "/who";

        ISslKeyStore trust = comm.createSslKeyStore();
        assertTrue(trust.setTrustStore(new ByteArrayInputStream(serverKeys.getCertificate("server").getEncoded())));
        assertEquals("POST null anonymous card", body(comm.createHttpsClient(trust).post(url, "card".getBytes(StandardCharsets.UTF_8))));

        ISslKeyStore keyAndTrust = comm.createSslKeyStore();
        assertTrue(keyAndTrust.setTrustStore(new FileInputStream(keys), PASSWORD));
        assertTrue(keyAndTrust.setKeyStore(new FileInputStream(keys), PASSWORD, PASSWORD));
        assertEquals("GET a=1 CN=localhost ", body(comm.createHttpsClient(keyAndTrust).get(url, "a=1")));

        // a client not given the certificate refuses the server
        try {
            comm.createHttpsClient(comm.createSslKeyStore()).get(url, null);
            fail("an untrusted server was talked to");
        } catch (CommException e) {
            assertEquals(5, e.getErrCode());
        }
    }

    @Test
    public void tcpServerServesALocalClientAndShutsDown() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ITcpServer server = comm.createTcpServer(port, 2, new ITcpServer.IListener() {
            @Override public void onServerStarted(List<String> ipAddrs, int p) { events.add("started " + p); }
            @Override public void onPeerConnected(IComm peer, Socket clientSocket) { answer(peer); }
            @Override public void onServerShuttingDown() { events.add("shutting down"); }
            @Override public void onServerStopped() { events.add("stopped"); }
            @Override public void onError(ServerError error) { events.add(error.name()); }
        });
        server.start();
        assertEquals("started " + port, next());
        server.start();
        assertEquals("ERROR_IS_RUNNING", next());

        ICommTcpClient client = comm.createTcpClient("127.0.0.1", port);
        client.connect();
        assertEquals(IComm.EConnectStatus.CONNECTED, client.getConnectStatus());
        client.send("ping".getBytes(StandardCharsets.US_ASCII));
        assertEquals("pong", new String(client.recv(4), StandardCharsets.US_ASCII));
        client.disconnect();
        assertEquals("ping", next());

        server.shutdown();
        assertEquals("shutting down", next());
        assertEquals("stopped", next());
        try {
            client.connect();
            fail("connected to a stopped server");
        } catch (CommException e) {
            assertEquals(1, e.getErrCode());
        }
    }

    @Test
    public void btServerServesABluetoothPeer() throws Exception {
        IBtServer.IListener listener = new IBtServer.IListener() {
            @Override public void onServerStarted() { events.add("started"); }
            @Override public void onPeerConnected(IComm peer, BluetoothSocket clientSocket) { answer(peer); }
            @Override public void onServerShuttingDown() { events.add("shutting down"); }
            @Override public void onServerStopped() { events.add("stopped"); }
            @Override public void onError(ServerError error) { events.add(error.name()); }
        };
        BtServer server = (BtServer) comm.createBtServer(1, listener);
        server.start();
        assertEquals("started", next());

        BluetoothSocket peer = shadowOf(server.serverSocket)
                .deviceConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        shadowOf(peer).getInputStreamFeeder().write("ping".getBytes(StandardCharsets.US_ASCII));
        assertEquals("ping", next());
        byte[] answer = new byte[4];
        assertEquals(4, shadowOf(peer).getOutputStreamSink().read(answer));
        assertEquals("pong", new String(answer, StandardCharsets.US_ASCII));

        server.shutdown();
        assertEquals("shutting down", next());
        assertEquals("stopped", next());

        // a device without Bluetooth can't listen
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        comm.createBtServer(1, listener).start();
        assertEquals("ERROR_LISTENING", next());
    }

    /**
     * Like a real GATT, the terminal takes one write at a time: until a write's callback has come, another is
     * refused.
     */
    @Test
    public void bleSendWaitsForEachWriteSoTheTerminalGetsItAll() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothDevice terminal = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        Thread caller = Thread.currentThread();
        // the terminal answers once connect() waits for it
        shadowOf(terminal).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            new Thread(() -> {
                while (caller.getState() != Thread.State.TIMED_WAITING) Thread.yield();
                shadowOf(gatt).notifyConnection(terminal.getAddress());
            }).start();
        });
        ICommBt ble = comm.createBt(terminal.getAddress(), true);
        ble.connect();

        BluetoothGatt gatt = shadowOf(terminal).getBluetoothGatts().get(0);
        BluetoothGattCallback client = shadowOf(gatt).getGattCallback();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                received.write(c.getValue(), 0, c.getValue().length);
                shadowOf(g).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
                radio.schedule(() -> {
                    shadowOf(g).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
                    client.onCharacteristicWrite(g, c, status);
                }, 10, TimeUnit.MILLISECONDS);
            }
        });
        byte[] receipt = "Latte 650 kr\nCroissant 390 kr\nTotal 1040 kr\n".getBytes(StandardCharsets.US_ASCII);
        ble.send(receipt);
        radio.shutdown();
        assertArrayEquals(receipt, received.toByteArray());

        ble.disconnect();
        try {
            ble.send(receipt);
            fail("sent with no connection");
        } catch (CommException e) {
            assertEquals(2, e.getErrCode());
        }
    }

    /** A server's peer handler: reads four bytes, reports them and answers pong. */
    private void answer(IComm peer) {
        try {
            events.add(new String(peer.recv(4), StandardCharsets.US_ASCII));
            peer.send("pong".getBytes(StandardCharsets.US_ASCII));
        } catch (CommException e) {
            events.add(e.toString());
        }
    }

    private String next() throws InterruptedException {
        String event = events.poll(30, TimeUnit.SECONDS);
        if (event == null) throw new AssertionError("no event from the server");
        return event;
    }

    private static String body(HttpResponse response) throws IOException {
        return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
    }

    /** Answers the method, query, who sent it and body it was sent. */
    private static void echo(HttpExchange exchange, String who) throws IOException {
        byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + who + " "
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
