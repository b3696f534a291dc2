/*
 * Binds one device row to a layout made of a root ConstraintLayout, an icon ImageView and two
 * TextViews for title and value. Calling setDeviceInfo, or a change in one of the row's three
 * observables, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose bits are set. Bit 0x1 is the icon, 0x2 the
 * title, 0x4 the value, 0x8 the whole row and 0x10 a full invalidation, so the last two reach
 * every view. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.solralio.payment_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solralio.payment_sdk.BR;

public class PsdkDeviceInformationRowBindingImpl extends PsdkDeviceInformationRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PsdkDeviceInformationRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has four views; mapBindings puts the root at index 0, the icon at 1 and the
        // two TextViews at 2 and 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PsdkDeviceInformationRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registrations this binding keeps, one each for the
        // icon id, the title and the value, addressed by local field ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.psdkDeviceInfoIcon.setTag(null);
        this.psdkDeviceInfoTitle.setTag(null);
        this.psdkDeviceInfoValue.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings fill every view, even before a row
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it in is enough, because that bit alone is part
                // of all three view masks used in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the deviceInfo variable is accepted; any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.deviceInfo == variableId) {
            setDeviceInfo((com.solralio.payment_sdk.ui.displayconfiguration.PsdkDeviceInformationRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(com.solralio.payment_sdk.ui.displayconfiguration.PsdkDeviceInformationRow DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new row, or null, refreshes the icon, title and
            // value and moves the observable registrations to the new row's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deviceInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateRegistration, so 0 is the icon id, 1 the
        // title and 2 the value; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceInfoIconResourceId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDeviceInfoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDeviceInfoValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceInfoIconResourceId(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // Only a whole-value change (BR._all) marks the icon dirty; other field ids are ignored
        // and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoValue(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change that arrives while the views are
        // being set marks a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceInfoIconResourceIdGet = 0;
        androidx.databinding.ObservableInt deviceInfoIconResourceId = null;
        com.solralio.payment_sdk.ui.displayconfiguration.PsdkDeviceInformationRow deviceInfo = mDeviceInfo;
        java.lang.String deviceInfoTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> deviceInfoTitle = null;
        java.lang.String deviceInfoValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> deviceInfoValue = null;

        // 0x1f covers all five bits; each inner mask adds the row and invalidate bits to one field
        // bit, so 0x19 is 0x10, 0x8 and the icon bit 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (deviceInfo != null) {
                        // read deviceInfo.iconResourceId
                        deviceInfoIconResourceId = deviceInfo.getIconResourceId();
                    }
                    // Re-points the slot 0 listener at the current row's ObservableInt, so changes
                    // to a previous row's icon no longer mark this binding dirty.
                    updateRegistration(0, deviceInfoIconResourceId);


                    if (deviceInfoIconResourceId != null) {
                        // read deviceInfo.iconResourceId.get()
                        deviceInfoIconResourceIdGet = deviceInfoIconResourceId.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (deviceInfo != null) {
                        // read deviceInfo.title
                        deviceInfoTitle = deviceInfo.getTitle();
                    }
                    updateRegistration(1, deviceInfoTitle);


                    if (deviceInfoTitle != null) {
                        // read deviceInfo.title.get()
                        deviceInfoTitleGet = deviceInfoTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (deviceInfo != null) {
                        // read deviceInfo.value
                        deviceInfoValue = deviceInfo.getValue();
                    }
                    updateRegistration(2, deviceInfoValue);


                    if (deviceInfoValue != null) {
                        // read deviceInfo.value.get()
                        deviceInfoValueGet = deviceInfoValue.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no row the resource id stays 0 and the texts below stay null, so the views are
            // emptied rather than left showing old content.
            this.psdkDeviceInfoIcon.setImageResource(deviceInfoIconResourceIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.psdkDeviceInfoTitle, deviceInfoTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.psdkDeviceInfoValue, deviceInfoValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfo.iconResourceId
        flag 1 (0x2L): deviceInfo.title
        flag 2 (0x4L): deviceInfo.value
        flag 3 (0x8L): deviceInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
