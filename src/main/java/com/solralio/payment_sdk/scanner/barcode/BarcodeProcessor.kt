/*
 * Turns camera frames into barcode results on a dedicated background thread and leaves the
 * decoding to subclasses through onSetup, onProcess and onShutdown. setup must run first. It
 * starts the thread and, for the Camera2 path, creates an ImageReader whose surface receives
 * frames. The luminance plane of each frame is copied into a reused buffer and passed to process.
 * Entries given to resultHandler are queued, and a barcode is reported through the setup data's
 * callback once enough of them match. shutdown stops the thread, closes the reader and clears
 * queued results.
 */
package com.solralio.payment_sdk.scanner.barcode

import android.content.Context
import android.graphics.ImageFormat
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

import com.solralio.payment_sdk.scanner.QueueEntry
import com.solralio.payment_sdk.scanner.ResultQueue
import com.solralio.payment_sdk.scanner.SetupBarcodeData
import com.solralio.payment_sdk.scanner.prefs
import com.solralio.platform.LogLevel
import com.solralio.platform.logger.Logger

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

abstract class BarcodeProcessor {
    internal var setupBarcodeData : SetupBarcodeData? = null
    val surface : Surface?
        get() = imageReader?.surface

    protected val context : Context?
        get() = setupBarcodeData?.context

    protected val appContext : Context?
        get() = setupBarcodeData?.context?.applicationContext

    private val onImageAvailableListener = object: ImageReader.OnImageAvailableListener {
        override fun onImageAvailable(reader: ImageReader?) {
            // compareAndSet claims the buffer atomically, so a frame that arrives while another is
            // still being processed is dropped. The flag is cleared by the onDone callback, or at
            // once when no image is acquired.
            if (!bufferInUse.compareAndSet(false, true)) return

            reader?.acquireLatestImage()?.use { image ->
                ByteBuffer.wrap(buffer).let { bb ->
                    image.planes[0].let { p ->
                        val plane = p.buffer
                        // Only plane 0 (the Y plane of YUV_420_888) is copied, row by row,
                        // skipping padding after each row. For example, with width 640 and
                        // rowStride 704, row 2 copies bytes 1408 to 2047, and the buffer fills 640
                        // × 480 bytes.
                        for (row in 0 until image.height) {
                            val start = row * p.rowStride
                            // The limit is set before the position because the previous row's
                            // limit can lie below this row's start, and position() past the limit
                            // throws.
                            plane.limit(start + image.width)
                            plane.position(start)
                            bb.put(plane)
                        }
                    }
                }
                process(buffer!!, image.width, image.height) {
                    bufferInUse.set(false)
                }
                image.close()
            } ?: bufferInUse.set(false)
        }
    }

    var backgroundHandler: Handler? = null

    private var backgroundThread: HandlerThread? = null
    private var imageReader: ImageReader? = null
    private var buffer:ByteArray? = null
    private var bufferInUse: AtomicBoolean = AtomicBoolean(false)


    fun setup(setupData: SetupBarcodeData) {
        this.setupBarcodeData = setupData
        // The thread must be started before its looper can back the handler.
        backgroundThread = HandlerThread("BarcodeProcessor").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)

        if (setupData.cameraApi == SetupBarcodeData.CameraApi.API_2){
            imageReader = ImageReader.newInstance(
                setupData.size.width,
                setupData.size.height,
                ImageFormat.YUV_420_888,
                2
            ).also { ir ->
                ir.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler)
            }
            // One byte per pixel, matching the luminance-only copy.
            buffer = ByteArray((setupData.size.width * setupData.size.height))
        }

        onSetup(setupData)
    }

    fun shutdown() {
        backgroundThread?.quitSafely()
        try {
            // The thread and handler are cleared only if join finishes without interruption.
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            Logger.log(
                LogLevel.LOG_ERROR,
                TAG + "Interrupted while shutting down background thread" + e
            )
        }
        // This check must run before setupBarcodeData is cleared below, because it reads cameraApi
        // from it.
        if (this.setupBarcodeData?.cameraApi == SetupBarcodeData.CameraApi.API_2) {
            imageReader?.close()
        }
        setupBarcodeData = null

        resultHandler.reset()
        onShutdown()
    }

    fun process(buffer: ByteArray, width: Int, height: Int, onDone:()->Unit) {
        onProcess(buffer, width, height, onDone)
    }

    protected abstract fun onSetup(setupData: SetupBarcodeData)
    protected abstract fun onShutdown()
    protected abstract fun onProcess(buffer: ByteArray, width: Int, height: Int, onDone:()->Unit)

    var resultHandler: ResultsHandler = PipelineResultsHandler()
        protected set

    inner class PipelineResultsHandler : ResultsHandler {
        private val resultQueue = ResultQueue(RESULT_QUEUE_SIZE)
        override fun reset() {
            resultQueue.clear()
        }

        override fun handleResult(result: QueueEntry) {
            resultQueue.offer(result)
            var matchEntry = resultQueue.resultMatch(prefs.getConfidenceCount())
            Logger.log(LogLevel.LOG_DEBUG,
                TAG + "current:" + result.barcode + " matchEntry:" +
                matchEntry.size)
            if (matchEntry.isNotEmpty()) {
                // The newest match supplies the barcode. The reported time runs from the first
                // match's start to the last match's end, so a start of 100 and an end of 460 give
                // 360.
                val mResult = matchEntry.last()

                var br = BarcodeResult(
                    mResult.barcode,
                    mResult.symbology.ordinal,
                    mResult.symbology.name,
                    (mResult.endTime - matchEntry[0].startTime)
                )
                Logger.log(LogLevel.LOG_DEBUG, TAG + "barcode result " + mResult)
                setupBarcodeData?.onBarcodeResult?.also { it(br) }
            }
        }
    }

    interface ResultsHandler {
        fun handleResult(result:QueueEntry)
        fun reset()
    }

    companion object {
        private val TAG = BarcodeProcessor::class.java.simpleName
        private const val RESULT_QUEUE_SIZE = 6
    }
}
