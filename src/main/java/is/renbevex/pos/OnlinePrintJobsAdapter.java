/*
 * Backs the online orders list with OnlinePrintJob items, rendering each job's Content as HTML in
 * a per-row WebView with network loads blocked. Rows are display-only, and clicks go to the list's
 * item listener.
 */
package is.renbevex.pos;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

class OnlinePrintJobsAdapter extends BaseAdapter {


    private List<OnlinePrintJob> mPrintJobs = new ArrayList<>();
    final Context mContext;
    private final LayoutInflater mInflater;

    OnlinePrintJobsAdapter(Context context) {
        super();

        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);

    }

    void updatePrintJobs(List<OnlinePrintJob> results) {
        this.mPrintJobs = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPrintJobs.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the Content string's hash, which hasStableIds declares stays with each job
        // across updates; two jobs with identical content share an id.
        return this.getItem(position).getContent().hashCode();
    }

    @Override
    public OnlinePrintJob getItem(int position) {
        return mPrintJobs.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final OnlinePrintJob printJob = this.getItem(position);

        // using View Holder Pattern
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.list_item_print_job, parent, false);

            convertView.setTag(R.id.printJobContent, convertView.findViewById(R.id.printJobContent));
            convertView.setTag(R.id.contextOptionTitle, convertView.findViewById(R.id.contextOptionTitle));
            convertView.setTag(R.id.contextOptionDescription, convertView.findViewById(R.id.contextOptionDescription));

            // The row and the WebView are made non-clickable and non-focusable so taps reach the
            // ListView's OnItemClickListener instead of being consumed.
            convertView.setClickable(false);
            convertView.setEnabled(false);
            convertView.setFocusable(false);

        }

        // Encoding to base64 lets loadData take the HTML as-is; characters such as '#' and '%'
        // would otherwise be treated specially in the data URL.
        String base64EncodedData = Base64.encodeToString(printJob.getContent().getBytes(), Base64.NO_PADDING);

        WebView content = (WebView) convertView.getTag(R.id.printJobContent);
        WebSettings webSettings = content.getSettings();
        // Blocks network fetches of resources the HTML references, so only the inline content
        // renders.
        webSettings.setBlockNetworkLoads(true);
        content.setNetworkAvailable(false);
        content.loadData(base64EncodedData, "text/html", "base64");
        content.setEnabled(false);
        content.setClickable(false);
        content.setFocusable(false);
        // An initial scale of 90 means 90 percent zoom.
        content.setInitialScale(90);

        return convertView;

    }

    public List<OnlinePrintJob> getPrintJobs() {
        return this.mPrintJobs;
    }

}
