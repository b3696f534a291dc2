/*
 * Signs a user in from a form and, when the REST login succeeds, adds an Android account and
 * stores the returned tokens. The login button shows a progress view and starts UserLoginTask,
 * which makes a blocking login call off the main thread. Its onPostExecute either opens
 * LoginActivity or puts an error on the password field. A SignupEvent on the EventBus fills the
 * form and clicks the login button, but only while the activity is between onStart and onStop. A
 * separate ping button runs PingDeviceTask, whose result hides the progress dialog.
 */
package is.renbevex.pos;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity to handle adding a new user account to an Android device from inside the application.
 */
public class AddAccount extends AppCompatActivity {

    /**
     * The application object, cast in onCreate. It receives layout settings here and the
     * credentials and tokens from UserLoginTask.
     */
    Globals mGlobals;
    public static final String ARG_ACCOUNT_TYPE = "ACCOUNT_TYPE";
    /**
     * Intent extra key read in onCreate for the auth token type.
     */
    public static final String ARG_AUTH_TYPE = "AUTH_TYPE";
    public static final String ARG_IS_ADDING_NEW_ACCOUNT = "IS_ADDING_ACCOUNT";
    /**
     * Code used when requesting permission to access the ACCOUNT_MANAGER.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCOUNT_MANAGER = 1;
    // UI references
    private TextInputEditText mUsernameView;
    private TextInputEditText mPasswordView;
    private View mAddAccountView;
    private Button mLoginButton;
    /**
     * Shown when a ping starts and hidden by PingDeviceTask.onPostExecute.
     */
    private ProgressDialog mProgressDialog;

    private View mProgressView;
    private Button mPingButton;
    /**
     * Set while a login task runs and cleared in onPostExecute and onCancelled.
     */
    private UserLoginTask mAuthTask = null;
    private String mAuthTokenType;
    private AccountManager mAccountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Request the android.permission.ACCOUNT_MANAGER for this app if not already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCOUNT_MANAGER)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCOUNT_MANAGER},
                    MY_PERMISSIONS_REQUEST_ACCOUNT_MANAGER);
        }

        // The auth token type comes from the intent extras, with a default if missing.
        mAuthTokenType = getIntent().getStringExtra(ARG_AUTH_TYPE);
        // A caller that supplies no extra gets the "Full access" token type.
        if (mAuthTokenType == null) mAuthTokenType = "Full access";

        // Keep an instance of the AccountManager
        mAccountManager = AccountManager.get(this);


        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // Set up the login form.
        mAddAccountView = findViewById(R.id.account_login_form);
        mProgressView = findViewById(R.id.account_progress);
        mUsernameView = findViewById(R.id.email);
        mPasswordView = findViewById(R.id.password);

        mPingButton = findViewById(R.id.ping);
        mProgressDialog = new ProgressDialog(this);

        // This cast throws ClassCastException unless the application class is Globals.
        mGlobals = (Globals) getApplicationContext();

        // Only when the manufacturer string is exactly "PAX": portrait layout, with the order
        // summary in a bottom container weighted 0.4 and the right pane weighted 0.
        if (Build.MANUFACTURER.equals("PAX")) {
            mGlobals.setPosLayoutOrientationPortrait();
            mGlobals.setLayoutRightWeight("0");
            mGlobals.setLayoutBottomWeight("0.4");
            mGlobals.setOrderSummaryFragmentContainer("bottom");

        }

        mLoginButton = findViewById(R.id.email_sign_in_button);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form is hidden before the request starts, so it cannot be edited or
                // resubmitted while the task runs.
                showProgress(true);
                attemptLogin();

            }
        });


        mPingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling and dimming the button stops repeated taps from starting more pings.
                // Nothing here enables it again.
                v.setEnabled(false);
                v.setAlpha(0.5f);
                mProgressDialog.setTitle("Ping in progress...");
                mProgressDialog.show();
                // THREAD_POOL_EXECUTOR runs the ping in parallel rather than queuing it behind a
                // login task on AsyncTask's default serial executor.
                new PingDeviceTask(Globals.mSerialNumber, AddAccount.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            }
        });
        mPasswordView = findViewById(R.id.password);
    }

    /**
     * Attempts to sign in with the account specified by the login form.
     */
    private void attemptLogin() {

        // Store values at the time of the login attempt.
        String username = mUsernameView.getText().toString();
        // The text is read on the main thread, and the task gets plain strings, never the views.
        String password = mPasswordView.getText().toString();

        // A new task is built on each attempt because an AsyncTask instance can be executed only
        // once.
        mAuthTask = new UserLoginTask(username, password);
        mAuthTask.execute((Void) null);
    }

    /**
     * Runs on the main thread because it touches views. performClick goes through the same
     * listener as a tap, so the progress view is shown and a login is attempted with the event's
     * credentials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignupEvent(SignupEvent signupEvent) {
        mUsernameView.setText(signupEvent.getUsername());
        mPasswordView.setText(signupEvent.getPassword());
        mLoginButton.performClick();
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set both before the fade and when it ends, so the final state holds even
        // if the animation does not run.
        mAddAccountView.setVisibility(show ? View.GONE : View.VISIBLE);
        mAddAccountView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAddAccountView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means signup events reach this activity
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Represents an asynchronous login task used to authenticate
     * the user.
     */
    private class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        private final String mEmail;
        private final String mPassword;

        UserLoginTask(String email, String password) {
            mEmail = email;
            mPassword = password;
        }

        /**
         * Returns false if an exception is thrown, or if the response is unsuccessful and has an
         * error body. A null response, or an unsuccessful one with no error body, leaves the
         * result true.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            Boolean result = true;
            RenbeVexRestClient.getClient();
            // Builds the login request from the form's email and password plus three fixed
            // strings.
            Login login = new Login("YOUR_CLIENT_ID", "password", "basic", mEmail, mPassword);
            Call<LoginResponse> loginCall = RenbeVexRestClient.getClient().doLogin(login);

            try {
                // execute() blocks until the server answers. That is allowed here only because
                // doInBackground runs off the main thread.
                Response<LoginResponse> response = loginCall.execute();
                if (null != response) {
                    if (!response.isSuccessful()) {
                        if (null != response.errorBody()) {
                            Log.e("fuck",response.errorBody().toString());

                            result = false;
                        }
                    }
                    // On success the email becomes the name of a device account of type
                    // "is.renbevex.pos".
                    if (response.isSuccessful()) {
                        LoginResponse loginResponse = response.body();
                        String accessToken = loginResponse.getAccessToken();
                        String refreshToken = loginResponse.getRefreshToken();
                        String tokenType = loginResponse.getTokenType();

                        // Create the account on the device
                        final Account account = new Account(mEmail, "is.renbevex.pos");
                        // Creates the account with the user's email as its name and
                        // "is.renbevex.pos" as its type. The password is stored as the account
                        // password and no user data bundle is passed.
                        mAccountManager.addAccountExplicitly(account, mPassword, null);

                        ((Globals) getApplication()).setAccessToken(accessToken);
                        ((Globals) getApplication()).setRefreshToken(refreshToken);
                        ((Globals) getApplication()).setTokenType(tokenType);
                        ((Globals) getApplication()).setUsername(mEmail);
                        ((Globals) getApplication()).setPassword(mPassword);

                        // The same tokens are also handed to the REST client, so later calls
                        // through it can use them.
                        AccessToken at = new AccessToken();
                        at.setAccessToken(accessToken);
                        at.setRefreshToken(refreshToken);
                        at.setTokenType(tokenType);
                        RenbeVexRestClient.setAccessToken(at);

                        }

                }
            } catch (Exception e) {
                // Any exception is reported and counted as a failure. That includes I/O errors and
                // a NullPointerException from a null body.
                Bugsnag.notify(e);
                result = false;
            }

            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mAuthTask = null;
            showProgress(false);

            // Unboxing is safe because doInBackground never returns null.
            if (success) {
                Intent intent = new Intent(AddAccount.this, LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing LoginActivity in the task,
                // and finish() removes this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AddAccount.this.startActivity(intent);
                AddAccount.this.finish();

            } else {
                // Every failure, including network errors, shows the incorrect-password message.
                mPasswordView.setError(getString(R.string.error_incorrect_password));
                mPasswordView.requestFocus();
            }
        }

        @Override
        protected void onCancelled() {
            mAuthTask = null;
            showProgress(false);
        }
    }

    /**
     * Static, holding the activity only through a WeakReference, so a pending ping does not keep
     * the activity alive.
     */
    private static class PingDeviceTask extends AsyncTask<Void, Void, DeviceSignupResponse> {

        private final String mSerialNumber;
        private final WeakReference<AddAccount> mWeakReference;


        PingDeviceTask(String serialNumber, AddAccount v) {
            mSerialNumber = serialNumber;
            mWeakReference = new WeakReference<>(v);


        }

        @Override
        protected DeviceSignupResponse doInBackground(Void... params) {
            // Returns null unconditionally, so onPostExecute always takes the branch that hides
            // the dialog.
            RenbeVexRestClient.getClient();

            return null;
        }

        @Override
        protected void onPostExecute(final DeviceSignupResponse deviceSignupResponse) {
            if (null == deviceSignupResponse) {
                // hide() keeps the dialog object attached rather than dismissing it, so a later
                // ping can show it again.
                mWeakReference.get().mProgressDialog.hide();
            }
        }

    }

}
