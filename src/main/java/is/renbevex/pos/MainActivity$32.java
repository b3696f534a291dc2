/*
 * Menu item listener that does nothing and returns true for every click, marking it as handled.
 */
package is.renbevex.pos;

import android.view.MenuItem;

class MainActivity$32 implements MenuItem.OnMenuItemClickListener {
    final MainActivity activity;

    MainActivity$32(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}
