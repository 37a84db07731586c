/*
 * Lets the user drag a floating overlay bubble and, on a tap, closes the bubble and opens the main
 * activity. On ACTION_DOWN the listener records the window's position and the raw touch point. On
 * ACTION_MOVE it measures the offset from that point, marks a drag once the offset passes
 * touchSlop, and moves the window within the screen. On ACTION_UP without a drag it removes the
 * shared BubbleHelper.bubbleView and starts MainActivity. Every event returns true, so the
 * listener receives the whole gesture.
 */
package app.overlay

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.pelvalin.app.data.rtc.SesHizmeti
import kotlin.math.abs

class FloatingBubbleTouchListener(
    private var initialX: Int,
    private val layoutParams: WindowManager.LayoutParams,
    private var initialY: Int,
    private var touchStartX: Float,
    private var touchStartY: Float,
    private var dragged: Boolean,
    private val touchSlop: Int,
    private val metrics: DisplayMetrics,
    private val context: Context,
    private val windowManager: WindowManager,
    private val bubbleView: LinearLayout
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = layoutParams.x
                initialY = layoutParams.y
                touchStartX = event.rawX
                touchStartY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - touchStartX).toInt()
                val dy = (event.rawY - touchStartY).toInt()
                // Once set, dragged stays true until the next ACTION_DOWN. With touchSlop 8, a
                // move of dx 10 starts a drag, and any later small jitter still moves the window.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) dragged = true
                if (dragged) {
                    // The window is clamped so a 70dp by 90dp area stays on screen. For example,
                    // at width 1080 and density 2.625, 70dp is 183 pixels, so x stays in 0..897.
                    layoutParams.x = (initialX + dx).coerceIn(0, metrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, context.resources.displayMetrics).toInt())
                    layoutParams.y = (initialY + dy).coerceIn(0, metrics.heightPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, context.resources.displayMetrics).toInt())
                    // Any failure of the window update is ignored, and the gesture carries on.
                    try { windowManager.updateViewLayout(bubbleView, layoutParams) } catch (_: Throwable) { }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragged) {
                    val v = BubbleHelper.bubbleView
                    if (v != null) {
                        // The shared reference is cleared before removal, so it is dropped even if
                        // removeView throws.
                        BubbleHelper.bubbleView = null
                        try { context.applicationContext.getSystemService(WindowManager::class.java)?.removeView(v) } catch (_: Throwable) { }
                    }
                    try {
                        context.startActivity(android.content.Intent(context, com.pelvalin.app.MainActivity::class.java).apply {
                            // NEW_TASK is required when starting an activity from a non-activity
                            // context. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity
                            // instead of stacking a new one.
                            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra("ses_hedef", SesHizmeti.activeRequest?.target)
                        })
                    } catch (_: Throwable) { }
                }
            }
        }
        return true
    }
}
