/*
 * Adds no members to GenericPeriod, so it behaves exactly like its parent.
 */
package is.renbevex.pos;

public class InitialPeriod extends GenericPeriod {

}
