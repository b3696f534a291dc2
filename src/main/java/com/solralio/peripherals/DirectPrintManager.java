package com.solralio.peripherals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/** Class for talking to the DirectPrint Service. 
 * 
 * */
public class DirectPrintManager implements IBinder.DeathRecipient {
  /**
   * Message of the RuntimeException thrown by every print and query call while no service is
   * connected.
   */
  private static final String NO_CONNECTION = "No connection to printer service"; 
  IDirectPrintService mPrinterService = null;
  private WeakReference<Context> mContext;
  /**
   * Released once in onServiceConnected, or at once if bindService fails; synchronous getInstance
   * blocks on it, and it is never reset, so a reconnect does not block again.
   */
  CountDownLatch mLock = new CountDownLatch(1);
  DirectPrintServiceListener mListener;
  boolean mBound = false;
  
  
  /** Interface for status reports from the service 
   *     
   */
  public static abstract class DirectPrintListener extends IDirectPrintListener.Stub {
    @Override
    public abstract void started(String id);
    @Override
    public abstract void block(String id, String reason);
    @Override
    public abstract void cancel(String id);
    @Override
    public abstract void failed(String id, String reason, int code);
    @Override
    public abstract void complete(String id);
  }
  
  /** interface to listen to the direct print service connection status 
   * 
   */
  public static interface DirectPrintServiceListener {
    void onPrintServiceReady();
    void onPrintServiceDied();
    void onPrintServiceDisconnected();
  }
  
  public static final String PERIPHERALS_SERVICE_PACKAGE = "com.solralio.peripherals.service"; //$NON-NLS-1$
  public static final String PERIPHERALS_SERVICE_CLASS_NAME =
      PERIPHERALS_SERVICE_PACKAGE + ".DirectPrintService"; //$NON-NLS-1$
  private static final String TAG = DirectPrintManager.class.getSimpleName(); //$NON-NLS-1$
  
  /* Connection to the service */
  private ServiceConnection mServiceConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName arg0, IBinder service) {
      Log.d(TAG, "Printer Service connected"); //$NON-NLS-1$

      // Set before the latch is released so a synchronous caller sees a usable service as soon as
      // getInstance returns.
      mPrinterService = IDirectPrintService.Stub.asInterface(service);
      try {
        // Registers binderDied so a crashed service clears mPrinterService; a failure here is only
        // logged and the connection still counts as ready.
        service.linkToDeath(DirectPrintManager.this, 0);
      } catch (RemoteException ex) {
        Log.e(TAG, "Failed to register DeathRecipient for DirectPrintService", ex);
      }
      mLock.countDown();
      if (mListener != null) {
        mListener.onPrintServiceReady();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      Log.d(TAG, "Printer Service Disconnected"); //$NON-NLS-1$
      // After this every print call throws until the service connects again.
      mPrinterService = null;
      if (mListener != null) {
        mListener.onPrintServiceDisconnected();
      }
    }
  };
  
    /** Used to create a connection to the DirectPrint service.
   * 
   */
  private DirectPrintManager(Context context, Intent serviceIntent, 
      DirectPrintServiceListener listener) {
    // Held weakly so the manager does not keep an Activity alive; disconnect() cannot unbind once
    // the context is collected.
    this.mContext = new WeakReference<Context>(context);
    mListener = listener;
    Log.d(TAG, "Binding " + mServiceConnection); //$NON-NLS-1$
    // Binding is asynchronous; mPrinterService stays null until onServiceConnected runs on the
    // main thread.
    boolean result = context.bindService(serviceIntent, mServiceConnection,
        Context.BIND_AUTO_CREATE);
    Log.d(TAG, "result of bindService: " + result); //$NON-NLS-1$
    mBound = result;
    if (!result) {
      mLock.countDown();
    }
  }
  
  /**
   * Return the context wrapped in the weak refrence, or null if not present.
   * 
   * @return context
   */
  protected Context getContext() {
    return mContext.get();
  }
  
  /**
   * Blocks until the service connects, with no timeout, so a bound service that never connects
   * blocks the caller for good. An interrupt ends the wait early and the manager may be returned without a
   * service.
   */
  static void waitForServiceConnection(CountDownLatch lock) {
    try {
      lock.await();
    } catch (InterruptedException ex) {
      Log.d(TAG, "Printer Service has been connected");
    }    
  }
  
  /** Returns a DirectPrintManager. 
   * 
   */
  public static DirectPrintManager getInstance(Context context, boolean useSynchronousSettings,
      DirectPrintServiceListener listener) {
    // Asynchronous use needs a listener, since onPrintServiceReady is the only signal that
    // printing may begin.
    if (!useSynchronousSettings && listener == null) {
      Log.e(TAG, "Asynchronous request, but no callback provided");
      return null;
    }
    
    // onServiceConnected is delivered on the main looper, so waiting for it there would never
    // return.
    if (useSynchronousSettings && Looper.getMainLooper() == Looper.myLooper()) {
      Log.w(TAG, "Synchronous request from main loop");
      return null;
    }

    Intent bindServiceIntent = new Intent();
    bindServiceIntent.setComponent(new ComponentName(PERIPHERALS_SERVICE_PACKAGE, 
        PERIPHERALS_SERVICE_CLASS_NAME));
    DirectPrintManager manager = new DirectPrintManager(context, bindServiceIntent, listener);
    if (useSynchronousSettings) {
      waitForServiceConnection(manager.mLock);
      Log.d(TAG, "Returning from waitForServiceConnection");
    } else {
      Log.d(TAG, "Didn't wait for a connection, returning now...");
    }
    return manager;
  }
  
  @Override
  public void binderDied() {
    Log.d(TAG, "Binder died");
    mPrinterService = null;
    if (mListener != null) {
      mListener.onPrintServiceDied();
    }
  }

  /**
   * Unbinds while the service is bound, including after disconnection or death.
   */
  public void disconnect() {
    Log.d(TAG, "Unbinding " + mServiceConnection);
    Context context = getContext();
    // A collected context or an unbound service skips the unbind.
    if (context != null && mBound) {
      context.unbindService(mServiceConnection);
      mBound = false;
    }
  }
  
  /** Print a String of Printer Data.
   * 
   * @param listener The listener for status change events
   * @param str The String of printer data to print
   * @param id A String that uniquely identifies this job - shall be unique within the application
   * @param priority The priority at which to schedule the job
   * @throws RemoteException
   */
  public void printString(DirectPrintListener listener, String str, String id, int priority) throws RemoteException {
    // Throws RuntimeException rather than RemoteException when not connected, so callers must
    // handle both.
    if (mPrinterService != null) {
      mPrinterService.printString(listener, str, id, priority);
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }
  }
  
  /** Print a Bitmap of Printer Data.
   * 
   * @param listener The listener for status change events
   * @param bitmap The bitmap of printer Data to print
   * @param id A String that uniquely identifies this job - shall be unique within the application
   * @param priority The priority at which to schedule the job
   * @throws RemoteException
   */
  public void printBitmap(DirectPrintListener listener, Bitmap bitmap, String id, int priority)
      throws RemoteException {
    if (mPrinterService != null) {
      mPrinterService.printBitmap(listener, bitmap, id, priority);
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }
  }
  
  
  /** Print a FileDescriptor of Printer Data.
   * 
   * @param listener The listener for status change events
   * @param fd The FileDescriptor of printer data to print
   * @param id A String that uniquely identifies this job - shall be unique within the application
   * @param priority The priority at which to schedule the job
   * @throws RemoteException
   */
  public void printFileDescriptor(DirectPrintListener listener, ParcelFileDescriptor fd, String id,
      int priority) throws RemoteException {
    if (mPrinterService != null) {
      mPrinterService.printFileDescriptor(listener, fd, id, priority);
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }
  }

  
  /** Print a String of Printer Data.
   * 
   * @param listener The listener for status change events
   * @param str The String of printer data to print 
   * @param priority The priority at which to schedule the job
   * @throws RemoteException
   */
  public void printString(DirectPrintListener listener, String str, int priority)
      throws RemoteException {
    if (mPrinterService != null) {
      // Sends a null job id, so status callbacks for this job carry a null id.
      mPrinterService.printString(listener, str, null, priority);
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }    
  }
   

  /** Print a Bitmap of Printer Data.
   * 
   * @param listener The listener for status change events
   * @param bitmap The bitmap of printer Data to print 
   * @param priority The priority at which to schedule the job
   * @throws RemoteException
   */
  public void printBitmap(DirectPrintListener listener, Bitmap bitmap, int priority)
      throws RemoteException {
    if (mPrinterService != null) {
      mPrinterService.printBitmap(listener, bitmap, null, priority);
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }    
  }

  /** Print a FileDescriptor of Printer Data.
   * 
   * @param listener The listener for status change events
   * @param fd The FileDescriptor of printer data to print 
   * @param priority The priority at which to schedule the job
   * @throws RemoteException
   */
  public void printFileDescriptor(DirectPrintListener listener, ParcelFileDescriptor fd,
      int priority) throws RemoteException {
    if (mPrinterService != null) {
      mPrinterService.printFileDescriptor(listener, fd, null, priority);
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }
  }
  
  /** Return an array of Printer objects, from the service
   * 
   * @return Array of Printer Objects available to the Service
   * @throws RemoteException
   */
  public Printer[] getAvailablePrinters() throws RemoteException {
    if (mPrinterService != null) {
      return mPrinterService.getAvailablePrinters();
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }
  }

  /**
   * Throws RuntimeException when no service is connected, like the other calls.
   */
  public Printer getDefaultPrinter() throws RemoteException {
    if (mPrinterService != null) {
      return mPrinterService.getDefaultPrinter();
    } else {
      throw new RuntimeException(NO_CONNECTION);
    }
  }
}
