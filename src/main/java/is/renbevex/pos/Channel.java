/*
 * Sales-channel record filled by Gson: label, timestamps, images and device settings. It also
 * offers a static lookup over the loaded InitActivity.mChannels list.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class Channel {

    /**
     * Serialized as uuid; getUUID returns it unchanged.
     */
    @SerializedName("uuid")
    String _id;

    @SerializedName("label")
    String label;

    @SerializedName("created")
    String created;

    @SerializedName("changed")
    String changed;

    @SerializedName("images")
    List<CommerceFile> images;

    @SerializedName("device_settings")
    DeviceSettings device_settings;

    @SerializedName("status")
    boolean status;

    @SerializedName("channel_id")
    String channel_id;

    public String getLabel() { return label; }

    public String getUUID() {
        return _id;
    }

    public List<CommerceFile> getImages(){ return images; }

    public DeviceSettings getDeviceSettings() {
        return device_settings;
    }

    /**
     * Returns the first non-null channel whose UUID equals the argument. Returns null when none
     * match or when the argument is null.
     */
    public static Channel getChannelByUUID(String uuid) {
        for(Channel channel: InitActivity.mChannels){
            if (   channel != null && channel.getUUID() != null && channel.getUUID().equals(uuid) ){
                return channel;
            }
        }
        return null;
    }

}
