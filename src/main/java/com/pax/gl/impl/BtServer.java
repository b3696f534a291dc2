/*
 * Runs a Bluetooth RFCOMM server: start() launches a worker thread that checks maxConnections,
 * opens a listening socket with a service record, and builds a fixed thread pool of that size. It
 * then reports onServerStarted and loops on accept, handing each accepted socket to the pool,
 * which calls listener.onPeerConnected. shutdown() launches a second thread that waits on this
 * object's monitor until the worker has created the pool or ended. That thread then drains the
 * pool, closes the listening socket so accept stops, clears both thread fields and reports
 * onServerStopped. serverThread, shutdownThread, serverSocket and executor are shared by these
 * threads, and wait/notifyAll on this object signals when the worker is ready or has failed.
 */
package com.pax.gl.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.pax.gl.AppLog;
import com.pax.gl.comm.IBtServer;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class BtServer implements IBtServer {
    private static final String TAG = "j";
    private final String NAME = "CommBterver";
    /**
     * Identifier published in the service record; a client must connect with this same UUID to
     * reach the server.
     */
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");;
    private Context context;
    private IListener listener;
    /**
     * Checked only inside the worker, where zero or less gives ERROR_PARAM; otherwise it is the
     * pool size, so at most this many onPeerConnected callbacks run at once and further sockets
     * wait in the pool's queue.
     */
    private int maxConnections;
    private Thread serverThread;
    private Thread shutdownThread;
    /**
     * Written by the worker and read by the shutdown thread; null means no socket is listening.
     */
    BluetoothServerSocket serverSocket = null;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Non-null only once listening has succeeded; shutdown waits for this value to decide whether
     * there is anything to stop.
     */
    ExecutorService executor = null;

    public BtServer(Context context, int maxConnections, IBtServer.IListener listener){
        this.context    = context;
        this.maxConnections = maxConnections;
        this.listener   = listener;
    }

    @Override
    public synchronized void start() {
        // Tested before serverThread because serverThread stays set for the whole shutdown, so a
        // start during shutdown reports ERROR_IS_SHUTTING_DOWN rather than ERROR_IS_RUNNING.
        if (shutdownThread != null){
            if(listener != null) {
                listener.onError(IBtServer.IListener.ServerError.ERROR_IS_SHUTTING_DOWN);
            }
            return;
        }
        if (serverThread != null){
            if(listener != null) {
                listener.onError(IBtServer.IListener.ServerError.ERROR_IS_RUNNING);
            }
            return;
        }

        // Cleared so a shutdown issued right after this start waits for the new worker instead of
        // seeing values left from an earlier run.
        serverSocket = null;
        executor = null;
        serverThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Validation happens on the worker thread, so start() has already returned and the
                // error arrives asynchronously through the listener.
                if (maxConnections <= 0) {
                    AppLog.gle(TAG, "server config error!");
                    // Clearing serverThread and notifying under the monitor wakes a waiting
                    // shutdown thread, which then sees no executor and returns.
                    synchronized (BtServer.this) {
                        serverThread = null;
                        BtServer.this.notifyAll();
                    }
                    if(listener != null) {
                        listener.onError(IListener.ServerError.ERROR_PARAM);
                    }
                    return;
                }
                try {
                    // With no Bluetooth adapter this call yields null, and the
                    // NullPointerException from the next line is caught below as ERROR_LISTENING.
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    serverSocket = bluetoothAdapter.listenUsingRfcommWithServiceRecord(NAME,sppUuid);
                } catch (Exception e) {
                    e.printStackTrace();
                    synchronized (BtServer.this) {
                        serverThread = null;
                        BtServer.this.notifyAll();
                    }
                    if(listener != null) {
                        listener.onError(IListener.ServerError.ERROR_LISTENING);
                    }
                    return;
                }

                // Creating the pool and notifying under the monitor is the readiness signal the
                // shutdown thread waits for.
                synchronized (BtServer.this) {
                    executor = Executors.newFixedThreadPool(maxConnections);
                    BtServer.this.notifyAll();
                }

                if(listener != null) {
                    listener.onServerStarted();
                }

                // Left only when accept throws or when the pool is found shut down.
                while (true) {
                    final BluetoothSocket socket;
                    AppLog.gld(TAG, "start accept");
                    try {
                        // Blocks until a peer connects; shutdown closes serverSocket, which makes
                        // this call throw and ends the loop.
                        socket = serverSocket.accept();
                    } catch (Exception e) {
                        AppLog.gld(TAG, " accept exception");
                        try {
                            serverSocket.close();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        break;
                    }
                    AppLog.gld(TAG, "accepted new socket");
                    // 如果线程池正在关闭
                    if (executor.isShutdown()) {
                        AppLog.glw(TAG, "server is shuting down, do not launch new tasks!");
                        try {
                            serverSocket.close();
                            if (socket != null) {
                                socket.close();
                            }
                            try {
                                AppLog.glw(TAG, "wait executor terminate...");
                                while (!executor.isTerminated()) {
                                    executor.awaitTermination(3, TimeUnit.SECONDS); // 线程同步等待
                                }
                                AppLog.glw(TAG, "executorService terminated, quit!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Each peer is served on a pool thread, which receives both the raw socket and
                    // a PeerConnection wrapping it.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPeerConnected(new PeerConnection(context, socket), socket);
                        }
                    });
                }
            }
        });
        serverThread.start();
    }
    @Override
    public synchronized void shutdown() {
        // A second shutdown while one is in progress is ignored without any callback.
        if (shutdownThread != null) {
            return;
        }
        shutdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (BtServer.this) {
                    // Wait until the worker has started listening or has given up.
                    while (executor == null && serverThread != null && serverThread.isAlive()) {
                        try {
                            BtServer.this.wait();
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                    // Nothing was listening (start never ran or failed), so the thread clears
                    // shutdownThread and returns, leaving later start and shutdown calls usable.
                    if (serverSocket == null || executor == null) {
                        shutdownThread = null;
                        return;
                    }
                }

                AppLog.glw(TAG, "shutting down...");
                if(listener != null) {
                    listener.onServerShuttingDown();
                }

                // Rejects new tasks, then polls in 3-second slices until every running
                // onPeerConnected call returns, so onServerStopped waits as long as the slowest
                // callback.
                executor.shutdown();
                try {
                    while (!executor.isTerminated()) {
                        executor.awaitTermination(3, TimeUnit.SECONDS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Closing the listening socket unblocks accept in the worker, which then
                    // leaves its loop.
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Clearing both fields lets a later start() succeed; onServerStopped is
                    // delivered on the shutdown thread.
                    shutdownThread = null;
                    serverThread = null;
                    if(listener != null) {
                        listener.onServerStopped();
                    }
                }
            }
        });
        shutdownThread.start();
    }

}
