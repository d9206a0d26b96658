package ua.selleria.ui.screen

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** Runs the main looper, closing a full-screen ad (or any dialog) that it shows. */
fun idle() {
    shadowOf(Looper.getMainLooper()).idle()
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
        it.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Idles until [done] holds; translations and recognition finish on background threads. */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what; last toast: ${ShadowToast.getTextOfLatestToast()}")
}

/** One back camera on the device, described as fully as CameraX needs to start with it. */
fun addBackCamera() {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
    shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
    shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
    // Output sizes by HAL format: 33 is JPEG (BLOB), 34 the preview's own, 35 YUV 420.
    val outputs = StreamConfigurationMapBuilder.newBuilder()
    listOf(33, 34, 35).forEach { outputs.addOutputSize(it, Size(320, 240)) }
    shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, outputs.build())
    val cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
    shadowOf(cameraManager).addCamera("0", characteristics)
}
