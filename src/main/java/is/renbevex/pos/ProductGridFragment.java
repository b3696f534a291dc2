/*
 * Shows the product catalogue in a grid and turns taps on it into order actions. onViewCreated
 * sizes the grid from Globals settings, wires the tap and long-press handlers and binds a
 * ProductsAdapter over InitActivity.mProducts. onActivityCreated may then re-constrain the grid's
 * container to the top of the left or right POS pane, above the category grid. While started, the
 * fragment is registered on the default EventBus: category taps rebuild the product list in a
 * background task, and data updates pulse the grid's alpha. Plain taps call the OrderFragment
 * found by tag directly, while long presses are posted on the bus.
 */
package is.renbevex.pos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductGridFragment extends Fragment {

    private FragmentManager mFragmentManager;
    private GridView.OnItemClickListener mOnItemClickListener;
    private ProductsAdapter mProductsAdapter;
    /**
     * Set in onViewCreated and also read from the background task's thread for the category
     * settings.
     */
    Globals mGlobals;
    GridView mProductsGridView;
    private GridLayout mProductGridLayout;

    ConstraintLayout mPosLeft;
    ConstraintLayout mPosRight;

    /**
     * Filled lazily by getOrderFragment; null until the first successful lookup.
     */
    private OrderFragment mOrderFragment;

    public ProductGridFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_grid, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here leaves mProductsAdapter null, which is why doSearch and
        // onInitialDataUpdateEvent check it before use.
        if (getContext() == null) {
            return;
        }
        mFragmentManager = getFragmentManager();
        mGlobals = (Globals) getContext().getApplicationContext();

        mProductGridLayout = view.findViewById(R.id.productGridLayout);
        mProductsGridView = view.findViewById(R.id.productGridView);
        // Column count and spacing come back as strings, so Integer.parseInt throws
        // NumberFormatException if a setting is not a whole number.
        final String columnCount = mGlobals.productColumnCount();
        final int spacing = Integer.parseInt(mGlobals.productColumnSpacing());
        mProductsGridView.setNumColumns(Integer.parseInt(columnCount));
        mProductsGridView.setVerticalSpacing(spacing);
        mProductsGridView.setHorizontalSpacing(spacing);
        // Padding is in raw pixels, not dp.
        mProductsGridView.setPadding(12, 12, 12, 12);

        mOnItemClickListener = new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter's current list, which may be filtered by search
                // or category, so it matches the tile that was tapped.
                Product product = mProductsAdapter.getItem(i);
                // This special product is always handled like a long click:
                if (product.getUUID().equals("8d213dd5-6606-4841-8ab4-ede27d775650")) {
                    getOrderFragment().onProductClickEvent(new ProductClickEvent("onLongClick", product, null));
                    return;
                }
                // Popup products are sent as "onLongClick", the same as the special product above;
                // every other product is sent as "onClick".
                if (product.getPopup()) {
                    getOrderFragment().onProductClickEvent(new ProductClickEvent("onLongClick", product, null));
                } else {
                    getOrderFragment().onProductClickEvent(new ProductClickEvent("onClick", product, null));
                    // Briefly disable the products grid view for products with variation sets.
                    if(product.getVariationSets() != null && !product.getVariationSets().isEmpty()) {
                        mProductsGridView.setEnabled(false);
                        mProductsGridView.setAlpha(0.5f);
                        // The Runnable runs on the UI thread after 500 ms; until then the grid
                        // ignores further taps.
                        mProductsGridView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProductsGridView.setEnabled(true);
                                mProductsGridView.setAlpha(1f);
                            }
                        }, 500);
                    }
                }
            }
        };

        mProductsGridView.setOnItemClickListener(mOnItemClickListener);

        // Unlike taps, long presses are posted on the EventBus instead of calling OrderFragment
        // directly.
        mProductsGridView.setOnItemLongClickListener(new GridView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mGlobals.shouldOpenProductDialogOnLongTouch()) {
                    Product product = mProductsAdapter.getItem(i);
                    EventBus.getDefault().post(new ProductClickEvent("onLongClick", product, null));
                }
                // Returning true consumes the long press even when the setting is off, so a plain
                // click never fires after it.
                return true;
            }
        });

        // The adapter copies InitActivity.mProducts into its own list, so later filtering never
        // changes the shared list.
        mProductsAdapter = new ProductsAdapter(getActivity(), InitActivity.mProducts, mFragmentManager);
        mProductsGridView.setAdapter(mProductsAdapter);

        // A height of 0 in a ConstraintLayout means match constraints, so the constraints set in
        // onActivityCreated decide the height.
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 0));
    }

    /**
     * Filter the product list by the given query
     */
    public void doSearch(String search) {
        // The adapter is null until onViewCreated has run, so a search made before then is
        // dropped.
        if (mProductsAdapter != null) {
            mProductsAdapter.doSearch(search);
        }
    }

    public Globals getGlobals() {
        return mGlobals;
    }

    /**
     * Looks the fragment up by the "orderFragment" tag and caches it. If it is not found, null is
     * returned, and the lookup is tried again on the next call.
     */
    public OrderFragment getOrderFragment() {
        if (mOrderFragment == null) {
            mOrderFragment = (OrderFragment) mFragmentManager.findFragmentByTag("orderFragment");
        }
        return mOrderFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInitialDataUpdateEvent(InitialDataUpdateEvent event) {
        // Only fades the grid to 0.5 over 150 ms and back to 1 over another 150 ms; the product
        // list is not reloaded here.
        if (mProductsAdapter != null && mProductsGridView != null) {
            mProductsGridView.animate()
                    .setDuration(150)
                    .alpha(0.5f)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The field is checked again because the end action runs after the
                            // first fade has finished.
                            if (mProductsGridView != null) {
                                mProductsGridView.animate()
                                        .setDuration(150)
                                        .alpha(1);
                            }

                        }
                    });
        }
    }

    /**
     * Process taxonomy term click event and update the list of products
     * according to the event's term
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTaxonomyTermClickEvent(TaxonomyTermClickEvent taxonomyTermClickEvent) {
        // The previously selected category and the category list are read here on the main thread
        // and handed to the task. If the taxonomy fragment or its adapter is missing, the tap is
        // ignored.
        TaxonomyGridFragment taxonomyGridFragment = (TaxonomyGridFragment) mFragmentManager.findFragmentByTag("taxonomyGridFragment");
        if (taxonomyGridFragment != null && taxonomyGridFragment.getCategoriesAdapter() != null) {
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queuing behind them on the serial default.
            new ProcessTaxonomyTermClickEventProcessTask(this, taxonomyTermClickEvent.taxonomyTerm,
                    taxonomyGridFragment.getCategoriesAdapter().getPreviouslySelectedCategory(),
                    taxonomyGridFragment.getCategoriesAdapter().getCategories()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eb = EventBus.getDefault();
        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped are never received.
        eb.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus eb = EventBus.getDefault();
        eb.unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        mPosLeft = getActivity().findViewById(R.id.content_pos_left);
        mPosRight = getActivity().findViewById(R.id.content_pos_right);

        // Only "left" or "right" changes the layout; any other value keeps the constraints from
        // the XML.
        String productGridFragmentContainer = mGlobals.getProductGridFragmentContainer();
        if (mPosLeft != null && productGridFragmentContainer.equals("left")) {
            // move products to top:
            GridView categoriesGridView = (GridView) getActivity().findViewById(R.id.taxonomyGridView);
            if (categoriesGridView != null) {
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning copies the pane's current constraints, so only the two connections below
                // change when the set is applied.
                constraintSet.clone(mPosLeft);
                // Top to the pane's top and bottom to the category grid's top places the products
                // above the categories.
                constraintSet.connect(mProductGridLayout.getId(), ConstraintSet.TOP, mPosLeft.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(mProductGridLayout.getId(), ConstraintSet.BOTTOM, categoriesGridView.getId(), ConstraintSet.TOP, 0);
                constraintSet.applyTo(mPosLeft);

                // Take up as much height as possible
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mProductGridLayout.getLayoutParams();
                params.verticalWeight = 1;
                params.topToTop = mPosLeft.getId();
                mProductGridLayout.setLayoutParams(params);
            }
        } else if (mPosRight != null && productGridFragmentContainer.equals("right")) {
            // move products to top:
            GridView categoriesGridView = (GridView) getActivity().findViewById(R.id.taxonomyGridView);
            if (categoriesGridView != null) {
                ConstraintSet constraintSet = new ConstraintSet();
                // Same steps as the left branch, applied inside the right pane.
                constraintSet.clone(mPosRight);
                constraintSet.connect(mProductGridLayout.getId(), ConstraintSet.TOP, mPosRight.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(mProductGridLayout.getId(), ConstraintSet.BOTTOM, categoriesGridView.getId(), ConstraintSet.TOP, 0);
                constraintSet.applyTo(mPosRight);

                // Take up as much height as possible
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mProductGridLayout.getLayoutParams();
                params.verticalWeight = 1;
                params.topToTop = mPosRight.getId();
                mProductGridLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * Static and holding the fragment only through a WeakReference, so a pending task keeps no
     * strong reference to it.
     */
    private static class ProcessTaxonomyTermClickEventProcessTask extends AsyncTask<Void, Void, List<Product>> {
        private final WeakReference<ProductGridFragment> mWeakReference;
        private final List<Category> currentCategories;
        /**
         * Not final because doInBackground may replace it with its parent category.
         */
        private Category selectedCategory;
        private final Category previousCategory;

        ProcessTaxonomyTermClickEventProcessTask(ProductGridFragment productGridFragment, Category selectedCategory, Category previousCategory, List<Category> currentCategories) {
            this.mWeakReference = new WeakReference<>(productGridFragment);
            this.previousCategory = previousCategory;
            this.selectedCategory = selectedCategory;
            this.currentCategories = currentCategories;
        }

        @Override
        protected List<Product> doInBackground(Void... voids) {
            List<Product> products = new ArrayList<>();
            if (selectedCategory != null && previousCategory != null) {
                // Tapping the category that is already selected moves up one level: previous tid 5
                // and selected tid 5 gives the parent of 5. A tid of 0 is never replaced.
                if (previousCategory.getTid() == selectedCategory.getTid()) {
                    if (selectedCategory.getTid() > 0) {
                        selectedCategory = Category.getParentCategory(selectedCategory);
                    }
                }
            }
            if (selectedCategory != null) {
                // True when the second listed category's first parent is the selected category,
                // that is, when the list shows the selected category's children. Products are then
                // gathered from every listed category, followed by the selected category's own
                // products.
                if (selectedCategory.getTid() > 0 && currentCategories != null && currentCategories.size() > 1 && (currentCategories.get(1).getParent() != null && currentCategories.get(1).getParent().get(0).getTid() == selectedCategory.getTid())) {
                    ProductGridFragment fragment = mWeakReference.get();
                    // If the fragment is gone, an empty list is returned; onPostExecute also
                    // checks the reference before use.
                    if (fragment == null) {
                        return products;
                    }
                    for (Category category : currentCategories) {
                        // Skip the selected category itself, and the "all" category (TID 0)
                        // when the all button is enabled and categories are not hidden.
                        if ((fragment.mGlobals.enableAllButtonProductCategories() &&
                                !fragment.mGlobals.hideProductCategories() &&
                                selectedCategory.getTid() != 0 && category.getTid() == 0 ||
                                category.getTid() == selectedCategory.getTid())) {
                            continue;
                        }
                        for (Product product : InitActivity.mProducts) {
                            if (product.hasCategory(category)) {
                                products.add(product);
                            }
                        }
                    }
                    // Each candidate is compared by productId against the whole list built so far,
                    // so a product already added from a child category is not added again.
                    for (Product product : InitActivity.mProducts) {
                        if (product.hasCategory(selectedCategory)) {
                            boolean productAlreadyExists = false;
                            for (Product existingProduct : products) {
                                if (existingProduct.getProductId() == product.getProductId()) {
                                    productAlreadyExists = true;
                                }
                            }
                            if (!productAlreadyExists) {
                                products.add(product);
                            }
                        }
                    }
                } else {
                    // Otherwise only products carrying the selected category itself are shown.
                    for (Product product : InitActivity.mProducts) {
                        if (product.hasCategory(selectedCategory)) {
                            products.add(product);
                        }
                    }
                }
            } else {
                for (Product product : InitActivity.mProducts) {
                    if (product.hasCategory(selectedCategory)) {
                        products.add(product);
                    }
                }
            }
            // The order is the listed categories in list order, then the selected category's
            // remaining products.
            return products;
        }

        @Override
        protected void onPostExecute(List<Product> products) {
            if (mWeakReference.get() != null) {
                // Runs on the main thread and hands the list to the adapter, which keeps this list
                // object as its own.
                mWeakReference.get().mProductsAdapter.updateProductList(products);
            }
        }
    }
}
