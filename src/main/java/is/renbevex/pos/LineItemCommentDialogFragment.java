/*
 * Dialog for editing the comment on the order's current line item, shared through static fields on
 * OrderFragment. It pre-fills the text box with any existing comment. Pressing the button writes
 * the text back to that line item, posts a "refresh" CommerceOrderEvent with the current order,
 * and closes. The line item must be set before the dialog is shown and stay set until the button
 * is pressed.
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

public class LineItemCommentDialogFragment extends DialogFragment {

    private Button mSetComment;
    private EditText mComment;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout
        View v = inflater.inflate(R.layout.line_item_comment_dialog_fragment, container);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSetComment = (Button) view.findViewById(R.id.line_item_set_comment);
        mComment = (EditText) view.findViewById(R.id.lineItemComment);

        // Pre-populate with any existing comment
        if (OrderFragment.mCurrentLineItem != null && OrderFragment.mCurrentLineItem.getComment()  != null) {
            mComment.setText(OrderFragment.mCurrentLineItem.getComment());
        }
        // Color the background for the set comment button
        mSetComment.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));

        mSetComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored as typed; an empty box sets an empty comment rather than
                // clearing it to null.
                OrderFragment.mCurrentLineItem.setComment(mComment.getText().toString());
                // The refresh event carries the static order, so subscribers redraw the order that
                // now holds the changed comment.
                EventBus.getDefault().post(new CommerceOrderEvent("refresh", OrderFragment.mOrder));
                // Dismissal comes after the event is posted, so the dialog closes only once the
                // change has been announced.
                dismiss();
            }
        });
    }
}
