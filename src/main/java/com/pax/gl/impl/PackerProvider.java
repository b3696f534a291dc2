/*
 * Singleton factory that hands out the APDU, ISO 8583, TLV and HTTP packer singletons. Before
 * returning each one, it pushes its own context into it. setContext should therefore come first.
 * Each getter overwrites the shared instance's context with whatever is held here, null included.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.packer.IApdu;
import com.pax.gl.packer.IHttp;
import com.pax.gl.packer.IIso8583;
import com.pax.gl.packer.IPacker;
import com.pax.gl.packer.ITlv;

/**
 * IPacker类的实现。
 */
class PackerProvider implements IPacker {

    private Context context;
    private static PackerProvider instance = null;

    private PackerProvider() {
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized PackerProvider getInstance() {
        if (instance == null) {
            instance = new PackerProvider();
        }
        return instance;
    }

    @Override
    public IApdu getApdu() {
        ApduPacker _ap = null;
        _ap = ApduPacker.getInstance();
        _ap.setContext(context);
        return _ap;
    }

    @Override
    public IIso8583 getIso8583() {
        Iso8583Client ic = null;
        ic = Iso8583Client.getInstance();
        ic.setContext(context);
        return ic;
    }

    @Override
    public ITlv getTlv() {
        TlvPacker tp = null;
        tp = TlvPacker.getInstance();
        tp.setContext(context);
        return tp;
    }

    @Override
    public IHttp getHttp() {
        HttpProtocol hp = null;
        hp = HttpProtocol.getInstance();
        hp.setContext(context);
        return hp;
    }
}
