/*
 * Lazily created singleton whose getZip hands out the shared ZipManager as its IZip, passing along
 * the Context last given through setContext.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.compress.ICompress;
import com.pax.gl.compress.IZip;

class CompressManager implements ICompress {

    private Context context;

    private CompressManager() {}

    public final void setContext(Context context) {
        this.context = context;
    }

    private static CompressManager instance;

    public synchronized static CompressManager getInstance() {
        if (instance == null) {
            instance = new CompressManager();
        }

        return instance;
    }

    @Override
    public IZip getZip() {
        // The zip singleton is shared, so each call sets its context again and the latest caller's
        // context wins.
        ZipManager zipManager = ZipManager.getInstance();
        zipManager.setContext(context);

        return zipManager;
    }

}
