// Stand-in for the Star Micronics StarIO SDK (com.starmicronics.stario.StarIOPort): the connection to a
// printer. The stand-in printer is a file sink: opening a port always succeeds, the printer answers
// online, and every job (the bytes written between beginCheckedBlock and endCheckedBlock, or up to
// releasePort) is written under target/printed/ as the raw commands plus one PNG per cut ticket. The mPOP's
// barcode reader hands what it read to readPort.
package com.starmicronics.stario;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public class StarIOPort {

    /** Whether the stand-in printer is on; switched off, it answers offline and prints nothing. */
    private static volatile boolean sOnline = true;

    /** Whether the stand-in printer's paper roll has run out; it is offline then. */
    private static volatile boolean sPaperEmpty = false;

    /** What the stand-in mPOP's barcode reader has read and no port has read from it yet. */
    private static final ByteArrayOutputStream sBarcodeData = new ByteArrayOutputStream();

    private final String portName;
    private final String portSettings;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean released;

    private StarIOPort(String portName, String portSettings) {
        this.portName = portName;
        this.portSettings = portSettings;
    }

    /**
     * Opens a port to the named printer. The timeout and context are accepted as the SDK takes them;
     * the stand-in printer needs neither.
     */
    public static synchronized StarIOPort getPort(String portName, String portSettings, int timeoutMillis, Context context)
            throws StarIOPortException {
        if (portName == null) {
            throw new StarIOPortException("No port name");
        }
        return new StarIOPort(portName, portSettings == null ? "" : portSettings);
    }

    /**
     * Closes the port; bytes written outside a checked block are printed now.
     */
    public static synchronized void releasePort(StarIOPort port) throws StarIOPortException {
        if (port == null) {
            return;
        }
        synchronized (port) {
            port.flush();
            port.released = true;
        }
    }

    /**
     * Switches the stand-in printer on or off (paper out, lid open, powered down), as a test does.
     */
    public static void setOnline(boolean online) {
        sOnline = online;
    }

    /**
     * Takes the paper roll out (true) or puts a new one in (false), as a test does.
     */
    public static void setPaperEmpty(boolean empty) {
        sPaperEmpty = empty;
    }

    /**
     * Holds a code to the stand-in mPOP's barcode reader, as a test does: the reader's raw data, each code a line
     * ending in CR.
     */
    public static void scan(String data) {
        synchronized (sBarcodeData) {
            sBarcodeData.writeBytes(data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads up to size bytes that the barcode reader has read; returns how many (0 when it has nothing).
     */
    public synchronized int readPort(byte[] readBuffer, int offset, int size) throws StarIOPortException {
        checkOpen();
        synchronized (sBarcodeData) {
            byte[] data = sBarcodeData.toByteArray();
            int read = Math.min(size, data.length);
            System.arraycopy(data, 0, readBuffer, offset, read);
            sBarcodeData.reset();
            sBarcodeData.write(data, read, data.length - read);
            return read;
        }
    }

    public String getPortName() {
        return portName;
    }

    public String getPortSettings() {
        return portSettings;
    }

    public synchronized StarPrinterStatus beginCheckedBlock() throws StarIOPortException {
        checkOpen();
        // Anything left over from an unchecked write is a job of its own.
        flush();
        return retreiveStatus();
    }

    public synchronized void writePort(byte[] writeBuffer, int offset, int size) throws StarIOPortException {
        checkOpen();
        if (writeBuffer == null || offset < 0 || size < 0 || offset + size > writeBuffer.length) {
            throw new StarIOPortException("Invalid write buffer");
        }
        pending.write(writeBuffer, offset, size);
    }

    /**
     * Ends the job: the printer has printed everything written since beginCheckedBlock.
     */
    public synchronized StarPrinterStatus endCheckedBlock() throws StarIOPortException {
        checkOpen();
        flush();
        return retreiveStatus();
    }

    public synchronized StarPrinterStatus retreiveStatus() throws StarIOPortException {
        checkOpen();
        StarPrinterStatus status = new StarPrinterStatus();
        status.receiptPaperEmpty = sPaperEmpty;
        status.offline = !sOnline || sPaperEmpty;
        return status;
    }

    private void checkOpen() throws StarIOPortException {
        if (released) {
            throw new StarIOPortException("Port " + portName + " is released");
        }
    }

    private void flush() throws StarIOPortException {
        if (pending.size() == 0) {
            return;
        }
        byte[] job = pending.toByteArray();
        pending.reset();
        try {
            PrintedOutput.writeJob(portName, job);
        } catch (java.io.IOException e) {
            throw new StarIOPortException("Unable to print: " + e.getMessage());
        }
    }
}
