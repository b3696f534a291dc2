package com.pax.gl.comm;

import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * HTTP client that returns org.apache.http responses and wraps failures in CommException.
 */
public interface IHttpClient {
	/**
	 * http get method
	 * @param url
	 * @param urlParamStr param string in url, can be null
	 * @return HttpResponse
	 * @throws CommException
	 */
	public HttpResponse get(String url, String urlParamStr) throws CommException;
	
	/**
     * http post method
     * @param url
     * @param payload body data, can be null
     * @return HttpResponse
     * @throws CommException
     */
	public HttpResponse post(String url, byte[] payload) throws CommException;
	
	/**
	 * set connect timeout
	 * @param timeout (millisecond)
	 */
	public void setConnTimeout(int timeout);
	
	/**
	 * get connect timeout
	 * @return int (millisecond)
	 */
	public int getConnTimeout();
	
	/**
	 * set socket (so) timeout
	 * @param timeout (millisecond)
	 */
	public void setSoTimeout(int timeout);
	
	/**
     * get socket (so) timeout
     * @return int (millisecond)
     */
	public int getSoTimeout();
	
	/**
	 * set http headers
	 * @param headers http headers
	 */
	public void setHeaders(Map<String, String> headers);
	
}
