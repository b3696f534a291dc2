/*
 * Stand-in for the payment SDK's native core library (libPaymentSdk), which PaymentSdkBase loads with
 * System.loadLibrary("PaymentSdk"). The committed Java classes Payment, CardInformation and
 * StoredValueCardInformation create their objects through a native CppProxy.create(); here each create()
 * returns the Java object that stands in for the native one (PaymentRecord, CardInformationRecord,
 * StoredValueCardInformationRecord), so every later call on the object stays in Java. The rest of the core
 * (PaymentSdkInterface, PaymentCore) is Java as well. The platform connections (AndroidConnection and its
 * subclasses) report their status and errors to the core through nativeSetStatus / nativeSetError; here they reach
 * the Java side of the core's connection objects (ConnectionCore), by the connection's pointer.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libPaymentSdk.so PaymentSdk.c
 * and put the folder holding libPaymentSdk.so on java.library.path.
 */
#include <jni.h>

/* A new object of the named class through its no-argument constructor, or NULL with the Java exception pending.
 * FindClass uses the class loader of the class whose native method runs, so the class is found next to it. */
static jobject newRecord(JNIEnv *env, const char *className) {
    jclass recordClass = (*env)->FindClass(env, className);
    if (recordClass == NULL) {
        return NULL;
    }
    jmethodID constructor = (*env)->GetMethodID(env, recordClass, "<init>", "()V");
    jobject record = constructor == NULL ? NULL : (*env)->NewObject(env, recordClass, constructor);
    (*env)->DeleteLocalRef(env, recordClass);
    return record;
}

JNIEXPORT jobject JNICALL
Java_com_solralio_payment_1sdk_Payment_00024CppProxy_create(JNIEnv *env, jclass proxyClass) {
    return newRecord(env, "com/solralio/payment_sdk/PaymentRecord");
}

JNIEXPORT jobject JNICALL
Java_com_solralio_payment_1sdk_CardInformation_00024CppProxy_create(JNIEnv *env, jclass proxyClass) {
    return newRecord(env, "com/solralio/payment_sdk/CardInformationRecord");
}

JNIEXPORT jobject JNICALL
Java_com_solralio_payment_1sdk_StoredValueCardInformation_00024CppProxy_create(JNIEnv *env, jclass proxyClass) {
    return newRecord(env, "com/solralio/payment_sdk/StoredValueCardInformationRecord");
}

/* The connection's status or error goes to the static ConnectionCore method of the same name, (int value, long pointer). */
static void toConnectionCore(JNIEnv *env, const char *method, jint value, jlong pointer) {
    jclass core = (*env)->FindClass(env, "com/solralio/platform/connection/ConnectionCore");
    if (core == NULL) {
        return;
    }
    jmethodID setter = (*env)->GetStaticMethodID(env, core, method, "(IJ)V");
    if (setter != NULL) {
        (*env)->CallStaticVoidMethod(env, core, setter, value, pointer);
    }
    (*env)->DeleteLocalRef(env, core);
}

JNIEXPORT void JNICALL
Java_com_solralio_platform_connection_AndroidConnection_nativeSetStatus(JNIEnv *env, jobject connection, jint status,
        jlong pointer) {
    toConnectionCore(env, "setStatus", status, pointer);
}

JNIEXPORT void JNICALL
Java_com_solralio_platform_connection_AndroidConnection_nativeSetError(JNIEnv *env, jobject connection, jint error,
        jlong pointer) {
    toConnectionCore(env, "setError", error, pointer);
}
