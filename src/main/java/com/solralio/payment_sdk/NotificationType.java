package com.solralio.payment_sdk;

/** Notification type */
public enum NotificationType {
   /** Waiting for card */
   WAITING_FOR_CARD,
   /** Waiting for a customer app selection */
   WAITING_FOR_CUSTOMER_APP_SELECTION,
   /** Waiting for customers selection account type for a transaction */
   WAITING_FOR_ACCOUNT,
   /** Waiting for customers PIN entry */
   WAITING_FOR_PIN,
   /** Waiting for customers tip entry */
   WAITING_FOR_TIP,
   /** Waiting for customers surcharge entry */
   WAITING_FOR_SURCHARGE,
   /** Waiting for customers currency selection */
   WAITING_FOR_CURRENCY,
   /** Tamper detected notification */
   DEVICE_TAMPERED,
   /** Waiting for users cash input */
   WAITING_FOR_CASH,
   /** Waiting for user to sign */
   WAITING_FOR_SIGNATURE,
   /** Transaction outcome notification */
   TRANSACTION_OUTCOME,
   /** Card presented notification */
   CARD_PRESENTED,
   /** Card processing... */
   CARD_PROCESSING,
   /** Please remove your card */
   REMOVE_CARD,
   /** Card removed */
   CARD_REMOVED,
   /** Host starting notification */
   HOST_STARTING,
   /** System is doing risk management */
   PERFORMING_RISK_MANAGEMENT,
   /** Response from host was delivered to terminal */
   HOST_RESPONSE_RECEIVED,
   /** Printing cashier receipt notification */
   PRINTING_CASHIER_RECEIPT,
   /** Printing customer receipt notification */
   PRINTING_CUSTOMER_RECEIPT,
   /** System is waiting for customer action on the device */
   WAITING_FOR_CUSTOMER_INPUT,
   /** Retrying expired card... */
   CARD_EXPIRED_RETRY,
   /** Retrying fallback request... */
   CARD_FALLBACK_RETRY,
   /** Retrying bad read NFC card... */
   CARD_BAD_READ_NFC_RETRY,
   /** Retrying bad read Swipe... */
   CARD_BAD_READ_SWIPE_RETRY,
   /** Maintenance started notification */
   BEGIN_MAINTENANCE,
   /** Maintenance ended notification */
   END_MAINTENANCE,
   /** Connection was lost */
   CONNECTION_LOST,
   /** Connected */
   CONNECTED,
   /** Payment terminal shutdown */
   SHUTDOWN,
   /** Other notification */
   OTHER,
   /** Internal notification */
   INTERNAL,
   /** Wake-up for sale */
   SALE_WAKE_UP
}
