package ua.selleria.ui.screen

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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
