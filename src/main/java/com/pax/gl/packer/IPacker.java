/*
 * Hands out the TLV, HTTP, ISO 8583 and APDU packers.
 */
package com.pax.gl.packer;

public interface IPacker {

    ITlv getTlv();

    IHttp getHttp();

    IIso8583 getIso8583();

    IApdu getApdu();
}
