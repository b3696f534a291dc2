/*
 * Payment option that, when chosen, posts a PosEvent asking to show the customer dialog and print
 * a customer receipt. It takes its name and description from string resources and is always
 * offered, since isAvailable returns true.
 */
package is.renbevex.pos;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

public class CustomerPaymentOption extends PaymentOption
{
    private FragmentManager mFragmentManager;

    CustomerPaymentOption(Context context, CommerceOrderResponse order, PaymentTransaction transaction)
    {
        super(context, order, transaction);
    }

    @Override
    String getName()
    {
        return context.getResources().getString(R.string.customer_receipt);
    }

    @Override
    String getDescription()
    {
        return context.getResources().getString(R.string.customer_receipt_description);
    }

    @Override
    void onTrigger()
    {
        EventBus.getDefault().post(new PosEvent("showCustomerDialogAndPrint"));
    }

    @Override
    int getIcon()
    {
        return R.drawable.ic_person_add_black_48px;
    }

    @Override
    boolean isAvailable()
    {
        return true;
    }
}
