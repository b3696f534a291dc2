/*
 * Exposes ISO 8583 message packing and unpacking through a shared client object. Every operation
 * delegates to the Iso8583Entities object that getInstance returns for the context held here.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.packer.IIso8583;
import com.pax.gl.packer.Iso8583Exception;

import java.util.HashMap;
import java.util.List;

class Iso8583Client implements IIso8583 {
    private static Iso8583Client instance;
    private Context context;

    private Iso8583Client() {

    }

    /**
     * The stored context stays null until this is called, and every delegated call passes whatever
     * it holds at that moment.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    public static synchronized Iso8583Client getInstance() {
        if (instance == null) {
            instance = new Iso8583Client();
        }
        return instance;
    }

    @Override
    public IIso8583Entity getEntity() {
        // The entity is looked up again on each call rather than cached in this class.
        return Iso8583Entities.getInstance(context);
    }

    public byte[] pack() throws Iso8583Exception {
        return Iso8583Entities.getInstance(context).pack();
    }

    public byte[] pack(List<String> bitsToBeRemoved) throws Iso8583Exception {
        return Iso8583Entities.getInstance(context).pack(bitsToBeRemoved);
    }

    /**
     * The packet and the removeFields flag are passed through to the entity unchanged, and its
     * field map is returned as is.
     */
    public HashMap<String, byte[]> unpack(byte[] packet, boolean removeFields) throws Iso8583Exception {
        return Iso8583Entities.getInstance(context).unpack(packet, removeFields);
    }

}
