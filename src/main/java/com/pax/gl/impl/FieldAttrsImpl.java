/*
 * Keeps the settings for one ISO 8583 field: a description and two separate FieldFormat objects,
 * one for packing and one for unpacking. Plain getters and setters go to the packing format, and
 * their "Unpack" versions go to the unpacking format. Every setter returns this, so calls can be
 * chained.
 */
package com.pax.gl.impl;

import com.pax.gl.packer.IIso8583;
import com.pax.gl.packer.IIso8583.IIso8583Entity.IFieldAttrs;

class FieldAttrsImpl implements IIso8583.IIso8583Entity.IFieldAttrs {
    private String description;

    // Separate format settings for packing and unpacking
    private FieldFormat packAttrs = new FieldFormat();
    /**
     * Both formats are built up front, so every getter and setter can delegate to them without a
     * null check.
     */
    private FieldFormat unpackAttrs = new FieldFormat();

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getFormat() {
        return packAttrs.getFormat();
    }

    @Override
    public String getFormatUnpack() {
        return unpackAttrs.getFormat();
    }


    @Override
    public String getPaddingChar() {
        return packAttrs.getPaddingChar();
    }

    @Override
    public String getPaddingCharUnpack() {
        return unpackAttrs.getPaddingChar();
    }

    @Override
    public EPaddingPosition getPaddingPosition() {
        return packAttrs.getPaddingPosition();
    }

    @Override
    public EPaddingPosition getPaddingPositionUnpack() {
        return unpackAttrs.getPaddingPosition();
    }

    @Override
    public IFieldAttrs setDescription(String description) {
        this.description = description;
        // Returning this allows chains such as setDescription(d).setFormat(f).setFormatUnpack(g).
        return this;
    }

    @Override
    public IFieldAttrs setFormat(String format) {
        packAttrs.setFormat(format);
        return this;
    }

    @Override
    public IFieldAttrs setFormatUnpack(String format) {
        unpackAttrs.setFormat(format);
        return this;
    }

    @Override
    public IFieldAttrs setPaddingChar(String paddingChar) {
        packAttrs.setPaddingChar(paddingChar);
        return this;
    }

    @Override
    public IFieldAttrs setPaddingCharUnpack(String paddingChar) {
        unpackAttrs.setPaddingChar(paddingChar);
        return this;
    }

    @Override
    public IFieldAttrs setPaddingPosition(EPaddingPosition position) {
        packAttrs.setPaddingPosition(position);
        return this;
    }

    @Override
    public IFieldAttrs setPaddingPositionUnpack(EPaddingPosition position) {
        unpackAttrs.setPaddingPosition(position);
        return this;
    }

    @Override
    public String toString() {
        // The text depends on FieldFormat's own toString and puts the two settings on two lines.
        return "Packing: " + packAttrs + "\nUnpacking: " + unpackAttrs;
    }

    /**
     * This returns the held instance itself, so changing it changes what getFormat, getPaddingChar
     * and getPaddingPosition report.
     */
    public final FieldFormat getPacking() {
        return packAttrs;
    }

    public final FieldFormat getUnpacking() {
        return unpackAttrs;
    }
}
