/*
 * Event carrying the current print queue size, for updating a queue indicator.
 */
package is.renbevex.pos;

public class PrintQueueIndicatorEvent {
    private int queueSize;

    public PrintQueueIndicatorEvent(int queueSize) {
        this.queueSize = queueSize;
    }

    public int getQueueSize() {
        return queueSize;
    }
}
