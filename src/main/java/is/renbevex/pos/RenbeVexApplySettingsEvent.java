/*
 * Posted by applyDeviceSettings with the lists Gson parsed. Either list is null when its JSON
 * argument was null, not empty, so subscribers must check before iterating.
 */
package is.renbevex.pos;

import java.util.List;

/**
 *
 *          Event carrying boolean and string device settings to apply
 *
 */
public class RenbeVexApplySettingsEvent {
    private final List<BooleanDeviceSetting> mBooleanDeviceSettings;
    private final List<StringDeviceSetting> mStringDeviceSettings;


    public RenbeVexApplySettingsEvent(List<BooleanDeviceSetting> booleanDeviceSettings, List<StringDeviceSetting> stringDeviceSettings ) {
        mBooleanDeviceSettings = booleanDeviceSettings;
        mStringDeviceSettings = stringDeviceSettings;
    }

    public List<BooleanDeviceSetting> getBooleanDeviceSettings() {
        return mBooleanDeviceSettings;
    }

    public List<StringDeviceSetting> getStringDeviceSettings() {
        return mStringDeviceSettings;
    }
}
