package is.renbevex.pos;

import android.util.Log;

import com.bugsnag.android.Bugsnag;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * This class implements a TCP server.
 * It listens on the port {@link #mServerPort}, sends the first message to each accepted
 * client and passes the received messages to the listener.
 * <p>
 * This class is used in {@link is.renbevex.pos.SolralioUXService}.
 *
 */
public class SolralioUXServer {

    private Socket mSocket;
    private ServerSocket mServerSocket;
    private String mCurrencyCode; // The current currencyCode
    private final String TAG = "SolralioUXServer";
    private final int mServerPort;
    private OnMessageReceived mMessageListener;
    private String mServerMessage;
    private boolean mRunServer = false;
    private PrintWriter mBufferOut;
    private BufferedReader mBufferIn;
    private String mSerialNumber;
    private String mFirstMessage;
    private boolean mListen = false;


    /**
     * Constructor of the class. OnMessagedReceived listens for the messages received from the client
     *
     * @param listener listens for the messages
     */
    SolralioUXServer(OnMessageReceived listener, int serverPort, String firstMessage) {
        mMessageListener = listener;
        mServerPort = serverPort;
        mFirstMessage = firstMessage;
        // accept() blocks: the server runs on a thread of its own, not the service's (main) one
        new Thread(this::run).start();
    }//ctor



    /**
     * Sends the message to the connected client
     *
     * @param aMessage text to send
     */
    void sendMessage(final String aMessage) {
        // With no client connected the text is dropped. The listener instead receives
        // "<NotConnected>", exactly as if the client had sent it.
        Log.e(TAG, "C: Sending..." + " " + aMessage);
        if (mBufferOut != null) {
            mBufferOut.write(aMessage);
            mBufferOut.flush();
            Log.e(TAG, "C: Send completed...");
        } else {
            if (mMessageListener != null) {
                mMessageListener.messageReceived("<NotConnected>");
            }
        }
    }

    /**
     * Sends a single byte to the connected client
     * @param aByte the byte to send
     */
    void sendMessage(final byte aByte) {
        // Requires a connected client: mBufferOut is null before the first accept and after
        // stopClient.
        Log.e(TAG, "C: Sending...");
        mBufferOut.write(aByte);
        mBufferOut.flush();
    }


    /**
     * Close the connection and release the members
     */
    void stopClient() {

        // Clearing the flags alone does not unblock accept() or read(). Closing the server socket
        // makes accept() throw. Closing the reader also closes the client socket, which ends a
        // blocked read.
        mRunServer = false;
        mListen = false;

        /**
         * Close our local context
         */
        if (mServerSocket != null ) {
            try {
                mServerSocket.close();
            } catch (Exception suServerSocketFailedToClose) {
                Bugsnag.notify(suServerSocketFailedToClose);
            }

        }//end if

        if (mBufferOut != null) {
            mBufferOut.flush();
            mBufferOut.close();
        }//end if

        if (mBufferIn != null) {
            try {
                mBufferIn.close();
            } catch (IOException suFailedToCloseBuffer) {
                Bugsnag.notify(suFailedToCloseBuffer);
            }
        }//end if

        // mMessageListener is cleared here and never set again.
        mMessageListener = null;
        mBufferIn = null;
        mBufferOut = null;
        mServerMessage = null;

        Log.e(TAG, "Stopping client");

    }//stopClient

    private void run() {

        mRunServer = true;
        Socket client;

        try {
            Log.e(TAG, "C: Connecting...");

            /**
             * Create a server socket and wait for client connections. The accept
             * call blocks until a connection is accepted from a client
             */

            mServerSocket = new ServerSocket(mServerPort);

            while (mRunServer && !mServerSocket.isClosed()) {

                try {
                    // Any accept failure stops the loop for good, including the one caused by
                    // stopClient closing the socket.
                    client = mServerSocket.accept();
                } catch (Exception suClientFailedToAccept) {
                    Bugsnag.notify(suClientFailedToAccept);
                    mRunServer = false;
                    continue;
                }

                Log.e(TAG, "C: Accepted incoming connection...");
                // Only one client is served at a time; the next accept() happens after this client
                // disconnects.
                mSocket = client;
                mListen = true;
                while(mListen){
                    try {

                        /**
                         * Writes the messages to the client
                         */
                        mBufferOut =
                                new PrintWriter(new BufferedWriter(
                                        new OutputStreamWriter(mSocket.getOutputStream())), true);

                        /**
                         * Reads the messages which the client sends
                         */
                        mBufferIn = new BufferedReader(new InputStreamReader(mSocket.getInputStream
                                (), "8859_1"));

                        char[] buffer = new char[253];
                        //in this while the server listens for the messages sent by the client

                        sendMessage(mFirstMessage);

                        // isConnected() stays true after the peer closes, so the loop ends only
                        // when read returns -1 or throws.
                        while (mSocket != null && mSocket.isConnected() && mBufferIn != null) {

                            int howMuchWasRead;



                                // A read returns whatever has arrived, up to 253 chars. One frame
                                // may therefore come in several chunks, or several frames in one,
                                // and each chunk is passed on as it is. ISO-8859-1 maps each byte
                                // to one char, so control bytes and the LRC arrive unchanged.
                                howMuchWasRead = mBufferIn.read(buffer, 0, 253);

                            /**
                             * Find this in the JavaDoc's
                             * Returns:
                             •The number of characters read or -1 if the end of the stream
                             has been reached
                             */
                            if (howMuchWasRead > -1) {
                                Log.d(TAG, Integer.toString(howMuchWasRead));
                                String finalBuffer = String.valueOf(buffer).substring(0,
                                        howMuchWasRead);

                                Globals.mLastCardReaderCommunicationMessage = new DeviceCommunicationMessage
                                        (finalBuffer);

                                Log.d(TAG, finalBuffer);
                                mMessageListener.messageReceived(finalBuffer);
                                // An ACK (0x06) is sent for every chunk, after the listener has
                                // handled it on this thread.
                                sendMessage(String.valueOf((char) 0x06));
                            } else {
                                break;
                            }
                        }//while

                    } catch (Exception suFailsToRWMessages) {
                        Log.e(TAG, "S: Error", suFailsToRWMessages);
                        Bugsnag.notify(suFailsToRWMessages);
                        break;
                    } finally {
                        /// the socket must be closed. It is not possible to reconnect to this
                        // socket
                        // after it is closed, which means a new socket instance has to be created.
                        mSocket.close();
                        mListen = false;
                    }
                }//while mListen
            }//ends outer while

        } catch (Exception error) {
            Log.e(TAG, "C: Error", error);
            Bugsnag.notify(error);
        } finally {
            // Releases the port if the loop ended without stopClient closing it.
            if (mServerSocket != null && !mServerSocket.isClosed()) {
                try {
                    mServerSocket.close();
                } catch (Exception suServerSocketFailedToClose) {
                    Bugsnag.notify(suServerSocketFailedToClose);
                }

            }//end if
        }//finally

    }

    /**
     * Listener for the messages received from the connected client
     */
    interface OnMessageReceived {
        void messageReceived(String message);
    }
}
