/*
 * Immutable event value carrying a tid and an IP address, set once in the constructor and read
 * through getters.
 */
package is.renbevex.pos;

public class PairPaxWeblinkDeviceEvent {
    private final String tid;
    private final String ipAddress;

    public PairPaxWeblinkDeviceEvent(String tid, String ipAddress) {
        this.tid = tid;
        this.ipAddress = ipAddress;
    }

    public String getTid() {
        return tid;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
