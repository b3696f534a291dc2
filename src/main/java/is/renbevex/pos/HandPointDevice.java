package is.renbevex.pos;

import com.handpoint.api.ConnectionMethod;
import com.handpoint.api.Device;

/**
 * A Handpoint cloud terminal, named by the payment method's title and reached by its serial
 * number. It keeps the one HandPoint connection that drives it.
 */
class HandPointDevice extends Device {
    private HandPoint mHandPoint;

    HandPointDevice(String name, String serialNumber) {
        super(name, serialNumber, "", ConnectionMethod.CLOUD);
    }

    public synchronized HandPoint getHandPoint() {
        if (mHandPoint == null) {
            mHandPoint = new HandPoint();
        }
        return mHandPoint;
    }
}
