/*
 * Realm-stored room record keyed by room number. Gson reads that key from the JSON field
 * "roomNumber". Its name methods build display text, as GoDoRoomsArrayAdapter does with the room
 * name and full name.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GoDoRoom extends RealmObject {
    /**
     * The primary key holds the room number, and getRoomNumber and setRoomNumber read and write
     * this field.
     */
    @SerializedName("roomNumber")
    @PrimaryKey
    public String _id;
    public String bookId;
    public String roomName;
    public String guestName;
    public String guestFirstName;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public GoDoRoom() {
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getRoomNumber() {
        return this._id;
    }

    public String getGuestName() {
        return this.guestName;
    }

    public void setRoomName(String s) {
        this.roomName = s;
    }

    public void setGuestName(String s) {
        this.guestName = s;
    }

    public void setRoomNumber(String s) {
        this._id = s;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Joins the trimmed first name and guest name with one space, e.g. " X " and "Y " give "X Y".
     * Without a first name, only the trimmed guest name is returned.
     */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        if (null != this.guestFirstName) {
        sb.append(this.guestFirstName.trim()).append(" ");
        }
            sb.append(this.guestName.trim());
        return sb.toString();
    }
    @Override
    public String toString() {
        // Uses guestName alone, without the first name that getFullName adds.
        return getRoomName() + ", " + getGuestName();
    }
}
