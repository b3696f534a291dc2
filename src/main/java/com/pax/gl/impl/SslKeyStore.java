/*
 * Holds the material for HTTPS: a trust store, a key store and the password later passed with the
 * key store to SslSocketFactory. Each setter overload builds a fresh KeyStore of the platform
 * default type from either a single X.509 certificate or a serialized key-store stream. The
 * setters report failure by returning false and printing the stack trace instead of throwing. The
 * getters return null until the matching setter has succeeded.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.comm.ISslKeyStore;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

class SslKeyStore implements ISslKeyStore {
    private Context context;
    private KeyStore trustKeyStore = null;
    private KeyStore keyStore = null;
    private String keyStorePassword = null;

    public SslKeyStore(Context context) {
        this.context = context;
    }

    @Override
    public boolean setTrustStore(InputStream certificateStream) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Certificate ca = factory.generateCertificate(certificateStream);

            trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty store; setCertificateEntry would throw on a
            // store that has not been loaded.
            trustKeyStore.load(null, null);
            trustKeyStore.setCertificateEntry("trust", ca);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean setTrustStore(InputStream keyStoreStream, String keyStorePassword) {
        try {
            trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A null password loads the stream without a key-store integrity check.
            trustKeyStore.load(keyStoreStream, keyStorePassword == null ? null : keyStorePassword.toCharArray());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public boolean setKeyStore(InputStream certificateStream, String keyStorePassword) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Certificate certificate = factory.generateCertificate(certificateStream);
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, keyStorePassword == null ? null : keyStorePassword.toCharArray());
            // The single certificate is added as a certificate entry; the given password is kept
            // to be returned by getKeyStorePassword.
            keyStore.setCertificateEntry("trust", certificate);
            this.keyStorePassword = keyStorePassword;

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean setKeyStore(InputStream keyStoreStream, String keyStorePassword, String password) {
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(keyStoreStream, keyStorePassword == null ? null : keyStorePassword.toCharArray());
            this.keyStorePassword = password;

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public KeyStore getTrustStore() {
        return trustKeyStore;
    }

    @Override
    public KeyStore getKeyStore() {
        return keyStore;
    }

    @Override
    public String getKeyStorePassword() {
        return keyStorePassword;
    }

}
