/*
 * Realm-persisted copy of a device (printer or card reader) with its id, name, address, port,
 * type, status and role flags. It can be built empty or copied from a CommonDevice.
 */
package is.renbevex.pos;

import android.content.Context;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.is_renbevex_pos_PrinterDeviceRealmProxyInterface;

/**
 * Implements Realm's proxy interface; the realmGet$ and realmSet$ accessors read and write the
 * fields directly.
 */
public class PrinterDevice extends RealmObject implements is_renbevex_pos_PrinterDeviceRealmProxyInterface {
	/**
	 * Primary key, so Realm keeps one stored record per _id.
	 */
	@PrimaryKey
	public String _id;
	public String uuid;
	public String name;
	public String description;
	public String address;
	public int type;
	public String port;
	boolean isDefault;
	boolean isPrinter;
	boolean isCardReader;
	public int status;
	@Ignore public Context mContext;
	@Ignore private boolean checkConnection;
	@Ignore boolean isConnected;
	private String interfaceType;

	/**
	 * Realm requires a public no-argument constructor; this one sets connection checking on and
	 * the interface to "BT".
	 */
	public PrinterDevice() {
		checkConnection = true;
		realmSet$interfaceType("BT");
	}

	public PrinterDevice(CommonDevice d) {
		checkConnection = true;
		realmSet$interfaceType("BT");
		realmSet$_id(d.getId());
		realmSet$name(d.getName());
		realmSet$description(d.getDescription());
		realmSet$port(d.getPort());
		realmSet$address(d.getAddress());
		realmSet$status(d.getStatus());
		realmSet$type(d.getType());
		realmSet$uuid(d.getUUID());
		realmSet$isDefault(d.isDefault());
		realmSet$isPrinter(d.isPrinter());
		realmSet$isCardReader(d.isCardReader());
	}

	public String realmGet$_id() {
		return _id;
	}

	public String realmGet$address() {
		return address;
	}

	public String realmGet$description() {
		return description;
	}

	public String realmGet$interfaceType() {
		return interfaceType;
	}

	public boolean realmGet$isCardReader() {
		return isCardReader;
	}

	public boolean realmGet$isDefault() {
		return isDefault;
	}

	public boolean realmGet$isPrinter() {
		return isPrinter;
	}

	public String realmGet$name() {
		return name;
	}

	public String realmGet$port() {
		return port;
	}

	public int realmGet$status() {
		return status;
	}

	public int realmGet$type() {
		return type;
	}

	public String realmGet$uuid() {
		return uuid;
	}

	public void realmSet$_id(String str) {
		_id = str;
	}

	public void realmSet$address(String str) {
		address = str;
	}

	public void realmSet$description(String str) {
		description = str;
	}

	public void realmSet$interfaceType(String str) {
		interfaceType = str;
	}

	public void realmSet$isCardReader(boolean z) {
		isCardReader = z;
	}

	public void realmSet$isDefault(boolean z) {
		isDefault = z;
	}

	public void realmSet$isPrinter(boolean z) {
		isPrinter = z;
	}

	public void realmSet$name(String str) {
		name = str;
	}

	public void realmSet$port(String str) {
		port = str;
	}

	public void realmSet$status(int i) {
		status = i;
	}

	public void realmSet$type(int i) {
		type = i;
	}

	public void realmSet$uuid(String str) {
		uuid = str;
	}
}
