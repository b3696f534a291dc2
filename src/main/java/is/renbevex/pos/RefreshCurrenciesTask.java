/*
 * Fetches the currency list on a background thread and posts it as a CurrenciesRefreshEvent on the
 * main thread, but only when the call succeeds.
 */
package is.renbevex.pos;

import android.os.AsyncTask;

import com.bugsnag.android.Bugsnag;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshCurrenciesTask extends AsyncTask<Void, Void, List<RenbeVexCurrency>> {
    @Override
    protected List<RenbeVexCurrency> doInBackground(Void... voids) {
        Call<List<RenbeVexCurrency>> call = RenbeVexRestClient.getClient().getCurrencies();

        try {
            Response<List<RenbeVexCurrency>> response = call.execute();
            // A non-2xx response falls through to null, and so does any exception, after it is
            // reported to Bugsnag. A 2xx with an empty body also returns null.
            if (response != null && response.isSuccessful()) {
                return response.body();
            }
        } catch (Exception e) {
            Bugsnag.notify(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<RenbeVexCurrency> renbeVexCurrencies) {
        // On null nothing is posted, so subscribers get no event at all when a refresh fails.
        if (renbeVexCurrencies != null) {
            EventBus.getDefault().post(new CurrenciesRefreshEvent(renbeVexCurrencies));
        }
    }
}
