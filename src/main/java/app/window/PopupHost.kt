/*
 * Shows Compose content in its own panel window that follows an anchor view. PopupHostLayout
 * builds the window parameters and a PopupHostView that carries the anchor's lifecycle, view-model
 * store and saved-state owners. showPopup adds the window from a disposable effect and removes it
 * on dispose. updatePopup pushes new callbacks, properties and layout direction, and
 * trackPopupPosition checks the anchor's screen location once per frame. A back key release or an
 * outside touch becomes the dismiss callback, each only when its PopupProperties flag allows it,
 * and PopupStackMeasurePolicy lays the children over each other at the origin.
 */
package app.window

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/** The compose view inside the popup window; it draws [content] and hands back and outside touches to [host]. */
class PopupHostView(context: Context, private val host: PopupHostLayout) : AbstractComposeView(context) {
    /**
     * A snapshot state, so setting a new lambda recomposes the view with it; it starts as an empty
     * composable.
     */
    val content = mutableStateOf<@Composable () -> Unit>({})
    var createOnAttach = false

    /**
     * While createOnAttach stays false, attaching to the window does not by itself create the
     * composition.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = createOnAttach

    @Composable
    override fun Content() {
        content.value()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the key release is acted on, so the down event still goes through the default
        // dispatch; returning true consumes the release.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && host.properties.dismissOnBackPress) {
            host.onDismissRequest()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_OUTSIDE reaches this view only because update puts FLAG_WATCH_OUTSIDE_TOUCH into
        // the window flags.
        if (event.action == MotionEvent.ACTION_OUTSIDE && host.properties.dismissOnClickOutside) {
            host.onDismissRequest()
            return true
        }
        return super.onTouchEvent(event)
    }
}

/** A popup window placed at the top-left corner of [anchor], above the anchor's window. */
class PopupHostLayout(
    var onDismissRequest: () -> Unit,
    var properties: PopupProperties,
    private val anchor: View,
    layoutDirection: LayoutDirection,
    val density: Density,
    val popupId: UUID,
) {
    private val windowManager = anchor.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val anchorLocation = IntArray(2)
    val params = WindowManager.LayoutParams().apply {
        gravity = Gravity.START or Gravity.TOP
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        // A panel-type window needs the token of a window to attach to, here the anchor's
        // application window; WRAP_CONTENT sizes the window to its composed content.
        token = anchor.applicationWindowToken
    }
    val composeView = PopupHostView(anchor.context, this).apply {
        // The popup is a separate view root, so the tree owners are copied from the anchor;
        // without them the lookups from inside the popup would find none.
        setViewTreeLifecycleOwner(anchor.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(anchor.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(anchor.findViewTreeSavedStateRegistryOwner())
    }

    /**
     * Property initializers run in declaration order, so params and composeView already exist when
     * update writes to both.
     */
    init {
        update(onDismissRequest, properties, layoutDirection)
    }

    fun update(onDismissRequest: () -> Unit, properties: PopupProperties, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        composeView.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // The flags are rebuilt rather than combined with the old ones, so switching focusable on
        // clears FLAG_NOT_FOCUSABLE again; outside touches are watched in every case.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            (if (properties.focusable) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Before show the view is not attached, and addView picks up these params instead.
        if (composeView.isAttachedToWindow) windowManager.updateViewLayout(composeView, params)
    }

    /** Moves the window when the anchor moved on screen. */
    fun pollPosition() {
        anchor.getLocationOnScreen(anchorLocation)
        // The window manager is called only when the anchor moved: an anchor at (120, 480) with
        // params at (120, 400) sets y to 480 and moves the window down 80 px.
        if (params.x != anchorLocation[0] || params.y != anchorLocation[1]) {
            params.x = anchorLocation[0]
            params.y = anchorLocation[1]
            if (composeView.isAttachedToWindow) windowManager.updateViewLayout(composeView, params)
        }
    }

    fun show() {
        // The position is read before addView, so the window opens at the anchor rather than at
        // 0,0.
        pollPosition()
        windowManager.addView(composeView, params)
    }

    fun dismiss() {
        // The composition is disposed first, and the view is removed only while it is still
        // attached to a window.
        composeView.disposeComposition()
        if (composeView.isAttachedToWindow) windowManager.removeViewImmediate(composeView)
    }
}

/** Follows the anchor every frame while the popup is shown. */
suspend fun trackPopupPosition(layout: PopupHostLayout) {
    while (true) {
        // Suspends until the next frame, so the anchor is checked once per frame; the loop ends
        // only when the calling coroutine is cancelled.
        withFrameNanos { }
        layout.pollPosition()
    }
}

/** Shows the popup window and removes it when the effect leaves. */
fun DisposableEffectScope.showPopup(layout: PopupHostLayout): DisposableEffectResult {
    layout.show()
    // Each show is paired with one dismiss, run when the effect leaves the composition or its keys
    // change.
    return onDispose { layout.dismiss() }
}

fun updatePopup(layout: PopupHostLayout, onDismissRequest: () -> Unit, properties: PopupProperties, layoutDirection: LayoutDirection) =
    layout.update(onDismissRequest, properties, layoutDirection)

/** Stacks the children at the top-left corner; the layout is as large as its largest child. */
object PopupStackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Each child gets the incoming constraints unchanged; with no children the layout takes
        // the minimum size, so a minWidth of 0 gives a width of 0.
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        return layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}
