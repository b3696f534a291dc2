/*
 * Asks the user for port settings in an alert dialog that is pre-filled with the current value.
 * newInstance stores the tag, button labels, flags and old settings in the arguments, and
 * onCreateDialog reads them back to build the dialog. On OK, the entered text goes to
 * callbackToTarget under the dialog's tag.
 */
package is.renbevex.pos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class PortSettingsDialogFragment  extends CommonAlertDialogFragment {

    /**
     * The dialog must be created through this method, because onCreateDialog needs the tag, the
     * positive label and the settings from these arguments.
     */
    public static PortSettingsDialogFragment newInstance(String tag, String portSettings) {
        PortSettingsDialogFragment dialogFragment = new PortSettingsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        bundle.putBoolean("bundle_cancel", false);
        bundle.putBoolean("bundle_callback", true);
        bundle.putString("bundle_label_positive", "OK");
        bundle.putString("bundle_label_negative", "Cancel");
        bundle.putString("intent_key_port_settings", portSettings);
        dialogFragment.setArguments(bundle);

        // Not cancelable, so only the dialog's buttons can close it, not back or outside touches.
        dialogFragment.setCancelable(false);

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Please enter the port settings.");
        setupNegativeButton(dialog);
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Shows the current settings so the user can edit them instead of typing them again.
        input.setText(bundle.getString("intent_key_port_settings"));
        dialog.setView(input);
        dialog.setPositiveButton(bundle.getString("bundle_label_positive"),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // The extra named after the positive label, holding that same string,
                        // marks the result as an OK press.
                        intent.putExtra("bundle_label_positive",
                                "bundle_label_positive");
                        intent.putExtra("intent_key_port_settings", input.getText().toString());
                        // Sends the entered settings back with the tag from the arguments, so the
                        // receiver can tell this dialog's result from others.
                        callbackToTarget(bundle.getString("bundle_dialog_tag"), intent);
                        dialog.dismiss();
                    }
                });
        return dialog.create();
    }
}
