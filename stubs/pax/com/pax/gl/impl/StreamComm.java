// Part of the stand-in for the PAX GL library (com.pax.gl.impl): what the stream connections (TCP, TLS,
// classic Bluetooth, and the peers the servers accept) share: timeouts, status, and sending and receiving
// over the connection's streams.
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.comm.CommException;
import com.pax.gl.comm.IComm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

abstract class StreamComm implements IComm {

    protected final Context context;
    private int connectTimeout = 20 * 1000;
    private int sendTimeout = 20 * 1000;
    /**
     * The receive timeout in milliseconds (the short name is the one the BLE transport reads).
     */
    int d = 20 * 1000;
    private volatile boolean recvCancelled;
    private volatile EConnectStatus status = EConnectStatus.DISCONNECTED;
    private InputStream in;
    private OutputStream out;

    StreamComm(Context context) {
        this.context = context;
    }

    /**
     * Opens the connection within the connect timeout; the two streams, input first.
     */
    abstract Object[] open(int connectTimeout) throws IOException;

    /**
     * Closes the connection.
     */
    abstract void close() throws IOException;

    /**
     * For a connection that arrived already open (a peer a server accepted).
     */
    final void opened(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
        status = EConnectStatus.CONNECTED;
    }

    @Override
    public synchronized void connect() throws CommException {
        if (status == EConnectStatus.CONNECTED) {
            return;
        }
        status = EConnectStatus.CONNECTING;
        try {
            Object[] streams = open(connectTimeout);
            opened((InputStream) streams[0], (OutputStream) streams[1]);
        } catch (IOException | RuntimeException e) {
            status = EConnectStatus.DISCONNECTED;
            throw new CommException(1, e.getMessage());
        }
    }

    @Override
    public synchronized void disconnect() throws CommException {
        try {
            close();
        } catch (IOException e) {
            throw new CommException(4, e.getMessage());
        } finally {
            in = null;
            out = null;
            status = EConnectStatus.DISCONNECTED;
        }
    }

    @Override
    public void reset() {
        try {
            disconnect();
        } catch (CommException e) {
            // Reset leaves the instance disconnected whatever closing reported.
        }
        recvCancelled = false;
    }

    @Override
    public void send(byte[] data) throws CommException {
        OutputStream stream = out;
        if (stream == null) {
            throw new CommException(2, "not connected");
        }
        try {
            stream.write(data);
            stream.flush();
        } catch (IOException e) {
            throw new CommException(2, e.getMessage());
        }
    }

    /**
     * Receives up to len bytes, returning when they have all arrived, the receive timeout has passed or
     * cancelRecv was called; what arrived so far is returned.
     */
    @Override
    public byte[] recv(int len) throws CommException {
        InputStream stream = in;
        if (stream == null) {
            throw new CommException(3, "not connected");
        }
        if (len <= 0) {
            return new byte[0];
        }
        recvCancelled = false;
        byte[] data = new byte[len];
        int received = 0;
        long end = System.currentTimeMillis() + d;
        try {
            while (received < len && !recvCancelled && System.currentTimeMillis() < end) {
                int available = stream.available();
                if (available > 0) {
                    int n = stream.read(data, received, Math.min(available, len - received));
                    if (n < 0) {
                        break;
                    }
                    received += n;
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (IOException e) {
            throw new CommException(3, e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] result = new byte[received];
        System.arraycopy(data, 0, result, 0, received);
        return result;
    }

    @Override
    public byte[] recvNonBlocking() throws CommException {
        InputStream stream = in;
        if (stream == null) {
            throw new CommException(3, "not connected");
        }
        try {
            int available = stream.available();
            byte[] data = new byte[Math.max(0, available)];
            int n = available > 0 ? stream.read(data) : 0;
            if (n < data.length) {
                byte[] shorter = new byte[Math.max(0, n)];
                System.arraycopy(data, 0, shorter, 0, shorter.length);
                return shorter;
            }
            return data;
        } catch (IOException e) {
            throw new CommException(3, e.getMessage());
        }
    }

    @Override
    public void cancelRecv() {
        recvCancelled = true;
    }

    @Override
    public void setSendTimeout(int timeout) {
        sendTimeout = timeout;
    }

    @Override
    public int getSendTimeout() {
        return sendTimeout;
    }

    @Override
    public void setRecvTimeout(int timeout) {
        d = timeout;
    }

    @Override
    public int getRecvTimeout() {
        return d;
    }

    @Override
    public void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public EConnectStatus getConnectStatus() {
        return status;
    }
}
