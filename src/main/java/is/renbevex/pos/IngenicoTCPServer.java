package is.renbevex.pos;

import android.util.Log;

import com.bugsnag.android.Bugsnag;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

class IngenicoTCPServer {
    private OnMessageReceived mMessageListener;
    private String mServerMessage;
    private String mCurrencyCode;
    private String mFirstMessage;

    private final int mServerPort;
    private boolean mRunServer = false;
    private boolean mListen = false;

    private PrintWriter mBufferOut;
    private BufferedReader mBufferIn;
    private ServerSocket mServerSocket;
    private Socket mSocket;

    /**
     * Constructor of the class. OnMessageReceived listens for the messages received from the connected client
     */
    IngenicoTCPServer(OnMessageReceived listener, int port, String message) {
        mMessageListener = listener;
        mServerPort = port;
        mFirstMessage = message;
    }

    void sendMessage(String message) {
        // Messages are framed with STX / ETX
        mBufferOut.write("\u0002".concat(message).concat("\u0003"));
        mBufferOut.flush();
    }

    /**
     * Close the connection and release the members
     */
    void stopClient() {
        mRunServer = false;
        mListen = false;
        if (mServerSocket != null) {
            try {
                mServerSocket.close();
            }
            catch (Exception e)
            {
                Bugsnag.notify(e);
            }
        }

        if (mBufferOut != null) {
            mBufferOut.flush();
            mBufferOut.close();
        }

        if (mBufferIn != null) {
            try {
                mBufferIn.close();
            }
            catch (IOException e)
            {
                Bugsnag.notify(e);
            }
        }

        mMessageListener = null;
        mBufferIn = null;
        mBufferOut = null;
        mServerMessage = null;
        Log.e("TCP Client", "Stopping client");
    }

    void run() {
        mRunServer = true;

        try {
            Log.e("TCP Client", "C: Connecting...");
            mServerSocket = new ServerSocket();
            mServerSocket.setReuseAddress(true);
            mServerSocket.bind(new InetSocketAddress(mServerPort));
            mServerSocket.setSoTimeout(30000);

            while (mRunServer) {
                //wait for the terminal to connect
                mSocket = mServerSocket.accept();
                mListen = true;

                while (mListen) {
                    try {
                        //sends the message to the terminal
                        mBufferOut = new PrintWriter(new BufferedWriter(new OutputStreamWriter(mSocket.getOutputStream())), true);

                        //receives the message which the terminal sends back
                        mBufferIn = new BufferedReader(new InputStreamReader(mSocket.getInputStream(), "8859_1"));

                        // in this while the server listens for the messages sent by the terminal
                        int iLen = 0;
                        char[] buf = new char[256];

                        sendMessage(mFirstMessage);

                        StringBuilder stringBuilder = new StringBuilder();
                        while ((mSocket != null) && (mSocket.isConnected()) && (mBufferIn != null)) {
                            iLen = mBufferIn.read(buf, 0, 256);
                            if (iLen > -1) {
                                Log.d("incomingLength", Integer.toString(iLen));
                                String buffer = String.valueOf(buf).substring(0, iLen);
                                Globals.mLastCardReaderCommunicationMessage = new DeviceCommunicationMessage(buffer);
                                for (int i = 0; i < iLen; i++){
                                    char c = buffer.charAt(i);
                                    if (c == '\u0002') stringBuilder.setLength(0);
                                    else if (c == '\u0003') {
                                        Log.d("incomingMessage", stringBuilder.toString());
                                        mMessageListener.messageReceived(stringBuilder.toString());
                                    }
                                    else stringBuilder.append(c);
                                }
                            } else {
                                break;
                            }
                        }

                    } catch (Exception e) {

                        Log.e("TCP", "S: Error", e);
                        Bugsnag.notify(e);

                    } finally {
                        //the socket must be closed. It is not possible to reconnect to this socket
                        // after it is closed, which means a new socket instance has to be created.
                        mSocket.close();
                        mListen = false;
                    }
                }
            }

        } catch (Exception e) {

            Log.e("TCP", "C: Error", e);
            Bugsnag.notify(e);
        } finally {
            if ((mServerSocket != null) && (!mServerSocket.isClosed())) {
                try {
                    mServerSocket.close();
                } catch (Exception e) {
                    Bugsnag.notify(e);
                }
            }
        }

    }

    //Callback for the messages received from the terminal
    interface OnMessageReceived {
        void messageReceived(String message);
    }
}
