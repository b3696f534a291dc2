/*
 * Shows one slide page: onCreateView inflates the page layout without attaching it, and
 * onViewCreated then looks up the title view and fills it with fixed text.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A single page of a screen slide, showing a title.
 */
public class ScreenSlidePageFragment extends Fragment {

    TextView mTitle;

    public ScreenSlidePageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The false flag returns the page root unattached, since the fragment's host adds it to
        // the container.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTitle = (TextView)view.findViewById(R.id.title);
        mTitle.setText("Testing 123");
    }
}
