/*
 * Runs a TCP listener on a background thread and hands each accepted connection to a fixed-size
 * pool, where the listener's onPeerConnected gets the socket wrapped in an AcceptedTcpClient. The
 * serverThread and shutdownThread fields hold the state: start refuses while either is set, and
 * the shutdown thread clears both when done. Shutdown drains the pool first and only then closes
 * the server socket, which makes the blocked accept fail and ends the server thread. Results reach
 * the caller through IListener callbacks rather than exceptions.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.AppLog;
import com.pax.gl.comm.ITcpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.util.InetAddressUtils;

class SocketTcpServer implements ITcpServer {

    private static final String TAG = "s";

    private Context context;

    private int port;
    private int poolSize;
    private IListener listener;

    public SocketTcpServer(Context context, int port, int poolSize, IListener listener){
        this.context = context;
        this.port = port;
        this.poolSize = poolSize;
        this.listener = listener;
    }

    ServerSocket serverSocket = null;
    ExecutorService executor = null;
    private Thread serverThread;
    private Thread shutdownThread;

    @Override
    public synchronized void start() {
        // A running shutdown is checked first, so a start during shutdown reports
        // ERROR_IS_SHUTTING_DOWN rather than ERROR_IS_RUNNING.
        if(shutdownThread!=null) {
            if(listener!=null)listener.onError(IListener.ServerError.ERROR_IS_SHUTTING_DOWN);
            return;
        }
        if(serverThread!=null){
            if(listener!=null)listener.onError(IListener.ServerError.ERROR_IS_RUNNING);
            return;
        }
        serverThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Bad settings are found only on the new thread, so start itself returns normally
                // and serverThread stays set; on a first run serverSocket is still null, so a
                // later shutdown just clears the thread fields.
                if(port<=0||poolSize<=0){
                    AppLog.gle(TAG, "server config error!");
                    if(listener!=null)listener.onError(IListener.ServerError.ERROR_PARAM);
                    return;
                }

                try {
                    serverSocket = new ServerSocket(port);
                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener!=null)listener.onError(IListener.ServerError.ERROR_LISTENING);
                    return;
                }


                // The pool exists only once binding succeeded, and the port and local IPv4 list
                // are reported before the first accept.
                executor = Executors.newFixedThreadPool(poolSize);
                if(listener!=null)listener.onServerStarted(getLocalIpAddresses(), port);

                while(!serverSocket.isClosed()) {
                    final Socket socket;
                    try {
                        // Closing serverSocket from shutdown makes this throw, which is this
                        // thread's normal way out.
                        socket = serverSocket.accept();
                    } catch (Exception e) {
                        try {
                            //close server socket per server running finished
                            serverSocket.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        return;
                    }

                    AppLog.gld(TAG, "accepted new socket");
                    // Shutdown stops the pool before closing the server socket, so a client
                    // accepted in between lands here: both sockets are closed and this thread
                    // waits for queued tasks before exiting.
                    if (executor.isShutdown()) {
                        AppLog.glw(TAG, "server is shuting down, do not launch new tasks!");
                        try {
                            serverSocket.close();
                            if (socket != null) socket.close();
                            try {
                                AppLog.glw(TAG, "wait executor terminate...");
                                while(!executor.isTerminated()) {
                                    executor.awaitTermination(3, TimeUnit.SECONDS);
                                }
                                AppLog.glw(TAG, "executorService terminated, quit!");
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    // With poolSize 4, a fifth concurrent connection waits in the pool's queue
                    // until a task returns.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPeerConnected(new AcceptedTcpClient(context, socket), socket);
                        }
                    });
                }

                AppLog.glw(TAG, "server socket closed!");
            }
        });


        serverThread.start();
    }

    @Override
    public synchronized void shutdown() {
        if(shutdownThread!=null)return;
        shutdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // No socket means the server never bound, so there is nothing to drain and the
                // fields are just reset for a later start.
                if(serverSocket==null) {
                    shutdownThread = null;
                    serverThread = null;
                    return;
                }
                AppLog.glw(TAG, "shutting down...");

                if(listener!=null)listener.onServerShuttingDown();

                // Refuses new tasks, then waits in 3-second slices until every peer task has
                // returned.
                executor.shutdown();
                try {
                    while (!executor.isTerminated()) {
                        executor.awaitTermination(3, TimeUnit.SECONDS);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // Closing last unblocks accept on the server thread, which then leaves through
                    // its accept-failure branch.
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    // Cleared in finally, so a failed close still allows a new start and
                    // onServerStopped still fires.
                    shutdownThread = null;
                    serverThread = null;

                    if(listener!=null)listener.onServerStopped();
                }
            }
        });
        shutdownThread.start();
    }


    private static List<String> getLocalIpAddresses() {
        List<String> ips = new ArrayList<>();
        try {
            for (NetworkInterface niface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(niface.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String ip = addr.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(ip)){
                            ips.add(niface.getDisplayName()+"-"+ip);
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ips;
    }
}
