/*
 * Reconnect callback for the Star printer manager: once the manager reports a disconnect, it
 * requests a new connection.
 */
package is.renbevex.pos;

import com.starmicronics.starioextension.IConnectionCallback;

class MainActivity$29$1$1 implements IConnectionCallback {
    final MainActivity$29$1 parent;

    MainActivity$29$1$1(MainActivity$29$1 parent) {
        this.parent = parent;
    }

    public void onConnected(ConnectResult connectResult) {
    }

    public void onDisconnected() {
        // Passes itself as the connect callback; its onConnected does nothing with the result.
        this.parent.parent.activity.mStarIoExtManager.connect(this);
    }
}
