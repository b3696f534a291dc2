/*
 * Shows the payment SDK's device setup screen in one of two modes chosen when it is created. In
 * configuration mode it lists the configured device's information. It launches the discovery
 * activity when no device is configured or when the user forgets the device, and it reports that
 * activity's result to the commerce listener. In discovery mode it lists devices found over USB,
 * Bluetooth and network, with three switches linked both ways to view-model booleans, and
 * selecting a row ends the host activity with RESULT_OK. Rows are bound through data binding and
 * hidden while they report no information.
 */
package com.solralio.payment_sdk.ui.displayconfiguration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solralio.payment_sdk.CommerceListener2;
import com.solralio.payment_sdk.PaymentSdkBase;
import com.solralio.payment_sdk.R;
import com.solralio.payment_sdk.databinding.PsdkDeviceInformationRowBinding;
import com.solralio.payment_sdk.ui.PsdkConfigurationActivity;
import com.solralio.payment_sdk.ui.StatusUi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

/** Include this fragment in your application to configure the Payment SDK. */
public class PsdkDisplayConfigurationFragment extends Fragment {
    private static final String TAG = "PsdkDisplayConfigurationFragment";
    /**
     * Tags the discovery activity's result in onActivityResult. It must differ from
     * BLUETOOTH_PERMISSION_CODE because both results arrive there.
     */
    private static final int DISCOVERY_REQUEST_CODE = 8000;
    /**
     * Passed to the Bluetooth permission request. Its result either restarts discovery or unchecks
     * the Bluetooth switch.
     */
    private static final int BLUETOOTH_PERMISSION_CODE = 9000;

    /**
     * Bundle key that carries mIsDiscovery through state restoration.
     */
    private static final String IS_DISCOVERY_INPROGRESS = "IS_DISCOVERY_INPROGRESS";
    /**
     * Set to true by startDiscoveryActivity on the intent it sends to PsdkConfigurationActivity.
     */
    public static final String EXTRA_START_DISCOVERY = "EXTRA_START_DISCOVERY";
    /**
     * Chooses the branch taken in onActivityCreated: the discovery view model when true, the
     * configuration view model when false. It is set by newInstance and overwritten from saved
     * state when present.
     */
    private boolean mIsDiscovery;

    /**
     * Backs the recycler view in both modes. It holds the configured device rows in one mode and
     * the displayed discovered devices in the other.
     */
    private Adapter mAdapter;
    /**
     * Receives the known-device list from the discovery view model.
     */
    private Adapter mKnownAdapter;
    /**
     * Only assigned in discovery mode when the view exists. It is visible while at least one
     * discovery transport is on.
     */
    private ProgressBar mDiscoveryProgress;

    /**
     * Handed to whichever view model is in use, and used directly to clear the configured device
     * when the user forgets it.
     */
    private PaymentSdkBase mPsdk;
    private CommerceListener2 mListener;

    /**
     * Only one of these two view models is assigned, depending on mIsDiscovery.
     */
    private PsdkDisplayConfigurationViewModel mConfigurationViewModel;
    private PsdkDeviceDiscoveryViewModel mDiscoveryViewModel;

    // Removes the switch callbacks from the view model observables when the view is destroyed.
    private final ArrayList<Runnable> mSwitchCleanups = new ArrayList<>();

    // Declare the observer and setup the observed behaviour in its onChanged() override.
    final Observer<ArrayList<PsdkDeviceInformationRow>> mDeviceObserver =
            newDeviceInfo -> {
                // Read before the adapter update. The empty-list case launches discovery even
                // without a view, while the visibility changes need one.
                View fragmentView = getView();

                // Update the UI live data.
                mAdapter.updateLiveData(newDeviceInfo);

                // An empty list means no device is configured, so a fetch that yields no rows
                // opens discovery at once.
                if ( newDeviceInfo.isEmpty() ) {
                    // If no device has been configured, launch discovery now.
                    startDiscoveryActivity();
                } else if (fragmentView != null) {
                    // Else, the device has already been configured.
                    fragmentView.findViewById(R.id.psdk_modify_devices_container).setVisibility(View.VISIBLE);

                    // With a configured device, the list heading shows the device-info text and
                    // the discovered-devices heading is hidden.
                    TextView configuredDevicesText = fragmentView.findViewById(R.id.psdk_device_info_text);
                    configuredDevicesText.setText(getString(R.string.psdk_device_info));
                    configuredDevicesText.setVisibility(View.VISIBLE);

                    TextView discoveredDevices = fragmentView.findViewById(R.id.psdk_discovered_devices);
                    discoveredDevices.setVisibility(View.GONE);
                }
            };

    /**
     * Static, so every instance of this fragment shares this sorted map. It is handed to the
     * discovery view model as its known devices.
     */
    private static TreeMap<String, PsdkDeviceInformationRow> mKnownDevices = new TreeMap<>();

    /**
     * The SDK and listener reach the fragment only as plain fields, not as arguments.
     * setRetainInstance(true) keeps this instance, and with it these fields, across configuration
     * changes.
     */
    public static PsdkDisplayConfigurationFragment newInstance(
            boolean isDiscovery,
            PaymentSdkBase psdk,
            @Nullable CommerceListener2 listener) {
        PsdkDisplayConfigurationFragment configurationFragment = new PsdkDisplayConfigurationFragment();
        configurationFragment.mIsDiscovery = isDiscovery;
        configurationFragment.mPsdk = psdk;
        configurationFragment.mListener = listener;
        configurationFragment.setRetainInstance(true);
        return configurationFragment;
    }

    /** Creates an adapter for the discovered and known devices. The discovered devices are updated
     * using the live data provided by the view model. */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Prepare the device recycler view.
        View view = inflater.inflate(R.layout.psdk_display_configuration_fragment, container, false);

        // Both adapters start with no rows and are filled only when live data arrives.
        mAdapter = new Adapter(inflater);
        mKnownAdapter = new Adapter(inflater);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.psdk_configuration_recycler_view);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(), manager.getOrientation()));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Each cleanup removes a SwitchBooleanObserver from a view-model ObservableBoolean. The
        // view model can outlive the view, and without this step the callbacks would still hold
        // the destroyed switches. Clearing the list stops it from growing with each new view.
        for (Runnable cleanup : mSwitchCleanups) {
            cleanup.run();
        }
        mSwitchCleanups.clear();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(IS_DISCOVERY_INPROGRESS, mIsDiscovery);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();

        // A restored value overrides the one from newInstance. The containsKey check keeps the
        // newInstance value when the key is absent.
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_DISCOVERY_INPROGRESS)) {
            mIsDiscovery = savedInstanceState.getBoolean(IS_DISCOVERY_INPROGRESS);
        }

        if (mIsDiscovery) {
            // Get the view model that was previously created (or creates a new one).
            mDiscoveryViewModel = ViewModelProviders.of(this).get(PsdkDeviceDiscoveryViewModel.class);
            mDiscoveryViewModel.setPaymentSdk(mPsdk);
            mDiscoveryViewModel.setKnownDevices(mKnownDevices);

            // Observing with the view lifecycle owner drops these observers when the view is
            // destroyed, so destroyed adapters are not updated.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            mDiscoveryViewModel.getDisplayedDevices()
                    .observe(viewLifecycleOwner, (list) -> mAdapter.updateLiveData(list) );
            mDiscoveryViewModel.getKnownDevices()
                    .observe(viewLifecycleOwner, (list) -> mKnownAdapter.updateLiveData(list) );

            // Add listener for selecting a device, which is set in the view model.
            mDiscoveryViewModel.getHasSelectedDevice().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    // In this instance, propertyId may be ignored as there is only one property in the model.
                    Log.d(TAG, "Has selected device has changed.");
                    // Only a change to true acts. It finishes the host activity with RESULT_OK for
                    // whoever started it for a result, and a change back to false does nothing.
                    if (mDiscoveryViewModel.getHasSelectedDevice().get()) {
                        // If the device is selected in discovery return to the host view.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                }
            });

            // Without a view the switches stay unlinked and mDiscoveryProgress stays null.
            if (view != null) {
                // Add listeners to the discovery switches, which are also set in the view model.
                linkBooleanObserver(
                        view.findViewById(R.id.psdk_switch_usb),
                        view.findViewById(R.id.psdk_usb_switch_title),
                        mDiscoveryViewModel.getIsUsbEnabled(),
                        PsdkDeviceInformationRow.ConnectionType.USB);

                linkBooleanObserver(
                        getView().findViewById(R.id.psdk_switch_bluetooth),
                        view.findViewById(R.id.psdk_bluetooth_switch_title),
                        mDiscoveryViewModel.getIsBluetoothEnabled(),
                        PsdkDeviceInformationRow.ConnectionType.BLUETOOTH);

                // Kept in a variable because its parent container is made visible after linking.
                Switch networkSwitch = getView().findViewById(R.id.psdk_switch_network);
                linkBooleanObserver(
                        networkSwitch,
                        view.findViewById(R.id.psdk_network_switch_title),
                        mDiscoveryViewModel.getIsNetworkEnabled(),
                        PsdkDeviceInformationRow.ConnectionType.NETWORK);
                ((View) networkSwitch.getParent()).setVisibility(View.VISIBLE);

                // Starts hidden, and SwitchBooleanObserver shows or hides it as switches change.
                mDiscoveryProgress = view.findViewById(R.id.psdk_discovery_progress);
                mDiscoveryProgress.setVisibility(View.INVISIBLE);
            }

            // Discovery starts only on first creation. After restoration the kept view model
            // continues without a restart.
            if (savedInstanceState == null) {
                mDiscoveryViewModel.startDiscovery(getActivity());
            }
        } else {
            // Get the view model that was previously created (or creates a new one).
            mConfigurationViewModel = ViewModelProviders.of(this).get(PsdkDisplayConfigurationViewModel.class);
            mConfigurationViewModel.setPaymentSdk(mPsdk);

            // Observe the device information with the view lifecycle, so the observer
            // only updates while the fragment view exists.
            mConfigurationViewModel.getDeviceInfoList().observe(getViewLifecycleOwner(), mDeviceObserver);

            // The fetched list arrives through mDeviceObserver, which updates the UI or launches
            // discovery.
            mConfigurationViewModel.fetchDeviceInfo();

            // The forget button is wired only when both exist. UseDevice with false clears the
            // current device from the configuration view model, then discovery is launched to pick
            // a new one.
            if (view != null && mPsdk != null)
                view.findViewById(R.id.psdk_forget_device).
                        setOnClickListener(v -> {
                            // Clear the existing configuration.
                            mPsdk.UseDevice(mConfigurationViewModel.getDeviceInformation(), false);
                            // And prepare to configure a new device.
                            startDiscoveryActivity();
                        });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK refreshes the device list and sends STATUS_SETUP_COMPLETE with 0. Any other
        // discovery result, such as RESULT_CANCELED, sends STATUS_ERROR with -30.
        if (requestCode == DISCOVERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Refresh the device configuration, which also triggers
            // a redraw of the configuration UI.
            mConfigurationViewModel.fetchDeviceInfo();

            mConfigurationViewModel.notifyCommerceListener(new StatusUi("",
                    "",
                    "STATUS_SETUP_COMPLETE",
                    0));
        } else if (requestCode == DISCOVERY_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            mConfigurationViewModel.notifyCommerceListener(new StatusUi("",
                    "STATUS_ERROR",
                    "",
                    -30));
        } else if (requestCode == BLUETOOTH_PERMISSION_CODE) {
            // Discovery restarts only if permission was granted, the fragment is still in
            // discovery mode and the model exists. Otherwise unchecking the switch fires
            // onCheckedChanged(false), which turns Bluetooth discovery off.
            PsdkDeviceDiscoveryViewModel model = mDiscoveryViewModel;
            if (resultCode == Activity.RESULT_OK && mIsDiscovery && model != null) {
                model.startDiscovery(getActivity());
            } else {
                ((Switch)getView().findViewById(R.id.psdk_switch_bluetooth)).setChecked(false);
            }
        }
    }

    /**
     * The result comes back to onActivityResult under DISCOVERY_REQUEST_CODE.
     */
    private void startDiscoveryActivity() {
        Log.i(TAG, "startDiscoveryActivity");

        Intent discoveryIntent = new Intent(getContext(),PsdkConfigurationActivity.class);
        discoveryIntent.putExtra(EXTRA_START_DISCOVERY,true);
        startActivityForResult(discoveryIntent, DISCOVERY_REQUEST_CODE);
    }

    /**
     * The initial state is set before the listener is attached, so this setChecked does not
     * trigger onCheckedChanged or start a transport. One object then carries changes both ways:
     * switch to view model, and view model to switch.
     */
    void linkBooleanObserver(Switch switchButton,
                             TextView switchTitle,
                             ObservableBoolean observable,
                             PsdkDeviceInformationRow.ConnectionType connectionType) {
        switchButton.setChecked(observable.get());
        SwitchBooleanObserver toggler = new SwitchBooleanObserver(switchButton, switchTitle, connectionType);
        switchButton.setOnCheckedChangeListener(toggler);
        observable.addOnPropertyChangedCallback(toggler);
        // Registered so onDestroyView can detach the callback from the longer-lived observable.
        mSwitchCleanups.add(() -> observable.removeOnPropertyChangedCallback(toggler));
    }

    /**
     * Links one switch and its title to one transport. It reacts to both user toggles and
     * view-model changes.
     */
    private class SwitchBooleanObserver extends androidx.databinding.Observable.OnPropertyChangedCallback implements CompoundButton.OnCheckedChangeListener {
        private final Switch mSwitchButton;
        private final TextView mSwitchTitle;
        private final PsdkDeviceInformationRow.ConnectionType mConnectionType;

        SwitchBooleanObserver(Switch switchButton, TextView switchTitle, PsdkDeviceInformationRow.ConnectionType connectionType) {
            this.mSwitchButton = switchButton;
            this.mSwitchTitle = switchTitle;
            this.mConnectionType = connectionType;
        }

        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            // setChecked fires onCheckedChanged only when the state actually changes. A view-model
            // change that flips the switch is therefore pushed back to the view model once, and an
            // unchanged value stops there.
            if (sender instanceof ObservableBoolean) {
                mSwitchButton.setChecked(((ObservableBoolean)sender).get());
                updateTitleText();
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateTitleText();
            // Sends the new state to the view model's update method for this switch's transport,
            // passing the activity.
            switch(mConnectionType) {
                case USB:
                    mDiscoveryViewModel.updateUsbDiscovery(isChecked, getActivity());
                    break;
                case BLUETOOTH:
                    // Turning Bluetooth on first asks for permission. The result arrives under
                    // BLUETOOTH_PERMISSION_CODE, and the discovery update still runs immediately.
                    if (isChecked) {
                        mDiscoveryViewModel.getBluetoothConnection().requestPermission(
                                PsdkDisplayConfigurationFragment.this,
                                BLUETOOTH_PERMISSION_CODE);
                    }
                    mDiscoveryViewModel.updateBluetoothDiscovery(isChecked,getActivity());
                    break;
                case NETWORK:
                    mDiscoveryViewModel.updateNetworkDiscovery(isChecked,getActivity());
                    break;
                default:
            }

            // Checked after the update call. For example, turning USB off while Bluetooth
            // discovery is on keeps the progress bar visible, and it is hidden only when all three
            // flags are false.
            if ( !mDiscoveryViewModel.mUsbDiscovery && !mDiscoveryViewModel.mBluetoothDiscovery && !mDiscoveryViewModel.mNetworkDiscovery ) {
                mDiscoveryProgress.setVisibility(View.INVISIBLE);
            } else {
                mDiscoveryProgress.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Mirrors the switch's on or off text into its separate title view.
         */
        private void updateTitleText() {
            if (mSwitchButton.isChecked()) {
                mSwitchTitle.setText(mSwitchButton.getTextOn());
            } else {
                mSwitchTitle.setText(mSwitchButton.getTextOff());
            }
        }
    }

    /**
     * Holds a private copy of the rows. Each update replaces the whole list and rebinds every row.
     */
    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        private final LayoutInflater mInflater;
        private ArrayList<PsdkDeviceInformationRow> mRows;

        Adapter(LayoutInflater inflater) {
            mInflater = inflater;
            mRows = new ArrayList<>(0);
        }

        void updateLiveData(Collection<PsdkDeviceInformationRow> newRows) {
            // The copy keeps later changes to the caller's collection from changing the displayed
            // rows until the next update.
            mRows = new ArrayList<>(newRows);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflate the row layout; the data binding is set up in setDeviceInformationRow().
            return new ViewHolder(mInflater.inflate(R.layout.psdk_device_information_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PsdkDeviceInformationRow row = mRows.get(position);
            Log.v(TAG, String.format("onBindViewHolder %d %s", position, row.print()));
            holder.setDeviceInformationRow(row);
        }

        @Override
        public int getItemCount() {
            // Reports zero when mRows is null.
            return mRows != null ? mRows.size() : 0;
        }
    }

    /**
     * Binds one device row, selects it on click in discovery mode, and observes its information
     * flag to show or hide itself.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PsdkDeviceInformationRow mInformationRow;
        private final View mItemView;

        // Update the row visibility whenever the row's information availability changes.
        private final androidx.databinding.Observable.OnPropertyChangedCallback mVisibilityCallback =
                new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    // In this instance, propertyId may be ignored as there is only one property in the model.
                    Activity activity = getActivity();
                    // runOnUiThread makes the visibility change happen on the UI thread, whichever
                    // thread set the property.
                    if (activity != null) {
                        activity.runOnUiThread(() -> ViewHolder.this.setVisibility());
                    } else {
                        Log.w(TAG, "Unable to update row visibility, the Activity is not available.");
                    }
                }
            };

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            itemView.setOnClickListener(this);
            // The visibility callback is registered only while the row is attached, so detached or
            // recycled views stop observing their row.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mInformationRow != null) {
                        mInformationRow.hasInformation().addOnPropertyChangedCallback(mVisibilityCallback);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mInformationRow != null) {
                        mInformationRow.hasInformation().removeOnPropertyChangedCallback(mVisibilityCallback);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            // mDiscoveryViewModel is null in configuration mode, so a click there only logs.
            Log.d(TAG, "onClick for " + mInformationRow.print());
            if (mDiscoveryViewModel != null) {
                mDiscoveryViewModel.selectDevice(mInformationRow);
            }
        }

        void setDeviceInformationRow(PsdkDeviceInformationRow informationRow) {
            // Detaches from the previous row first, so a recycled holder does not react to the old
            // row's changes.
            if (mInformationRow != null) {
                mInformationRow.hasInformation().removeOnPropertyChangedCallback(mVisibilityCallback);
            }
            mInformationRow = informationRow;

            // Needs a non-null row, because setVisibility reads the row directly.
            setVisibility();

            // Update the row visibility whenever the row's information availability changes,
            // while the row is attached to the window.
            if (mItemView.getWindowToken() != null) {
                // When the row is not yet attached, onViewAttachedToWindow registers the callback
                // instead, so it is not added twice.
                mInformationRow.hasInformation().addOnPropertyChangedCallback(mVisibilityCallback);
            }

            // Use the DataBindingUtil to bind the data to each row in the view.
            PsdkDeviceInformationRowBinding binding = DataBindingUtil.bind(mItemView);
            if (binding != null) {
                // The title value is prepared with the row's context before the row is handed to
                // the binding.
                mInformationRow.prepareTitleValue(mItemView.getContext());
                Log.v(TAG, "setDeviceInformationRow " + mInformationRow.print());
                binding.setDeviceInfo(mInformationRow);
            } else {
                Log.d(TAG, "Set device information is missing binding for " + mInformationRow.print());
            }
        }

        /**
         * GONE rather than INVISIBLE, so rows without information take no space in the list.
         */
        void setVisibility() {
            mItemView.setVisibility(
                    mInformationRow.hasInformation().get() ? View.VISIBLE : View.GONE);
        }
    }
}
