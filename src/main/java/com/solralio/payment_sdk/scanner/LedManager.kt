package com.solralio.payment_sdk.scanner

import com.solralio.platform.LogLevel
import com.solralio.platform.logger.Logger

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty0
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.full.staticProperties

/**
 * Controls the barcode aimer LEDs through Kotlin reflection on the platform class
 * `android.os.LedManager`, when the device provides it.
 */
class LedManager {

    companion object {
        private val TAG = "LedManager"
        private var LED_OFF: Int = 0
        private var LED_ON: Int = 0

        private var kClass: KClass<*>? = null

        private var kFuncGetLedState: KFunction<*>? = null
        private var kFuncSetLedState: KFunction<*>? = null
        private var kLedOffProp: KProperty0<*>? = null
        private var kLedOnProp: KProperty0<*>? = null

        private val framework: Boolean
            get() = kClass != null

        init {
            try {
                // Reflect on the LedManager class and its properties
                val kOriginal = Class.forName("android.os.LedManager").kotlin
                kClass = kOriginal
                kFuncGetLedState = kOriginal.declaredMemberFunctions.firstOrNull { it.name == "getLedState" }
                kFuncSetLedState = kOriginal.declaredMemberFunctions.firstOrNull { it.name == "setLedState" }
                kLedOffProp = kOriginal.staticProperties.firstOrNull { it.name == "LED_OFF" }
                kLedOnProp = kOriginal.staticProperties.firstOrNull { it.name == "LED_ON" }
                // If either LED_OFF or LED_ON is missing or not an Int, that field keeps its
                // default value.
                (kLedOffProp?.get() as? Int)?.let { LED_OFF = it }
                (kLedOnProp?.get() as? Int)?.let { LED_ON = it }
                Logger.log(LogLevel.LOG_DEBUG, "${TAG}GetLedState parameterList:${kFuncGetLedState?.parameters}")
                Logger.log(LogLevel.LOG_DEBUG, "${TAG}SetLedState parameterList:${kFuncSetLedState?.parameters}")
            } catch (e: ClassNotFoundException) {
                Logger.log(LogLevel.LOG_WARN, "${TAG}LedManager not found or supported!")
            }
        }
    }

    private var ledManager: Any? = null

    init {
        // Create an instance of LedManager using a no-arg constructor
        val constructor = kClass?.constructors?.filter { it.parameters.isEmpty() }
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}LedManager ctor:${constructor?.firstOrNull()}")
        ledManager = constructor?.let { if (it.isNotEmpty()) it[0].call() else null }
    }

    /**
     * Gets the LEDs state (ON/OFF)
     */
    val ledState: Boolean
        get() {
            if (!supported) {
                return false
            }
            // Any value other than LED_OFF counts as on, including a null result from a missing
            // getter.
            val result = kFuncGetLedState?.call(ledManager) != LED_OFF
            return result
        }

    /**
     * Turns the LEDs on or off
     */
    fun setLedState(value: Boolean) {
        if (!supported) {
            return
        }
        // The member function is called with the instance as its first argument, as reflection
        // requires for a non-static function.
        kFuncSetLedState?.call(ledManager, if (value) LED_ON else LED_OFF)
    }

    /**
     * Checks if the platform LedManager is available and the model config reports a barcode aimer.
     */
    val supported: Boolean
        get() {
            // A missing model config is treated as having no aimer, so both the platform class and
            // the config flag must be present.
            val isBarcodeAimer = getModelConfigParser().modelConfig?.barcodeAimer ?: false
            val result =  framework && isBarcodeAimer
            return result
        }

}
