// Stand-in for the payment SDK's CDC ACM driver: a USB serial device of the communications class, reached through
// its bulk endpoints, with the line set by a SET_LINE_CODING request. A read with a timeout is a bulk transfer; a
// read without one (0) waits for the device's data through a queued UsbRequest, as usb-serial-for-android does.
package com.solralio.platform.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice mDevice;
    private final UsbSerialPort mPort;

    public CdcAcmSerialDriver(UsbDevice device) {
        mDevice = device;
        mPort = new CdcAcmSerialPort();
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(mPort);
    }

    private class CdcAcmSerialPort implements UsbSerialPort {
        private static final int USB_RECIP_INTERFACE = 0x01;
        private static final int USB_RT_ACM = UsbConstants.USB_TYPE_CLASS | USB_RECIP_INTERFACE;
        private static final int SET_LINE_CODING = 0x20;

        private UsbDeviceConnection mConnection;
        private UsbInterface mControlInterface;
        private UsbInterface mDataInterface;
        private UsbEndpoint mReadEndpoint;
        private UsbEndpoint mWriteEndpoint;
        private UsbRequest mReadRequest;

        @Override
        public UsbSerialDriver getDriver() {
            return CdcAcmSerialDriver.this;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (connection == null) {
                throw new IOException("No connection to the device");
            }
            if (mConnection != null) {
                throw new IOException("Already open");
            }
            for (int i = 0; i < mDevice.getInterfaceCount(); i++) {
                UsbInterface usbInterface = mDevice.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && mControlInterface == null) {
                    mControlInterface = usbInterface;
                } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA && mDataInterface == null) {
                    mDataInterface = usbInterface;
                }
            }
            if (mDataInterface == null) {
                throw new IOException("No data interface on " + mDevice.getDeviceName());
            }
            if (mControlInterface != null && !connection.claimInterface(mControlInterface, true)) {
                throw new IOException("Cannot claim the control interface");
            }
            if (!connection.claimInterface(mDataInterface, true)) {
                throw new IOException("Cannot claim the data interface");
            }
            for (int i = 0; i < mDataInterface.getEndpointCount(); i++) {
                UsbEndpoint endpoint = mDataInterface.getEndpoint(i);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    mReadEndpoint = endpoint;
                } else {
                    mWriteEndpoint = endpoint;
                }
            }
            if (mReadEndpoint == null || mWriteEndpoint == null) {
                throw new IOException("No bulk endpoints on " + mDevice.getDeviceName());
            }
            mConnection = connection;
            mReadRequest = new UsbRequest();
            mReadRequest.initialize(mConnection, mReadEndpoint);
        }

        @Override
        public void close() throws IOException {
            if (mConnection == null) {
                throw new IOException("Already closed");
            }
            mReadRequest.close();
            mConnection.close();
            mConnection = null;
            mControlInterface = null;
            mDataInterface = null;
            mReadEndpoint = null;
            mWriteEndpoint = null;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // Stop bits as the line coding counts them: 0 = 1, 1 = 1.5, 2 = 2.
            byte stopBitsByte = (byte) (stopBits == 2 ? 2 : stopBits == 3 ? 1 : 0);
            byte[] lineCoding = {
                    (byte) (baudRate & 0xff),
                    (byte) ((baudRate >> 8) & 0xff),
                    (byte) ((baudRate >> 16) & 0xff),
                    (byte) ((baudRate >> 24) & 0xff),
                    stopBitsByte,
                    (byte) parity,
                    (byte) dataBits
            };
            checkOpen();
            int index = mControlInterface != null ? mControlInterface.getId() : 0;
            if (mConnection.controlTransfer(USB_RT_ACM, SET_LINE_CODING, 0, index, lineCoding, lineCoding.length, 5000) < 0) {
                throw new IOException("SET_LINE_CODING failed");
            }
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            checkOpen();
            if (timeoutMillis == 0) {
                ByteBuffer buffer = ByteBuffer.wrap(dest);
                if (!mReadRequest.queue(buffer, dest.length) || mConnection.requestWait() == null) {
                    throw new IOException("Waiting for USB request failed");
                }
                return buffer.position();
            }
            int count = mConnection.bulkTransfer(mReadEndpoint, dest, dest.length, timeoutMillis);
            // A timeout reads as no data rather than as an error.
            return Math.max(count, 0);
        }

        @Override
        public int write(byte[] src, int timeoutMillis) throws IOException {
            checkOpen();
            int count = mConnection.bulkTransfer(mWriteEndpoint, src, src.length, timeoutMillis);
            if (count < 0) {
                throw new IOException("Write failed");
            }
            return count;
        }

        private void checkOpen() throws IOException {
            if (mConnection == null) {
                throw new IOException("Port not open");
            }
        }

        @Override
        public String toString() {
            return "CdcAcmSerialPort " + mDevice.getDeviceName();
        }
    }
}
