/*
 * Menu item listener that opens the companion web-view dialog for the company, default channel and
 * default location, or shows a toast when any needed value is missing.
 */
package is.renbevex.pos;

import android.view.MenuItem;
import android.widget.Toast;

class MainActivity$31 implements MenuItem.OnMenuItemClickListener {
    final MainActivity activity;

    MainActivity$31(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        // All three values must be non-null; if any one is null, no dialog is shown and false
        // marks the click as unhandled.
        if (InitActivity.getOrganizationUUID() == null || this.activity.mGlobals.getDefaultChannelUUID() == null || this.activity.mGlobals.getDefaultLocationUUID() == null) {
            Toast.makeText(this.activity, "Some information is needed, please review your credentials.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The dialog is added to the activity's fragment manager under the tag
        // "webview_dialog_fragment", and true marks the click as handled.
        CompanionDialogFragment.getInstance(InitActivity.mCompany.getUuid(), this.activity.mGlobals.getDefaultChannelUUID(), this.activity.mGlobals.getDefaultLocationUUID()).show(this.activity.mFragmentManager, "webview_dialog_fragment");
        return true;
    }
}
