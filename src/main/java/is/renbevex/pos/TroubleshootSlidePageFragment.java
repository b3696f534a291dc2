/*
 * Shows one page of a troubleshooting slideshow. newInstance packs a title, a description and a
 * drawable name into the fragment's arguments, and onViewCreated reads them back to fill the
 * inflated layout. The drawable name is turned into a resource ID by reflecting on the R.drawable
 * class. Only when that lookup succeeds is the image view made visible and given the drawable as
 * its background.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

public class TroubleshootSlidePageFragment extends Fragment {

	public static TroubleshootSlidePageFragment newInstance(String title, String description, String image) {
		TroubleshootSlidePageFragment troubleshootSlidePageFragment = new TroubleshootSlidePageFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("description", description);
		args.putString("image", image);
		troubleshootSlidePageFragment.setArguments(args);
		return troubleshootSlidePageFragment;
	}

	TextView mTitle, mDescription;
	ImageView mImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater
				.inflate(R.layout.fragment_troubleshoot_screen_slide_page, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mTitle = (TextView) view.findViewById(R.id.title);
		mDescription = (TextView) view.findViewById(R.id.description);
		mImage = (ImageView) view.findViewById(R.id.image);
		// Without arguments the views keep whatever the layout defines.
		if(getArguments() != null) {
			mTitle.setText(
					getArguments().getString("title"));
			mDescription.setText(
					getArguments().getString("description"));
			// check if image exists..
			if (getResId(getArguments().getString("image"), R.drawable.class) > -1) {
				mImage.setVisibility(View.VISIBLE);
				mImage.setBackgroundResource(getResId(getArguments().getString("image"), R.drawable.class));
			}
		}
	}

	// find the Resource ID
	public static int getResId(String resourceName, Class<?> c) {
		// Any failure, such as no field with that name or a null name, is printed and turned into
		// -1, which callers read as "no such resource".
		try {
			Field idField = c.getDeclaredField(resourceName);
			// For a static field the instance argument is ignored, so passing the Field object
			// itself works.
			return idField.getInt(idField);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
