package com.pax.gl.comm;

import java.io.InputStream;
import java.security.KeyStore;

/**
 * Holds the key store and trust store for SSL connections. Both must be set before an SSL
 * connection is created, and each setter reports success as a boolean.
 */
public interface ISslKeyStore {
	/**
	 * set the keystore(include the private key and the certificate file), must be called before {@link ICommHelper#createSslComm}
	 * @param ksStream the keystore stream
	 * @param ksPassword the password of the keystore
	 * @return whether the keystore is set successfully or not
	 */
	public boolean setKeyStore(InputStream ksStream, String ksPassword);
	
	/**
     * set the keystore(include the private key and the certificate file), must be called before {@link ICommHelper#createSslComm}
     * @param ksStream the keystore stream
     * @param ksPassword the password of the keystore
     * @param pkPassword the password of the private key
     * @return whether the keystore is set successfully or not
     */
	public boolean setKeyStore(InputStream ksStream, String ksPassword, String pkPassword);
	
	/**
	 * get the keystore
	 * @return KeyStore
	 */
	public KeyStore getKeyStore();
	
	/**
	 * get keystore password
	 * @return String
	 */
	public String getKeyStorePassword();
	
	/**
	 * set the truststore(include the certificates file which server trusted), must be called before {@link ICommHelper#createSslComm}
	 * @param tsStream the truststore stream
	 * @return whether the truststore is set successfully or not
	 */
	public boolean setTrustStore(InputStream tsStream);
	
	/**
     * set the truststore(include the certificates file which server trusted), must be called before {@link ICommHelper#createSslComm}
     * @param tsStream the truststore stream
     * @param tsPassword file truststore password
     * @return whether the truststore is set successfully or not
     */
	public boolean setTrustStore(InputStream tsStream, String tsPassword);
	
	/**
     * get the truststore
     * @return KeyStore
     */
    public KeyStore getTrustStore();
}
