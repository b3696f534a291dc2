/*
 * Wraps the legacy android.hardware.Camera API behind CameraController and runs most camera work
 * on one HandlerThread that setup creates and shutdown stops. setup enumerates cameras once into
 * cameraInfoMap. openCamera, closeCamera, setupSession, startStreaming, async torch and autofocus
 * post their work to that thread. Results go back through runnables posted to the handlers the
 * caller supplies. openState and the volatile deferredAction coordinate overlapping requests: a
 * close asked for while opening, or an open asked for while closing, is recorded and carried out
 * when the running step ends. closeCamera blocks its caller for up to 1500 ms while the command
 * thread releases the camera.
 */
package com.solralio.payment_sdk.scanner

import android.app.Activity
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface
import com.solralio.payment_sdk.scanner.kpi.Kpi
import com.solralio.platform.LogLevel
import com.solralio.platform.logger.Logger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * This implentation of the camera control API supports the support for the older Camera (aka Camera1)
 * framework .
 */

class Camera1Controller : CameraController {
    /**
     * Set during enumeration to the first camera index reporting back facing; stays null if there
     * is none.
     */
    override var backCameraId: String? = null
    override var frontCameraId: String? = null
    override var currentCameraId: String? = null
    /**
     * Keyed by the camera index as a string ("0", "1", ...); insertion order keeps getCameraIds in
     * index order, and a non-empty map lets setup skip enumeration.
     */
    private var cameraInfoMap: LinkedHashMap<String, Camera.CameraInfo> = LinkedHashMap()
    /**
     * Kept so the close runnable can replay a deferred open with the same data; cleared after a
     * close that has no pending open.
     */
    private var openData: OpenData? = null
    internal var setupData: SetupData? = null
    internal var sessionData: SessionData? = null
    internal var streamingData: StreamingData? = null
    /**
     * Null before setup and after a completed shutdown, so every ?.post made then is silently
     * dropped.
     */
    private var cameraCommandThread: HandlerThread? = null
    private var cameraCommandHandler: Handler? = null

    /**
     * Goes to OPENING, OPENED and CLOSED inside the command-thread runnables, but to CLOSING on
     * the caller's thread in closeCamera.
     */
    override var openState: OpenData.OpenState = OpenData.OpenState.CLOSED
    /**
     * Written on caller threads and read on the command thread, hence volatile.
     */
    @Volatile
    private var deferredAction = DeferredAction.NONE


    /**
     * Attributes of opened camera
     *
     */
    internal var camera: Camera? = null
    /**
     * Snapshot taken right after open; torchAction edits it and writes it back, so getTorch
     * reports the last mode this controller applied.
     */
    internal var cameraParameters: Camera.Parameters? = null

    companion object {
        val TAG = Camera1Controller::class.java.simpleName
        /**
         * Given a list of ranges, return the one with the largest maximum frame rate not exceeding
         * 30 FPS.
         *
         * @param choices The list of available ranges
         * @return The range with the largest maximum frame rate not exceeding 30 FPS
         */
        @JvmStatic
        internal fun chooseFpsRange(choices: List<IntArray>): Range<Int> {
            // Ranges are in thousandths of a frame per second, so 30000 is 30 fps. The same
            // filter-and-max runs twice, once for the lower bound and once for the upper. Example:
            // [15000,30000], [30000,30000], [7000,60000] drops the last, then picks [15000,30000].
            // If nothing is at or under 30000, maxWith yields null and the !! throws.
            return Range(choices
                    .filter { range -> range[1] <= 30000 }
                    .maxWith(Comparator { o1, o2 ->
                        if (o1[1] > o2[1] || (o1[1] == o2[1] && o1[0] < o2[0])) {
                            1
                        } else if (o1[1] == o2[1] && o1[0] == o2[0]) {
                            0
                        } else {
                            -1
                        }
                    })!![0], choices
                    .filter { range -> range[1] <= 30000 }
                    .maxWith(Comparator { o1, o2 ->
                        if (o1[1] > o2[1] || (o1[1] == o2[1] && o1[0] < o2[0])) {
                            1
                        } else if (o1[1] == o2[1] && o1[0] == o2[0]) {
                            0
                        } else {
                            -1
                        }
                    })!![1])
        }
    }

    override fun getCameraIds(): List<String> = cameraInfoMap.keys.toList()

    /**
     * Converts Camera.Size to android.util.Size; empty while no camera is open, because
     * cameraParameters is null then.
     */
    override fun getJpegSizes(): List<Size> {
            return cameraParameters?.supportedPictureSizes
                    ?.map { size -> Size(size.width, size.height) }
                     ?:  emptyList()
        }


    override fun getPreviewSizes(): List<Size> = cameraParameters?.supportedPreviewSizes?.map { size -> Size(size.width, size.height) }
                ?: emptyList()

    /**
     * 0 when no camera is current or the id was never enumerated.
     */
    override fun getSensorOrientation(): Int = cameraInfoMap[currentCameraId]?.orientation ?: 0


    /**
     * Starts a new command thread on every call. Camera enumeration runs only while the map is
     * empty, and onComplete is posted to the caller's handler in both branches.
     */
    override fun setup(setupData: SetupData) {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"setup")
        this.setupData = setupData
        cameraCommandThread = HandlerThread("CameraCommandThread")
        cameraCommandThread!!.start()
        cameraCommandHandler = Handler(cameraCommandThread!!.looper)
        if (!cameraInfoMap.isEmpty()) {
            setupData.handler.post(setupData.onComplete)
        } else {
            cameraCommandHandler?.post {
                // Indices run 0..N-1 via i - 1; with zero cameras the loop is empty and onComplete
                // is still posted.
                for (i in 1..Camera.getNumberOfCameras()) {
                    val cameraInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(i - 1, cameraInfo)
                    cameraInfoMap[(i - 1).toString()] = cameraInfo
                    // The else-if keeps only the first of each facing: cameras [back, back, front]
                    // give back "0" and front "2".
                    if (backCameraId == null && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        backCameraId = (i - 1).toString()
                    } else if (frontCameraId == null && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        frontCameraId = (i - 1).toString()
                    }
                }
                setupData.handler.post(setupData.onComplete)
            }


        }

    }

    /**
     * quitSafely lets messages already due finish before the looper stops, and join waits for
     * that. If join is interrupted, the thread and handler fields stay set.
     */
    override fun shutdown() {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"shutdown")
        cameraCommandThread?.quitSafely()
        try {
            cameraCommandThread?.join()
            cameraCommandThread = null
            cameraCommandHandler = null
        } catch (e: InterruptedException) {
            Logger.log(LogLevel.LOG_ERROR, "$TAG"+"$e")
        }
    }

    /**
     * currentCameraId and openData are stored before the state check, so a deferred open still has
     * its data when the close runnable calls back in.
     */
    override fun openCamera(openData: OpenData) {
        this.openData = openData
        currentCameraId = openData.cameraId
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"openCamera CID:$currentCameraId data:$openData")
        if (openState == OpenData.OpenState.CLOSING) {
            Logger.log(LogLevel.LOG_WARN, "$TAG"+"deferring camera open until camera is fully closed for CID:$currentCameraId")
            deferredAction = DeferredAction.OPEN_AFTER_CLOSE
            return
        }
        cameraCommandHandler?.post(object : Runnable {
            override fun run() {
                try {
                    openState = OpenData.OpenState.OPENING
                    // Camera.open takes the integer index, so the string id is parsed back.
                    camera = Camera.open(currentCameraId!!.toInt())

                    openState = OpenData.OpenState.OPENED
                    cameraParameters = camera?.parameters
                    // Needs camera and currentCameraId already set, which is why it follows the
                    // open.
                    setDisplayOrientation()
                    if (openData.focusMoveCallback != null) {
                        camera?.setAutoFocusMoveCallback(FocusMoveListener(openData))
                    }
                    if (deferredAction == DeferredAction.CLOSE_AFTER_OPEN) {
                        // A close asked for while opening is done here, on the command thread,
                        // which also works after shutdown; the open is then not reported.
                        deferredAction = DeferredAction.NONE
                        camera?.release()
                        camera = null
                        cameraParameters = null
                        openState = OpenData.OpenState.CLOSED
                    } else {
                        openData.handler.post(OpenSuccessRunnable(openData))
                    }
                } catch (e: java.lang.Exception) {
                    Logger.log(LogLevel.LOG_ERROR, "$TAG"+"$e")
                    Kpi.notifyVerilytics("SCANNER_CAMERA_OPEN", false, 0L,
                            "IOException",setupData?.context as Activity)
                    openState = OpenData.OpenState.CLOSED
                    if (deferredAction == DeferredAction.CLOSE_AFTER_OPEN) deferredAction = DeferredAction.NONE
                    openData.handler.post(OpenFailureRunnable(openData))
                }
            }
        })
    }

    /**
     * While opening, the close is only recorded, and the open runnable performs it. Otherwise
     * CLOSING is set on this thread and the caller waits for the command thread.
     */
    override fun closeCamera() {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"closeCamera CID:$currentCameraId")
        if (openState == OpenData.OpenState.OPENING) {
            Logger.log(LogLevel.LOG_WARN, "$TAG"+"deferring camera close until camera is fully opened for CID:$currentCameraId")
            deferredAction = DeferredAction.CLOSE_AFTER_OPEN
            return
        }
        openState = OpenData.OpenState.CLOSING
        val lock = CountDownLatch(1)
        try {
            cameraCommandHandler?.post(object : Runnable {
                override fun run() {
                    camera?.stopPreview()
                    camera?.release()
                    camera = null
                    sessionData = null
                    streamingData = null
                    currentCameraId = null
                    cameraParameters = null
                    openState = OpenData.OpenState.CLOSED
                    // The caller is released before the deferred-open check. openCamera then sees
                    // CLOSED and posts a fresh open instead of deferring again.
                    lock.countDown()
                    // An open asked for while closing (openCamera stored its data) runs now.
                    if (deferredAction == DeferredAction.OPEN_AFTER_CLOSE) {
                        deferredAction = DeferredAction.NONE
                        openData?.let { openCamera(it) }
                    } else {
                        openData = null
                    }
                }
            })
            // On timeout the wait only logs and returns; the posted close may still run
            // afterwards.
            if (!lock.await(1500, TimeUnit.MILLISECONDS)) {
                Logger.log(LogLevel.LOG_ERROR, "$TAG"+"Timeout waiting to close camera CID:$currentCameraId")
            }
        } catch (e: InterruptedException) {
            // The interrupt is rethrown unchecked, so the caller gets a RuntimeException rather
            // than an InterruptedException.
            throw RuntimeException("Interrupted while closing camera")
        } finally {
            lock.countDown()
        }
    }

    /**
     * Stored on the caller's thread before posting, so the runnable and getRoi both see it.
     */
    override fun setupSession(sessionData: SessionData) {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"createSession CID:$currentCameraId data:$sessionData")
        this.sessionData = sessionData
        cameraCommandHandler?.post(SetupSessionRunnable(this, sessionData))
    }

    override fun startStreaming(streamingData: StreamingData) {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"startStreaming CID:$currentCameraId")
        // PreviewFrameCallback reads this field on every frame, and a close sets it to null.
        this.streamingData = streamingData
        cameraCommandHandler?.post(StartStreamingRunnable(this))
    }

    override fun stopStreaming() {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"stopStreaming CID:$currentCameraId")
        cameraCommandHandler?.post(StopStreamingRunnable(this))
    }

    /**
     * Runs on the caller's thread, not the command thread. It queues the buffer for the camera to
     * refill, and a null buffer is ignored.
     */
    override fun returnBuffer(buffer: ByteArray?) {
        if (buffer != null) {
            camera?.addCallbackBuffer(buffer)
        }
    }

    override fun triggerAutoFocus() {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"triggerAutoFocus")
        cameraCommandHandler?.post(object : Runnable {
            override fun run() {
                // Restart the autofocus cycle
                camera?.cancelAutoFocus()
                camera?.autoFocus(FocusResultCallback)
            }
        })
    }

    /**
     * Converts the display's Surface rotation constant to degrees and combines it with the sensor
     * orientation. Example: a back camera at 90 with display at 270 gives (90 - 270 + 360) % 360 =
     * 180. A front camera at 270 with display at 90 gives (270 + 90) % 360 = 0, then (360 - 0) %
     * 360 = 0.
     */
    internal fun setDisplayOrientation() {
        if (setupData != null && camera != null) {
            val info = cameraInfoMap[currentCameraId]
            var rotation = (setupData!!.context as Activity).windowManager.defaultDisplay.rotation
            when (rotation) {
                Surface.ROTATION_0 -> rotation = 0
                Surface.ROTATION_90 -> rotation = 90
                Surface.ROTATION_180 -> rotation = 180
                Surface.ROTATION_270 -> rotation = 270
            }
            var result: Int

            // Only the id recorded as frontCameraId takes the mirrored formula; any other id is
            // treated as back-facing.
            if (currentCameraId == frontCameraId) {
                result = (info!!.orientation + rotation) % 360
                result = (360 - result) % 360 // compensate the mirror
            } else { // back-facing
                result = (info!!.orientation - rotation + 360) % 360
            }
            camera?.setDisplayOrientation(result)
        } else {
            Logger.log(LogLevel.LOG_ERROR, "$TAG"+"Unable to set display orientation")
        }
    }

    override fun getTorch(): Boolean {
            return cameraParameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH

        }
    /**
     * Always goes through the command thread.
     */
    override fun setTorch(enable: Boolean) {
            torch(enable, true)
        }

    /**
     * Takes the centred square of the surface texture and maps it into Camera1's -1000..1000 area
     * coordinates with integer division. Example: 1920x1080 gives square 1080, roi
     * (420,0,1500,1080), result (-563,-1000,562,1000). sessionData and its surfaceTextureSize must
     * be set, or the !! throws.
     */
    internal fun getRoi(): Rect {
        val size = sessionData!!.surfaceTextureSize!!

        val minSquare = Math.min(size.width, size.height)
        val left = (size.width - minSquare) / 2f
        val top = (size.height - minSquare) / 2f
        val roi = Rect(left.toInt(), top.toInt(), (left + minSquare).toInt(), (top + minSquare).toInt())

        // Map the square onto the camera's -1000..1000 coordinate space
        return Rect(roi.left * 2000 / size.width - 1000, roi.top * 2000 / size.height - 1000,
                roi.right * 2000 / size.width - 1000, roi.bottom * 2000 / size.height - 1000)


    }


    /**
     * False while closed or when the device lists no flash modes.
     */
    override fun getTorchAllowed(): Boolean {
            return  cameraParameters?.supportedFlashModes?.
                    contains(Camera.Parameters.FLASH_MODE_TORCH) ?: false
        }


    /**
     * With async false, the change runs on the calling thread.
     */
    internal fun torch(enable: Boolean, async: Boolean) {
        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"torch CID:$currentCameraId on:$enable")
        if (async) {
            cameraCommandHandler?.post(object : Runnable {
                override fun run() {
                    torchAction(enable)
                }
            })
        } else {
            torchAction(enable)
        }
    }


    /**
     * Turning the torch on takes effect only if the device lists torch mode. Every other case
     * writes FLASH_MODE_OFF, and the whole parameter set is pushed back to the camera.
     */
    private fun torchAction(enable: Boolean) {
        if (camera == null || cameraParameters == null) {
            Logger.log(LogLevel.LOG_ERROR, "$TAG"+"stopStreaming: Camera is closed")
            return
        }

        Logger.log(LogLevel.LOG_DEBUG, "$TAG"+"using Flash control")

        if (enable && cameraParameters?.supportedFlashModes?.
                        contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
            cameraParameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
        }
        else {
            cameraParameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
        }
        camera?.parameters = cameraParameters
    }

}
