package is.renbevex.pos.staff;

import is.renbevex.pos.InitActivity;
import is.renbevex.pos.Staff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the staff members loaded by {@link InitActivity} that have an address name line.
 */
public class StaffContent {

    /**
     * The listed staff members.
     */
    public static final List<Staff> ITEMS = new ArrayList<Staff>();

    /**
     * The listed staff members, by person ID.
     */
    public static final Map<String, Staff> ITEM_MAP = new HashMap<String, Staff>();

    static {
        // Runs once, when the class is first used, so only staff already in InitActivity.mStaff at
        // that moment are listed; later additions are not picked up.
        for (Staff entry : InitActivity.mStaff) {
            if (entry.getAddress() == null || entry.getAddress().getNameLine() == null) {
                // skip staff without an address name line
            } else {
                addItem(entry);
            }
        }
    }

    private static void addItem(Staff item) {
        ITEMS.add(item);
        // A repeated person ID replaces the earlier map entry, while ITEMS keeps both.
        ITEM_MAP.put(item.getPersonId(), item);
    }

}
