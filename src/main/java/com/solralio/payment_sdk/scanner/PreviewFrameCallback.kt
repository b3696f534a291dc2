/*
 * Hands each non-null preview frame to the StreamingData callback by posting it to that data's
 * handler, together with the preview size fixed at construction.
 */
package com.solralio.payment_sdk.scanner

import android.hardware.Camera
import android.util.Size

/**
 * Forwards preview frames to the streaming callback on its handler.
 */
internal class PreviewFrameCallback(
    private val controller: Camera1Controller, val previewSize: Size) : Camera.PreviewCallback {
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null) {
            return
        }

        // Read fresh for each frame, so once the controller clears streamingData, frames are
        // dropped.
        val streamData = controller.streamingData
        if (streamData != null && streamData.previewFrameHandler != null) {
            streamData.previewFrameHandler!!.post {
                if (streamData.onPreviewFrame != null) {
                    streamData.onPreviewFrame!!.invoke(data, previewSize.width, previewSize.height)
                }
            }
        }
    }
}
