/*
 * Android service that owns one SolralioUXServer on port 3999, which first sends "ping" to each
 * client. Every text the server receives is parsed into a SolralioUXMessage and posted on the
 * default EventBus. Every SolralioUXTransmitEvent from the bus is written back through that
 * server.
 */
package is.renbevex.pos;

import android.app.IntentService;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SolralioUXService extends IntentService {


    private final String TAG = "SolralioUXService";
    //Control bytes
    private static final byte ENQ = (byte) 0x05;
    public SolralioUXService() {
        super(SolralioUXService.class.getSimpleName());
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }


    private SolralioUXServer mSolralioUXServer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The service keeps running between starts (MainActivity starts it on every create), so
        // the server listening on 3999 is made once.
        if (mSolralioUXServer == null) {
            mSolralioUXServer = new SolralioUXServer(new SolralioUXServer.OnMessageReceived() {
                @Override
                public void messageReceived(String message) {

                    // Runs on the server's reading thread, so the parse and the post happen there.
                    EventBus.getDefault().post(new SolralioUXMessage(message));

                }//ends messageReceived
            }, 3999, "ping");
        }

        // START_NOT_STICKY means that if the process is killed, the system does not restart the
        // service until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration lets onSolralioUXTransmitEvent receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSolralioUXServer.stopClient();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        intent.getDataString();
    }



    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSolralioUXTransmitEvent(SolralioUXTransmitEvent suMessage) {
        // BACKGROUND mode keeps this socket write off the main thread.
        mSolralioUXServer.sendMessage(suMessage.getmTransmitMessage());
    }

}
