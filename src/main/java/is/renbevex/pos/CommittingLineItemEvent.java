/*
 * Event whose final fields carry a line item being committed, its variation, a status string and
 * an update flag.
 */
package is.renbevex.pos;

public class CommittingLineItemEvent {
    public final boolean update;
    public final String status;
    public final Variation unit;
    public final CommerceLineItem lineItem;

    public CommittingLineItemEvent(String status, CommerceLineItem lineItem, Variation unit, boolean update) {
        this.status = status;
        this.lineItem = lineItem;
        this.unit = unit;
        this.update = update;
    }
}
