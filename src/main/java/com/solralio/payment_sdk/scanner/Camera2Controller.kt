/*
 * Drives an Android camera through the camera2 API behind the CameraController interface. Device
 * and session work runs on a dedicated command thread, and capture results arrive on a separate
 * metadata thread. setup starts both threads and caches each camera's characteristics. openCamera,
 * setupSession and startStreaming must then follow in that order, because each posted step needs
 * the device, session or request builder that the step before it produced. Most calls post work
 * rather than run it inline, so openState, the session data and the two request builders are
 * shared between the caller's thread and the command thread.
 */
package com.solralio.payment_sdk.scanner

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface
import com.solralio.platform.LogLevel
import com.solralio.platform.logger.Logger
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.math.min

class Camera2Controller : CameraController {
    companion object {
        internal const val TAG = "Camera2Controller"
        /**
         * Both dump switches are compile-time true, so the characteristics of every camera and
         * every preview request built in startStreaming are written to the debug log.
         */
        private const val DUMP_CHARS = true
        private const val DUMP_REQUESTS = true

        /**
         * Picks the range with the highest lower bound: for [15,30], [30,30] and [7,30] it returns
         * [30,30]. Collections.max keeps the first of equal maxima, so [30,30] listed before
         * [30,60] wins. An empty array throws NoSuchElementException.
         */
        @JvmStatic private fun chooseFpsRange(choices: Array<Range<Int>>):
                Range<Int> = Collections.max(choices.toMutableList(), FpsRangeComparator)

        /**
         * Orders ranges by lower bound only, so upper bounds never break ties.
         */
        private object FpsRangeComparator : Comparator<Range<Int>> {
            override fun compare(a: Range<Int>, b: Range<Int>): Int = a.lower.compareTo(b.lower)
        }
    }

    /**
     * Maps each camera id to its cached characteristics. setup fills it once, and the size,
     * orientation, torch and request-building queries read it through currentCameraId.
     */
    private val characteristicsMap = mutableMapOf<String, CameraData>()
    /**
     * Opening, closing, session creation and request submission are all posted to this thread's
     * looper, which keeps those steps in the order they were requested.
     */
    private var cameraCommandThread: HandlerThread? = null
    private var cameraCommandHandler: Handler? = null
    private var cameraManager: CameraManager? = null
    /**
     * streamingCallback runs on this thread, so focus-state logging never waits behind command
     * work.
     */
    private var cameraMetaDataThread: HandlerThread? = null
    private var cameraMetaDataHandler: Handler? = null
    var cameraDevice: CameraDevice? = null
    var cameraSession: CameraCaptureSession? = null
    override var currentCameraId: String? = null
    override var backCameraId: String? = null
    override var frontCameraId: String? = null
    var openData: OpenData? = null
    var sessionData: SessionData? = null
    /**
     * The command thread sets this to OPENING and CLOSING. openCamera and closeCamera read it on
     * the caller's thread to defer each other.
     */
    override var openState: OpenData.OpenState = OpenData.OpenState.CLOSED
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var singleRequestBuilder: CaptureRequest.Builder? = null
    private var streamingData: StreamingData? = null
    /**
     * Written by openCamera and closeCamera when they defer, recording the action that was asked
     * for during the opposite transition.
     */
    var deferredAction = DeferredAction.NONE

    /**
     * Starts fresh command and metadata threads on every call, but enumerates cameras only while
     * the cache is empty. A repeat call skips enumeration and posts onComplete straight to the
     * caller's handler.
     */
    override fun setup(setupData: SetupData) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "setup")
        val mThread = HandlerThread("CameraCommandThread").also { it.start() }
        cameraCommandThread = mThread
        cameraCommandHandler = Handler(cameraCommandThread!!.looper)

        val mDataThread = HandlerThread("CameraMetaDataThread").also { it.start() }
        cameraMetaDataThread = mDataThread
        cameraMetaDataHandler = Handler(cameraMetaDataThread!!.looper)

        cameraManager = setupData.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        if (characteristicsMap.isNotEmpty()) {
            setupData.handler.post(setupData.onComplete)
            return
        }

        cameraCommandHandler?.post(object : Runnable {
            override fun run() {
                try {
                    // Only the first back-facing and the first front-facing ids are kept. Later
                    // cameras stay in the map and in getCameraIds but never become the back or
                    // front default.
                    for (cameraId in cameraManager!!.cameraIdList) {
                        val chars = cameraManager!!.getCameraCharacteristics(cameraId)
                        characteristicsMap[cameraId] = CameraData(cameraId, chars)
                        val lensFacing = chars.get(CameraCharacteristics.LENS_FACING)
                        if (lensFacing == CameraCharacteristics.LENS_FACING_BACK && backCameraId == null)
                            backCameraId = cameraId
                        if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT && frontCameraId == null)
                            frontCameraId = cameraId
                        if (DUMP_CHARS) dumpCharacteristics(cameraId, chars)
                    }
                } catch (e : CameraAccessException) {
                    Logger.log(LogLevel.LOG_ERROR, TAG + "Get Characteristics Error" + e)
                }
                // onComplete is posted even when enumeration failed partway, so the caller may see
                // a partial or empty map.
                setupData.handler.post(setupData.onComplete)
            }
        })
    }

    override fun openCamera(openData: OpenData) {
        this.openData = openData
        Logger.log(LogLevel.LOG_DEBUG, TAG + "openCamera CID:" + openData.cameraId)
        // An open that arrives during a close is recorded rather than posted. openData is stored
        // before this check, so it is still available later.
        if (openState == OpenData.OpenState.CLOSING) {
            Logger.log(LogLevel.LOG_WARN, TAG + "deferring camera open until camera is fully closed for CID:" + currentCameraId)
            deferredAction = DeferredAction.OPEN_AFTER_CLOSE
            return
        }
        cameraCommandHandler?.post(object : Runnable {
            override fun run() {
                try {
                    // OPENING is set on the command thread just before the request, so a
                    // closeCamera arriving after this point defers itself.
                    openState = OpenData.OpenState.OPENING
                    cameraManager?.openCamera(openData.cameraId, stateCallback, cameraCommandHandler)
                } catch (e : CameraAccessException) {
                    Logger.log(LogLevel.LOG_ERROR, TAG + e.toString())
                }
            }
        })
    }

    override fun closeCamera() {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "closeCamera CID:" + currentCameraId)
        // A close that arrives during an open is only recorded, and the method returns at once
        // without waiting.
        if (openState == OpenData.OpenState.OPENING) {
            Logger.log(LogLevel.LOG_WARN, TAG + "deferring camera close until camera is fully opened for CID:" + currentCameraId)
            deferredAction = DeferredAction.CLOSE_AFTER_OPEN
            return
        }

        // Blocks the caller for at most 1500 ms until the command thread has released the session
        // and device. It must be called from a thread other than the command thread, because there
        // the posted work could only run after the wait lapses. After a timeout the cleanup still
        // runs later.
        val lock = CountDownLatch(1)
        try {
            cameraCommandHandler?.post(object : Runnable {
                override fun run() {
                    openState = OpenData.OpenState.CLOSING
                    // The session closes before the device, and then every reference is dropped.
                    // Afterwards setTorch no longer restarts streaming and triggerAutoFocus skips
                    // its capture.
                    cameraSession?.close()
                    cameraDevice?.close()
                    cameraDevice = null
                    cameraSession = null
                    previewRequestBuilder = null
                    singleRequestBuilder = null
                    openData = null
                    sessionData = null
                    streamingData = null
                    lock.countDown()
                }
            })

            // wait for completion
            if(!lock.await(1500, TimeUnit.MILLISECONDS)) {
                Logger.log(LogLevel.LOG_ERROR, TAG + "Timeout waiting to close camera CID:" + currentCameraId)
            }
        } catch (ex: InterruptedException) {
            throw RuntimeException("Interrupted while closing camera")
        } finally {
            // The extra countDown is harmless on a latch that is already at zero.
            lock.countDown()
        }
    }
    /**
     * Stops the metadata thread first and then the command thread, and each finishes its
     * already-queued work before join returns. If a join is interrupted, that thread's fields stay
     * set.
     */
    override fun shutdown() {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "shutdown")
        cameraMetaDataThread?.quitSafely()
        try {
            cameraMetaDataThread?.join()
            cameraMetaDataThread = null
            cameraMetaDataHandler = null
        } catch (e: InterruptedException) {
            Logger.log(LogLevel.LOG_ERROR, TAG + "" + e.toString())
        }
        cameraCommandThread?.quitSafely()
        try {
            cameraCommandThread?.join()
            cameraCommandThread = null
            cameraCommandHandler = null
        } catch (e: InterruptedException) {
            Logger.log(LogLevel.LOG_ERROR, TAG + "" + e.toString())
        }

    }

    /**
     * sessionData is stored before posting because createRequestBuilder reads it on the command
     * thread. Both builders target only the stream surfaces, while the session is created over the
     * capture and stream surfaces together.
     */
    override fun setupSession(sessionData: SessionData) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "createSession CID:" + currentCameraId)
        this.sessionData = sessionData
        cameraCommandHandler?.post(object : Runnable {
            override fun run() {
                if (cameraDevice == null) {
                    Logger.log(LogLevel.LOG_ERROR, TAG + "startStreaming: Camera cameraDevice is closed")
                    return
                }

                previewRequestBuilder = createRequestBuilder(sessionData.streamSurfaces)
                // A separate builder carries one-shot autofocus triggers, so the repeating preview
                // request keeps its IDLE trigger.
                singleRequestBuilder = createRequestBuilder(sessionData.streamSurfaces)
                val surfaces = sessionData.captureSurfaces + sessionData.streamSurfaces
                try {
                    cameraDevice?.createCaptureSession(surfaces, sessionCallback, cameraCommandHandler)
                } catch (e: CameraAccessException) {
                    Logger.log(LogLevel.LOG_ERROR, TAG + e.toString())
                }
            }
        })
    }

    override fun startStreaming(streamingData: StreamingData) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "startStreaming CID:" + currentCameraId)
        // Builds once on the caller's thread only to dump the request. The !! requires
        // setupSession to have created the builders already.
        previewRequestBuilder!!.build().also { if (DUMP_REQUESTS) dumpCaptureRequest(it) }
        this.streamingData = streamingData
        cameraCommandHandler?.post(object : Runnable {
            override fun run() {
                if (cameraDevice == null || cameraSession == null) {
                    Logger.log(LogLevel.LOG_ERROR, TAG + "startStreaming: Camera cameraDevice or cameraSession is closed")
                    return
                }
                if (previewRequestBuilder == null) {
                    Logger.log(LogLevel.LOG_ERROR, TAG + "startStreaming: Streaming request has not been setup")
                    return
                }

                try {
                    // Replaces any repeating request already running, which is how setTorch
                    // applies changed builder values. Results are delivered on the metadata
                    // thread.
                    cameraSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), streamingCallback, cameraMetaDataHandler)
                } catch (e: CameraAccessException) {
                    Logger.log(LogLevel.LOG_ERROR, TAG + e.toString())
                }
            }
        })
    }

    /**
     * Runs inline on the caller's thread, unlike the posted methods, and passes
     * CameraAccessException on to the caller.
     */
    @Throws(CameraAccessException::class)
    override fun stopStreaming() {
        if (cameraDevice == null || cameraSession == null) {
            return
        }
        cameraSession?.stopRepeating()
    }

    override fun triggerAutoFocus() {
        cameraCommandHandler?.post(object : Runnable {
            override fun run() {
                Logger.log(LogLevel.LOG_DEBUG, TAG + "triggerAutoFocus")
                // START stays set in this builder afterwards, and only the single capture built
                // here carries it to the camera.
                singleRequestBuilder?.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_START
                )
                cameraSession?.capture(singleRequestBuilder!!.build(), streamingCallback, cameraMetaDataHandler)
            }
        })
    }

    override fun returnBuffer(buffer: ByteArray?) {
        // No buffers to return.
    }
    /**
     * These characteristic queries return an empty list, 0 or false when no camera is current or
     * its data is missing.
     */
    override fun getJpegSizes(): List<Size> {
        return characteristicsMap[currentCameraId]?.characteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(ImageFormat.JPEG)?.toList() ?: emptyList()
    }

    override fun getPreviewSizes(): List<Size> {
        return characteristicsMap[currentCameraId]?.characteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(SurfaceTexture::class.java)?.toList() ?: emptyList()
    }

    override fun getSensorOrientation(): Int {
        return characteristicsMap[currentCameraId]?.characteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
    }

    override fun getCameraIds(): List<String> {
        return characteristicsMap.keys.toList()
    }

    /**
     * Reports the flash mode requested in the preview builder, not a state confirmed by the
     * camera, and returns false when there is no builder.
     */
    override fun getTorch(): Boolean {
        return previewRequestBuilder?.get(CaptureRequest.FLASH_MODE) == CaptureRequest.FLASH_MODE_TORCH
    }

    /**
     * Without streamingData, the change waits in the builder until the next startStreaming;
     * otherwise streaming restarts at once with the new flash mode. With no builder, nothing
     * changes.
     */
    override fun setTorch(value: Boolean) {
        previewRequestBuilder?.set(CaptureRequest.FLASH_MODE, if (value) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
        streamingData?.let { startStreaming(it) }
    }

    override fun getTorchAllowed(): Boolean {
        return characteristicsMap[currentCameraId]?.characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
    }

    /**
     * Called on the command thread from setupSession. It throws if the device or sessionData is
     * missing, or if any target lies outside streamSurfaces. It starts from the preview template
     * and overrides focus, exposure, processing, FPS, crop and metering.
     */
    private fun createRequestBuilder(surfaces: List<Surface>): CaptureRequest.Builder {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "createRequestBuilder CID:" + currentCameraId)
        if (cameraDevice == null || sessionData == null) {
            throw RuntimeException("No cameraDevice or sessionData")
        }
        if (!sessionData!!.streamSurfaces.containsAll(surfaces)) {
            throw RuntimeException("Not all surfaces are included in cameraSession")
        }
        val requestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        for (surface in surfaces) {
            requestBuilder.addTarget(surface)
        }

        val characteristics = characteristicsMap[currentCameraId]?.characteristics
        requestBuilder.apply {
            set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF)
            set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
            set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF)

            // The session's focusMode2 is used if the camera lists it, otherwise continuous
            // picture; if neither is listed, the template's AF mode stays. A missing
            // characteristics entry or AF mode list throws at the !!.
            val afModes = characteristics!!.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
            if (afModes!!.contains(sessionData!!.focusMode2))
                set(CaptureRequest.CONTROL_AF_MODE, sessionData!!.focusMode2)
            else if (afModes.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE))
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

            // Manual focus also needs manualFocusPosition, and the !! throws when that is null.
            if (sessionData!!.focusMode == "manual") {
                set(CaptureRequest.LENS_FOCUS_DISTANCE, sessionData!!.manualFocusPosition!!.toFloat())
            }
            set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)

            set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)

            set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY)
            set(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_HIGH_QUALITY)

            // A camera without target FPS ranges keeps the template's range and only logs a
            // warning.
            characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)?.let {
                chooseFpsRange(it).also {
                    Logger.log(LogLevel.LOG_DEBUG, TAG + "Set FPS target " + it)
                    set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, it)
                }
            } ?: Logger.log(LogLevel.LOG_WARN, TAG + "No FPS target!!")

            // apply the zoom crop and meter AE/AF on its centre
            set(CaptureRequest.SCALER_CROP_REGION, getScalerCrop(characteristics))
            // Each metering region is set only where the camera supports at least one region. 1000
            // is the maximum MeteringRectangle weight.
            val roi = getRoi(characteristics)
            if (characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE)!! > 0)
                set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(MeteringRectangle(roi, 1000)))
            if (characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)!! > 0) {
                set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(MeteringRectangle(roi, 1000)))
            }
        }

        return requestBuilder
    }

    /**
     * Both return empty lists before setupSession and after closeCamera.
     */
    fun getCaptureSurfaces(): List<Surface> = sessionData?.captureSurfaces ?: emptyList()
    fun getStreamingSurfaces(): List<Surface> = sessionData?.streamSurfaces ?: emptyList()

    /**
     * Object arrays are expanded with Arrays.toString. Primitive arrays such as IntArray are not
     * Array<*>, so they fall through and log with their default toString.
     */
    private fun dumpCharacteristics(cameraId: String, chars: CameraCharacteristics) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + "***** CID:" + cameraId + " *****")
        for (key in chars.keys) {
            val value = chars.get(key)
            if (value is Range<*>)
                Logger.log(LogLevel.LOG_DEBUG, TAG + "key:" + key.name + " value:" + value)
            else if (value is Array<*>)
                Logger.log(LogLevel.LOG_DEBUG, TAG + "key:" + key.name + " value:" + Arrays.toString(value))
            else
                Logger.log(LogLevel.LOG_DEBUG, TAG + "key:" + key.name + " value:" + chars.get(key))
        }
    }
    /**
     * Uses the same formatting as dumpCharacteristics, applied to every key set in a built
     * request.
     */
    private fun dumpCaptureRequest(request: CaptureRequest) {
        for (key in request.keys) {
            val value = request.get(key)
            if (value is Range<*>)
                Logger.log(LogLevel.LOG_DEBUG, TAG + "key:" + key.name + " value:" + value)
            else if (value is Array<*>)
                Logger.log(LogLevel.LOG_DEBUG, TAG + "key:" + key.name + " value:" + Arrays.toString(value))
            else
                Logger.log(LogLevel.LOG_DEBUG, TAG + "key:" + key.name + " value:" + value)
        }
    }

    /**
     * Labels used when logging focus-state changes. A state missing from this map logs as null.
     */
    private val afStateMap = mutableMapOf<Int, String>(
        CaptureResult.CONTROL_AF_STATE_INACTIVE to "inactive",
        CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN to "active scan",
        CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED to "focus locked",
        CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED to "not focus locked",
        CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED to "focused",
        CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN to "scan",
        CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED to "unfocused")


    /**
     * Centres a square on the crop, with a side one quarter of the crop's shorter edge. For the
     * crop (1000,750)-(3000,2250): s = 1500/4 = 375 and r = 187, giving (1813,1313)-(2188,1688),
     * which is half a pixel off centre because s is odd.
     */
    private fun getRoi(chars: CameraCharacteristics): Rect {
        val scalerCrop = getScalerCrop(chars)
        val s : Int = scalerCrop.let { (min(it.width(), it.height()) / 4f).toInt() }
        val r : Int = (s / 2f).toInt()
        val roi = Rect(0, 0, s, s)
        roi.offset(scalerCrop.centerX() - r, scalerCrop.centerY() - r)
        Logger.log(LogLevel.LOG_DEBUG, TAG + "roi " + roi)
        return roi
    }
    /**
     * Shrinks the active area by 1/zoom around its centre. With zoom 2 on (0,0)-(4000,3000), the
     * rect is 2000x1500 centred at (1000,750); shifting it by (1000,750) gives
     * (1000,750)-(3000,2250). A zoom below 1 yields a crop larger than the active area.
     */
    private fun getScalerCrop(chars: CameraCharacteristics): Rect {
        val zoom = sessionData!!.zoom
        val area = getActiveArea(chars)
        val w = (1f / zoom) * area.width()
        val h = (1f / zoom) * area.height()
        val crop = Rect(0, 0, w.toInt(), h.toInt())
        crop.offset(area.centerX() - crop.centerX(), area.centerY() - crop.centerY())
        Logger.log(LogLevel.LOG_DEBUG, TAG + "scaler crop " + crop + " WxH:" + crop.width() + "x" + crop.height() + " ratio:" + (crop.width().toFloat()/crop.height().toFloat()) + " center:" + crop.centerX() + "," + crop.centerY())
        return crop
    }
    /**
     * With the 16:9 preference, trims equal strips from the top and bottom to leave a 16:9 band.
     * For 4000x3000 the band height is 2250, so each side loses 375, leaving (0,375)-(4000,2625).
     * Any other preference returns the full array.
     */
    private fun getActiveArea(chars: CameraCharacteristics): Rect {
        val area = chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
        if (prefs.aspectRatio == prefs.PREFS_ASPECT_RATIO_16_9)
            area.inset(0, ((area.height() - (area.width() * 9f / 16f)) / 2f).toInt())
        Logger.log(LogLevel.LOG_DEBUG, TAG + "active area " + area + " WxH:" + area.width() + "x" + area.height() + " ratio:" + (area.width().toFloat()/area.height().toFloat()) + " center:" + area.centerX() + "," + area.centerY())
        return area
    }

    private val stateCallback = CameraStateCallback(this)
    private val sessionCallback = CameraSessionCallback(this)
    /**
     * Starts at 0, the value of CONTROL_AF_STATE_INACTIVE, so an initial inactive state is not
     * logged; only changes are logged.
     */
    private var lastAfState = 0
    /**
     * Serves both the repeating preview and the single autofocus captures. Its callbacks run on
     * the metadata thread, the only thread that touches lastAfState.
     */
    private val streamingCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureStarted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            timestamp: Long,
            frameNumber: Long
        ) {
        }

        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult?
        ) {
            // Results that carry no AF state are ignored.
            val afState = result?.get(CaptureResult.CONTROL_AF_STATE)
            if (afState != null && lastAfState != afState) {
                lastAfState = afState
                Logger.log(LogLevel.LOG_DEBUG, TAG + "afState:" + afStateMap.get(lastAfState))
            }
        }

        override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {

        }
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {}

    }
}
