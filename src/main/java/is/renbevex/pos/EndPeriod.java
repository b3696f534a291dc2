/*
 * A GenericPeriod subtype that adds only a public no-argument constructor.
 */
package is.renbevex.pos;

public class EndPeriod extends GenericPeriod {

    public EndPeriod() {

    }
}
