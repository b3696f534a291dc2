package com.pax.gl.comm;

/**
 * One connection to a peer. All timeouts are in milliseconds, and CommException signals failure.
 */
public interface IComm {
	/**
	 * connect to the peer
	 * @throws CommException
	 */
    public void connect() throws CommException;

    /**
     * disconnect with the peer
     * @throws CommException
     */
    public void disconnect() throws CommException;
    
    /**
     * reset this instance to initial status
     */
    public void reset();

    /**
     * send data
     * @param data the data to be sent
     * @throws CommException
     */
    public void send(byte[] data) throws CommException;

    /**
     * receive data
     * @param timeout receive data timeout (millisecond)
     * @return the data received
     * @throws CommException
     */
    public byte[] recv(int timeout) throws CommException;

    /**
     * like recv(int timeout) except that it is non-blocking
     * @return the data received
     * @throws CommException
     */
    public byte[] recvNonBlocking() throws CommException;
    
    /**
     * cancel all blocking {@link #recv(int)} processing
     */
    public void cancelRecv();
    
    /**
     * set send data timeout
     * @param timeout (millisecond)
     */
    public void setSendTimeout(int timeout);
    
    /**
     * get current send data timeout value
     * @return int
     */
    public int getSendTimeout();
    
    /**
     * set receive data timeout
     * @param timeout (millisecond)
     */
    public void setRecvTimeout(int timeout);
    
    /**
     * get current receive data timeout value
     * @return int
     */
    public int getRecvTimeout();

    /**
     * set connecting timeout
     * @param timeout (millisecond)
     */
    public void setConnectTimeout(int timeout);
    
    /**
     * get current connecting timeout
     * @return int
     */
    public int getConnectTimeout();
    
    /**
     * Lifecycle of a connection: DISCONNECTED, then CONNECTING, then CONNECTED, and back to
     * DISCONNECTED after disconnect or reset.
     */
    public static enum EConnectStatus {DISCONNECTED, CONNECTING, CONNECTED}
    
    /**
     * get current connect status
     * @return EConnectStatus
     */
    public EConnectStatus getConnectStatus();
}
