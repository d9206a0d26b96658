/*
 * Draws a dimmed layer over everything outside a rounded rectangle and lets the user drag its four
 * corners. The four corner points are the only state. onDraw rebuilds the rectangle from topLeft
 * and bottomRight on every frame, and onTouchEvent keeps the other two corners aligned by moving
 * the dragged corner's neighbours with it. A gesture picks a corner on down, moves it with size
 * limits on move, and reports the final rectangle through onRectChanged on up. onSizeChanged
 * resets every corner to a 100 px inset.
 */
package ua.selleria.ui.screen.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import kotlin.math.abs

import translator.voice.language.translate.speak.R

class CropOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Paint, path, rect and points are allocated once and mutated in place, so drawing allocates
     * nothing per frame.
     */
    private val paint = Paint()
    private val path = Path()
    private val rect = RectF(0f, 0f, 0f, 0f)
    private val topLeft = PointF(0f, 0f)
    private val topRight = PointF(0f, 0f)
    private val bottomLeft = PointF(0f, 0f)
    private val bottomRight = PointF(0f, 0f)

    private val topLeftHandle = loadHandleBitmap(R.drawable.ic_crop_top_left)
    private val topRightHandle = loadHandleBitmap(R.drawable.ic_crop_top_right)
    private val bottomLeftHandle = loadHandleBitmap(R.drawable.ic_crop_bottom_left)
    private val bottomRightHandle = loadHandleBitmap(R.drawable.ic_crop_bottom_right)

    /**
     * The top-left bitmap's size is the touch tolerance for all four corners.
     */
    private val handleWidth = topLeftHandle.width
    private val handleHeight = topLeftHandle.height

    // 0 means top-left corner, 1 means top-right, 2 means bottom-left, 3 means bottom-right
    private var activeHandle: Int? = null
    /**
     * Receives the rectangle in this view's own coordinates. The default does nothing.
     */
    var onRectChanged: (RectF) -> Unit = {}

    init {
        isFocusable = true
    }

    override fun onDraw(canvas: Canvas) {

        rect.apply {
            left = topLeft.x
            top = topLeft.y
            right = bottomRight.x
            bottom = bottomRight.y
        }

        path.apply {
            reset()
            // Corner radius 22 px in both directions; the same path serves as both the clip and
            // the outline.
            addRoundRect(rect, 22f, 22f, Path.Direction.CW)
            close()
        }

        paint.apply {
            isAntiAlias = true
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeWidth = 5f
        }

        // Save and restore confine the clip to the overlay fill, so the outline and handles are
        // drawn unclipped. clipOutPath on API 28 and up, and clipPath with DIFFERENCE below it,
        // both exclude the inside of the path, so drawColor tints only the outside.
        canvas.apply {
            save()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipOutPath(path)
            } else {
                @Suppress("DEPRECATION")
                clipPath(path, Region.Op.DIFFERENCE)
            }
            drawColor(OVERLAY_COLOR)
            restore()
        }

        paint.apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = 6f
        }

        canvas.drawPath(path, paint)

        // Each handle sits 10 px inside its corner. For example, a 48x48 bitmap at a bottom-right
        // corner of (980, 1820) is drawn at (922, 1762).
        val padding = 10

        canvas.drawBitmap(
            topLeftHandle,
            topLeft.x + padding, topLeft.y + padding, paint
        )

        canvas.drawBitmap(
            topRightHandle,
            topRight.x - topRightHandle.width - padding, topRight.y + padding, paint
        )
        canvas.drawBitmap(
            bottomLeftHandle,
            bottomLeft.x + padding, bottomLeft.y - bottomLeftHandle.height - padding, paint
        )
        canvas.drawBitmap(
            bottomRightHandle,
            bottomRight.x - bottomRightHandle.width - padding, bottomRight.y - bottomRightHandle.height - padding, paint
        )
    }

    /**
     * Any size change discards the user's corners. For example, 1080x1920 gives (100,100),
     * (980,100), (100,1820) and (980,1820).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        topLeft.apply { set(100f, 100f) }
        topRight.apply { set(w - 100f, 100f) }
        bottomLeft.apply { set(100f, h - 100f) }
        bottomRight.apply { set(w - 100f, h - 100f) }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activeHandle = when {
                    // Corners are tested in this order, so when hit areas overlap on a small
                    // rectangle, top-left wins. A touch near no corner leaves activeHandle null,
                    // and the moves that follow change nothing.
                    isNearHandle(topLeft, event.x, event.y) -> 0
                    isNearHandle(topRight, event.x, event.y) -> 1
                    isNearHandle(bottomLeft, event.x, event.y) -> 2
                    isNearHandle(bottomRight, event.x, event.y) -> 3
                    else -> null
                }
                // A drag starts from the picked corner, not from the previous drag's last point.
                when (activeHandle) {
                    0 -> lastValidX = topLeft.x.also { lastValidY = topLeft.y }
                    1 -> lastValidX = topRight.x.also { lastValidY = topRight.y }
                    2 -> lastValidX = bottomLeft.x.also { lastValidY = bottomLeft.y }
                    3 -> lastValidX = bottomRight.x.also { lastValidY = bottomRight.y }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                when (activeHandle) {
                    0 -> {
                        // The span is measured from the finger to the opposite edge. With
                        // topRight.x at 980, a finger at 800 gives 180, which is under 200, so the
                        // last accepted x is kept. A finger at 700 gives 280 and is accepted.
                        val newX = clampX(event.x, event.x, topRight.x)
                        val newY = clampY(event.y, event.y, bottomLeft.y)
                        topLeft.set(newX, newY)
                        // Neighbours share the new coordinates so the four points stay a
                        // rectangle.
                        topRight.y = newY
                        bottomLeft.x = newX
                    }

                    1 -> {
                        val newX = clampX(event.x, topLeft.x, event.x)
                        val newY = clampY(event.y, event.y, bottomRight.y)
                        topRight.set(newX, newY)
                        topLeft.y = newY
                        bottomRight.x = newX
                    }

                    2 -> {
                        val newX = clampX(event.x, event.x, bottomRight.x)
                        val newY = clampY(event.y, topLeft.y, event.y)
                        bottomLeft.set(newX, newY)
                        bottomRight.y = newY
                        topLeft.x = newX
                    }

                    3 -> {
                        val newX = clampX(event.x, bottomLeft.x, event.x)
                        val newY = clampY(event.y, topRight.y, event.y)
                        bottomRight.set(newX, newY)
                        bottomLeft.y = newY
                        topRight.x = newX
                    }
                }
                // Redraws on every move event, whether or not a corner is active.
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                activeHandle = null
                // Passes the rect of the corners as they are now.
                onRectChanged(RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y))
            }
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true
    }

    /**
     * Returns x when the span is at least 200 px, otherwise the last accepted x. Either way the
     * result becomes the new last accepted value.
     */
    private fun clampX(x: Float, leftX: Float, rightX: Float): Float {
        return if (rightX - leftX < 200f) {
            lastValidX
        } else {
            x
        }.also { lastValidX = it }
    }

    /**
     * Same rule vertically with an 80 px minimum: a 60 px span returns lastValidY unchanged.
     */
    private fun clampY(y: Float, topY: Float, bottomY: Float): Float {
        return if (bottomY - topY < 80f) {
            lastValidY
        } else {
            y
        }.also { lastValidY = it }
    }

    /**
     * Shared by all four handles; set to the picked corner when a drag starts.
     */
    private var lastValidX = 0f
    /**
     * Written both on ACTION_DOWN and by every clamp call.
     */
    private var lastValidY = 0f

    private fun isNearHandle(handle: PointF, x: Float, y: Float): Boolean {
        // The hit area is a box two bitmap widths by two bitmap heights, centred on the corner
        // point.
        return abs(x - handle.x) <= handleWidth && abs(y - handle.y) <= handleHeight
    }

    private fun loadHandleBitmap(resId: Int): Bitmap {
        val drawable = ResourcesCompat.getDrawable(context.resources, resId, null)
        // A null drawable fails with NullPointerException during construction.
        return drawable!!.toBitmap()
    }

    companion object {
        /**
         * Alpha 165 of 255 lets the image show through the tint outside the crop area.
         */
        internal val OVERLAY_COLOR = Color.argb(165, 67, 61, 68)
    }
}
