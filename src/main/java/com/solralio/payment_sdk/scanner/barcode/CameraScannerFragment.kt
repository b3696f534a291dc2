/*
 * Hosts a camera preview for barcode scanning, placed inside the rectangle from configData, and
 * drives a Camera1 or Camera2 controller chosen from the model config. On resume the controller is
 * set up asynchronously. Its completion callback checks the camera permission and opens the camera
 * for the configured facing. The OPENED state then picks preview and JPEG sizes, sets the texture
 * transform and builds a session, and a CONFIGURED session starts streaming frames into
 * barcodeProcessor, whose results go back to the parent fragment. The onSetupComplete and
 * sessionCreated flags gate repeated opening and session creation. Three KPI timers start on
 * resume and end on the first preview frame, first focus stop and first barcode result. onPause
 * tears all of this down so the next onResume can start it again.
 */
package com.solralio.payment_sdk.scanner.barcode

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.solralio.payment_sdk.R
import com.solralio.payment_sdk.scanner.ActionButton
import com.solralio.payment_sdk.scanner.AutoFitTextureView
import com.solralio.payment_sdk.scanner.Bracket
import com.solralio.payment_sdk.scanner.Camera1Controller
import com.solralio.payment_sdk.scanner.Camera2Controller
import com.solralio.payment_sdk.scanner.CameraController
import com.solralio.payment_sdk.scanner.CompareSizesByArea
import com.solralio.payment_sdk.scanner.ConfigData
import com.solralio.payment_sdk.scanner.OpenData
import com.solralio.payment_sdk.scanner.OpenData.OpenState.OPENED
import com.solralio.payment_sdk.scanner.SessionData
import com.solralio.payment_sdk.scanner.SessionData.SessionState
import com.solralio.payment_sdk.scanner.SetupBarcodeData
import com.solralio.payment_sdk.scanner.SetupBarcodeData.CameraApi.API_1
import com.solralio.payment_sdk.scanner.SetupBarcodeData.CameraApi.API_2
import com.solralio.payment_sdk.scanner.SetupData
import com.solralio.payment_sdk.scanner.StreamingData
import com.solralio.payment_sdk.scanner.modelConfigParser
import com.solralio.payment_sdk.scanner.prefs
import com.solralio.payment_sdk.scanner.kpi.Kpi
import com.solralio.platform.LogLevel
import com.solralio.platform.logger.Logger

import java.util.Collections
import java.util.Timer

import kotlin.concurrent.fixedRateTimer
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Fragment with necessary components to display an image feed from a camera
 */
class CameraScannerFragment : ScannerFragment() {

    /**
     * Set by the controller's setup callback and cleared in onPause; onResume reads it to decide
     * whether it can open the camera immediately.
     */
    private var onSetupComplete: Boolean = false
    /**
     * Recreated on every resume to run ResumeTimerTask once per second, starting after one second;
     * cancelled in onPause.
     */
    private var timer: Timer? = null
    /**
     * Only created when the focus preference is triggered mode; cancelled both in onPause and in
     * closeCamera so no trigger outlives the camera.
     */
    private var autoFocusTimer: Timer? = null
    /**
     * Assigned in onActivityCreated, so onResume and onPause depend on that callback having run
     * first.
     */
    internal lateinit var cameraController: CameraController
    /**
     * Installed on the preview texture when onResume cannot size the preview yet, so the work can
     * continue once a surface exists.
     */
    internal val surfaceTextureListener = PreviewSurfaceTextureListener(this)
    /**
     * Set in setUpCameraOutputs; configureTransform and createPreviewSession read it, and as a
     * lateinit it throws if read before that.
     */
    private lateinit var previewSize: Size
    private lateinit var jpegSize: Size
    /**
     * Becomes true as soon as a session is requested and false on session FAILED/CLOSED, camera
     * close or pause; onCameraState uses it to avoid building a second session.
     */
    internal var sessionCreated: Boolean = false
    /**
     * Read afresh on each access; when there is no model config, or cameraApi is anything but 2,
     * the Camera1 path is used.
     */
    private val useCamera2: Boolean
        get() = modelConfigParser.modelConfig?.cameraApi == 2
    /**
     * Every use goes through a safe call, so while this is null setup, frame processing and
     * shutdown of the processor are all skipped.
     */
    internal var barcodeProcessor: BarcodeProcessor? = null
    /**
     * Milliseconds between autofocus triggers, falling back to 1500 when the config or its field
     * is absent.
     */
    private val autoFocusInterval: Long
        get() = modelConfigParser.modelConfig?.focusTriggerInterval ?: AUTO_FOCUS_INTERVAL_DEF

    companion object {
        const val VERILYTICS_PACKAGE = "com.solralio.verilyticsservice"
        /**
         * Built by appending to the package name, so it always matches VERILYTICS_PACKAGE.
         */
        const val VP_ACTION_KPI_PARTIAL = "$VERILYTICS_PACKAGE.KPI_PARTIAL"
        const val VP_EXTRA_PARTIAL_KPI_NAME = "kpiName"
        const val VP_EXTRA_PARTIAL_KPI_ISSTART = "isStart"
        const val VP_EXTRA_PARTIAL_KPI_TIMESTAMP = "timestamp"
        const val VP_ACTION_KPI_RESULT = "com.solralio.verilyticsservice.KPI_RESULT"
        const val VP_EXTRA_KPI_NAME = "kpi_name"
        const val VP_EXTRA_KPI_REASON = "kpi_reason"
        const val VP_EXTRA_KPI_DURATION = "kpi_duration"
        const val VP_EXTRA_KPI_SUCCESS = "kpi_success"
        const val KPI_RECEIVER_PERMISSION = "com.solralio.permission.VERILYTICS_KPI_RECEIVE"
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        const val CAMERA_PERMISSIONS = 1

        /**
         * Keys of the three KPI timers that startKpi starts together; each is ended by its own
         * first event.
         */
        private const val KPI_START_BARCODE = "kpi_start_barcode"
        private const val KPI_START_FOCUS = "kpi_start_focus"
        private const val KPI_START = "kpi_start"

        /**
         * Build type suffix and name that isProductionBuild treats as production.
         */
        private const val SECURE = "_secure"
        private const val USER = "user"
        const val VP_KPI_OPEN = "SCANNER_CAMERA_OPEN"

        const val TAG = "CameraScannerFragment"
        /**
         * Caps applied to the display size when no custom rectangle is given, before a size is
         * chosen.
         */
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
        /**
         * Shared tolerance for treating two aspect ratios as equal, in chooseOptimalSize and
         * configureTransform.
         */
        private const val RATIO_TOLERANCE = 0.01f
        private const val RATIO_16_9 = 16f / 9f
        /**
         * Preferred sizes, checked before falling back to the largest size of the matching ratio.
         */
        private val PREFERRED_16_9_SIZE = Size(1280, 720)
        private const val RATIO_4_3 = 4f / 3f
        private val PREFERRED_4_3_SIZE = Size(960, 720)
        private val PREFERRED_4_3_SIZE_ALT = Size(1280, 960)
        private const val AUTO_FOCUS_INTERVAL_DEF = 1500L

        /**
         * True for a "user" build or any build type ending in "_secure"; onSessionCallback hides
         * the settings button in that case.
         */
        @JvmStatic
        private fun isProductionBuild(): Boolean = (Build.TYPE == USER || Build.TYPE.endsWith(SECURE))

        @JvmStatic
        private fun chooseOptimalSize(choices: List<Size>, viewSize: Size): Size {
            val aspects16 = choices.filter { abs(it.width.toFloat()/it.height - RATIO_16_9) < RATIO_TOLERANCE }
            val aspects4 = choices.filter { abs(it.width.toFloat() / it.height - RATIO_4_3) < RATIO_TOLERANCE }
            // The view is expected in sensor orientation: a portrait 1080x1920 view (0.56) is
            // nearer 4:3 and never selects a 16:9 size.
            val aspectView = viewSize.width.toFloat() / viewSize.height
            val choice = if (abs(RATIO_16_9 - aspectView) < abs(RATIO_4_3 - aspectView) && aspects16.isNotEmpty()) {
                if(aspects16.contains(PREFERRED_16_9_SIZE)) {
                    PREFERRED_16_9_SIZE
                } else {
                    Collections.max(aspects16, CompareSizesByArea())
                }
            } else if (aspects4.contains(PREFERRED_4_3_SIZE)) {
                PREFERRED_4_3_SIZE
            } else if (aspects4.contains(PREFERRED_4_3_SIZE_ALT)) {
                PREFERRED_4_3_SIZE_ALT
            } else if (aspects4.isNotEmpty()) {
                Collections.max(aspects4, CompareSizesByArea())
            } else {
                choices[0]
            }
            return choice
        }

    }

    /**
     * Inflate the layout containing all component:
     * Take as source of configuration the intent received as parameter (activity)
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.camera_scanner, container, false)
        // Runs the parent's configuration from the activity intent before the view is returned, so
        // configData is ready when onViewCreated reads its rectangle.
        configure(activity!!.intent)
        return layout
    }

    /**
     * Ask to preview camera for setup its size and window
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The preview and the overlay get identical margins and size, so the bracket and buttons
        // line up exactly over the camera image.
        val previewHolder = requireView().findViewById<AutoFitTextureView>(R.id.previewTexture)
        (previewHolder.layoutParams as RelativeLayout.LayoutParams).also {
            it.leftMargin = configData.rect.left
            it.topMargin = configData.rect.top
            it.width = configData.rect.width()
            it.height = configData.rect.height()
        }
        val overlayLayout = requireView().findViewById<ConstraintLayout>(R.id.overlay_layout)
        (overlayLayout.layoutParams as RelativeLayout.LayoutParams).also {
            it.leftMargin = configData.rect.left
            it.topMargin = configData.rect.top
            it.width = configData.rect.width()
            it.height = configData.rect.height()
        }
        // A tap on the root layout outside the preview closes the hosting activity.
        requireView().findViewById<RelativeLayout>(R.id.rootLayout).setOnClickListener {
            activity!!.finish()
        }
        requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).setOnClickListener(PreviewClickListener)

        requireView().findViewById<ActionButton>(R.id.torch).also {
            it.setOnClickListener {
                onFlashClick(it)
            }
        }
        requireView().findViewById<ActionButton>(R.id.settings).also {
            it.setOnClickListener {
                onSettingsClick(it)
            }
        }
        requireView().findViewById<ActionButton>(R.id.close).setOnClickListener {
            activity!!.finish()
        }
        requireView().findViewById<ActionButton>(R.id.camera_switch).also {
            it.setOnClickListener {
                onCameraSwitchClick(it)
            }
        }
        requireView().findViewById<ActionButton>(R.id.aim).also {
            it.setOnClickListener {
                onAimClick(it)
            }
        }
    }

    /**
     * Once the user accepts the rationale snackbar, it is not shown again for the life of this
     * fragment instance.
     */
    private var permissionRequested: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Started before super and guarded inside startKpi, so the second call from onResume does
        // not reset the timers.
        startKpi()
        super.onActivityCreated(savedInstanceState)
        // The controller type is fixed here per activity creation.
        cameraController = if (useCamera2) Camera2Controller() else Camera1Controller()
    }

    override fun onResume() {
        super.onResume()
        startKpi()
        // Setup completes asynchronously through onSetupComplete, which opens the camera if
        // permission is already held.
        cameraController.setup(SetupData({ onSetupComplete() }, handler, activity!!))
        timer = Timer().also { it.scheduleAtFixedRate(ResumeTimerTask(this), 1000L, 1000L) }
        // Opens here only if the setup callback has already fired; otherwise onSetupComplete opens
        // the camera later.
        if (onSetupComplete) openCamera()
        // If the texture has no surface yet or no camera is current, the listener continues the
        // work later; otherwise sizes and transform are recomputed right away for the existing
        // surface.
        if (!requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).isAvailable
            || cameraController.getCurrentCameraId() == null) {
            requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).surfaceTextureListener = surfaceTextureListener
        } else {
            try {
                setUpCameraOutputs()
                configureTransform(requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).width, requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).height)
            } catch ( error: Exception) {
                // Any sizing or transform failure ends in an error dialog that finishes the
                // activity.
                Logger.log(LogLevel.LOG_ERROR, "Camera setup error$error")
                showErrorAndFinish()
            }
        }
    }

    override fun onPause() {
        Log.d(TAG, "onPause start")
        // The torch and aim buttons are reset to the off look because the camera, and any torch
        // state, is closed below.
        listOf(requireView().findViewById<ActionButton>(R.id.torch),
        requireView().findViewById<ActionButton>(R.id.aim)).forEach { button ->
            button?.background =  ContextCompat.getDrawable(activity!!, R.drawable.button_off_shape)
        }
        // The timers stop and the processor shuts down before the controller closes, so nothing
        // keeps feeding or triggering a closing camera.
        timer?.cancel()
        autoFocusTimer?.cancel()
        barcodeProcessor?.shutdown()
        cameraController.closeCamera()
        cameraController.shutdown()
        // Clearing the KPIs lets the next startKpi restart all three timers.
        Kpi.getInstance().clear()
        sessionCreated = false
        onSetupComplete = false
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}onPause call super")
        super.onPause()
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}onPause end")
    }

    /**
     * Reached from the controller's setup callback. Without camera permission on API 23+, it shows
     * the rationale once and returns; the permission result then opens the camera. Below API 23
     * without permission nothing opens.
     */
    private fun onSetupComplete() {
        onSetupComplete = true
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}onSetupComplete")
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}backCameraId:${cameraController.getBackCameraId()} frontCameraId:${cameraController.getFrontCameraId()}")
        when {
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (permissionRequested.not()) {
                        Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.rootLayout), R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.ok) {
                                permissionRequested = true
                                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSIONS)
                            }.show()
                    }
                    return
                }
            }
            // Opens only while resumed, since the setup callback can arrive after the fragment has
            // paused.
            isResumed -> openCamera()
        }
    }

    /**
     * Override parent Callback to continue camera model initialization
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == CAMERA_PERMISSIONS) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Logger.log(LogLevel.LOG_ERROR, "${TAG}Denied the Camera Permissions")
                // The dialog cannot be dismissed by touch; its only button opens this app's system
                // details page via a "package:" URI so the user can grant the permission there.
                val dialog = AlertDialog.Builder(activity!!)
                        .setTitle(resources.getString(R.string.permissions_error_title))
                        .setMessage(resources.getString(R.string.error_permissions))
                        .setCancelable(false)
                        .setOnKeyListener(PermissionKeyListener)
                dialog.setPositiveButton(R.string.appInfo) { dialogInterface: DialogInterface, _ ->
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:${activity!!.packageName}")
                    }
                    dialogInterface.dismiss()
                    startActivity(intent)
                }.show()
            } else {
                Logger.log(LogLevel.LOG_DEBUG, "${TAG}Granted the Camera Permissions")
                // When granted while paused, nothing opens here; the next onResume setup path
                // opens the camera instead.
                if(isResumed) openCamera()
            }
        }
    }

    private fun openCamera() {
        // cameraFacing: 0 = back, 1 = front
        val cameraId = when {
            configData.cameraFacing == 0 && cameraController.getBackCameraId() != null -> {
                cameraController.getBackCameraId()
            }
            configData.cameraFacing == 1 && cameraController.getFrontCameraId() != null -> {
                cameraController.getFrontCameraId()
            }
            cameraController.getCameraIds().isEmpty() -> {
                Logger.log(LogLevel.LOG_ERROR, "${TAG}No cameras found!")
                return
            }
            else -> cameraController.getCameraIds()[0]
        }
        if(cameraId == null) {
            Logger.log(LogLevel.LOG_ERROR, "${TAG}openCamera with cameraId = null")
            return
        }
        // State changes arrive in onCameraState and focus movement in onFocusMove, both tied to
        // the fragment's handler.
        cameraController.openCamera(OpenData(cameraId, { onCameraState(it) }, handler, { onFocusMove(it) }))
    }

    private fun onCameraState(openState: OpenData.OpenState) {
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}onCameraState $openState")
        // A session is built only for OPENED, with a ready texture and no session yet; if the
        // texture is not available, nothing happens here.
        if (OpenData.OpenState.OPENED == openState &&
            requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).isAvailable && sessionCreated.not()
        ) {
            try {
                setUpCameraOutputs()
                configureTransform(requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).width, requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).height)
                createPreviewSession()
            } catch ( error: Exception) {
                Logger.log(LogLevel.LOG_ERROR, "Camera setup error$error")
                showErrorAndFinish()
            }
        }
    }

    /**
     * Used by the camera switch: unlike onPause, it leaves the controller set up and the resume
     * timer running, so openCamera can follow immediately.
     */
    private fun closeCamera() {
        barcodeProcessor?.shutdown()
        cameraController.closeCamera()
        sessionCreated = false
        autoFocusTimer?.cancel()
        requireView().findViewById<ActionButton>(R.id.torch).let {
            it.background = ContextCompat.getDrawable(activity!!, R.drawable.button_off_shape)
        }
    }

    private fun onFocusMove(moving: Boolean) {
        // Once focus stops moving while the focus KPI is tracked, the elapsed time is computed. It
        // is null, and shown as "null", when the KPI has no end time, and the label is updated
        // through the handler.
        if (Kpi.getInstance().contains(KPI_START_FOCUS) && !moving) {
            val data = Kpi.getInstance().end(KPI_START_FOCUS)
            val total = if (data?.endTime != null && data.endTime != null) data.endTime!! - data.startTime else null
            val totalString = total.toString()
            Logger.log(LogLevel.LOG_INFO, "${TAG}KPI_START_FOCUS $data total:$totalString")
            handler.post {
                requireView().findViewById<TextView>(R.id.firstFocusKpi)?.text = totalString
            }
        }
    }

    /**
     * Sets up member variables related to camera.
     */
    internal fun setUpCameraOutputs() {
        // Example: a portrait 1080x2340 display at ROTATION_0 with a 90° sensor counts as swapped.
        // That gives maxPreviewWidth = min(2340, 1920) = 1920 and maxPreviewHeight = min(1080,
        // 1080) = 1080, so a 1920x1080 view that chooses 1280x720 if offered. With a custom
        // 600x800 rectangle the view becomes 800x600, so a 4:3 size is chosen.
        try {
            val displayRotation = activity!!.windowManager.defaultDisplay.rotation
            val swapDimensions = areDimensionsSwapped(displayRotation, cameraController.getSensorOrientation())
            val displaySize = Point()
            activity!!.windowManager.defaultDisplay.getSize(displaySize)
            val maxPreviewWidth = min(if (swapDimensions) displaySize.y else displaySize.x, MAX_PREVIEW_WIDTH)
            val maxPreviewHeight = min(if (swapDimensions) displaySize.x else displaySize.y, MAX_PREVIEW_HEIGHT)
            val view = if (configData.customRect) {
                if (swapDimensions) {
                    Size(configData.rect.height(), configData.rect.width())
                } else {
                    Size(configData.rect.width(), configData.rect.height())
                }
            } else {
                Size(maxPreviewWidth, maxPreviewHeight)
            }
            val jpegSizes = cameraController.getJpegSizes()
            jpegSize = chooseOptimalSize(jpegSizes, view)
            Logger.log(LogLevel.LOG_DEBUG, "${TAG}selected jpeg size:$jpegSize from picture sizes $jpegSizes")
            val previewSizes = cameraController.getPreviewSizes()
            previewSize = chooseOptimalSize(previewSizes, view)
            Logger.log(LogLevel.LOG_DEBUG, "${TAG}selected preview size:$previewSize from preview sizes $previewSizes")
            // Only the full-screen layout is resized to the preview ratio, swapped in portrait; a
            // custom rectangle keeps its size and relies on configureTransform for the aspect
            // correction.
            if(!configData.customRect) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).setAspectRatio(previewSize.width, previewSize.height)
                } else {
                    requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).setAspectRatio(previewSize.height, previewSize.width)
                }
            }

            // The processor is given the chosen preview size and the camera API, so it can
            // interpret the frames it later receives.
            barcodeProcessor?.setup(SetupBarcodeData(
                previewSize,
                if (useCamera2) API_2 else API_1,
                configData.singleScan,
                { barcodes -> onBarcodeResult(barcodes) },
                { processFrameTime -> onProcessFrame(processFrameTime) },
                handler,
                activity!!
            ))
        } catch (error: CameraAccessException) {
            Logger.log(LogLevel.LOG_ERROR, "${TAG}Camera setup error$error")
        } catch (error: NullPointerException) {
            Logger.log(LogLevel.LOG_ERROR, "${TAG}Camera setup error$error")
        }
    }

    /**
     * Configures the necessary [android.graphics.Matrix] transformation to the preview texture view.
     * This method should be called after the camera preview size is determined in
     * setUpCameraOutputs and also the size of the preview texture view is fixed.
     *
     * @param viewWidth  The width of the preview texture view
     * @param viewHeight The height of the preview texture view
     */
    internal fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // For display rotations 0 and 180, it compares height/width ratios. A 1080x1440 view
        // (1.333) against a swapped 720x1280 buffer (1.777) scales Y by 1.777/1.333 ≈ 1.333 about
        // the center. Ratios within tolerance leave the identity matrix. For 90 and 270, it
        // centers the buffer rectangle, maps the view onto it and then scales by the larger fill
        // factor. A 1920x1080 view with 1280x720 gives max(1.5, 1.5) = 1.5, so the preview covers
        // the view.
        val rotation = activity!!.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val swapDimensions = areDimensionsSwapped(rotation, cameraController.getSensorOrientation())
        val rotatedPreviewWidth: Int = if (swapDimensions) previewSize.height else previewSize.width
        val rotatedPreviewHeight: Int = if (swapDimensions) previewSize.width else previewSize.height
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val bufferRect = RectF(0f, 0f, rotatedPreviewWidth.toFloat(), rotatedPreviewHeight.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 != rotation && Surface.ROTATION_270 != rotation) {
            val viewHeightRatio = viewHeight.toFloat() / viewWidth
            val bufferHeightRatio = rotatedPreviewHeight.toFloat() / rotatedPreviewWidth
            if (abs(viewHeightRatio - bufferHeightRatio) < RATIO_TOLERANCE) {
                //undistorted image should be ok: do not transform
            } else if (viewHeightRatio < bufferHeightRatio) {
                matrix.postScale(1f, bufferHeightRatio / viewHeightRatio, centerX, centerY)
            } else {
                matrix.postScale(viewHeightRatio / bufferHeightRatio, 1f, centerX, centerY)
            }
            Logger.log(
                LogLevel.LOG_DEBUG,
                "${TAG}swappedDimensions:$swapDimensions viewRatio:$viewHeightRatio previewRatio:$bufferHeightRatio"
            )
        } else {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            val scale = max(
                viewHeight.toFloat() / previewSize.height,
                viewWidth.toFloat() / previewSize.width
            )
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            matrix.postScale(scale, scale, centerX, centerY)
        }
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}texture set transform $matrix")
        requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).setTransform(matrix)
    }

    /**
     * True when the display rotation and the sensor orientation differ by a quarter turn, e.g.
     * ROTATION_0 with a 90° sensor. An unknown rotation is logged and, like any sensor value other
     * than 0/90/180/270, yields false.
     */
    private fun areDimensionsSwapped(displayRotation: Int, sensorOrientation: Int): Boolean {
        var swappedDimensions = false
        when (displayRotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 ->
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true
                }
            Surface.ROTATION_90, Surface.ROTATION_270 ->
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true
                }
            else -> Logger.log(LogLevel.LOG_ERROR, "${TAG}Display rotation is invalid: $displayRotation")
        }
        return swappedDimensions
    }

    internal fun createPreviewSession() {
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}createPreviewSession")
        // Set before the asynchronous session request so that a repeated OPENED state cannot start
        // a second one.
        sessionCreated = true
        requireView().findViewById<AutoFitTextureView>(R.id.previewTexture).also {
            val previewTexture = it.surfaceTexture
            // The texture buffer must match previewSize, or the camera output would be scaled to
            // the view's default buffer size.
            previewTexture.setDefaultBufferSize(previewSize.width, previewSize.height)
            val surface = Surface(previewTexture)
            // With Camera2 the processor's surface becomes a second output target; listOfNotNull
            // drops it for Camera1 or when there is no processor.
            val surfaces = listOfNotNull(
                surface,
                if (useCamera2) barcodeProcessor?.getSurface() else null
            )
            cameraController.setupSession(SessionData(
                emptyList(),
                surfaces,
                previewTexture,
                previewSize,
                jpegSize,
                1,
                configData.focusMode,
                configData.manualFocusPosition,
                configData.ledState,
                modelConfigParser.modelConfig?.zoom ?: 1.0f,
                { onSessionCallback(it) },
                handler
            ))
        }
    }

    /**
     * Control visibility is refreshed on every session state. The camera switch shows only when
     * allowed and more than one camera exists, and aim shows only on the back camera. CONFIGURED
     * starts streaming, while FAILED or CLOSED clear sessionCreated so the next OPENED can build a
     * new session.
     */
    fun onSessionCallback(sessionState: SessionData.SessionState) {
        requireView().findViewById<ActionButton>(R.id.torch).visibility = if(cameraController.getTorchAllowed()) VISIBLE else INVISIBLE
        requireView().findViewById<ActionButton>(R.id.settings).visibility = if(isProductionBuild()) INVISIBLE else VISIBLE
        requireView().findViewById<LinearLayout>(R.id.kpi_layout).visibility = if(prefs.kpiMode) VISIBLE else INVISIBLE
        requireView().findViewById<TextView>(R.id.barcodeLabel).visibility = if(prefs.kpiMode) VISIBLE else INVISIBLE
        requireView().findViewById<Bracket>(R.id.bracket).visibility = VISIBLE
        requireView().findViewById<ActionButton>(R.id.close).visibility = VISIBLE
        requireView().findViewById<ActionButton>(R.id.camera_switch).visibility = if(configData.allowCameraSwitch && cameraController.getCameraIds().size > 1) VISIBLE else INVISIBLE
        requireView().findViewById<ActionButton>(R.id.aim).visibility = if(aimSupported && cameraController.getCurrentCameraId() == cameraController.getBackCameraId()) VISIBLE else INVISIBLE
        when (sessionState) {
            SessionState.CONFIGURED -> {
                startStreaming()
            }
            SessionState.FAILED,
            SessionState.CLOSED -> {
                sessionCreated = false
            }
            else -> {
            }
        }
    }

    internal fun showErrorAndFinish() {
        // No dialog is shown if the fragment is no longer attached; confirming finishes the
        // activity.
        activity?.let { activity ->
            AlertDialog.Builder(activity)
                .setTitle(R.string.camera_error)
                .setMessage(R.string.camera_setup_error)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    this@CameraScannerFragment.activity?.finish()
                }.show()
        }
    }

    private fun startStreaming() {
        // Frames are delivered to onPreviewFrame using the processor's background handler, or null
        // when there is no processor.
        cameraController.startStreaming(StreamingData(
            { onMetaData() },
            { buffer: ByteArray, width: Int, height: Int -> 
                onPreviewFrame(buffer, width, height) 
            },
            handler,
            barcodeProcessor?.getBackgroundHandler()
        ))
        // In triggered focus mode, a non-daemon timer fires first after one interval and then
        // every interval, on the timer's own thread. It only triggers autofocus while the
        // controller reports OPENED.
        if (prefs.focusMode == prefs.PREFS_FOCUS_MODE_TRIGGERED) {
            val interval = autoFocusInterval
            autoFocusTimer = fixedRateTimer("autoFocus trigger", false, interval, interval) {
                if(cameraController.getOpenState() == OPENED)
                    cameraController.triggerAutoFocus()
            }
        }
    }

    private fun onMetaData() {
    }

    private fun onPreviewFrame(buffer: ByteArray, width: Int, height: Int) {
        // The first frame after resume ends the startup KPI and reports it with 0 when no duration
        // is available.
        if (Kpi.getInstance().contains(KPI_START)) {
            val data = Kpi.getInstance().end(KPI_START)
            val total = if (data?.endTime != null && data.endTime != null) data.endTime!! - data.startTime else null
            Logger.log(LogLevel.LOG_INFO, "${TAG}KPI_START $data total:$total")
            Kpi.notifyVerilytics(VP_KPI_OPEN, true, total ?: 0L, "success", activity!!)
            handler.post {
                requireView().findViewById<TextView>(R.id.firstPreviewKpi)?.text = total.toString()
            }
        }
        // The buffer goes back to the controller only in the processor's completion callback, so
        // it is not reused while still being decoded.
        barcodeProcessor?.process(buffer, width, height) { 
            cameraController.returnBuffer(buffer) 
        }
    }

    private fun onProcessFrame(processFrameTime: Long) {
        // Processing time comes from the processor's thread and is posted to the handler before
        // touching the label.
        handler.post {
            requireView().findViewById<TextView>(R.id.frameProcessing)?.text = processFrameTime.toString()
        }
    }

    private fun onBarcodeResult(result: BarcodeResult?) {
        // The barcode KPI is ended by the first result callback received while it is tracked, even
        // when that result is null.
        if (Kpi.getInstance().contains(KPI_START_BARCODE)) {
            val data = Kpi.getInstance().end(KPI_START_BARCODE)
            val total = if (data?.endTime != null && data.endTime != null) data.endTime!! - data.startTime else null
            val totalString = total.toString()
            handler.post {
                requireView().findViewById<TextView>(R.id.firstBarcodeKpi)?.text = totalString
            }
            Logger.log(LogLevel.LOG_INFO, "${TAG}KPI_START_BARCODE $data total:$totalString")
        }

        // A single result is wrapped in a list, or an empty list for null, and passed to the
        // parent together with the label views it updates.
        onBarcodeResult(
            if (result != null) listOf(result) else listOf(),
            requireView().findViewById(R.id.barcodeLabel),
            requireView().findViewById(R.id.barcodeProcessing)
        )
    }

    private fun startKpi() {
        // All three timers start together only when KPI_START is not tracked, so repeated
        // lifecycle calls do not reset a measurement in progress.
        if(Kpi.getInstance().contains(KPI_START).not()) {
            Kpi.getInstance().start(KPI_START)
            Kpi.getInstance().start(KPI_START_FOCUS)
            Kpi.getInstance().start(KPI_START_BARCODE)
        }
    }

    private fun onFlashClick(view: View) {
        keepAlive()
        // Toggles relative to the controller's current torch state rather than the button's look,
        // and then restyles the button to match.
        val newTorch = !cameraController.getTorch()
        cameraController.setTorch(newTorch)
        val id = if (newTorch) R.drawable.button_on_shape else R.drawable.button_off_shape
        requireView().findViewById<ActionButton>(R.id.torch).let {
            it.background = ContextCompat.getDrawable(activity!!, id)
        }
    }

    private fun onCameraSwitchClick(view: View) {
        keepAlive()
        // Aim is turned off before the switch, because onSessionCallback only shows it for the
        // back camera.
        enableAim(requireView().findViewById<ActionButton>(R.id.aim), false)
        // cameraFacing: 0 = back, 1 = front
        val facing = when {
            // Flips to the opposite facing when that camera exists; otherwise the configured
            // facing is kept and the same camera reopens.
            cameraController.getCurrentCameraId() == cameraController.getBackCameraId() && cameraController.getFrontCameraId() != null -> 1
            cameraController.getCurrentCameraId() == cameraController.getFrontCameraId() && cameraController.getBackCameraId() != null -> 0
            else -> configData.cameraFacing
        }
        // The new config copies the current one but sets the second field to true and uses the new
        // facing. From then on setUpCameraOutputs sizes from the rectangle.
        val newConfig = ConfigData(configData.rect, true, configData.beep, configData.singleScan, configData.allowCameraSwitch, configData.ledState, facing, configData.focusMode, configData.manualFocusPosition)
        // The camera is closed under the old config, and openCamera then reads the new facing. The
        // session is rebuilt on OPENED because closeCamera reset sessionCreated.
        closeCamera()
        configData = newConfig
        Logger.log(LogLevel.LOG_DEBUG, "${TAG}configData $configData")
        openCamera()
    }
}
