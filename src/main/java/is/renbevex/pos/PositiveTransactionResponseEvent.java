/*
 * Event object that carries a PositiveTransResult from the payment library; the result is set once
 * in the constructor and then only read back.
 */
package is.renbevex.pos;

import com.brivaro.libpositive.wrappers.PositiveTransResult;

public class PositiveTransactionResponseEvent {

    private PositiveTransResult mPositiveTransResult;
    public PositiveTransactionResponseEvent(PositiveTransResult positiveTransResult) {
        mPositiveTransResult = positiveTransResult;
    }

    public PositiveTransResult getPositiveTransResult() {
        return mPositiveTransResult;
    }
}
