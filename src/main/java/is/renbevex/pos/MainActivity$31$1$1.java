/*
 * Reconnect callback for the Star printer manager: after a disconnect it asks the manager to
 * connect again.
 */
package is.renbevex.pos;

import com.starmicronics.starioextension.IConnectionCallback;

class MainActivity$31$1$1 implements IConnectionCallback {
    final MainActivity$31$1 parent;

    MainActivity$31$1$1(MainActivity$31$1 parent) {
        this.parent = parent;
    }

    public void onConnected(ConnectResult connectResult) {
    }

    public void onDisconnected() {
        // Supplies itself as the connect callback; its onConnected ignores what comes back.
        this.parent.parent.activity.mStarIoExtManager.connect(this);
    }
}
