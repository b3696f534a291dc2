/*
 * Runs a TCP server that a payment terminal connects to, and exchanges ampersand-separated
 * key=value text messages with it over that socket. run() opens the listening socket and then
 * turns this thread into a Looper thread. Its sendingHandler works through queued messages one at
 * a time: for each, it pings the terminal, sends the message, then reads replies until one that is
 * not a status update arrives. That final reply is broadcast unless it is a ping reply. The
 * socket, streams and timeouts are shared fields used by every send and receive path, and
 * connection state is reported to the Ingenico instance on the main looper.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bugsnag.android.Bugsnag;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class IngenicoServerThread implements Runnable
{
    Ingenico mServiceInstance;

    /**
     * Timeouts in milliseconds: PingTimeout bounds the ping reply, AcceptTimeout bounds each
     * accept() wait on the socket opened by run(), and Timeout bounds every other read.
     */
    int PingTimeout = 3000;
    int AcceptTimeout = 10000;
    int Timeout = 120000;
    private Socket socket = null;
    private ServerSocket serverSocket;
    BufferedWriter	output = null;
    BufferedReader	input = null;
    sendingHandler sendToPosHandler = null;
    Handler updateAmountToPosServiceHandler;

    public boolean isInitialized = false;

    public IngenicoServerThread(Handler updateAmountToPosServiceHandler, Ingenico mServiceInstance)
    {
        this.mServiceInstance = mServiceInstance;
        this.updateAmountToPosServiceHandler = updateAmountToPosServiceHandler;
    }

    @Override
    public void run()
    {
        try
        {
            // If this throws, serverSocket stays null, and Connect later returns false instead of
            // waiting forever.
            serverSocket = new ServerSocket(mServiceInstance.Port);
            serverSocket.setSoTimeout(AcceptTimeout);
        }
        catch (IOException e)
        {
            Bugsnag.notify(e);
        }
        // The looper must be prepared before sendingHandler is built, because a Handler binds to
        // the current thread's looper. loop() then blocks this thread for good, so every queued
        // message is handled here in order.
        Looper.prepare();
        sendToPosHandler = new sendingHandler();
        Looper.loop();
    }

    public void Destroy()
    {
        try
        {
            if (serverSocket != null) serverSocket.close();
            if (socket != null) socket.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        mServiceInstance.mSocketExecutorService.shutdown();
    }



    public void initialize()
    {
        do
        {
            try
            {
                // No accept timeout is set on this socket, so Connect blocks until a terminal
                // connects.
                serverSocket = new ServerSocket(mServiceInstance.Port);
                Connect();

                if (!sendReceivePing())
                {
                    throw new IOException("No Connection");
                }
                else
                {
                    //Communication with the POS established
                    Handler h = new Handler(mServiceInstance.mContext.getMainLooper());
                    h.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mServiceInstance.setPosConnected(true);
                        }
                    });
                    // Set only after a ping round trip has succeeded.
                    isInitialized = true;

                    break;
                }
            }
            catch (IOException e)
            {
                try
                {
                    // Any failure closes both sockets and leaves the loop, so a new server socket
                    // is opened only when closing itself throws.
                    if (socket != null) socket.close();
                    if (serverSocket != null) serverSocket.close();
                    break;
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
        } while (true);
    }


    private void ReceivingWrapper() throws IOException
    {
        String receive;
        try
        {
            // Each status message or final reply may take up to two minutes to arrive.
            socket.setSoTimeout(Timeout);
        }
        catch (SocketException e)
        {
            e.printStackTrace();
        }

        do
        {
            receive = Receive();
            // Status messages are progress updates; reading continues until the first other
            // message, which is taken as the answer.
            if (receive.contains("Status"))
            {
                String  status = BusinessLogic.parseValue(receive, "Status");
                // Display the status info.
                mServiceInstance.sendStatusUpdates(status);
            }
            else
            {
                break;
            }
        } while (true);
        
        // A plain ping reply is not forwarded, so the constructor's initial ping broadcasts
        // nothing.
        if (!receive.contains("MsgType=0810&MsgCode=300&"))
        {
            mServiceInstance.broadcastPosResponse(receive);
        }
    }

    public void sendMessageDelivered()
    {
        try
        {
            // The single reply is read and discarded, and I/O errors are only logged.
            this.Send("MsgType=0800&MsgCode=700&");
            this.Receive();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private boolean SendingWrapper(String message)
    {
        try
        {
            // On first use this waits in Connect until the terminal connects.
            if (socket == null)
            {
                Connect();
            }

            // Every message is preceded by a ping; if it fails, the socket is closed and a new
            // connection is accepted.
            if (!sendReceivePing())
            {
                Disconnect();
                if (!Connect())
                {
                    if (!sendReceivePing())
                        return false;
                }
            }
            Send(message);
        }
        catch (Exception e)
        {
            // Any exception, such as a null socket after a failed Connect, returns false, so
            // handleMessage skips reading a reply.
            return false;
        }

        return true;
    }


    private void Disconnect() throws IOException
    {
        socket.close();
        ConnectionInfo(false, "Pos Disconnected");
    }


    private boolean sendReceivePing()
    {
        try
        {
            // The short timeout detects a dead link within 3 s rather than 2 minutes, and the
            // finally block restores the long timeout whatever the outcome.
            socket.setSoTimeout(PingTimeout);
            Send("MsgType=0800&MsgCode=300&");
            String response = Receive();
            if (response.contains("MsgType=0810&MsgCode=300&"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                socket.setSoTimeout(Timeout);
            }
            catch (SocketException e)
            {
                e.printStackTrace();
            }
        }
    }


    private boolean Connect()
    {
        int retry = 1;
        // retry is decremented only when stream setup fails. Accept timeouts reach continue, so
        // the loop keeps waiting, 10 s per accept on run's socket, until a terminal connects or
        // serverSocket is null.
        while (retry > 0)
        {
            try
            {
                socket = serverSocket.accept();
            }
            catch (Exception e)
            {
                // Keep waiting for the terminal to connect, unless the port could not be opened
                Bugsnag.notify(e);
                if (serverSocket == null) return false;
                continue;
            }

            try
            {
                ConnectionInfo(true, "Pos Connected");
                // ISO-8859-1 maps each byte to one char, so message text passes through byte for
                // byte.
                output = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "ISO-8859-1"));
                input = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                return true;
            }
            catch (Exception e)
            {
                Bugsnag.notify(e);
                retry--;
            }
        }
        return false;
    }



    private void Send(String message) throws IOException
    {
        output.write(message);
        output.flush();
    }



    private String Receive() throws IOException
    {
        char [] buf=new char[4096];
        // One read call of up to 4096 chars; whatever arrives in that call is treated as the
        // message, and no delimiter is searched for.
        int iLen = input.read(buf, 0, 4096);
        // End of stream is turned into an IOException, so callers handle a closed peer like any
        // other failure.
        if (iLen < 0) throw new IOException("Connection closed");
        // The substring drops the unused tail of buf.
        return String.valueOf(buf).substring(0, iLen);
    }

    public sendingHandler getSendingHandler()
    {
        return sendToPosHandler;
    }


    public void ConnectionInfo(final boolean mConnected, String msg)
    {
        // Posting to the main looper makes setPosConnected run on the UI thread, whichever thread
        // reports the change.
        Handler h = new Handler(mServiceInstance.mContext.getMainLooper());
        h.post(new Runnable()
        {
            @Override
            public void run()
            {
                mServiceInstance.setPosConnected(mConnected);
            }
        });
    }


    public class sendingHandler extends Handler
    {
        public sendingHandler()
        {
            // A ping is queued as the first message, so connecting starts as soon as run() begins
            // looping.
            Message mess = obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", "MsgType=0800&MsgCode=300&");		// Ping
            mess.setData(bundle);
            sendMessage(mess);
        }

        @Override
        public void handleMessage(Message msg)
        {
            try
            {
                // Callers put the raw protocol string under the key "message".
                String message = msg.getData().getString("message");

                if (!SendingWrapper(message))
                {
                    return;
                }

                ReceivingWrapper();

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
