/*
 * Drives a grid of product categories: it holds the visible list, shows each entry with its
 * product count and highlights the selected one. updateCategoriesList builds the top-level list by
 * checking the global taxonomy terms against the global product list. Selecting a category with a
 * positive tid starts a background task. The task either moves down into that category or, if it
 * is already selected, moves up to its parent. It then shows the children it finds or falls back
 * to the top level. Selections and clicks are posted as TaxonomyTermClickEvent on the default
 * EventBus.
 */
package is.renbevex.pos;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoriesAdapter extends BaseAdapter {

    /**
     * This field is given a new list, never changed in place, so a list returned earlier by
     * getCategories keeps its old contents.
     */
    private List<Category> mCategories = new ArrayList<>();
    /**
     * Saved just before a background selection task starts; the path for a tid of zero or less
     * does not update it.
     */
    private Category mPreviousSelectedCategory;
    /**
     * The task still running, if any; a new selection cancels it, and onPostExecute sets this back
     * to null.
     */
    private setCategoryTask mSetCategoryTask;

    public List<Category> getCategories() {
        return mCategories;
    }

    public Category getPreviouslySelectedCategory() {
        return mPreviousSelectedCategory;
    }
    private void setPreviouslySelectedCategory(Category previouslySelectedCategory) { mPreviousSelectedCategory = previouslySelectedCategory; }

    public Globals getmGlobals() {
        return mGlobals;
    }

    private Globals mGlobals;
    private Category mSelectedCategory;
    private final LayoutInflater mInflater;
    private final Context mContext;
    private boolean mIsTablet;

    public CategoriesAdapter(Context context, Category selectedCategory) {
        mContext = context;
        mGlobals = (Globals) context.getApplicationContext();
        mSelectedCategory = selectedCategory;

        mIsTablet = mGlobals.getPosLayoutOrientation().equals("landscape");

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public Category getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void updateCategoriesList(List<Category> taxonomyTerms) {

        // A new list, not clear(), so a list handed out earlier is left as it was.
        mCategories = new ArrayList<>();

        for (Category c : taxonomyTerms) {

            // Save only first layer categories to mCategories
            if (
                    (c.getParent() != null && c.getParent().size() > 0) ||
                            c.isAdministrative() ||
                            (c.getName() != null && c.getName().toLowerCase().contains("prentari")) ||
                            (c.getName() != null && c.getName().toLowerCase().contains("etags")) ||
                            (c.getName() != null && c.getName().toLowerCase().contains(" pay"))
                    ) {
                // The names are lowercased before they are matched. " pay" needs the leading
                // space: "Card Pay" becomes "card pay" and is skipped, but "Payments" is kept.
                continue;
            }

            // Check if category should be shown or is empty.
            int productCount = 0;
            // Scans every product once for each category, so the cost grows with categories times
            // products.
            for (Product product : InitActivity.mProducts) {
                if (product.hasCategory(c)) {
                    productCount++;
                }
            }
            // The count is stored on the category as a string; getView adds it to the title.
            c.setProductCount(Integer.toString(productCount));

            // Categories with no products are left out of the grid.
            if (productCount > 0) {
                mCategories.add(c);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The title view is cached as a tag keyed by its own id, so recycled rows skip
            // findViewById.
            convertView = mInflater.inflate(R.layout.category_grid_item, parent, false);
            convertView.setTag(R.id.categoryTitle, convertView.findViewById(R.id.categoryTitle));
        }

        TextView tv = (TextView) convertView.getTag(R.id.categoryTitle);
        tv.setTextSize(mContext.getResources().getDimension(R.dimen.baseFontSize));

        // set text
        Category category = mCategories.get(position);
        String categoryTitle = category.getName();
        // Name "Drinks" with count "5" shows "Drinks (5)"; a null or empty count shows only the
        // name.
        tv.setText(category.getProductCount() != null && !category.getProductCount().isEmpty() ? categoryTitle + " (" + category.getProductCount() + ")" : categoryTitle);

        // set background color
        if (category.getTid() == mSelectedCategory.getTid()) {
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccentTransparent));
        }

        // larger text and padding if big product categories are enabled
        if (mGlobals.shouldShowBigProductCategories()) {
            tv.setTextSize(mContext.getResources().getDimension(R.dimen.largeFontSize));
            tv.setPadding(60, 60, 60, 60);
        }
        return convertView;
    }


    public void setSelectedCategory(Category category) {
        // A positive tid goes to the background task. Otherwise the list goes back to the top
        // level directly, and a click is posted only if the tid differs from the current
        // selection.
        if (category.getTid() > 0) {
            if (mSetCategoryTask != null) {
                // Cancelling with AsyncTask means the old task's onPostExecute does not run, so a
                // late result cannot overwrite the newer selection.
                mSetCategoryTask.cancel(true);
            }
            setPreviouslySelectedCategory(mSelectedCategory);
            // The current selection is passed in so the task can spot a second tap on the same
            // category.
            mSetCategoryTask = new setCategoryTask(mGlobals, category, mSelectedCategory, this);
            mSetCategoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (mSelectedCategory != null && mSelectedCategory.getTid() != category.getTid()) {
            mSelectedCategory = category;
            // The list is rebuilt before the event is posted, so listeners see the updated grid.
            updateCategoriesList(InitActivity.mTaxonomyTerms);
            EventBus.getDefault().post(new TaxonomyTermClickEvent("onClick", mSelectedCategory));
        }
    }

    /**
     * A static class holding only a weak reference, so a pending task does not keep the adapter
     * alive.
     */
    private static class setCategoryTask extends AsyncTask<Void, Void, List<Category>> {
        private final Globals mGlobals;
        private final Category mTargetCategory;
        private Category mSelected;
        private final WeakReference<CategoriesAdapter> mWeakReference;
        private Boolean mGoBackOneParent;

        setCategoryTask(Globals globals, Category category, Category selectedCategory, CategoriesAdapter categoryAdapter) {
            mGlobals = globals;
            mTargetCategory = category;
            mSelected = selectedCategory;
            mWeakReference = new WeakReference<>(categoryAdapter);
            mGoBackOneParent = false;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected List<Category> doInBackground(final Void... args) {
            List<Category> categories = null;

            // Tapping the selected category again moves up to its parent instead of down into it.
            if (mSelected.getTid() == mTargetCategory.getTid() && mTargetCategory.getTid() > 0) {
                mSelected = Category.getParentCategory(mTargetCategory);
                mGoBackOneParent = true;
            } else {
                mSelected = mTargetCategory;
            }

            // Runs off the main thread; the result goes to onPostExecute.
            categories = Category.getCategoryChildren(mGlobals, mSelected);

            return categories;
        }

        @Override
        protected void onPostExecute(List<Category> categories) {
            // The all button moves every checked index up by one: with it, the check starts at
            // index 1 and the size threshold is 2; without it, they are 0 and 1.
            boolean showAllButton = mGlobals.enableAllButtonProductCategories();
            int index = showAllButton ? 2 : 1;
            int nextLevelIndex = showAllButton ? 1 : 0;

            if (mWeakReference.get() != null) {

                mWeakReference.get().mSelectedCategory = mSelected;


                // The children are shown directly if the entry at nextLevelIndex, or the one after
                // it, has a parent. Example with the all button: in a list of three, if element 1
                // has a parent, that list becomes the grid.
                if (categories != null && categories.size() > nextLevelIndex &&
                        (categories.get(nextLevelIndex).getParent() != null ||
                                ((categories.size() > index && categories.get(index).getParent() != null)))) {
                    mWeakReference.get().mCategories = categories;
                    mWeakReference.get().notifyDataSetChanged();
                } else if (categories != null && categories.size() == index) {
                    mWeakReference.get().updateCategoriesList(InitActivity.mTaxonomyTerms);
                } else {
                    // A null list or any other case: return to the top level and post a click for
                    // the new selection.
                    mWeakReference.get().updateCategoriesList(InitActivity.mTaxonomyTerms);
                    EventBus.getDefault().post(new TaxonomyTermClickEvent("onClick", mWeakReference.get().mSelectedCategory));
                }
                mWeakReference.get().mSetCategoryTask = null;
            }
        }
    }


    public class CategoryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The view must be a direct child of a GridView, or this cast fails. The position
            // indexes the adapter's current list.
            int position = ((GridView) view.getParent()).getPositionForView(view);
            EventBus.getDefault().post(new TaxonomyTermClickEvent("onClick", mCategories.get(position)));
        }
    }
}
