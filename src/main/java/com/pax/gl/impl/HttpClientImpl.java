/*
 * Sends HTTP GET and POST requests through the Apache HttpClient. Every request builds a fresh
 * client from createHttpParams, so timeout changes apply only to later requests and no connection
 * is reused between calls. The stored header map is copied onto each request, and any failure is
 * raised as CommException, code 5 for GET and code 6 for POST. createHttpClient is the hook that
 * HttpsClientImpl overrides to switch transport while keeping params, headers and request code.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.comm.CommException;
import com.pax.gl.comm.IHttpClient;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

class HttpClientImpl implements IHttpClient {
    private static final String TAG = "l";
    /**
     * Milliseconds, defaulting to 20 seconds for both the connect and read timeouts.
     */
    private int connTimeout = 20 * 1000;
    private int soTimeout = 20 * 1000;
    private Context context;
    /**
     * Kept by reference, so later changes to the caller's map affect later requests; null sends no
     * extra headers.
     */
    private Map<String, String> headers;

    public HttpClientImpl(Context context) {
        this.context = context;
    }

    public void setConnTimeout(int timeout) {
        this.connTimeout = timeout;
    }

    public int getConnTimeout() {
        return connTimeout;
    }

    public void setSoTimeout(int timeout) {
        this.soTimeout = timeout;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public HttpResponse get(String url, String get) throws CommException {
        try {
            HttpClient http = createHttpClient();
            HttpGet httpGet = new HttpGet();
            if (get != null) {
                httpGet.setURI(new URI(url+"?"+get));
            } else {
                httpGet.setURI(new URI(url));
            }

            if (headers != null) {
                for (String key : headers.keySet()) {
                    httpGet.setHeader(key, headers.get(key));
                }
            }

            // The response entity is left open for the caller to read and consume.
            HttpResponse response = http.execute(httpGet);
            return response;
        } catch (Exception e) {
            throw new CommException(5, e.getCause());
        }
    }

    public HttpResponse post(String url, byte[] data) throws CommException {
        try {
            HttpClient http = createHttpClient();
            HttpPost httpPost = new HttpPost(url);

            if (headers != null) {
                for (String key : headers.keySet()) {
                    httpPost.setHeader(key, headers.get(key));
                }
            }

            // The declared content length comes from data.length; null data throws here and is
            // reported as code 6.
            HttpEntity entity = new InputStreamEntity(new ByteArrayInputStream(data), data.length);
            httpPost.setEntity(entity);
            return http.execute(httpPost);
        } catch (Exception e) {
            throw new CommException(6, e.getCause());
        }
    }

    /**
     * Final so the HTTPS subclass applies the same HTTP/1.1 version, timeouts, 8 KiB socket buffer
     * and redirect following.
     */
    protected final HttpParams createHttpParams() {
        final HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpConnectionParams.setConnectionTimeout(params, connTimeout);
        HttpConnectionParams.setSoTimeout(params, soTimeout);
        HttpConnectionParams.setSocketBufferSize(params, 8 * 1024);
        HttpClientParams.setRedirecting(params, true);
        return params;
    }

    protected HttpClient createHttpClient() throws CommException {
        HttpParams params = createHttpParams();
        return new DefaultHttpClient(params);
    }
}
