/*
 * Relays capture-session events for a Camera2Controller. Each callback logs, then posts the
 * matching task, built from this callback, to the handler in the controller's sessionData; it does
 * nothing more when sessionData or its handler is null. The tasks run later on that handler's
 * thread, after the callback has returned. Only onConfigured changes controller state, storing the
 * session for later use. Logs use currentCameraId, which DeviceStateCallback.onOpened sets.
 */
package com.solralio.payment_sdk.scanner

import android.hardware.camera2.CameraCaptureSession

import com.solralio.platform.LogLevel

internal class SessionStateCallback(internal val camera : Camera2Controller) : CameraCaptureSession.StateCallback() {
    override fun onConfigureFailed(session: CameraCaptureSession?) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG,
            Camera2Controller.TAG + "Session.onConfigureFailed CID:" + camera.currentCameraId
        )
        // A failed configuration leaves cameraSession as it was.
        if (null != camera.sessionData) {
            if (null != camera.sessionData!!.handler) {
                camera.sessionData!!.handler!!.post(onConfigureFailedTask(this))
            }
        }
    }

    override fun onConfigured(session: CameraCaptureSession?) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG,
            Camera2Controller.TAG + "Session.onConfigure CID:" + camera.currentCameraId
        )
        // If onClosed or onDisconnected cleared the device while the session was configuring, the
        // session is neither stored nor reported, so the handler never gets onConfiguredTask.
        if (camera.cameraDevice == null) return  // camera was closed
        camera.cameraSession = session
        if (null != camera.sessionData) {
            if (null != camera.sessionData!!.handler) {
                camera.sessionData!!.handler!!.post(onConfiguredTask(this))
            }
        }
    }

    override fun onClosed(session: CameraCaptureSession?) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG,
            Camera2Controller.TAG + "Session.onClosed CID:" + camera.currentCameraId
        )
        if (null != camera.sessionData) {
            if (null != camera.sessionData!!.handler) {
                camera.sessionData!!.handler!!.post(onClosedTask(this))
            }
        }
    }

    override fun onReady(session: CameraCaptureSession?) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG,
            Camera2Controller.TAG + "Session.onReady CID:" + camera.currentCameraId
        )
        if (null != camera.sessionData) {
            if (null != camera.sessionData!!.handler) {
                camera.sessionData!!.handler!!.post(onReadyTask(this))
            }
        }
    }

    override fun onActive(session: CameraCaptureSession?) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG,
            Camera2Controller.TAG + "Session.onActive CID:" + camera.currentCameraId
        )
        if (null != camera.sessionData) {
            if (null != camera.sessionData!!.handler) {
                camera.sessionData!!.handler!!.post(onActiveTask(this))
            }
        }
    }
}
