/*
 * Connects the app's account type to Android's AccountManager by returning either a result Bundle
 * or an Intent for the AddAccount activity, which AccountManager starts to collect credentials.
 * getAuthToken tries, in order, a cached token, then a blocking login with the stored password.
 * Only when neither yields a token does it send the user to the sign-in screen. A token gained by
 * login also becomes the REST client's access token. editProperties, confirmCredentials and
 * updateCredentials return null, and hasFeatures reports no features.
 */
package is.renbevex.pos;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bugsnag.android.Bugsnag;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

class RenbeVexAuthenticator extends AbstractAccountAuthenticator {
    private final Context mContext;

    RenbeVexAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle editProperties(
            AccountAuthenticatorResponse response, String accountType) {
        return null;
    }


    /**
     * Returns an Intent instead of creating the account. The forwarded response lets AddAccount
     * deliver its result, and IS_ADDING_ACCOUNT marks this path, unlike the intent built in
     * getAuthToken.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response,
                             String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        Intent intent = new Intent(mContext, AddAccount.class);
        intent.putExtra("ACCOUNT_TYPE", accountType);
        intent.putExtra("AUTH_TYPE", authTokenType);
        intent.putExtra("IS_ADDING_ACCOUNT", true);
        intent.putExtra(
                AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                response);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(
            AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(
            AccountAuthenticatorResponse response, Account account,
            String authTokenType, Bundle options) {
        AccountManager am = AccountManager.get(mContext);

        // peekAuthToken reads only the token cached in AccountManager and makes no network call.
        String authToken = am.peekAuthToken(account, authTokenType);

        if (TextUtils.isEmpty(authToken)) {
            final String password = am.getPassword(account);
            // With no stored password, login is skipped and the method falls through to the
            // sign-in intent.
            if (password != null) {
                Call<LoginResponse> loginResponseCall = RenbeVexRestClient.getClient().doLogin(new Login("YOUR_CLIENT_ID", "password", "basic", account.name, password));

                try {
                    // execute() blocks until the server answers. An IOException is reported and
                    // leaves authToken empty, which leads to the intent below.
                    Response<LoginResponse> loginResponse = loginResponseCall.execute();
                    // A failed response is only logged, so authToken stays empty.
                    if (loginResponse != null && !loginResponse.isSuccessful() && loginResponse.errorBody() != null) {

                        Log.e("fuck", loginResponse.errorBody().toString());
                    } else if (loginResponse != null && loginResponse.isSuccessful()) {
                        authToken = loginResponse.body().getAccessToken();

                        // Besides going back to AccountManager, the token is installed in
                        // RenbeVexRestClient for the app's own REST calls.
                        AccessToken accessToken = new AccessToken();
                        accessToken.setAccessToken(authToken);
                        RenbeVexRestClient.setAccessToken(accessToken);
                    }
                } catch (IOException e) {
                    Bugsnag.notify(e);
                }

            }
        }
        // A token from either the cache or the login ends here, with the account name, the account
        // type and the token.
        if (!TextUtils.isEmpty(authToken)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }
        // Reached when there is no token. This intent omits IS_ADDING_ACCOUNT, so AddAccount can
        // tell re-authentication apart from adding an account.
        final Intent intent = new Intent(mContext, AddAccount.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra("ACCOUNT_TYPE", account.type);
        intent.putExtra("AUTH_TYPE", authTokenType);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // Unknown types get a suffix, so "Admin" becomes "Admin (Label)".
        if ("Full access".equals(authTokenType))
            return "Full access to an RenbeVex account";
        else if ("Read only".equals(authTokenType))
            return "Read only access to an RenbeVex account";
        else
            return authTokenType + " (Label)";
    }

    @Override
    public Bundle updateCredentials(
            AccountAuthenticatorResponse response, Account account,
            String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(
            AccountAuthenticatorResponse response, Account account, String[] features) {
        // Answers false whatever features are asked for.
        final Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
