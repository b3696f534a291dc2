/*
 * Runs a camera barcode scan screen for a host activity: configure turns intent extras and saved
 * prefs into configData, and onBarcodeResult uses it to debounce, beep, show and broadcast each
 * accepted barcode. Results are posted onto one handler, which also runs the label clear and the
 * inactivity timeout, so the prior-result state is read and written on a single thread. onResume
 * keeps the screen on, broadcasts a scanning status and starts a two-minute timeout that finishes
 * the activity. onPause turns the LED off, cancels that timeout and broadcasts a ready status.
 * Clicks and accepted scans restart the timeout, and single-scan mode finishes the activity after
 * one result.
 */
package com.solralio.payment_sdk.scanner.barcode

import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.solralio.payment_sdk.R
import com.solralio.payment_sdk.scanner.ConfigData
import com.solralio.payment_sdk.scanner.LedManager
import com.solralio.payment_sdk.scanner.ScannerUtilConstants
import com.solralio.payment_sdk.scanner.SettingsFragment
import com.solralio.payment_sdk.scanner.fromNanoToMillis
import com.solralio.payment_sdk.scanner.prefs
import com.solralio.platform.LogLevel
import com.solralio.platform.logger.Logger

/**
 * Open so subclasses that own the preview and views can call the protected helpers. They must call
 * configure before any result arrives, because configData is lateinit and onBarcodeResult reads
 * it.
 */
open class ScannerFragment : Fragment() {
    companion object {
        private val TAG = "ScannerFragment"
        /**
         * Delay before postClearBarcode blanks the labels and forgets the prior result, which also
         * ends debouncing for that text.
         */
        private val BARCODE_CLEAR_DUR = 2000L

        // Keep preview alive for 2 minutes after last use.
        private val KEEP_ALIVE_DURATION = 120000L

        /**
         * Intent extra holding a string array of KPI tags; only POS_KPI_TAG in that array turns on
         * the KPI broadcast in onBarcodeResult.
         */
        private val POS_KPI = "KPI_NAME"

        private val POS_KPI_TAG =  "BARCODE_DETECT_TO_CART"

        // Extra that allows specifying the focus mode explicitly in the intent.
        // When absent, the focus mode is taken from the prefs.
        private val FOCUS_MODE = "FOCUS_MODE"


        // Extra for first automatically entered manual focus mode for diopters
        private val MANUAL_FOCUS_POSITION = "MANUAL_FOCUS_POSITION"
    } // companion object
    protected lateinit var configData: ConfigData
    private var priorResult: String? = null
    private var priorResultTime : Long = 0
    private var clearRunnable: Runnable? = null
    /**
     * Created with no Looper argument, so it runs on the thread that constructs the fragment.
     * Posted results, label clearing and the timeout all run there, so priorResult and
     * priorResultTime are touched from that one thread.
     */
    protected val handler: Handler = Handler()
    protected var resumed: Boolean = false

    // Note that the keys names should match the figure sent in the intent
    //
    protected var posKpiTagList: Array<String> = emptyArray()

    // Keep screen on and turn off after timeout
    private var timeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            // Uses ?. so a timeout that fires after detach finishes nothing.
            activity?.finish()
        }
    }

    /**
     * Created with the fragment and released in onDestroy; volume 100 is the top of
     * ToneGenerator's 0 to 100 range, played on the alarm stream.
     */
    private val tone = ToneGenerator(AudioManager.STREAM_ALARM, 100)

    private lateinit var ledManager : LedManager
    /**
     * Reads and writes go straight to ledManager, so they throw until onCreate has set it.
     */
    protected var ledState : Boolean
        get() {
            return ledManager.ledState
        }
        set(value) {
            ledManager.setLedState(value)
        }

    protected var aimSupported : Boolean = false
        get() {
            return ledManager.supported
        }
        set(value) {
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ledManager = LedManager()
    }

    override fun onResume() {
        super.onResume()
        // activity!! holds here because onResume runs only while attached; the screen then stays
        // on until the inactivity timeout finishes the activity.
        activity!!.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resumed = true
        sendScanningStatus("com.solralio.peripherals.STATUS_SCANNING")
        // Starts the 120 s countdown; each later keepAlive restarts it.
        keepAlive()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Null view: only the LED is switched off, and no button background changes.
        enableAim(null, false)
        // Stop the inactivity timeout while paused
        handler.removeCallbacks(timeoutRunnable)
        sendScanningStatus("com.solralio.peripherals.STATUS_READY")
    }

    override fun onDestroy() {
        super.onDestroy()
        tone.release()
    }

    protected fun keepAlive() {
        // Removing first keeps a single pending timeout, so the countdown restarts from each call
        // rather than stacking.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, KEEP_ALIVE_DURATION)
    }

    /***
     * Reads the scan configuration from the intent: region of interest,
     * focus mode, diopter position and scan options.
     */
    protected open fun configure(intent: Intent) {
        // Starts as the full display size and may be cut to 4:3 below. For example, a 1080x1920
        // display gives minDimension 1080, which equals the width, so bottom becomes 1440 and the
        // region is 1080x1440.
        val displayRect = Rect()

        activity?.windowManager?.defaultDisplay?.getRectSize(displayRect)

        val displayWidth = displayRect.width()
        val displayHeight = displayRect.height()

        // The default full or 4:3 region is used only when there are no extras or none of the four
        // position and size keys is present; any one of them switches to the explicit region.
        if (intent.extras == null
            || (!(intent.extras!!.containsKey(ScannerUtilConstants
                .XPOS_EXTRA)
                        || intent.extras!!.containsKey(ScannerUtilConstants.YPOS_EXTRA)
                        || intent.extras!!.containsKey(ScannerUtilConstants
                    .WIDTH_EXTRA)
                        || intent.extras!!
                    .containsKey(ScannerUtilConstants.HEIGHT_EXTRA)))) {
            if (prefs!!.aspectRatio != prefs!!.PREFS_ASPECT_RATIO_16_9) {
                if (prefs!!.aspectRatio == prefs!!.PREFS_ASPECT_RATIO_4_3) {
                    val minDimension = Math.min(displayHeight,
                        displayWidth)
                    if (displayRect.width() == minDimension) {
                        displayRect.bottom = (minDimension * (4.0f / 3.0f)).toInt()
                    } else {
                        displayRect.right = (minDimension * (4.0f / 3.0f)).toInt()
                    }
                }
            }
        } else {
            // Missing keys default to 0 for position and to the display size for width and height.
            // For example, x=100, y=200, width=500 and no height give right 600 and bottom 200
            // plus the display height.
            displayRect.left = intent.getIntExtra(ScannerUtilConstants
                .XPOS_EXTRA, 0)
            displayRect.top = intent.getIntExtra(ScannerUtilConstants
                .YPOS_EXTRA, 0)
            displayRect.right = displayRect.left + intent
                .getIntExtra(ScannerUtilConstants.WIDTH_EXTRA, displayWidth)
            displayRect.bottom = displayRect.top + intent
                .getIntExtra(ScannerUtilConstants
                    .HEIGHT_EXTRA, displayHeight)
        }

        // Only "manual" is written back to prefs. Any other given string passes through as is, and
        // null is filled from the saved prefs mode, falling back to continuous-picture.
        var focusMode = intent.getStringExtra(FOCUS_MODE)
        if (focusMode == "manual") {
            prefs!!.focusMode = prefs!!.PREFS_FOCUS_MODE_MANUAL
        } else if (focusMode == null) {
            //get from prefs
            when (prefs!!.focusMode) {
                prefs!!.PREFS_FOCUS_MODE_MANUAL -> focusMode = "manual"
                prefs!!.PREFS_FOCUS_MODE_CONTINUOUS -> focusMode = "continuous-picture"
                prefs!!.PREFS_FOCUS_MODE_TRIGGERED -> focusMode = "auto"
                else -> focusMode = "continuous-picture"
            }
        }

        var diopterPosition =
            intent.getStringExtra(MANUAL_FOCUS_POSITION)
        if (diopterPosition == null) {
            // An intent value overrides prefs and is then saved, so it becomes the default for
            // later scans that lack the extra.
            diopterPosition = prefs!!.diopterPosition
        }
        prefs!!.diopterPosition = diopterPosition

        val stopOnDecode =
            intent.getBooleanExtra("com.solralio.peripherals.ATTRIBUTE_CONTINUOUS_SCAN", false)
        // Direction code defaults to 2. 1 gives neither auto nor single scan, 2 gives single scan
        // only, 3 gives auto only, and 4 gives both.
        val goAuto =
            intent.getIntExtra("com.solralio.peripherals.ATTRIBUTE_SET_DIRECTION", 2)
        val auto =
            goAuto != 1 && goAuto != 2
        val singleScan =
            goAuto == 2 || goAuto == 4
        val beep = intent.getBooleanExtra("com.solralio.peripherals.ATTRIBUTE_PLAY_SOUND", true)
        val aimEnabled =
            intent.getBooleanExtra("com.solralio.peripherals.ATTRIBUTE_ACTIVATE_LIGHT", false)

        this.configData = ConfigData(
            displayRect, true, beep, stopOnDecode, singleScan,
            aimEnabled, auto, focusMode, diopterPosition
        )

        // Set only when the extra exists, so otherwise an earlier tag list stays in place.
        if (intent.hasExtra(POS_KPI)) {
            posKpiTagList = intent.getStringArrayExtra(POS_KPI)
        }

        Logger.log(
            LogLevel.LOG_DEBUG, (TAG + "configure: " + "displaySize("
                    + displayWidth + ", " +
                    displayHeight + ") config (" + configData + ")")
        )
    }

    protected fun onSettingsClick(view: View?) {
        keepAlive()
        val fragmentManager: FragmentManager? = getFragmentManager()
        val fragmentTransaction: FragmentTransaction? =
            fragmentManager?.beginTransaction()
        val settingsFragment = SettingsFragment()
        fragmentTransaction?.replace(R.id.container, settingsFragment)
        fragmentTransaction?.addToBackStack(SettingsFragment.TAG)
        fragmentTransaction?.commit()
    }

    protected fun onAimClick(view: View?) {
        keepAlive()
        enableAim(view, !ledState)
    }

    /**
     * handle the result of a barcode scan
     *
     * @param results an array of scan results
     */
    protected fun onBarcodeResult(
        results: List<BarcodeResult>?, barcodeLabel: TextView?,
        barcodeProcessingLabel: TextView?
    ) {
        // Results arriving after detach are dropped; an empty or null list only blanks the barcode
        // label.
        if (null == activity) {
            return
        }

        if ((null == results) || results.isEmpty()) {
            if (barcodeLabel != null) {
                barcodeLabel.text = ""
            }
            return
        }

        // Keep the activity so the posted result can still use it
        val srcActivity = activity
        // Taken before posting, so time spent waiting in the handler queue does not count toward
        // the debounce gap.
        val barcodeDetectTime = fromNanoToMillis(System.nanoTime())
        handler.post {

            val timeFromLastBarcode: Long =
                (barcodeDetectTime - priorResultTime)
            val firstResult: BarcodeResult = results[0]

            // Only the first result is considered. The same text, compared case-sensitively, is
            // dropped if it returns within prefs.debounceDuration; with 1000, a repeat 600 after
            // the prior one is ignored. Once postClearBarcode has reset priorResult to null,
            // nothing matches and the repeat is accepted.
            if ((priorResult?.equals(firstResult.text, false) == true) &&
                (timeFromLastBarcode < prefs!!.debounceDuration)
            ) {

                return@post
            }


            Logger.log(
                LogLevel.LOG_DEBUG, TAG + "onBarcodeResult " + firstResult.text +
                        " " + firstResult.barcodeFormatStr
            )

            // Beep
            if (configData.beep) {
                tone.startTone(93, 200)
            }

            // Barcode processing time
            barcodeProcessingLabel?.text =
                firstResult.barcodeProcessingTime.toString()

            barcodeLabel?.text =  StringBuilder().apply {
                append(firstResult.text)
                append(" ")
                append(firstResult.barcodeFormatStr)
            }.toString()


            // Only receivers holding the named permission get this broadcast, and it goes out
            // before the scan data broadcast.
            if (posKpiTagList.contains(POS_KPI_TAG)) {
                srcActivity?.apply {
                    val kpiIntent = Intent()
                    kpiIntent.action = "com.solralio.verilyticsservice.KPI_PARTIAL"
                    kpiIntent.putExtra("kpiName",
                        POS_KPI_TAG)
                    kpiIntent.putExtra("isStart", true)
                    kpiIntent.putExtra("timestamp",
                            SystemClock.elapsedRealtime())

                    sendBroadcast(kpiIntent, "com.solralio.permission.VERILYTICS_KPI_RECEIVE")
                }
            }

            // Broadcast intent so that the POS has the barcode data.
            val scanIntent = Intent()

            scanIntent.action = ScannerUtilConstants.INTENT_SCANDATA
            scanIntent.putExtra(
                ScannerUtilConstants.BARCODE_EXTRA,
                firstResult.text
            )
            scanIntent.putExtra(
                ScannerUtilConstants.FORMAT_EXTRA,
                firstResult.barcodeFormatId
            )
            // Sent with no permission, so any receiver registered for INTENT_SCANDATA gets the
            // text and format id.
            srcActivity?.sendBroadcast(scanIntent)


            // Record last detection time and text for debouncing
            priorResultTime = barcodeDetectTime
            priorResult = firstResult.text


            // Restarts the 2 s clear timer on every accepted scan.
            postClearBarcode(barcodeLabel, barcodeProcessingLabel)

            // Single-scan mode ends the activity after the first accepted barcode; otherwise the
            // inactivity timeout is pushed back.
            if (configData.singleScan) {
                // Finish if in single scan mode
                srcActivity?.finish()
            } else {
                // Keep preview alive after last use (if not in single scan mode)
                keepAlive()
            }
        }
    }

    protected fun enableAim(aimView: View?, enable: Boolean) {
        // Goes through the ledState setter, so the image below follows what ledManager reports
        // afterwards, not the requested value.
        ledState = enable

        val imageDrawable = if (ledState) R.drawable.button_on_shape else R.drawable.button_off_shape

        if (aimView != null) {
            // Show the LED state by swapping the button background
            aimView.background = ContextCompat.getDrawable(activity!!,
                imageDrawable)
        }

        Logger.log(LogLevel.LOG_DEBUG, TAG + "Set ledState " + ledState)
    }

    /***
     *  Broadcast updated scanning status, so that application can take action to register
     *  for key event when camera is active
     * @param scannerStatus Identifies status value to broadcast
     */
    private fun sendScanningStatus(scannerStatus: String?) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "sendScanningStatus " + scannerStatus)
        val intent = Intent(ScannerUtilConstants.INTENT_SCANSTATUS)
        intent.putExtra(ScannerUtilConstants.BROADCAST_SCANNER_STATUS, scannerStatus)
        // activity!! throws if called while detached; the only callers are onResume and onPause.
        activity!!.sendBroadcast(intent)
    }

    private fun postClearBarcode(barcodeLabel: TextView?, barcodeProcessingLabel: TextView?) {
        // Cancelling the earlier runnable keeps one pending clear, so labels clear 2 s after the
        // latest scan, not the first.
        if (clearRunnable != null) {
            handler.removeCallbacks(clearRunnable!!)
        }
        clearRunnable = Runnable {
            barcodeLabel?.text = ""
            // Resetting priorResult here also lifts the debounce for that text.
            barcodeProcessingLabel?.text = "0"
            priorResult = null
            priorResultTime = 0L
        }

        handler.postDelayed(clearRunnable!!, BARCODE_CLEAR_DUR)
    }
}
