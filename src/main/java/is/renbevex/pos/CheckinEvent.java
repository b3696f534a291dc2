/*
 * Pairs a type label with the CheckinResult that CheckinDialogFragment posts and that
 * CheckinActivity reads to choose a success or failure dialog.
 */
package is.renbevex.pos;

public class CheckinEvent {

    final String type;
    final CheckinResult result;

    CheckinEvent(String type, CheckinResult result) {
        this.type = type;
        this.result = result;
    }

    public String getType(){
        return this.type;
    }

    public CheckinResult getResult() {
        return this.result;
    }
}
