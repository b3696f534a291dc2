/*
 * Acts as the one entry point to the library's modules: one process-wide GL object holds an
 * application context and hands out module objects. Each getter fetches its module through that
 * module's getInstance, pushes the held context into it with setContext and returns it under the
 * module's interface type. The context is set again on every request. getInstance must be called
 * before any getter, and only the context from its first call is kept.
 */
package com.pax.gl.impl;

import android.content.Context;
import android.util.Log;

import com.pax.gl.IGL;
import com.pax.gl.algo.IAlgo;
import com.pax.gl.comm.ICommHelper;
import com.pax.gl.compress.ICompress;
import com.pax.gl.convert.IConvert;
import com.pax.gl.db.IDb;
import com.pax.gl.imgprocessing.IImgProcessing;
import com.pax.gl.lbs.ILbs;
import com.pax.gl.packer.IPacker;
import com.pax.gl.utils.IUtils;

public class GL implements IGL {

    private static String glVersionStr = "V1.00.04_20170303";
    private static GL instance = null;
    private Context context = null;

    static {
        // Logs the version once, when the class is loaded, at error level.
        Log.e("GL", "GL version: " + glVersionStr);
    }

    /**
     * Stores the application context, not the caller's own context, so the process-wide object
     * does not hold a short-lived one. A null argument leaves the field null, and every module
     * then receives null.
     */
    private GL(Context context) {
        if (context != null)
            this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls ignore
     * their argument, so whatever context the first caller passed stays in use for the life of the
     * process.
     */
    public static synchronized GL getInstance(Context context) {
        if (instance == null)
            instance = new GL(context);

        return instance;
    }

    public IAlgo getAlgo() {
        Algo algo = Algo.getInstance();
        algo.setContext(context);
        return algo;
    }

    public ICommHelper getCommHelper() {
        CommHelper comm = CommHelper.getInstance();
        comm.setContext(context);
        return comm;
    }

    public ICompress getCompress() {
        CompressManager compress = CompressManager.getInstance();
        compress.setContext(context);
        return compress;
    }

    public IConvert getConvert() {
        Convert convert = Convert.getInstance();
        convert.setContext(context);
        return convert;
    }

    public IDb getDb() {
        Db db = Db.getInstance();
        db.setContext(context);
        return db;
    }

    public IImgProcessing getImgProcessing() {
        ImgProcessing imgProcess = ImgProcessing.getInstance();
        imgProcess.setContext(context);
        return imgProcess;
    }

    public ILbs getLbs() {
        LbsLocator lbsLocator = LbsLocator.getInstance();
        lbsLocator.setContext(context);
        return lbsLocator;
    }

    public IPacker getPacker() {
        PackerProvider packer = PackerProvider.getInstance();
        packer.setContext(context);
        return packer;
    }

    public IUtils getUtils() {
        FileSystemSyncer utils = FileSystemSyncer.getInstance();
        utils.setContext(context);
        return utils;
    }

    /**
     * Returns the same string the static block logs.
     */
    public String getVersion() {
        return glVersionStr;
    }
}
