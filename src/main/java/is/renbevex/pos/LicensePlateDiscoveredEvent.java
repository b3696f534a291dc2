/*
 * Immutable EventBus message carrying one car found by a plate lookup.
 */
package is.renbevex.pos;

public class LicensePlateDiscoveredEvent {
    private final IcelandicCar mCar;

    LicensePlateDiscoveredEvent(IcelandicCar car) {
        mCar = car;
    }
    public IcelandicCar getCar() { return mCar; }
}
