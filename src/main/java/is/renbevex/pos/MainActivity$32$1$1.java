/*
 * Reconnect callback for the Star printer manager: a completed disconnect leads straight to a new
 * connect request.
 */
package is.renbevex.pos;

import com.starmicronics.starioextension.IConnectionCallback;

class MainActivity$32$1$1 implements IConnectionCallback {
    final MainActivity$32$1 parent;

    MainActivity$32$1$1(MainActivity$32$1 parent) {
        this.parent = parent;
    }

    public void onConnected(ConnectResult connectResult) {
    }

    public void onDisconnected() {
        // Registers itself again as the connect callback; its onConnected discards the result.
        this.parent.parent.activity.mStarIoExtManager.connect(this);
    }
}
