/*
 * Builds OrdersViewModel instances from the filter list and page size given at construction; any
 * requested class gets an OrdersViewModel.
 */
package is.renbevex.pos;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class OrdersViewModelFactory implements ViewModelProvider.Factory {

    private java.util.List<QueryFilter> mQueryFilter;
    private Integer mPageSize;

    public OrdersViewModelFactory(java.util.List<QueryFilter> queryFilter, Integer pageSize) {
        this.mQueryFilter = queryFilter;
        this.mPageSize = pageSize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // mPageSize is unboxed to int here, so a null page size throws NullPointerException.
        return (T) new OrdersViewModel(mQueryFilter, mPageSize);
    }
}
