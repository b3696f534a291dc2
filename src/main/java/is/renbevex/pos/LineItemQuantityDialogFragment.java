/*
 * Dialog for changing the quantity of the line item held in OrderFragment's static current line
 * item. It pre-fills the box with the current quantity and focuses it. On the button press it
 * first checks that the text parses as a float; if not, it posts an info toast and stays open. It
 * then stores the text as typed and commits the line item. It closes without changes when no line
 * item is set. Pre-filling and committing both go through that static field, so it must point at
 * the intended line for the dialog's whole life.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

public class LineItemQuantityDialogFragment extends DialogFragment {

    // Properties are sorted alphabetically, please keep it that way
    private EditText mQuantity;
    private Button mSetQuantity;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout
        View v = inflater.inflate(R.layout.line_item_quantity_dialog_fragment, container);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSetQuantity = (Button) view.findViewById(R.id.line_item_set_quantity);
        mQuantity = (EditText) view.findViewById(R.id.lineItemQuantity);

        if (OrderFragment.mCurrentLineItem != null && OrderFragment.mCurrentLineItem.getQuantity()  != null) {
            mQuantity.setText(OrderFragment.mCurrentLineItem.getQuantity());

        }
        // Focus goes to the quantity box so typing can start right away.
        mQuantity.requestFocus();
        mSetQuantity.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));

        mSetQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validate that the entered quantity is a number
                try {
                    // The parsed value is discarded and only the exception matters: "2.5" passes,
                    // while "2,5" and an empty box throw and hit the toast path.
                    Float.valueOf(mQuantity.getText().toString()).floatValue();
                } catch (Exception e) {
                    EventBus.getDefault().post(new ToastyMessageEvent("info", "Quantity must be a number"));
                    // The early return keeps the dialog open so the user can correct the entry.
                    return;
                }
                // Validation runs before this check, so an invalid entry shows the toast even when
                // there is no line item.
                if (OrderFragment.mCurrentLineItem == null) {
                    dismiss();
                    return;
                }
                // The raw text is stored, not the parsed float, so "02" is saved as "02".
                OrderFragment.mCurrentLineItem.setQuantity(mQuantity.getText().toString());
                // Committed as the line's + button commits it: the order panel stores the order and
                // redraws, and the line goes to the server.
                OrderFragment.mCurrentLineItem.commit(true);
                dismiss();
            }
        });
    }
}
