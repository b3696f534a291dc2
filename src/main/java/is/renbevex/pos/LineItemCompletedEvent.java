package is.renbevex.pos;

/**
 * EventBus payload wrapping the response of a completed line item.
 */
public class LineItemCompletedEvent {

    // Properties are sorted alphabetically, please keep it that way
    private final CommerceLineItemResponse mLineItemResponse;

    public LineItemCompletedEvent(CommerceLineItemResponse lineItemResponse) {

        mLineItemResponse = lineItemResponse;
    }

    public CommerceLineItemResponse getLineItemResponse() {
        return mLineItemResponse;
    }
}
