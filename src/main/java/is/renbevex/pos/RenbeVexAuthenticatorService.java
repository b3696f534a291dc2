/*
 * Bound service that hands the binder of a fresh RenbeVexAuthenticator, created on each onBind, to
 * AccountManager.
 */
package is.renbevex.pos;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RenbeVexAuthenticatorService extends Service {
    public RenbeVexAuthenticatorService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        RenbeVexAuthenticator authenticator = new RenbeVexAuthenticator(this);

        return authenticator.getIBinder();
    }
}
