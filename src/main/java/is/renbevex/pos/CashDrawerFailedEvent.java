/*
 * Empty class with no fields or methods; an instance carries meaning only through its type.
 */
package is.renbevex.pos;

public class CashDrawerFailedEvent {
}
