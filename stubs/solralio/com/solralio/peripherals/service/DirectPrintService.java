// Stand-in for the device's direct print service (component com.solralio.peripherals.service.DirectPrintService),
// which DirectPrintManager binds to. Its built-in printer prints each job under target/printed/ (a string as
// solralio-<id>.txt, a bitmap as .png, a file descriptor's bytes as .bin, and a line in printed.log), reporting
// started and complete to the job's listener; a job with nothing to print fails.
package com.solralio.peripherals.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.solralio.peripherals.IDirectPrintListener;
import com.solralio.peripherals.IDirectPrintService;
import com.solralio.peripherals.Printer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class DirectPrintService extends Service {
    static final File DIRECTORY = new File("target/printed");
    private static final Printer BUILT_IN = new Printer("1", "Built-in printer");
    private static final AtomicInteger sJobs = new AtomicInteger();

    /**
     * Writes one job: the listener hears started, then complete, or failed when the job can't be written.
     */
    private interface Job {
        void writeTo(OutputStream out) throws IOException;
    }

    private final IDirectPrintService.Stub mBinder = new IDirectPrintService.Stub() {
        @Override
        public void printString(IDirectPrintListener listener, String str, String id, int priority)
                throws RemoteException {
            print(listener, id, ".txt", str == null ? null : out -> out.write(str.getBytes(StandardCharsets.UTF_8)));
        }

        @Override
        public void printBitmap(IDirectPrintListener listener, Bitmap bitmap, String id, int priority)
                throws RemoteException {
            print(listener, id, ".png", bitmap == null ? null : out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }

        @Override
        public void printFileDescriptor(IDirectPrintListener listener, ParcelFileDescriptor fd, String id, int priority)
                throws RemoteException {
            print(listener, id, ".bin", fd == null ? null : out -> {
                try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
                    in.transferTo(out);
                }
            });
        }

        @Override
        public Printer[] getAvailablePrinters() {
            return new Printer[]{BUILT_IN};
        }

        @Override
        public Printer getDefaultPrinter() {
            return BUILT_IN;
        }
    };

    private static void print(IDirectPrintListener listener, String id, String extension, Job job)
            throws RemoteException {
        if (job == null) {
            listener.failed(id, "Nothing to print", -1);
            return;
        }
        listener.started(id);
        String name = "solralio-" + (id != null ? id : "job" + sJobs.incrementAndGet()) + extension;
        DIRECTORY.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(DIRECTORY, name));
                FileWriter log = new FileWriter(new File(DIRECTORY, "printed.log"), true)) {
            job.writeTo(out);
            log.write(name + " solralio-direct-print\n");
        } catch (IOException e) {
            listener.failed(id, e.getMessage(), -2);
            return;
        }
        listener.complete(id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
