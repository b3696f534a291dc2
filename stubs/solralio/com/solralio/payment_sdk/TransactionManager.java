// Stand-in for the payment SDK's transaction manager: log in to the terminal, open a session for a transaction and
// start a payment in it. The results come to the CommerceListener2 the SDK was initialized with, and to the
// CommerceListener a session was started with (the deprecated commerce layer's listener registers this way).
package com.solralio.payment_sdk;

public abstract class TransactionManager {
    public abstract void loginWithCredentials(LoginCredentials credentials);

    public abstract void startSession2(Transaction transaction);

    public abstract void startSession(CommerceListener listener, Transaction transaction);

    public abstract void startPayment(Payment payment);
}
