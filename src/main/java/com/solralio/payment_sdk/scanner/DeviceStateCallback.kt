/*
 * Tracks the camera device lifecycle for a Camera2Controller. Each callback first writes the
 * device, its id and openState into the controller. It then either forwards the event by posting a
 * task built from this callback to the handler held in openData, or carries out a pending deferred
 * action. A close requested during opening (CLOSE_AFTER_OPEN) runs once the open completes, and an
 * open requested during closing (OPEN_AFTER_CLOSE) runs once a close or disconnect completes.
 * Nothing is posted when openData or its handler is null.
 */
package com.solralio.payment_sdk.scanner

import android.hardware.camera2.CameraDevice

import com.solralio.platform.LogLevel

internal class DeviceStateCallback(internal val camera : Camera2Controller) : CameraDevice.StateCallback() {
    override fun onOpened(device: CameraDevice) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG, Camera2Controller.TAG + "StateCallback.onOpened CID:" + device.id
                    + " deferredAction:" + camera.deferredAction
        )
        camera.cameraDevice = device
        // Read back from the field just set, so this equals device.id.
        camera.currentCameraId = camera.cameraDevice?.id
        camera.openState = OpenData.OpenState.OPENED
        // The open is forwarded only when nothing is deferred; with CLOSE_AFTER_OPEN the handler
        // never hears of it, and any other deferred value is left in place with nothing posted.
        if (camera.deferredAction == DeferredAction.NONE) {
            if (null != camera.openData) {
                if (null != camera.openData!!.handler) {
                    camera.openData!!.handler!!.post(onOpenedTask(this))
                }
            }
        } else if (camera.deferredAction == DeferredAction.CLOSE_AFTER_OPEN) {
            // Cleared before closeCamera, so a later onClosed finds NONE and forwards the close
            // through the handler.
            camera.deferredAction = DeferredAction.NONE
            camera.closeCamera()
        }
    }

    override fun onClosed(device: CameraDevice?) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG,
            Camera2Controller.TAG + "StateCallback.onClosed CID:" + device?.id + " " + "deferredAction:" + camera.deferredAction
        )
        camera.cameraDevice = null
        camera.openState = OpenData.OpenState.CLOSED
        if (camera.deferredAction == DeferredAction.NONE) {
            if (null != camera.openData) {
                if (null != camera.openData!!.handler) {
                    camera.openData!!.handler!!.post(onClosedTask(this))
                }
            }
        } else if (camera.deferredAction == DeferredAction.OPEN_AFTER_CLOSE) {
            if (null != camera.openData) {
                // Cleared before reopening so the resulting onOpened forwards normally instead of
                // acting on a stale deferral; without openData the deferral stays pending.
                camera.deferredAction = DeferredAction.NONE
                camera.openCamera(camera.openData!!)
            }
        }
    }

    override fun onDisconnected(device: CameraDevice) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG, Camera2Controller.TAG + "StateCallback.onDisconnected CID:" + device.id
                    + " deferredAction:" + camera.deferredAction
        )
        camera.cameraDevice = null
        // A disconnected CameraDevice must still be closed to release it; cameraDevice is nulled
        // first, so other code stops using it.
        device.close()
        camera.openState = OpenData.OpenState.CLOSED
        if (camera.deferredAction == DeferredAction.NONE) {
            if (null != camera.openData) {
                if (null != camera.openData!!.handler) {
                    camera.openData!!.handler!!.post(onDisconnectedTask(this))
                }
            }
        } else if (camera.deferredAction == DeferredAction.OPEN_AFTER_CLOSE) {
            if (null != camera.openData) {
                camera.deferredAction = DeferredAction.NONE
                camera.openCamera(camera.openData!!)
            }
        }
    }

    override fun onError(device: CameraDevice, error: Int) {
        com.solralio.platform.logger.Logger.log(
            LogLevel.LOG_DEBUG,
            Camera2Controller.TAG + "StateCallback.onError CID:" + device.id + " error:" + error
        )
        // an error is handled like a disconnect before it is reported
        onDisconnected(device)
        // Posted after onDisconnected has run, so with no deferred action the handler receives the
        // disconnected task and then the error task, in that order.
        if (null != camera.openData) {
            if (null != camera.openData!!.handler) {
                camera.openData!!.handler!!.post(onErrorTask(this))
            }
        }
    }
}
