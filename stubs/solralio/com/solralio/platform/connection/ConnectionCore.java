// Stand-in for the payment SDK's native core's side of the platform connections. The core makes each connection
// (BTConnection, BLEConnection, USBConnection, LocalNetworkInterface) with the pointer of its own connection object,
// and the connection reports its status (1 connected, 0 not) and its last error back through AndroidConnection's
// nativeSetStatus / nativeSetError, which the native shim (stubs/solralio/native/PaymentSdk.c) hands here.
package com.solralio.platform.connection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionCore {
    private static final AtomicLong sNextPointer = new AtomicLong(0x1000);
    private static final Map<Long, Integer> sStatus = new ConcurrentHashMap<>();
    private static final Map<Long, ConnectionError> sErrors = new ConcurrentHashMap<>();

    private ConnectionCore() {
    }

    /**
     * A new connection object of the core: the pointer a connection is made with.
     */
    public static long create() {
        return sNextPointer.getAndIncrement();
    }

    static void setStatus(int status, long pointer) {
        sStatus.put(pointer, status);
    }

    static void setError(int error, long pointer) {
        sErrors.put(pointer, ConnectionError.values()[error]);
    }

    public static int status(long pointer) {
        return sStatus.getOrDefault(pointer, 0);
    }

    /**
     * The last error the connection reported, or null before it reported any.
     */
    public static ConnectionError error(long pointer) {
        return sErrors.get(pointer);
    }
}
