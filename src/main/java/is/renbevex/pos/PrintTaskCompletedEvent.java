/*
 * Empty event signalling that a print task has finished.
 */
package is.renbevex.pos;

public class PrintTaskCompletedEvent {
    public PrintTaskCompletedEvent() {
    }
}
