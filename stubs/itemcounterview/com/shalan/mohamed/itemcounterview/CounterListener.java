// Stand-in for the ItemCounterView library (com.shalan.mohamed.itemcounterview), which is not served by any
// registry here. Only its listener is used by the app; the counter view itself is the app's CustomIncDecView.
package com.shalan.mohamed.itemcounterview;

/**
 * Told of each step of a counter, with the counter's new value.
 */
public interface CounterListener {
    void onIncClick(String value);

    void onDecClick(String value);
}
