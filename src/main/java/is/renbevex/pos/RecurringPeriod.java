/*
 * Extends GenericPeriod without adding anything, so it differs only by type.
 */
package is.renbevex.pos;

public class RecurringPeriod extends GenericPeriod {
}
