/*
 * Feeds hand-built touch sequences to a CropOverlayView laid out at 1000x1000 and checks the frame
 * passed to onRectChanged after each drag.
 */
package ua.selleria.ui.screen.crop

import android.app.Application
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropOverlayViewTest {
    private fun drag(view: CropOverlayView, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        // Each drag is a down, one move and an up, all with the same timestamp, passed straight to
        // onTouchEvent with no parent dispatch.
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, fromX, fromY), Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))) {
            view.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    @Test
    fun draggingCornersReportsTheFrameAndKeepsItsMinimumSize() {
        val view = CropOverlayView(RuntimeEnvironment.getApplication(), null)
        view.layout(0, 0, 1000, 1000)
        var reported: RectF? = null
        view.onRectChanged = { reported = it }

        // Grabbing the corner at 100,100 moves only the top-left corner; right and bottom stay at
        // 900.
        drag(view, 100f, 100f, 300f, 250f)
        assertEquals(RectF(300f, 250f, 900f, 900f), reported)

        // Too narrow: the bottom-right corner stays where this drag started.
        drag(view, 900f, 900f, 450f, 950f)
        // Moving right to 450 would leave a width of 150 from left 300, below the minimum, so
        // right stays at 900 while bottom takes 950.
        assertEquals(RectF(300f, 250f, 900f, 950f), reported)
    }
}
