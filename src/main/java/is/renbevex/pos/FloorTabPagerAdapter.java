/*
 * Serves one pager page per FloorFragmentReference in the given list, which the adapter keeps
 * rather than copies. Each page's fragment comes from its reference.
 */
package is.renbevex.pos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FloorTabPagerAdapter extends FragmentStatePagerAdapter {

    List<FloorFragmentReference> mFragments;

    public FloorTabPagerAdapter(FragmentManager fragmentManager, List<FloorFragmentReference> fm) {
        super(fragmentManager);
        mFragments = fm;
    }


    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i).getFloorFragment();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment item = getItem(position);
        // The tab title is the fragment's "someTitle" argument, so each page fragment must carry
        // an arguments bundle.
        return item.getArguments().getString("someTitle");
    }
}
