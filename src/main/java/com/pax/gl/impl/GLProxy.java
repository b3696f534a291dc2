/*
 * Gives callers the GL singleton built from the context they hand in. Its load step runs
 * ImgProcessing.loadLibraries with the given class names and then Db.init, in that order.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.IGL;
import com.pax.gl.IGLProxy;

import java.util.List;

public class GLProxy implements IGLProxy {
    private Context context;

    public GLProxy(Context context) {
        this.context = context;
    }

    public IGL getGL() {
        // GL keeps only the first context it ever receives, so this proxy's context counts only if
        // this is the first call.
        IGL gl = GL.getInstance(context);
        return gl;
    }

    @Override
    public void load(List<String> additionalClassesToLoad) {
        ImgProcessing.loadLibraries(additionalClassesToLoad);
        Db db = Db.getInstance();
        db.init();
    }
}
