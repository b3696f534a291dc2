/*
 * Holds one displayable row of device data as observable fields that a row binding watches: a
 * title, a value, an icon resource id and a has-information flag. In the discovery list the value
 * is the device id and the connection type picks the icon. A row can instead carry a string
 * resource key, from which prepareTitleValue fills a missing title.
 */
package com.solralio.payment_sdk.ui.displayconfiguration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.solralio.payment_sdk.PsdkDeviceInformation;
import com.solralio.payment_sdk.R;

import java.util.Objects;

/**
 * Data object class that defines device information that can be displayed to the user with an
 * associated row layout.
 */
public class PsdkDeviceInformationRow {

    /**
     * Marks a row with no title resource; the no-argument constructor uses it.
     */
    static final int UNKNOWN_TITLE_KEY = -1;

    private final int mTitleKey;

    private final ObservableField<String> mTitle;

    private final ObservableField<String> mValue;

    private final ObservableBoolean mHasInformation;

    private final ObservableInt mIconResourceId;

    private  PsdkDeviceInformation mPsdkDeviceInformation;

    private ConnectionType mConnectionType;

    public enum ConnectionType {
        USB, BLUETOOTH, NETWORK, UNKNOWN, NONE
    }

    public ObservableField<String> getTitle() {
        return mTitle;
    }

    public ObservableField<String> getValue() {
        return mValue;
    }

    public ObservableInt getIconResourceId() {
        return mIconResourceId;
    }

    public PsdkDeviceInformation getDeviceInformation() {
        return mPsdkDeviceInformation;
    }

    PsdkDeviceInformationRow() {
        this(UNKNOWN_TITLE_KEY);
    }

    PsdkDeviceInformationRow(int titleKey) {
        mTitleKey = titleKey;
        mTitle = new ObservableField<>();
        mValue = new ObservableField<>();
        mHasInformation = new ObservableBoolean();
        mIconResourceId = new ObservableInt();
    }

    void setTitle(String title) {
        mTitle.set(title);
    }

    boolean setValue(String value) {
        // The value is replaced only when it differs, and hasInformation follows it: setting "" or
        // null makes it false, and any other text makes it true. The return value tells the caller
        // whether anything changed.
        if (!Objects.equals(mValue.get(), value)) {

            Log.v("PsdkDeviceInformationRo", "Setting value for " + print() + " to " + value);
            mValue.set(value);
            mHasInformation.set(!TextUtils.isEmpty(value));

            return true;
        }
        return false;
    }

    void prepareTitleValue(Context context) {
        // A title already set, such as a device name, is kept; the resource is read only when no
        // title exists and a real key was given.
        if (mTitle.get() == null && mTitleKey != UNKNOWN_TITLE_KEY) {
            setTitle(context.getResources().getString(mTitleKey));
        }
    }

    int getTitleKey() {
        return mTitleKey;
    }

    ObservableBoolean hasInformation() {
        return mHasInformation;
    }

    ConnectionType getConnectionType() { return mConnectionType; }

    void setConnectionType(ConnectionType connectionType) {
        mConnectionType = connectionType;
        // Changing the connection type always recomputes the icon, so the two cannot drift apart.
        configureIconResourceId();
    }

    public void setDeviceInformation(PsdkDeviceInformation psdkDeviceInformation) {
        this.mPsdkDeviceInformation = psdkDeviceInformation;
    }

    private void configureIconResourceId() {
        // UNKNOWN and a null type fall through with 0, clearing the icon; NONE also clears it and
        // marks the row as having no information.
        int resId = 0;
        if (mConnectionType != null) {
            switch (mConnectionType) {
                case USB:
                    resId = R.drawable.ic_usb_device;
                    break;
                case BLUETOOTH:
                    resId = R.drawable.ic_bluetooth_device;
                    break;
                case NETWORK:
                    resId = R.drawable.ic_network_device;
                    break;
                case NONE:
                    mHasInformation.set(false);
                    break;
            }
        }
        if (mIconResourceId.get() != resId) {
            mIconResourceId.set(resId);
        }
    }

    String print() {
        // For example, title "Reader", value "123" and information present give "Reader:123:true".
        return String.format("%s:%s:%s", mTitle.get(), mValue.get(),
                Boolean.toString(mHasInformation.get()));
    }
}
