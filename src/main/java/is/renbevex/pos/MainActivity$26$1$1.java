/*
 * Reconnect callback for the Star printer manager: when a disconnect completes, it asks the same
 * manager to connect again.
 */
package is.renbevex.pos;

import com.starmicronics.starioextension.IConnectionCallback;

class MainActivity$26$1$1 implements IConnectionCallback {
    final MainActivity$26$1 parent;

    MainActivity$26$1$1(MainActivity$26$1 parent) {
        this.parent = parent;
    }

    public void onConnected(ConnectResult connectResult) {
    }

    public void onDisconnected() {
        // Reuses this object as the connect callback; its onConnected ignores the result.
        this.parent.parent.activity.mStarIoExtManager.connect(this);
    }
}
