/*
 * A LinearLayout subclass with no added behaviour, whose three constructors pass their arguments
 * straight to the matching LinearLayout constructors.
 */
package is.renbevex.pos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomLayout extends LinearLayout {
    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
