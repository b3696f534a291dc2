/*
 * Gson model for availability data: three strings and a Boolean flag, each bound to its JSON key,
 * with getters and setters.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

class Availability {

    @SerializedName("current")
    private String current;
    @SerializedName("threshold")
    private String threshold;
    @SerializedName("infinite")
    private Boolean infinite;
    @SerializedName("target")
    private String target;

    public String getTarget() {
        return target;
    }

    public String getCurrent() {
        return current;
    }

    public String getThreshold() {
        return threshold;
    }

    public Boolean getInfinite() {
        return infinite;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setInfinite(Boolean infinite) {
        this.infinite = infinite;
    }
}
