// Stand-in for LiquidCore's node Process (org.liquidplayer.node; no registry serves LiquidCore): the process a
// MicroService runs in. exit() ends it, after which the service passes no more events on.
package org.liquidplayer.node;

public class Process {
    private volatile boolean mExited;

    public void exit(int code) {
        mExited = true;
    }

    public boolean isExited() {
        return mExited;
    }
}
