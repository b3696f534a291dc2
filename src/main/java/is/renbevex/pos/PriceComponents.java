/*
 * Public type that declares no fields or methods, so it has no behaviour yet.
 */
package is.renbevex.pos;

public class PriceComponents {
}
