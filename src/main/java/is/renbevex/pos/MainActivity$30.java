/*
 * Menu item listener that starts staff authentication through MainActivity.showStaffAuth.
 */
package is.renbevex.pos;

import android.view.MenuItem;

class MainActivity$30 implements MenuItem.OnMenuItemClickListener {
    final MainActivity activity;

    MainActivity$30(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        this.activity.showStaffAuth();
        // Returning false leaves the click unconsumed, so the menu's default item handling still
        // runs.
        return false;
    }
}
