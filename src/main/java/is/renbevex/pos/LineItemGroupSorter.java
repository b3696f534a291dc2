package is.renbevex.pos;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders line items so items sharing a group are adjacent.
 */
public class LineItemGroupSorter {

    // This method sorts line items based on line item groups, so that items of the same group are listed together.
    static List<CommerceLineItemResponse> sortLineItemsByGroups(List<CommerceLineItemResponse> lineItemResponses) {
        List<CommerceLineItemResponse> result = new ArrayList<>();
        List<LineItemGroup> lineItemGroups = getLineItemGroups(lineItemResponses);
        // If there are no line item groups, we return the order as it is
        if (lineItemGroups.isEmpty()) return lineItemResponses;
        // and iterate through all the saved line item groups.
        for (LineItemGroup lig : lineItemGroups) {
            // That are all available in the line items.
            for (CommerceLineItemResponse lineItemResponse : lineItemResponses) {
                // Groups are matched with equals, so grouping depends on how LineItemGroup defines
                // equality.
                if (lineItemResponse != null && lineItemResponse.getLine_item_group() != null && lineItemResponse.getLine_item_group().equals(lig)) {
                    // And add them to the response list.
                    result.add(lineItemResponse);
                }
            }
        }
        // Then we iterate through all the line items again and any and all line items that were not added based on line item group are added here.
        for (CommerceLineItemResponse lineItemResponse : lineItemResponses) {
            // contains uses equals, so an item equal to one already added is left out of the
            // result.
            if (lineItemResponse != null && !result.contains(lineItemResponse)) {
                result.add(lineItemResponse);
            }

        }
        return result;
    }

    /**
     * Collects distinct groups in order of first appearance; a null or empty list yields an empty
     * list.
     */
    private static List<LineItemGroup> getLineItemGroups(List<CommerceLineItemResponse> lineItemResponses) {
        List<LineItemGroup> result = new ArrayList<>();
        if (lineItemResponses != null && lineItemResponses.size() > 0) {
            for (CommerceLineItemResponse lineItemResponse : lineItemResponses) {
                if (lineItemResponse != null && lineItemResponse.getLine_item_group() != null && !result.contains(lineItemResponse.getLine_item_group())) {
                    result.add(lineItemResponse.getLine_item_group());
                }

            }
        }
        return result;
    }

}
