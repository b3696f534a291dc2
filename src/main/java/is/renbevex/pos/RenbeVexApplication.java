/*
 * Describes an installable app as read from JSON; uuid, version, settings and defines have
 * getters, the other fields are public only.
 */
package is.renbevex.pos;

public class RenbeVexApplication {
    public String uuid, version, name, descripiton, settings;
    public RenbeVexAppDefines defines;

    public RenbeVexAppDefines getDefines() {
        return defines;
    }

    public String getUuid() {
        return uuid;
    }
    public String getVersion() {
        return version;
    }
    public String getSettings() {
        return settings;
    }

}
