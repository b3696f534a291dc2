package com.solralio.platform.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.solralio.payment_sdk.PaymentSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * The payment SDK's platform connections as its native core drives them (a connection made with the pointer of the
 * core's connection object, then validate, connect, write, read, disconnect), each against a terminal at the far end
 * of Robolectric's Bluetooth or USB shadows; status and errors come back to the core (ConnectionCore).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ConnectionsTest {

    private static final String TERMINAL = "A4:60:11:00:00:01";
    private static final byte[] REQUEST = "HELLO".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] RESPONSE = "READY".getBytes(StandardCharsets.US_ASCII);

    private Application app;
    private BluetoothDevice terminal;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the program creates the SDK first; its core then makes the connections
        PaymentSdk.create(app);
        terminal = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(TERMINAL);
    }

    @Test
    public void bluetoothTakesThePairedTerminalsSocketSendsAndReceives() throws Exception {
        long pointer = ConnectionCore.create();
        BTConnection bt = new BTConnection(pointer);
        assertTrue(bt.validateConnectionParams(address(TERMINAL)));
        // a terminal that is not paired is not waited for
        assertFalse(bt.connect(address(TERMINAL), 0));
        assertEquals(ConnectionError.CE_DEVICE_NOT_FOUND, ConnectionCore.error(pointer));

        shadowOf(terminal).setBondState(BluetoothDevice.BOND_BONDED);
        // the paired terminal opens the RFCOMM channel once the connection listens
        Thread dialIn = new Thread(() -> {
            for (int waited = 0; bt._serverSocket == null && waited < 3000; waited++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            shadowOf(bt._serverSocket).deviceConnected(terminal);
        });
        dialIn.start();
        assertTrue(bt.connect(address(TERMINAL), 0));
        assertEquals(1, ConnectionCore.status(pointer));

        assertEquals(REQUEST.length, bt.write(REQUEST));
        assertArrayEquals(REQUEST, readFrom(shadowOf(bt._socket).getOutputStreamSink(), REQUEST.length));
        shadowOf(bt._socket).getInputStreamFeeder().write(RESPONSE);
        byte[] buffer = new byte[64];
        assertEquals(RESPONSE.length, bt.read(buffer, 1000));
        assertArrayEquals(RESPONSE, Arrays.copyOf(buffer, RESPONSE.length));

        bt.disconnect();
        assertEquals(0, ConnectionCore.status(pointer));
        assertEquals(0, bt.write(REQUEST));
        assertEquals(ConnectionError.CE_IO_FAIL, ConnectionCore.error(pointer));
    }

    @Test
    @Config(shadows = OneWriteAtATimeGatt.class)
    public void bleConnectsThroughTheGattHandshakeSendsAndReceives() throws Exception {
        long pointer = ConnectionCore.create();
        BLEConnection ble = new BLEConnection(pointer);
        HashMap<String, String> parameters = address(TERMINAL);
        parameters.put("channel", "2");
        assertTrue(ble.validateConnectionParams(parameters));
        // a terminal out of range never answers the GATT connection
        assertFalse(ble.connect(parameters, 1000));
        assertEquals(ConnectionError.CE_DEVICE_NOT_FOUND, ConnectionCore.error(pointer));
        ble.disconnect();

        // in range, it connects and offers its transfer service (channels 2 to 5)
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("064247ae-9857-4afc-ae59-119119067076"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String channel : new String[]{"b938a15c", "b938a6fc", "b938a8aa", "b938aa3a"}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(channel + "-cba6-11e7-abc4-cec278b6b50a"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
        shadowOf(terminal).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(TERMINAL);
        });
        assertTrue(ble.connect(parameters, 30_000));
        assertEquals(1, ConnectionCore.status(pointer));
        BluetoothGatt gatt = shadowOf(terminal).getBluetoothGatts().get(1);
        // notification is on for every channel
        assertEquals(4, ((OneWriteAtATimeGatt) shadowOf(gatt)).notifying.size());

        assertEquals(REQUEST.length, ble.write(REQUEST));
        assertArrayEquals(REQUEST, shadowOf(gatt).getLatestWrittenBytes());
        // the terminal notifies its answer on the data channel
        BluetoothGattCharacteristic data = service.getCharacteristics().get(0);
        data.setValue(RESPONSE);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, data);
        byte[] buffer = new byte[64];
        assertEquals(RESPONSE.length, ble.read(buffer, 30_000));
        assertArrayEquals(RESPONSE, Arrays.copyOf(buffer, RESPONSE.length));

        ble.disconnect();
        assertEquals(0, ConnectionCore.status(pointer));
        assertFalse(shadowOf(gatt).isConnected());
        // once the service reports the link down, a send or a read does nothing and says so
        for (long end = System.currentTimeMillis() + 10_000; ble.mService != null && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertEquals(0, ble.write(REQUEST));
        assertEquals(ConnectionError.CE_IO_FAIL, ConnectionCore.error(pointer));
        assertEquals(0, ble.read(buffer, 1000));
    }

    @Test
    public void usbOpensTheTerminalsSerialPortSendsAndReceives() throws Exception {
        long pointer = ConnectionCore.create();
        USBConnection usb = new USBConnection(pointer);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("type", "USB");
        parameters.put("BaudRate", "9600");
        assertTrue(usb.validateConnectionParams(parameters));
        // no terminal plugged in
        assertFalse(usb.connect(parameters, 1000));
        assertEquals(ConnectionError.CE_DEVICE_NOT_FOUND, ConnectionCore.error(pointer));

        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(usbTerminal(), true);
        assertTrue(usb.connect(parameters, 1000));
        assertEquals(1, ConnectionCore.status(pointer));
        UsbDeviceConnection link = ReflectionHelpers.getField(usb._port, "mConnection");

        assertEquals(REQUEST.length, usb.write(REQUEST));
        assertArrayEquals(REQUEST, readFrom(shadowOf(link).getOutgoingDataStream(), REQUEST.length));
        shadowOf(link).writeIncomingData(RESPONSE);
        byte[] buffer = new byte[RESPONSE.length];
        assertEquals(RESPONSE.length, usb.read(buffer, 0));
        assertArrayEquals(RESPONSE, buffer);

        // a write larger than the 4096-byte buffer goes in pieces; the device reads as they come, as its end holds 1 KiB
        byte[] receipt = new byte[5000];
        for (int i = 0; i < receipt.length; i++) receipt[i] = (byte) ("Latte 650 kr\n".charAt(i % 13));
        InputStream device = shadowOf(link).getOutgoingDataStream();
        FutureTask<byte[]> received = new FutureTask<>(() -> readFrom(device, receipt.length));
        Thread reader = new Thread(received);
        reader.setDaemon(true);
        reader.start();
        assertEquals(receipt.length, usb.write(receipt));
        assertArrayEquals(receipt, received.get(10, TimeUnit.SECONDS));

        usb.disconnect();
        assertEquals(0, ConnectionCore.status(pointer));
    }

    @Test
    public void localNetworkInterfaceListsTheAddressesOfTheUpInterfaces() throws Exception {
        Map<String, Short> addresses = new LocalNetworkInterface(ConnectionCore.create()).getLocalIpAddresses();
        for (Map.Entry<String, Short> address : addresses.entrySet()) {
            NetworkInterface owner = NetworkInterface.getByInetAddress(InetAddress.getByName(address.getKey()));
            assertTrue(owner.isUp());
            assertFalse(owner.isLoopback());
            assertTrue(owner.getInterfaceAddresses().stream().map(InterfaceAddress::getNetworkPrefixLength)
                    .anyMatch(address.getValue()::equals));
        }
        assertFalse(addresses.containsKey("127.0.0.1"));
    }

    /**
     * Like a real GATT, takes one descriptor write at a time, answering it a moment later; notes the characteristics
     * whose notification it turned on.
     */
    @Implements(BluetoothGatt.class)
    public static class OneWriteAtATimeGatt extends ShadowBluetoothGatt {
        @RealObject
        private BluetoothGatt realGatt;
        final Set<UUID> notifying = ConcurrentHashMap.newKeySet();
        private final AtomicBoolean busy = new AtomicBoolean();

        @Implementation
        @Override
        protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
            if (!busy.compareAndSet(false, true)) return false;
            notifying.add(descriptor.getCharacteristic().getUuid());
            new Thread(() -> {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(10));
                busy.set(false);
                getGattCallback().onDescriptorWrite(realGatt, descriptor, BluetoothGatt.GATT_SUCCESS);
            }).start();
            return true;
        }
    }

    private static HashMap<String, String> address(String address) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("DEVICE_ADDRESS_KEY", address);
        return parameters;
    }

    private static byte[] readFrom(InputStream in, int length) throws Exception {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            read += in.read(bytes, read, length - read);
        }
        return bytes;
    }

    /**
     * A Solralio terminal on USB (vendor 0x11CA): a CDC ACM device, its data interface with a bulk endpoint each way.
     */
    private static UsbDevice usbTerminal() {
        UsbInterface control = new UsbInterface(0, 0, "control", UsbConstants.USB_CLASS_COMM, 2, 1);
        control.setEndpoints(new Parcelable[]{new UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_INT, 16, 10)});
        UsbInterface data = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{control, data});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x11CA, 0x0219, UsbConstants.USB_CLASS_COMM, 0, 0,
                "Solralio", "Terminal", "1.0", new UsbConfiguration[]{configuration}, "T0001",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "T0001";
                    }
                });
    }
}
