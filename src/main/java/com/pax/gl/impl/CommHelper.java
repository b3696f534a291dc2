/*
 * Lazily created process-wide factory that passes the one stored Context into every Bluetooth,
 * TCP, SSL, HTTP and server object it creates. setContext must be called first; objects built
 * before that receive a null context. The two scanners are themselves singletons and are given the
 * current context again on every call. createSocketAddress turns a host string into a socket
 * address, parsing dotted IPv4 literals directly and looking up other names.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.comm.IBtLeScanner;
import com.pax.gl.comm.IBtScanner;
import com.pax.gl.comm.IBtServer;
import com.pax.gl.comm.ICommBt;
import com.pax.gl.comm.ICommHelper;
import com.pax.gl.comm.ICommSslClient;
import com.pax.gl.comm.ICommTcpClient;
import com.pax.gl.comm.IHttpClient;
import com.pax.gl.comm.IHttpsClient;
import com.pax.gl.comm.ISslKeyStore;
import com.pax.gl.comm.ITcpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;

class CommHelper implements ICommHelper {
    private Context context;
    private static CommHelper instance;

    private CommHelper() {
        super();
    }
    public final void setContext(Context context) {
        this.context = context;
    }
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized CommHelper getInstance() {
        if (instance == null) {
            instance = new CommHelper();
        }
        return instance;
    }

    @Override
    public IBtScanner getBtScanner() {
        // Re-applying the context on each call means the shared scanner always holds the latest
        // context given to setContext.
        ClassicScanner scanner = ClassicScanner.getInstance();
        scanner.setContext(context);
        return scanner;
    }

    @Override
    public IBtLeScanner getBtLeScanner() {
        BleScanner scanner = BleScanner.getInstance();
        scanner.setContext(context);
        return scanner;
    }

    @Override
    public ICommBt createBt(String macAddress) {
        return new BtClient(context, macAddress);
    }

    @Override
    public ICommBt createBt(String macAddress, boolean isBle) {
        // BLE is used only when it is requested and the device reports support; otherwise a
        // classic BtClient is returned without any notice to the caller.
        if (isBle && BleComm.isBleSupported(context)) {
            return new BleComm(context, macAddress);
        } else {
            return new BtClient(context, macAddress);
        }
    }

    @Override
    public ISslKeyStore createSslKeyStore() {
        return new SslKeyStore(this.context);
    }

    @Override
    public ICommSslClient createSslClient(String ip, int port, ISslKeyStore sslKeyStore) {
        return new SslClient(this.context, ip, port, sslKeyStore);
    }

    @Override
    public ICommTcpClient createTcpClient(String ip, int port) {
        return new TcpClient(this.context, ip, port);
    }

    @Override
    public IHttpClient createHttpClient() {
        return new HttpClientImpl(this.context);
    }

    @Override
    public IHttpsClient createHttpsClient(ISslKeyStore sslKeyStore) {
        return new HttpsClientImpl(this.context, sslKeyStore);
    }

    @Override
    public ITcpServer createTcpServer(int port, int maxConnections, ITcpServer.IListener listener) {
        return new SocketTcpServer(this.context, port, maxConnections, listener);
    }

    @Override
    public IBtServer createBtServer(int maxConnections, IBtServer.IListener listener) {
        return new BtServer(this.context, maxConnections, listener);
    }

    static SocketAddress createSocketAddress(String ipOrDomain, int port) throws UnknownHostException {
        InetAddress addr;

        if (FileSystemSyncer.getInstance().isIpv4(ipOrDomain)) {
            byte[] ipAddr = null;
            if (FileSystemSyncer.getInstance().isIpv4(ipOrDomain)) {
                ipAddr = new byte[4];
                String[] tok = ipOrDomain.split("\\.");
                for (int i = 0; i < tok.length; i++) {
                    // The narrowing cast keeps the low eight bits, so 192 is stored as the byte
                    // -64 and the address bytes are still correct.
                    ipAddr[i] = (byte) Integer.parseInt(tok[i]);
                }
            }
            addr = InetAddress.getByAddress(ipOrDomain, ipAddr);
        } else {
            addr = InetAddress.getByName(ipOrDomain);
        }
        return new InetSocketAddress(addr, port);
    }
}
