/*
 * Supplies product tiles to the grid from a private product list. The list starts as a copy of the
 * given products and is replaced either by a title search or by updateProductList. A search runs
 * in the background and is swapped in on the main thread, and each newer search cancels the older
 * one. getView binds each tile's price, picture, title and summary, reusing recycled views through
 * view tags.
 */
package is.renbevex.pos;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class ProductsAdapter extends BaseAdapter {

    /**
     * At first a copy of the constructor's list. After updateProductList it is the caller's list
     * itself, and doSearch clears whichever list is held.
     */
    private List<Product> mProducts = new ArrayList<>();
    private Globals mGlobals;
    private final Context mContext;
    private FragmentManager mFragmentManager;
    /**
     * The search still in flight, or null when none is running.
     */
    private searchProductsTask mSearchTask;
    /**
     * Read once here, so a later settings change does not affect an adapter that already exists.
     */
    private boolean mShowProductImage = true;
    private View.OnClickListener mInfoButtonListener;
    private final LayoutInflater mInflater;

    ProductsAdapter(Context context, List<Product> products, FragmentManager fragmentManager) {
        mContext = context;
        mGlobals = (Globals) mContext.getApplicationContext();
        mProducts.clear();
        mProducts.addAll(products);
        this.mFragmentManager = fragmentManager;
        mShowProductImage = mGlobals.shouldShowProductImage();
        // Takes the Product from the clicked view's tag and shows its title and description in an
        // HtmlFragmentDialog tagged "productInfo".
        mInfoButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the earlier dialog with the same tag keeps two info dialogs from
                // stacking.
                Fragment prev = mFragmentManager.findFragmentByTag("productInfo");
                if (prev != null) {
                    mFragmentManager.beginTransaction()
                            .remove(prev)
                            .commit();
                }

                Product product = (Product) view.getTag();

                HtmlFragmentDialog productInfoFragment = new HtmlFragmentDialog();
                productInfoFragment.setmTitle(product.getTitle());
                productInfoFragment.setmHtml(product.getDescription().getValue());
                productInfoFragment.show(mFragmentManager, "productInfo");
            }
        };

        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mProducts.size();
    }

    @Override
    public Product getItem(int i) {
        return mProducts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so item ids cannot tell products apart.
        return 0;
    }

    /**
     * Search for products based on query
     */
    public void doSearch(String query) {
        // The list is emptied right away, so getCount returns 0 until the search result is posted.
        mProducts.clear();
        // Lowercased once here, while each title is lowercased in the task, which makes matching
        // case-insensitive: "cof" matches both "Coffee" and "Iced coffee".
        String lowerCaseQuery = query.toLowerCase();
        if (mSearchTask != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a slower, older
            // search can never overwrite a newer result.
            mSearchTask.cancel(true);
        }

        mSearchTask = new searchProductsTask(this, lowerCaseQuery);
        mSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * AsyncTask to search for products based on query
     */
    private static class searchProductsTask extends AsyncTask<Void, Void, List<Product>> {

        private final WeakReference<ProductsAdapter> mWeakReference;
        private final String mQuery;

        searchProductsTask(ProductsAdapter productsAdapter, String query) {
            this.mWeakReference = new WeakReference<>(productsAdapter);
            this.mQuery = query;
        }

        @Override
        protected List<Product> doInBackground(Void... voids) {
            List<Product> products = new ArrayList<>();
            // Searches the full InitActivity.mProducts, not the current category selection. An
            // empty query matches every product with a title, because contains("") is true.
            for (Product product : InitActivity.mProducts) {
                if (product.getTitle() != null && product.getTitle().toLowerCase().contains(mQuery)) {
                    products.add(product);
                }
            }
            return products;
        }

        @Override
        protected void onPostExecute(List<Product> products) {
            // The list is copied into the adapter's list before notifying, and the finished task
            // is cleared.
            if (mWeakReference.get() != null) {
                mWeakReference.get().mProducts.clear();
                mWeakReference.get().mProducts.addAll(products);
                mWeakReference.get().notifyDataSetChanged();
                mWeakReference.get().mSearchTask = null;
            }
        }

        @Override
        protected void onCancelled() {
        }
    }

    void updateProductList(List<Product> newProducts) {
        // Stores the given list without copying it, then redraws the grid.
        mProducts = newProducts;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Each child view is found once per inflated tile and stored in a tag keyed by its own id,
        // so recycled tiles skip findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.grid_item, viewGroup, false);
            view.setTag(R.id.productPicture, view.findViewById(R.id.productPicture));
            view.setTag(R.id.productPrice, view.findViewById(R.id.productPrice));
            view.setTag(R.id.productTitle, view.findViewById(R.id.productTitle));
            view.setTag(R.id.productDescription, view.findViewById(R.id.productDescription));
            view.setTag(R.id.productInfo, view.findViewById(R.id.productInfo));
            view.setTag(R.id.infoButton, view.findViewById(R.id.infoButton));
        }

        TextView productPriceView = (TextView) view.getTag(R.id.productPrice);
        ImageView productPictureImageView = (ImageView) view.getTag(R.id.productPicture);
        TextView productTitleView = (TextView) view.getTag(R.id.productTitle);
        TextView productDescriptionView = (TextView) view.getTag(R.id.productDescription);
        LinearLayout productInfoLayout = (LinearLayout) view.getTag(R.id.productInfo);

        // The background color and font sizes are set on every bind, even for recycled views.
        // Res.getDimension gives these font sizes from the settings, in sp.
        productInfoLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryTransparent));
        productTitleView.setTextSize(mContext.getResources().getDimension(R.dimen.largeFontSize));
        productDescriptionView.setTextSize(mContext.getResources().getDimension(R.dimen.baseFontSize));

        Product product;
        try {
            // If the index is past the end of the list, the view is returned as it was last bound,
            // or unbound if it was just inflated.
            product = mProducts.get(i);
        } catch (Exception e) {
            return view;
        }
        String productDescription = (product.getDescription() != null) ? product.getDescription().getValue() : "";
        String price = product.getPrice().getFormattedAmount();
        // The price shows only for type "product". A null type is a plain product (as in
        // OrderFragment.getLineItemDialog), so its price shows too.
        if (product.getType() == null || product.getType().equals("product")) {
            productPriceView.setText(price);
            productPriceView.setVisibility(View.VISIBLE);
        } else {
            productPriceView.setVisibility(View.GONE);
        }

        List<CommerceFile> productImages = product.getImages();
        if (productImages != null && productImages.size() > 0 && mShowProductImage) {
            Sources image = productImages.get(0).getFile().getSources();
            // Parking products always load the original image. Other products load the original
            // only when high image quality is on, and the medium size otherwise.
            if (product.getType() != null && product.getType().equals("parking")) {
                Glide.with(mContext).load(image.realmGet$original()).into(productPictureImageView);
            } else {
                if (mGlobals.shouldUseHighImageQuality()) {
                    Glide.with(mContext).load(image.realmGet$original()).into(productPictureImageView);
                } else {
                    Glide.with(mContext).load(image.realmGet$medium()).into(productPictureImageView);
                }
            }
            productPictureImageView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = productInfoLayout.getLayoutParams();
            // With a picture, the info block wraps its content; without one, it fills the tile.
            // INVISIBLE, unlike GONE, keeps the picture's space in the layout.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            productInfoLayout.setLayoutParams(params);

        } else {
            ViewGroup.LayoutParams params = productInfoLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            productInfoLayout.setLayoutParams(params);
            productPictureImageView.setVisibility(View.INVISIBLE);
        }

        productTitleView.setText(product.getTitle());
        if (product.getDescription() != null && product.getDescription().getSummary() != null && !"".equals(product.getDescription().getSummary())) {
            // Strip HTML tags from the summary
            productDescriptionView.setText(product.getDescription().getSummary().replaceAll("\\<[^>]*>", ""));
            productDescriptionView.setVisibility(View.VISIBLE);
            // The bottom padding is 4 px when a summary is shown and 8 px when it is hidden.
            productTitleView.setPadding(0, 8, 0, 4);
        } else {
            productDescriptionView.setVisibility(View.GONE);
            productTitleView.setPadding(0, 8, 0, 8);
        }

        return view;
    }
}
