/*
 * Shows the check-in screen, where a button opens CheckinDialogFragment. The activity listens on
 * the default EventBus for the CheckinEvent that the dialog posts when its request finishes, then
 * shows a success or failure dialog holding that result. It registers in onStart and unregisters
 * in onStop, so results posted while it is stopped do not reach it. Resources are served through a
 * Res wrapper created on first use.
 */
package is.renbevex.pos;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckinActivity extends AppCompatActivity {

    public Globals mGlobals;
    private ImageView mCheckinImage;
    private Button mCheckinButton;
    private CheckinDialogFragment mCheckinDialogFragment;
    private CheckinSuccessDialogFragment mCheckinSuccessDialogFragment;
    private CheckinFailureDialogFragment mCheckinFailureDialogFragment;

    private FragmentManager mFragmentManager;
    public static Bitmap mLogo;
    private Res res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin);
        mGlobals = (Globals) getApplication();

        mCheckinImage             = (ImageView) findViewById(R.id.checkinLogo);
        mCheckinButton            = (Button) findViewById(R.id.checkinButton);
        mCheckinButton.setOnClickListener(new checkinClickListener());
        mCheckinButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


        mFragmentManager          = getSupportFragmentManager();

        // Calls getFile only when both the company and its logo are loaded.
        if(InitActivity.mCompany != null && InitActivity.mCompany.getCompanyLogo() != null) {
            InitActivity.mCompany.getCompanyLogo().getFile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckinEvent(CheckinEvent event) {
        // Removes any check-in dialog still attached before showing the result, so the two dialogs
        // do not stack.
        Fragment checkinDialog = mFragmentManager.findFragmentByTag("checkin_dialog");
        if(checkinDialog != null){
            mFragmentManager.beginTransaction()
                    .remove(checkinDialog)
                    .commit();
        }

        mFragmentManager.findFragmentByTag("checkin_result_dialog");

        // Both branches reuse the checkin_result_dialog tag. The failure dialog reads its result
        // in onCreateView, so setCheckinResult must be called before show.
        if(event.getResult().getSuccess()) {
            mCheckinSuccessDialogFragment = new CheckinSuccessDialogFragment();
            mCheckinSuccessDialogFragment.setCheckinResult(event.getResult());
            mCheckinSuccessDialogFragment.show(mFragmentManager, "checkin_result_dialog");
        } else {
            mCheckinFailureDialogFragment = new CheckinFailureDialogFragment();
            mCheckinFailureDialogFragment.setCheckinResult(event.getResult());
            mCheckinFailureDialogFragment.show(mFragmentManager, "checkin_result_dialog");
        }
    }


    @Override
    public Resources getResources() {
        // The wrapper is created once, on the first request, around super.getResources, and reused
        // after that.
        if (res == null) {
            res = new Res(super.getResources(), this);
        }
        return res;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private class checkinClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Drops any existing check-in dialog first, so repeated taps leave only one instance
            // showing.
            Fragment checkinDialog = mFragmentManager.findFragmentByTag("checkin_dialog");
            if(checkinDialog != null){
                mFragmentManager.beginTransaction()
                        .remove(checkinDialog)
                        .commit();
            }
            mCheckinDialogFragment = new CheckinDialogFragment();
            mCheckinDialogFragment.show(mFragmentManager, "checkin_dialog");
        }
    }
}
