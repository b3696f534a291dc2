/*
 * Decodes barcodes with ZXing from camera luminance frames, trying several rotations at once.
 * onSetup builds one MultiFormatReader per rotation for each configured format group, each fed
 * through its own channel and coroutine, plus one rotator coroutine for each rotation other than
 * NORMAL. onProcess crops the centre square of each frame and sends it to the NORMAL decoders and
 * to every rotator, which forwards turned copies to the decoders for its angle. Decoded entries
 * flow through result channels into resultHandler, and a per-frame counter calls onDone once the
 * decoders have all handled the frame. onSetup must run before onProcess, and onShutdown cancels
 * everything and empties the holder lists.
 */
package com.solralio.payment_sdk.scanner.barcode.zxing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Environment
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.solralio.payment_sdk.ScannerBarcodeFormatEnum
import com.solralio.payment_sdk.scanner.BufferHolder
import com.solralio.payment_sdk.scanner.QueueEntry
import com.solralio.payment_sdk.scanner.Rotation
import com.solralio.payment_sdk.scanner.SetupBarcodeData
import com.solralio.payment_sdk.scanner.fromNanoToMillis
import com.solralio.payment_sdk.scanner.prefs
import com.solralio.payment_sdk.scanner.barcode.BarcodeProcessor
import com.solralio.platform.LogLevel
import com.solralio.platform.logger.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce

@ObsoleteCoroutinesApi
class ZxingBarcodeProcessor : BarcodeProcessor() {
    /**
     * Job running onSetupFrames; it is started only when at least one decoder exists, and it is
     * cancelled and awaited on shutdown.
     */
    private var processFrame: Deferred<Unit>? = null
    /**
     * Holds only the latest onDone passed to onProcess; whichever frame's counter reaches zero
     * calls the callback stored at that moment.
     */
    private var onDoneCb : (() -> Unit)? = null
    /**
     * One entry per rotation other than NORMAL, pairing the rotator's input channel with its job.
     */
    private val rotateChannelHolders = mutableListOf<RotateChannelHolder>()
    /**
     * One entry per decoder: its input channel, its result channel and the rotation of the frames
     * it accepts.
     */
    private val processChannelHolders = mutableListOf<ProcessChannelHolder>()
    /**
     * These four views are rebuilt from the holder lists on every access, so they include holders
     * added later in onSetup.
     */
    private val receiverChannels get() = processChannelHolders.map { it.receiveChannel }
    private val processChannels get() = processChannelHolders.map { it.processChannel }
    private val rotateChannels get() = rotateChannelHolders.map { it.rotateChannel }
    private val rotateReceiveChannels get() = rotateChannelHolders.map { it.receiveChannel }

    /**
     * Product and industrial formats get a decoder for every supported rotation, while alternate
     * formats get one only for NORMAL. For example, with scanningOrientations 45 and all three
     * groups set, there are 4 + 4 + 1 = 9 decoders and 3 rotators.
     */
    override fun onSetup(setupData: SetupBarcodeData) {
        getSupportedRotations().forEach { rotation ->
            if (rotation != Rotation.NORMAL) {
                val rotateChannel = Channel<BufferHolder>()
                val receiveChannel = rotateBuffer(rotateChannel, rotation)
                rotateChannelHolders.add(RotateChannelHolder(rotateChannel, receiveChannel, rotation))
            }
        }
        if (prefs.productFormats.isNotEmpty()) {
            setupProcessingChannel(prefs.productFormats, true)
        }

        if (prefs.industrialFormats.isNotEmpty()) {
            setupProcessingChannel(prefs.industrialFormats, true)
        }

        if (prefs.alternateFormats.isNotEmpty()) {
            setupProcessingChannel(prefs.alternateFormats, false)
        }

        // With no usable formats there are no result channels to drain, and onProcess then
        // completes each frame at once.
        if (receiverChannels.isNotEmpty()) {
            processFrame = GlobalScope.async { onSetupFrames() }
        }
    }

    /**
     * Blocks until the collector job has fully stopped before the holder lists are cleared;
     * clearing them lets a later onSetup rebuild the pipeline from scratch.
     */
    override fun onShutdown() = runBlocking {
        processChannels.forEach { it.cancel() }
        receiverChannels.forEach { it.cancel() }
        rotateChannels.forEach { it.cancel() }
        rotateReceiveChannels.forEach { it.cancel() }
        processFrame?.cancelAndJoin()
        rotateChannelHolders.clear()
        processChannelHolders.clear()
        Unit
    }

    override fun onProcess(buffer: ByteArray, width: Int, height: Int, onDone: () -> Unit) {
        // Without decoders, the frame is reported with zero processing time and released
        // immediately.
        if (processChannelHolders.isEmpty()) {
            setupBarcodeData?.onProcessFrame?.let { it(0) }
            onDone()
            return
        }
        onDoneCb = onDone
        // Only the first width*height bytes, the luminance plane, are read. For a 1280x720 frame
        // the crop is the 720x720 square starting at column 280, copied row by row from offset
        // y*width+280.
        val cropRect = getCropRect(width, height)
        val croppedBuffer = ByteArray(cropRect.width() * cropRect.height())
        var offset = 0
        for (y in cropRect.top until cropRect.bottom) {
            System.arraycopy(buffer, y * width + cropRect.left, croppedBuffer, offset, cropRect.width())
            offset += cropRect.width()
        }
        GlobalScope.launch {
            // Starts at the number of decoders across all rotations; handleBuffer decrements it
            // once per frame copy it handles, and the decoder that reaches zero fires onDone.
            val counter = AtomicInteger(processChannels.size)
            val bufferHolder = BufferHolder(
                croppedBuffer,
                cropRect.width(),
                cropRect.height(),
                Rotation.NORMAL,
                counter,
                croppedBuffer,
                fromNanoToMillis(System.nanoTime())
            )
            // The channels are rendezvous channels, so each send suspends until that decoder or
            // rotator takes the frame; this waiting happens in the launched coroutine, not on the
            // caller's thread.
            getProcessChannels(Rotation.NORMAL)
                .forEach { it.send(bufferHolder) }

            rotateChannels
                .forEach { it.send(bufferHolder) }
        }
    }

    /**
     * Hands each decoder's results to the result handler until the channels are cancelled.
     */
    private suspend fun onSetupFrames() = coroutineScope {
        // Results from different decoders can arrive concurrently, so handleResult is called under
        // a lock on resultHandler.
        receiverChannels.forEach { channel ->
            launch { channel.consumeEach { entry -> synchronized(resultHandler) { resultHandler.handleResult(entry) } } }
        }
    }

    /**
     * If no format maps to a ZXing format, the group is only logged and no decoder is created.
     * Each rotation gets its own reader because a MultiFormatReader keeps its hints and readers as
     * state between decodeWithState calls.
     */
    private fun setupProcessingChannel(barcodeTypes: List<ScannerBarcodeFormatEnum>, isByRotation: Boolean) {
        val hints: HashMap<DecodeHintType, Any> = HashMap()
        val possibleFormats = transposeBarcodeToZxingBarcode(barcodeTypes)
        if (possibleFormats.isEmpty()) {
            Logger.log(LogLevel.LOG_DEBUG, "$TAG" + "Unsupported symbologies:" + barcodeTypes)
        } else {
            hints[DecodeHintType.POSSIBLE_FORMATS] = possibleFormats
            hints[DecodeHintType.CHARACTER_SET] = "UTF-8"

            getSupportedRotations().forEach { rotation ->
                if (!isByRotation && rotation != Rotation.NORMAL) return@forEach
                val multiFormatReader = MultiFormatReader().apply {
                    setHints(hints)
                }
                val processChannel = Channel<BufferHolder>()
                val resultChannel = handleBuffer(processChannel, multiFormatReader)
                processChannelHolders.add(ProcessChannelHolder(processChannel, resultChannel, rotation))
                Logger.log(LogLevel.LOG_DEBUG,"$TAG" + "Setup barcode processing channel for:" + barcodeTypes + " for " + rotation)
            }
        }
    }

    private fun handleBuffer(receiveChannel: ReceiveChannel<BufferHolder>, reader: MultiFormatReader) =
        GlobalScope.produce<QueueEntry> {
            val e = receiveChannel.consumeEach {
                // The whole buffer serves as the luminance source, with no further crop and no
                // horizontal flip.
                val source = PlanarYUVLuminanceSource(it.buffer, it.width, it.height, 0, 0, it.width, it.height, false)
                val bitmap = BinaryBitmap(HybridBinarizer(source))
                var result: Result? = null
                try {
                    // Ask the decoder to decode what is there.
                    result = reader.decodeWithState(bitmap)
                } catch (ignored: ReaderException) {
                } finally {
                    // A ReaderException only means nothing was decoded in this frame; reset runs
                    // in either case so the next frame starts clean.
                    reader.reset()
                }
                result?.run {
                    com.solralio.platform.logger.Logger.log(LogLevel.LOG_DEBUG,
                        TAG + "rawResult:" + result.text + " found for ${it.rotation}")
                    // The entry records the frame's start time together with the time of this
                    // decode.
                    send(
                        QueueEntry(text, getBarcodeFormatFromZxingFormat(barcodeFormat),
                            it.startTime, fromNanoToMillis(System.nanoTime())))
                }
                // Only the decoder that brings the count to zero reports the elapsed frame time
                // and releases the frame.
                if (it.count.decrementAndGet() == 0){
                    val time = fromNanoToMillis(System.nanoTime())
                    setupBarcodeData?.onProcessFrame?.let { cb -> cb( time - it.startTime) }
                    onDoneCb?.let { cb -> cb() }
                }
            }
            e
        }

    // Rotates a luminance plane by 90 degrees clockwise
    private fun rotateCW(data: ByteArray, imageWidth: Int, imageHeight: Int, outBuffer: ByteArray) {
        // Output row x is input column x read from bottom to top, so a W x H plane becomes H x W;
        // a 2x2 plane [a b / c d] becomes [c a / d b].
        var i = 0
        for (x in 0 until imageWidth) {
            for (y in imageHeight - 1 downTo 0) {
                outBuffer[i++] = (data[y * imageWidth + x].toInt() and 0xFF).toByte()
            }
        }
    }

    /**
     * Buffers are sized once here from the size in setupBarcodeData, so incoming frames are
     * expected to match that size; setupBarcodeData must be set before onSetup runs.
     */
    private fun rotateBuffer(receiveChannel: ReceiveChannel<BufferHolder>, rotation: Rotation) =
        GlobalScope.launch {
            val rect = getCropRect(setupBarcodeData!!.size.width, setupBarcodeData!!.size.height)
            val width = rect.width()
            val height = rect.height()
            val size = width * height
            val outBuffer = ByteArray(size)
            // Rotations other than 90 degrees are done on a greyscale bitmap through a matrix
            val isBw = rotation != Rotation.ROT_90
            var inputBitmap: Bitmap? = null
            var colors: IntArray? = null
            var matrix: Matrix? = null
            // The matrix turns the image counterclockwise by the rotation's angle around its
            // centre, for example by -45 degrees for ROT_45.
            if (isBw) {
                inputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                colors = IntArray(size)
                matrix = Matrix()
                matrix.postRotate(-rotation.value.toFloat(), width / 2f, height / 2f)
            }
            // The source and target bitmaps are allocated once and reused for every frame.
            val bitmap2 = if(isBw) Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) else null
            val canvas = if(isBw) Canvas(bitmap2!!) else null
            val sinkBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888)
            val colors3 = IntArray(size)
            receiveChannel.consumeEach {
                if (isBw) {
                    val calendar = Calendar.getInstance()
                    // Each luminance byte becomes an opaque grey pixel, is turned on the canvas,
                    // and is then read back as a byte.
                    fromYuvToBw(colors!!, it.buffer!!, width, height)
                    inputBitmap?.setPixels(colors, 0, width, 0, 0, width, height)
                    val convertedAt = calendar.timeInMillis

                    canvas!!.drawBitmap(inputBitmap!!, matrix!!, null)
                    bitmap2?.getPixels(colors, 0, width, 0, 0, width, height)
                    fromBwToYuv(outBuffer, colors, width, height)

                    // outBuffer is overwritten by the next frame, so the forwarded holder gets a
                    // snapshot copy.
                    it.copy(outBuffer.copyOf(), width, height,rotation).also{  bHolder ->
                        getProcessChannels(rotation)
                            .forEach { ch -> ch.send(bHolder) }
                    }
                    return@consumeEach
                }
                // Width and height are swapped for the ROT_90 copy; with the square crop they are
                // equal.
                rotateCW(it.releaseBuffer, it.width, it.height, outBuffer)
                it.copy(outBuffer.copyOf(), it.height, it.width, Rotation.ROT_90).also{  bHolder ->
                    getProcessChannels(Rotation.ROT_90)
                        .forEach { ch -> ch.send(bHolder) }
                }
            }
        }

    private fun fromYuvToBw(pixels: IntArray, data: ByteArray, width: Int, height: Int) {
        for (i in 0 until width * height) {
            val grey = data[i].toInt() and 0xff
            // Copies grey into red, green and blue under full alpha, so grey 0x80 becomes
            // 0xFF808080.
            pixels[i] = -0x1000000 or (grey * 0x00010101)
        }
    }

    private fun fromBwToYuv(data: ByteArray, pixels: IntArray, width: Int, height: Int) {
        for (i in 0 until width * height) {
            // Keeps only the blue channel, which equals the grey level for pixels produced by
            // fromYuvToBw.
            data[i] = (pixels[i] and 0xff).toByte()
        }
    }

    @Throws(IOException::class)
    private fun writeToFile(bitmap: Bitmap, name: String): String {
        val root = Environment.getExternalStorageDirectory()
        val myFile = File(root, name)
        myFile.createNewFile()
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bytes)
        val fileOutputStream = FileOutputStream(myFile)
        fileOutputStream.write(bytes.toByteArray())
        fileOutputStream.flush()
        fileOutputStream.close()
        return myFile.absolutePath
    }

    // Largest square centered in the frame
    private fun getCropRect(orgWidth: Int, orgHeight: Int): Rect {
        // Left and top centre the square; for a 640x480 frame the result is (80, 0, 560, 480).
        val size = min(orgWidth, orgHeight)
        return Rect(
            ((orgWidth - size) / 2f).toInt(),
            ((orgHeight - size) / 2f).toInt(),
            (((orgWidth - size) / 2f) + size).toInt(),
            (((orgHeight - size) / 2f) + size).toInt()
        )
    }

    /**
     * Returns a new list on each call, so a rotator still finds decoders added after it started.
     */
    private fun getProcessChannels(rotation: Rotation) = processChannelHolders.filter {
        it.rotation == rotation
    }.map { h -> h.processChannel }

    private fun getSupportedRotations(): List<Rotation> {
        // Any other setting falls back to the 90-degree set; NORMAL is always first.
        return when (prefs.scanningOrientations) {
            90 -> listOf(Rotation.NORMAL, Rotation.ROT_90)
            45 -> listOf(Rotation.NORMAL, Rotation.ROT_45, Rotation.ROT_90, Rotation.ROT_135)
            30 -> listOf(Rotation.NORMAL, Rotation.ROT_30, Rotation.ROT_60, Rotation.ROT_90, Rotation.ROT_120, Rotation.ROT_150)
            else -> listOf(Rotation.NORMAL, Rotation.ROT_90)
        }
    }

    companion object {
        private const val USE_B_W = false
        private const val USE_MAX_CONTRAST = false
        /**
         * Prefix for the log lines written here.
         */
        internal const val TAG = "ZxingBarcodeProcessor"
    }
}
