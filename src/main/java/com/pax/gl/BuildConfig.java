package com.pax.gl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
