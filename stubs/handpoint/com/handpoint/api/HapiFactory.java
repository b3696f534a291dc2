// Stand-in for the Handpoint SDK (com.handpoint.api.HapiFactory): hands out the API, whose terminals here are
// the stand-in peer (SimulatedTerminal).
package com.handpoint.api;

import android.content.Context;

public final class HapiFactory {

    private HapiFactory() {
    }

    /**
     * The SDK keeps the context for its connections; the stand-in terminal needs none, so it may be null.
     */
    public static Hapi getAsyncInterface(Events.Required events, Context context) {
        return new SimulatedTerminal(events);
    }
}
