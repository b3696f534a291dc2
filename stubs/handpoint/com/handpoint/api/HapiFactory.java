// Stand-in for the Handpoint SDK (com.handpoint.api.HapiFactory): hands out the API, whose terminals here are
// the stand-in peer (SimulatedTerminal).
package com.handpoint.api;

import android.content.Context;

public final class HapiFactory {

    private HapiFactory() {
    }

    /**
     * The SDK keeps the context for its connections, so it takes none that is null.
     */
    public static Hapi getAsyncInterface(Events.Required events, Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The Handpoint SDK needs a context");
        }
        return new SimulatedTerminal(events);
    }
}
