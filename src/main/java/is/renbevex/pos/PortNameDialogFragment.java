/*
 * Asks the user for a port name in an alert dialog that is pre-filled with the current value.
 * newInstance packs the tag, button labels, flags and old name into the arguments, and
 * onCreateDialog reads them back to build the dialog. On OK, the entered text is sent through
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

public class PortNameDialogFragment extends CommonAlertDialogFragment {

    /**
     * The dialog must be created through this method, because onCreateDialog reads the tag, the
     * positive label and the old name from these arguments.
     */
    public static PortNameDialogFragment newInstance(String tag, String oldPortName) {
        PortNameDialogFragment dialogFragment = new PortNameDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        bundle.putBoolean("bundle_cancel", false);
        bundle.putBoolean("bundle_callback", true);
        bundle.putString("bundle_label_positive", "OK");
        bundle.putString("bundle_label_negative", "Cancel");
        bundle.putString("intent_key_port_name", oldPortName);

        dialogFragment.setArguments(bundle);
        // Not cancelable, so back and outside touches do not close it. Only the dialog buttons do.
        dialogFragment.setCancelable(false);

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Please enter the port name.");
        setupNegativeButton(dialog);
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Starts the field with the old port name, which is empty when null was passed.
        input.setText(bundle.getString("intent_key_port_name"));
        dialog.setView(input);
        dialog.setPositiveButton(bundle.getString("bundle_label_positive"),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // The extra named after the positive label, holding that same string,
                        // marks the result as coming from the OK button.
                        intent.putExtra("bundle_label_positive",
                                "bundle_label_positive");
                        intent.putExtra("intent_key_port_name", input.getText().toString());
                        // The tag from the arguments tells the receiver which dialog produced this
                        // result.
                        callbackToTarget(bundle.getString("bundle_dialog_tag"), intent);
                        dialog.dismiss();
                    }
                });
        return dialog.create();
    }

}
