// Stand-in for the payment SDK's native core and the terminal behind it: a plain peer in Java that answers at once,
// on the caller's thread, through the CommerceListener2s the SDK was initialized with.
// - initializeFromValues / initializeFromFile / initializeWithConnection: takes the device (DEVICE_CONNECTION_TYPE_KEY,
//   DEVICE_ADDRESS_KEY) and reports status STATUS_INITIALIZED (0), or STATUS_ERROR (-1) when no device is known.
// - loginWithCredentials: commerce event LOGIN_COMPLETED (0, or -1 before initializing).
// - startSession2: transaction event SESSION_STARTED with a new session id (0, or -1 before initializing);
//   startSession(listener, …) does the same and hands the session's events to that CommerceListener too.
// - startPayment: approves the amount asked for (the payment's requested total): the payment gets authorization
//   result AUTHORIZED, an auth code, ids and a timestamp, and approved amounts equal to the requested ones; then a
//   PaymentCompletedEvent (0) goes to handleTransactionEvent. Without a session or an amount above zero the payment
//   is DECLINED and the event carries -1, and so is an amount whose whole units end in 13 (e.g. 113).
package com.solralio.payment_sdk;

import com.solralio.platform.LogLevel;
import com.solralio.platform.logger.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

final class PaymentCore extends PaymentSdkInterface {
    static final String KEY_CONNECTION_TYPE = "DEVICE_CONNECTION_TYPE_KEY";
    static final String KEY_ADDRESS = "DEVICE_ADDRESS_KEY";
    static final String KEY_LOGICAL_ID = "DEVICE_LOGICAL_ID_KEY";
    static final String KEY_PROTOCOL = "DEVICE_PROTOCOL_KEY";

    static final String STATUS_INITIALIZED = "STATUS_INITIALIZED";
    static final String STATUS_ERROR = "STATUS_ERROR";
    static final String LOGIN_COMPLETED = "LOGIN_COMPLETED";
    static final String SESSION_STARTED = "SESSION_STARTED";

    static final int SUCCESS = 0;
    static final int FAILURE = -1;

    private final PlatformContextInterface mPlatformContext;
    private final List<CommerceListener2> mListeners = new CopyOnWriteArrayList<>();
    private final CoreTransactionManager mTransactionManager = new CoreTransactionManager();
    private final CoreAccessibilityManager mAccessibilityManager = new CoreAccessibilityManager();

    private PsdkDeviceInformation mDevice;
    private boolean mInitialized;
    private LoginCredentials mCredentials;
    private String mSessionId;
    private Transaction mSessionTransaction;
    private CommerceListener mSessionListener;

    PaymentCore(PlatformContextInterface platformContext) {
        mPlatformContext = platformContext;
        mDevice = storedDevice();
    }

    @Override
    public void initializeFromValues(CommerceListener2 listener, HashMap<String, String> values) {
        addListener(listener);
        HashMap<String, String> given = values != null ? values : new HashMap<>();
        Status status;
        synchronized (this) {
            if (given.get(KEY_ADDRESS) != null) {
                mDevice = new PsdkDeviceInformation(given.get(KEY_CONNECTION_TYPE), given.get(KEY_ADDRESS), "",
                        "", false, "", "", given.get(KEY_LOGICAL_ID), given.get(KEY_PROTOCOL),
                        PaymentDeviceState.AVAILABLE, true, new ArrayList<>());
            }
            mInitialized = mDevice != null;
            if (mInitialized) {
                Logger.log(LogLevel.LOG_INFO, "PaymentCore: initialized with " + mDevice);
                status = new Status(null, "Initialized", STATUS_INITIALIZED, SUCCESS);
            } else {
                Logger.log(LogLevel.LOG_WARN, "PaymentCore: no payment device to initialize with");
                status = new Status(null, "No payment device configured", STATUS_ERROR, FAILURE);
            }
        }
        notifyStatus(status);
    }

    /**
     * The file holds the initialization values as key=value lines; the URI may be a plain path.
     */
    @Override
    public void initializeFromFile(CommerceListener2 listener, String fileUri) {
        Properties properties = new Properties();
        String path = fileUri != null && fileUri.startsWith("file:") ? URI.create(fileUri).getPath() : fileUri;
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException | RuntimeException e) {
            Logger.log(LogLevel.LOG_ERROR, "PaymentCore: cannot read initialization file " + fileUri + ": " + e);
        }
        HashMap<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        initializeFromValues(listener, values);
    }

    /**
     * The stand-in terminal needs no connection of its own; the values set up the device as usual.
     */
    @Override
    public void initializeWithConnection(CommerceListener2 listener, HashMap<String, String> values,
            ConnectionInterface connection) {
        initializeFromValues(listener, values);
    }

    @Override
    public void addListener(CommerceListener2 listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(CommerceListener2 listener) {
        mListeners.remove(listener);
    }

    @Override
    public synchronized PsdkDeviceInformation getDeviceInformation() {
        return mDevice;
    }

    /**
     * Uses the device from now on; remember keeps it in the platform context for the next SDK instance, otherwise a
     * kept device is forgotten. Null keeps the current device.
     */
    @Override
    public synchronized void UseDevice(PsdkDeviceInformation device, boolean remember) {
        if (device != null) {
            mDevice = device;
        }
        if (remember && mDevice != null) {
            mPlatformContext.StoreValue(KEY_CONNECTION_TYPE, nonNull(mDevice.getConnectionType()));
            mPlatformContext.StoreValue(KEY_ADDRESS, nonNull(mDevice.getAddress()));
        } else if (!remember) {
            mPlatformContext.RemoveStoredValue(KEY_CONNECTION_TYPE);
            mPlatformContext.RemoveStoredValue(KEY_ADDRESS);
        }
    }

    @Override
    public synchronized void tearDown() {
        mInitialized = false;
        mCredentials = null;
        endSession();
        mListeners.clear();
    }

    @Override
    public AccessibilityManager getAccessibilityManager() {
        return mAccessibilityManager;
    }

    @Override
    public TransactionManager getTransactionManager() {
        return mTransactionManager;
    }

    private PsdkDeviceInformation storedDevice() {
        if (!mPlatformContext.HasStoredValue(KEY_ADDRESS)) {
            return null;
        }
        return new PsdkDeviceInformation(mPlatformContext.GetStoredValue(KEY_CONNECTION_TYPE),
                mPlatformContext.GetStoredValue(KEY_ADDRESS), "", "", false, "", "", "", "", PaymentDeviceState.AVAILABLE,
                false, new ArrayList<>());
    }

    private void endSession() {
        mSessionId = null;
        mSessionTransaction = null;
        mSessionListener = null;
    }

    private void notifyStatus(Status status) {
        for (CommerceListener2 listener : mListeners) {
            listener.handleStatus(status);
        }
    }

    private void notifyCommerceEvent(CommerceEvent event) {
        for (CommerceListener2 listener : mListeners) {
            listener.handleCommerceEvent(event);
        }
    }

    private void notifyTransactionEvent(TransactionEvent event) {
        for (CommerceListener2 listener : mListeners) {
            listener.handleTransactionEvent(event);
        }
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    private final class CoreTransactionManager extends TransactionManager {
        @Override
        public void loginWithCredentials(LoginCredentials credentials) {
            CommerceEvent event;
            synchronized (PaymentCore.this) {
                if (!mInitialized) {
                    event = new CommerceEvent(null, "Not initialized", LOGIN_COMPLETED, FAILURE);
                } else {
                    mCredentials = credentials;
                    String user = credentials != null ? credentials.getUserId() : null;
                    event = new CommerceEvent(null, "Logged in " + user, LOGIN_COMPLETED, SUCCESS);
                }
            }
            notifyCommerceEvent(event);
        }

        @Override
        public void startSession2(Transaction transaction) {
            startSession(null, transaction);
        }

        @Override
        public void startSession(CommerceListener listener, Transaction transaction) {
            TransactionEvent event;
            synchronized (PaymentCore.this) {
                if (!mInitialized) {
                    event = new TransactionEvent(null, "Not initialized", SESSION_STARTED, FAILURE, transaction);
                } else {
                    endSession();
                    mSessionId = UUID.randomUUID().toString();
                    mSessionTransaction = transaction;
                    mSessionListener = listener;
                    event = new TransactionEvent(mSessionId, "Session started", SESSION_STARTED, SUCCESS, transaction);
                }
            }
            notifyTransactionEvent(event);
            if (listener != null) {
                listener.handleTransactionEvent(event);
            }
        }

        @Override
        public void startPayment(Payment payment) {
            PaymentCompletedEvent event;
            CommerceListener sessionListener;
            synchronized (PaymentCore.this) {
                sessionListener = mSessionListener;
                AmountTotals requested = payment.getRequestedAmounts();
                Decimal total = requested != null ? requested.getTotal() : null;
                if (mSessionId == null) {
                    payment.setAuthResult(AuthorizationResult.DECLINED);
                    payment.setAuthResponseText("No session");
                    event = new PaymentCompletedEvent(null, "No session", FAILURE, mSessionTransaction, payment);
                } else if (total == null || total.toBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                    payment.setAuthResult(AuthorizationResult.DECLINED);
                    payment.setAuthResponseText("No amount");
                    event = new PaymentCompletedEvent(mSessionId, "No amount", FAILURE, mSessionTransaction, payment);
                } else if (total.toBigDecimal().toBigInteger().mod(java.math.BigInteger.valueOf(100)).intValue() == 13) {
                    payment.setAuthResult(AuthorizationResult.DECLINED);
                    payment.setAuthResponseText("Declined by the card issuer");
                    event = new PaymentCompletedEvent(mSessionId, "Declined by the card issuer", FAILURE, mSessionTransaction, payment);
                } else {
                    approve(payment, requested);
                    event = new PaymentCompletedEvent(mSessionId, "Approved " + total.toBigDecimal().toPlainString(),
                            SUCCESS, mSessionTransaction, payment);
                }
            }
            Logger.log(LogLevel.LOG_INFO, "PaymentCore: payment " + payment.getPaymentId() + " " + payment.getAuthResult());
            notifyTransactionEvent(event);
            if (sessionListener != null) {
                sessionListener.handlePaymentCompletedEvent(event);
            }
        }

        /**
         * The terminal approves exactly what was asked for.
         */
        private void approve(Payment payment, AmountTotals requested) {
            AmountTotals approved = payment.getAmounts();
            approved.setSubtotal(requested.getSubtotal());
            approved.setTax(requested.getTax());
            approved.setGratuity(requested.getGratuity());
            approved.setCashback(requested.getCashback());
            approved.setFees(requested.getFees());
            approved.setDonation(requested.getDonation());
            approved.setTotal(requested.getTotal());
            payment.setPaymentId(UUID.randomUUID().toString());
            if (payment.getLocalPaymentId() == null) {
                payment.setLocalPaymentId(payment.getPaymentId());
            }
            if (payment.getTransactionType() == null) {
                payment.setTransactionType(TransactionType.PAYMENT);
            }
            payment.setAuthResult(AuthorizationResult.AUTHORIZED);
            payment.setAuthorizationMethod(AuthorizationMethod.NONE);
            payment.setAuthCode(String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            payment.setAuthResponseText("APPROVED");
            payment.setOnline(true);
            payment.setTimestamp(Instant.now().toString());
            if (mCredentials != null && payment.getCashierId() == null) {
                payment.setCashierId(mCredentials.getUserId());
            }
            if (mSessionTransaction != null && payment.getCurrency() == null) {
                payment.setCurrency(mSessionTransaction.getCurrency());
            }
        }
    }

    /**
     * The stand-in terminal's accessibility modes. It starts in its standard mode; each command switches the mode and
     * the terminal reports the new mode. Accessibility and assistance exclude each other, as do the trainings; colour
     * selection and voice belong to assistance. The terminal's reports come over its connection, so they reach the
     * listener on a thread of their own, in the order they were made.
     */
    private final class CoreAccessibilityManager extends AccessibilityManager {
        private final ExecutorService mReports = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "PaymentCore-accessibility");
            thread.setDaemon(true);
            return thread;
        });

        private static final int STANDARD = 0;
        private static final int ACCESSIBILITY = 1;
        private static final int ASSISTANCE = 2;

        private AccessibilityListener mListener;
        private int mMode = STANDARD;
        private boolean mColorSelection;
        private boolean mVoice;
        // One of the training chapters below, or -1.
        private int mTraining = -1;

        private static final int SHORT = 0;
        private static final int EXPLORATION = 1;
        private static final int DOUBLE_TAP = 2;
        private static final int EDGES = 3;
        private static final int NAVIGATION = 4;
        private static final int SUBMIT_DIGIT = 5;
        private static final int ENTER_PIN = 6;

        @Override
        public synchronized void setListener(AccessibilityListener listener) {
            mListener = listener;
        }

        @Override
        public void retrieveMode() {
            report();
        }

        @Override
        public void returnToStandardMode() {
            synchronized (this) {
                mMode = STANDARD;
                mColorSelection = false;
                mVoice = false;
                mTraining = -1;
            }
            report();
        }

        @Override
        public void enableAccessibilityMode() {
            synchronized (this) {
                mMode = ACCESSIBILITY;
                mColorSelection = false;
                mVoice = false;
            }
            report();
        }

        @Override
        public void enableAssistanceMode() {
            synchronized (this) {
                mMode = ASSISTANCE;
            }
            report();
        }

        @Override
        public void enableColorSelectionMode() {
            synchronized (this) {
                mMode = ASSISTANCE;
                mColorSelection = true;
            }
            report();
        }

        @Override
        public void enableVoice() {
            synchronized (this) {
                mMode = ASSISTANCE;
                mVoice = true;
            }
            report();
        }

        @Override
        public void startShortTraining() {
            startTraining(SHORT);
        }

        @Override
        public void startExplorationTraining() {
            startTraining(EXPLORATION);
        }

        @Override
        public void startDoubleTapTraining() {
            startTraining(DOUBLE_TAP);
        }

        @Override
        public void startEdgesTraining() {
            startTraining(EDGES);
        }

        @Override
        public void startNavigationTraining() {
            startTraining(NAVIGATION);
        }

        @Override
        public void startSubmitDigitTraining() {
            startTraining(SUBMIT_DIGIT);
        }

        @Override
        public void startEnterPinTraining() {
            startTraining(ENTER_PIN);
        }

        private void startTraining(int chapter) {
            synchronized (this) {
                mTraining = chapter;
            }
            report();
        }

        private void report() {
            AccessibilityListener listener;
            AccessibilityModeStatus status;
            synchronized (this) {
                listener = mListener;
                status = new AccessibilityModeStatus(mMode == ACCESSIBILITY, mMode == ASSISTANCE, mColorSelection, mVoice,
                        mTraining == SHORT, mTraining == EXPLORATION, mTraining == DOUBLE_TAP, mTraining == EDGES,
                        mTraining == NAVIGATION, mTraining == SUBMIT_DIGIT, mTraining == ENTER_PIN);
            }
            if (listener != null) {
                mReports.execute(() -> listener.handleEvent(status));
            }
        }
    }
}
