/*
 * Holds an installed application and its logic string. getApplicationFileName builds
 * "<uuid>-dev.js" from the app, so app must be set before it is called.
 */
package is.renbevex.pos;

public class InstalledRenbeVexApplication {
    public String getLogic() {
        return logic;
    }

    public RenbeVexApplication getApp() {
        return app;
    }
    public String logic;
    public RenbeVexApplication app;

    public String getApplicationFileName() {
        return getApp().getUuid().concat("-").concat("dev").concat(".js");
    }
}
