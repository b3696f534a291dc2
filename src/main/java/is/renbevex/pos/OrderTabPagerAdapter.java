/*
 * Pager adapter that supplies one page per `OrdersFragmentReference`, in list order, and titles
 * each page from its fragment's "someTitle" argument. The list is held by reference, so the
 * caller's later changes to it decide the page count.
 */
package is.renbevex.pos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderTabPagerAdapter extends FragmentStatePagerAdapter {
    List<OrdersFragmentReference> mFragmentReferences;
    /*
     * This class defines
     * the behavior of fragments
     * that will be nested in
     * the viewpager.
     */
    public OrderTabPagerAdapter(FragmentManager manager, List<OrdersFragmentReference> fragmentReferences) {
        super(manager);
        this.mFragmentReferences = fragmentReferences;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentReferences.get(position).getOrdersFragment();
    }

    @Override
    public int getCount() {
        return mFragmentReferences.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Goes through `getItem`, so the fragment must have been given arguments carrying this
        // title key.
        return getItem(position).getArguments().getString("someTitle");
    }
}
