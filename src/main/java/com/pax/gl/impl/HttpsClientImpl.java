/*
 * Replaces the transport of the inherited HTTP client with one whose scheme registry holds only
 * "https" on port 443, backed by an SslSocketFactory. That factory is built from the
 * ISslKeyStore's key store, key-store password and trust store, or from three nulls when no key
 * store was given. Params, headers and the get and post logic are inherited unchanged.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.comm.CommException;
import com.pax.gl.comm.IHttpsClient;
import com.pax.gl.comm.ISslKeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

class HttpsClientImpl extends HttpClientImpl implements IHttpsClient {
    private static final String TAG = "m";
    private ISslKeyStore sslKeyStore;

    public HttpsClientImpl(Context context, ISslKeyStore sslKeyStore) {
        super(context);
        this.sslKeyStore = sslKeyStore;
    }

    @Override
    protected final HttpClient createHttpClient() throws CommException {
        final HttpParams httpParameters = createHttpParams();
        try {
            SslSocketFactory sslSocketFactory;
            // With no key store, all three factory inputs are null; how the factory then behaves
            // is decided inside SslSocketFactory.
            if (sslKeyStore == null) {
                sslSocketFactory = new SslSocketFactory(null, null, null);
            } else {
                sslSocketFactory = new SslSocketFactory(sslKeyStore.getKeyStore(), sslKeyStore.getKeyStorePassword(), sslKeyStore.getTrustStore());
            }
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            // 443 is the port used when an https URL names none.
            Scheme sch = new Scheme("https", sslSocketFactory, 443);
            schemeRegistry.register(sch);
            // A new connection manager and client are built per request, because get and post call
            // this method every time.
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParameters, schemeRegistry);
            return new DefaultHttpClient(ccm, httpParameters);
        } catch (Exception e) {
            // Failures while building the factory, registry or client are reported as code 8.
            throw new CommException(8, e.getCause());
        }
    }
}
