/*
 * Reconnect callback for the Star printer manager: a finished disconnect triggers a new connect on
 * the same manager.
 */
package is.renbevex.pos;

import com.starmicronics.starioextension.IConnectionCallback;

class MainActivity$30$1$1 implements IConnectionCallback {
    final MainActivity$30$1 parent;

    MainActivity$30$1$1(MainActivity$30$1 parent) {
        this.parent = parent;
    }

    public void onConnected(ConnectResult connectResult) {
    }

    public void onDisconnected() {
        // Hands itself in as the connect callback; onConnected here ignores the result.
        this.parent.parent.activity.mStarIoExtManager.connect(this);
    }
}
