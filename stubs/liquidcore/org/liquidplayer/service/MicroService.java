// Stand-in for LiquidCore's MicroService (org.liquidplayer.service; no registry serves LiquidCore), which runs a remote
// JavaScript service in a Node.js runtime. That runtime can't be had here, so this plain stand-in runs no script:
// start() starts the service on its own thread and hands it to the start listener, which registers its event
// listeners; events the app emits go to the script, and with no script nothing answers them.
package org.liquidplayer.service;

import android.content.Context;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicroService {
    public interface ServiceStartListener {
        void onStart(MicroService service);
    }

    public interface EventListener {
        void onEvent(MicroService service, String event, JSONObject payload);
    }

    private final URI mServiceURI;
    private final ServiceStartListener mStartListener;
    private final Map<String, List<EventListener>> mListeners = new HashMap<>();

    public MicroService(Context context, URI serviceURI, ServiceStartListener startListener) {
        mServiceURI = serviceURI;
        mStartListener = startListener;
    }

    public void start() {
        new Thread(() -> {
            if (mStartListener != null) mStartListener.onStart(this);
        }, "MicroService " + mServiceURI).start();
    }

    public synchronized void addEventListener(String event, EventListener listener) {
        mListeners.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
    }

    /** Sends an event to the service's script; none runs here. */
    public void emit(String event, JSONObject payload) {
    }
}
