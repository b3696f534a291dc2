/*
 * Starts the scanner preview once the TextureView surface is ready. It acts only when the camera
 * is already opened and no session exists. It then sets up outputs, fits the transform to the
 * surface size, and creates the preview session, in that order. Any exception from these steps is
 * logged and sends the fragment down its error-and-finish path.
 */
package com.solralio.payment_sdk.scanner.barcode

import android.graphics.SurfaceTexture
import android.view.TextureView

import com.solralio.payment_sdk.scanner.OpenData
import com.solralio.platform.LogLevel

internal class CameraSurfaceTextureListener(private val fragment: CameraScannerFragment) : TextureView.SurfaceTextureListener {
    var totalFrameCount = 0

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG, CameraScannerFragment.Companion.TAG + "onSurfaceTextureAvailable"
        )
        // The sessionCreated check keeps a surface that becomes available again from creating a
        // second session.
        if (fragment.cameraController.openState == OpenData.OpenState.OPENED && !fragment.sessionCreated) {
            try {
                fragment.setUpCameraOutputs()
                fragment.configureTransform(width, height)
                fragment.createPreviewSession()
            } catch (e: Exception) {
                com.solralio.platform.logger.Logger.log(LogLevel.LOG_ERROR, "Camera setup error$e")
                fragment.showErrorAndFinish()
            }
        }
    }

    /**
     * Size changes are ignored, so the transform keeps the size seen when the surface became
     * available.
     */
    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the SurfaceTexture after this call.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        // Counts every frame drawn to the texture; this class never resets it.
        totalFrameCount++
    }
}
