/*
 * Implements one ActivityLifecycleCallbacks whose behaviour is chosen by kind, and target is cast
 * to whatever type that kind needs. Kind 0 counts started activities in BubbleHelper and removes
 * the bubble on any start. When the last activity stops during an active voice request and overlay
 * permission is granted, it builds a draggable overlay bubble. Kind 1 restores or pauses a
 * RoomViewModel as MainActivity starts and stops, using released so each transition acts once. Any
 * other kind, including the no-argument constructor's 2, logs Firebase Messaging notification
 * opens and skips message ids it has already seen.
 */
package app.overlay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.resources.Translations
import app.room3.RoomViewModel
import com.pelvalin.app.MainActivity
import com.pelvalin.app.PelvaLinApp
import com.google.firebase.messaging.MessagingAnalytics
import com.pelvalin.app.data.rtc.SesHizmeti

import java.util.ArrayDeque

// Yaşam döngüsü callback'leri: 0 = Odaya dön balonu, 1 = oda görünümü, 2 = bildirim analitiği.
class BubbleLifecycleCallbacks(
    private val kind: Int,
    private val target: Any,
) : Application.ActivityLifecycleCallbacks {

    // Bildirim analitiği için işlenmiş mesaj kimliklerini tutar.
    constructor() : this(2, ArrayDeque<String>(10))

    /**
     * Only kinds other than 0 and 1 act on creation, by reading the launching intent's extras.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
        0, 1 -> Unit

        // Bildirimden açılan Activity için Firebase Messaging analitik olayını kaydeder.
        else -> {
            // An activity without an intent is skipped.
            val intent = activity.intent ?: return
            var analyticsData: Bundle? = null
            try {
                val extras = intent.extras
                if (extras != null) {
                    // The id is read under google.message_id first, with message_id as a fallback.
                    // If both are missing or empty, no duplicate check runs, but the analytics
                    // bundle is still read.
                    var messageId = extras.getString("google.message_id")
                    if (messageId == null) {
                        messageId = extras.getString("message_id")
                    }
                    if (!TextUtils.isEmpty(messageId)) {
                        // Aynı mesaj birden fazla kez işlenmesin.
                        @Suppress("UNCHECKED_CAST")
                        val seenIds = target as ArrayDeque<String?>
                        // A repeated id returns before the analytics bundle is read, so each id
                        // leads to at most one logged open.
                        if (seenIds.contains(messageId)) return
                        // The 10 given in the constructor is only an initial capacity, so ids keep
                        // accumulating for the life of this callback object.
                        seenIds.add(messageId)
                    }
                    analyticsData = extras.getBundle("gcm.n.analytics_data")
                }
            } catch (e: RuntimeException) {
                // If reading the extras throws, analyticsData stays null and the open is not
                // logged.
                Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e)
            }
            // Logging requires the bundle's google.c.a.e to be the string "1"; a missing or
            // different value skips it.
            if (analyticsData != null && "1" == analyticsData.getString("google.c.a.e")) {
                // Sets the conversion user property when "google.c.a.tc" is "1", then logs the
                // notification-open event.
                MessagingAnalytics.logNotificationOpen(analyticsData)
            }
        }

        }
    }
    override fun onActivityStarted(activity: Activity) {
        when (kind) {
        // Uygulama açıkken balonu kapat; arka plana geçince göster.
        0 -> {
        // The new activity's start runs before the old one's stop, so moving between screens keeps
        // the count above zero and no bubble appears.
        BubbleHelper.activeCount++
        val app = target as PelvaLinApp
        // Uygulama ön plana gelince Odaya Dön balonunu kaldır.
        BubbleHelper.bubbleView?.let { v ->
            BubbleHelper.bubbleView = null
            // bubbleView is cleared before removal, so a failed removeView, such as on an already
            // detached view, is dropped and the view is not tried again.
            runCatching {
                val wm = app.applicationContext.getSystemService(WindowManager::class.java)
                wm?.removeView(v)
            }
        }
        Unit
        }

        // Ana ekran yeniden öne gelince oda durumunu geri kur.
        1 -> {
            // Only MainActivity's start restores the room; other activities leave it alone.
            if (activity is MainActivity) {
                with(target as RoomViewModel) {
                    // released becomes true here and false on MainActivity's stop, so several
                    // starts without a stop between them restore the room only once.
                    if (!released) {
                        released = true
                        foregroundHandler.onForeground()
                        if (appContainer.settings.videoPreference.videoEnabledFlow.value) startSeatWatch(3)
                        // Music polling resumes only while a countdown is active.
                        if (countdownState.value?.isActive == true) startMusicPolling()
                        // Video odasında senkron iste.
                        if (uiState.value.roomType == "video") requestSync()
                    }
                }
                Unit
            }
        }

        }

    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        when (kind) {
        0 -> {
        // coerceAtLeast keeps the count at zero or above if a stop arrives without a counted
        // start, for example for an activity started before this callback was registered.
        BubbleHelper.activeCount = (BubbleHelper.activeCount - 1).coerceAtLeast(0)
        // Hiçbir Activity ön planda değilse (telefonun ana ekranı veya başka bir uygulama)
        if (BubbleHelper.activeCount == 0) {
            // With kind 0, target must be the PelvaLinApp instance, or this cast throws.
            val app = target as PelvaLinApp
                    val ctx = app.applicationContext
                    // An existing bubble is left in place, so reaching zero again never adds a
                    // second overlay window.
                    if (BubbleHelper.bubbleView == null) {
                        // İzinlere ve uygun durumlara göre balonu çiz
                        if (Settings.canDrawOverlays(ctx)) {
                            // Yalnız etkin bir ses oturumu varken balonu göster.
                            if (SesHizmeti.activeRequest != null) {
                                // If the window manager cannot be obtained, nothing is drawn and
                                // bubbleView stays null, so a later stop tries again.
                                val wm = ctx.getSystemService(WindowManager::class.java)
                                if (wm != null) {
                                    // Özel görüşmeler (dm:...) telefon ikonu ve ayrı etiketle gösterilir.
                                    val isTuzel = SesHizmeti.activeRequest?.target?.startsWith("dm:") == true
                                    // A function reference, so the label is passed through
                                    // Translations.translate when it is built.
                                    val bubbleText = Translations::translate

                                    // Render arka plan root layout
                                    val root = LinearLayout(ctx).apply {
                                        // Stacks the icon above the label, centred horizontally.
                                        orientation = LinearLayout.VERTICAL
                                        gravity = Gravity.CENTER_HORIZONTAL
                                    }

                                    // 56 dp; at density 3.0 that is 168 px, and the icon is laid
                                    // out as a square of that size.
                                    val iconSize = BubbleHelper.dpToPx(ctx, 56f)

                                    // Uygulama logosunu yükle (dm görüşmelerinde değil)
                                    val appIconDrawable =
                                        if (!isTuzel) runCatching { ctx.packageManager.getApplicationIcon(ctx.packageName) }.getOrNull()
                                        else null

                                    // The launcher icon is used only for non-dm sessions whose
                                    // icon loads. Otherwise an emoji on a gradient circle takes
                                    // its place.
                                    val iconView: View = if (appIconDrawable != null) {
                                        // Koyu daire arka plan ve beyaz çerçeve
                                        val glowColor = android.graphics.Color.parseColor("#1A1626")
                                        ImageView(ctx).apply {
                                            setImageDrawable(appIconDrawable)
                                            scaleType = ImageView.ScaleType.CENTER_CROP
                                            background = GradientDrawable().apply {
                                                shape = GradientDrawable.OVAL
                                                setColor(glowColor)
                                                setStroke(BubbleHelper.dpToPx(ctx, 2f), Color.WHITE)
                                            }
                                            // clipToOutline with the oval background clips the
                                            // square launcher icon to a circle.
                                            clipToOutline = true
                                            // Gölge mimisi
                                            elevation = BubbleHelper.dpToPx(ctx, 6f).toFloat()
                                        }
                                    } else {
                                        // dm görüşmelerinde veya logo alınamazsa gradient arka planlı emoji
                                        TextView(ctx).apply {
                                            text = if (isTuzel) "📞" else "🎙️"
                                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                                            gravity = Gravity.CENTER
                                            background = GradientDrawable(
                                                GradientDrawable.Orientation.TL_BR,
                                                intArrayOf(
                                                    android.graphics.Color.parseColor("#FF3D8B"), // Energy red/pink
                                                    android.graphics.Color.parseColor("#7B2FF7")  // Moody purple
                                                )
                                            ).apply {
                                                shape = GradientDrawable.OVAL
                                                setStroke(BubbleHelper.dpToPx(ctx, 2f), Color.WHITE)
                                            }
                                            elevation = BubbleHelper.dpToPx(ctx, 6f).toFloat()
                                        }
                                    }

                                    // Balon altındaki zarif metin etiketi
                                    val labelView = TextView(ctx).apply {
                                        // dm sessions get a different label text; both are
                                        // translated when the bubble is built.
                                        text = bubbleText(if (isTuzel) "Görüşmeye dön" else "Odaya dön")
                                        setTextColor(Color.WHITE)
                                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                        typeface = android.graphics.Typeface.DEFAULT_BOLD
                                        setPadding(
                                            BubbleHelper.dpToPx(ctx, 7f),
                                            BubbleHelper.dpToPx(ctx, 2f),
                                            BubbleHelper.dpToPx(ctx, 7f),
                                            BubbleHelper.dpToPx(ctx, 2f)
                                        )
                                        background = GradientDrawable().apply {
                                            cornerRadius = BubbleHelper.dpToPx(ctx, 10f).toFloat()
                                            setColor(android.graphics.Color.parseColor("#CC1A1626")) // Arka planı şeffaf koyu temada
                                        }
                                    }

                                    root.addView(iconView, LinearLayout.LayoutParams(iconSize, iconSize))
                                    root.addView(labelView, LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        // A 3 dp gap between the icon and the label.
                                        topMargin = BubbleHelper.dpToPx(ctx, 3f)
                                    })

                                    val display = ctx.resources.displayMetrics
                                    // TYPE_APPLICATION_OVERLAY needs the permission checked above.
                                    // FLAG_NOT_FOCUSABLE leaves key input to whatever is
                                    // underneath, and FLAG_LAYOUT_NO_LIMITS lets the window extend
                                    // past the screen edges.
                                    val params = WindowManager.LayoutParams(
                                        WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                        PixelFormat.TRANSLUCENT
                                    ).apply {
                                        // With TOP|START gravity, x and y are offsets from the
                                        // top-left corner. On a 1080x2400 screen at density 3.0, x
                                        // = 1080 - 252 = 828 and y = 2400 * 0.45 = 1080.
                                        gravity = Gravity.TOP or Gravity.START
                                        // Başlangıçta sağ orta konumda duralım
                                        x = display.widthPixels - BubbleHelper.dpToPx(ctx, 84f)
                                        y = (display.heightPixels * 0.45f).toInt()
                                    }

                                    // Snapping ve dokunmatik sürükleme desteği
                                    var initialTouchX = 0f
                                    // These gesture values are captured by the touch listener's
                                    // closure and reset on every ACTION_DOWN.
                                    var initialTouchY = 0f
                                    var initialX = 0
                                    var initialY = 0
                                    var isDragging = false
                                    // 8 dp; as long as the finger moves no more than this on both
                                    // axes, the gesture counts as a tap.
                                    val touchSlop = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        8f,
                                        ctx.resources.displayMetrics
                                    ).toInt()
                                    // Fixed references, so every updateViewLayout in the listener
                                    // targets this bubble's root and window manager.
                                    val overlayViewRef = root
                                    val wmRef = wm
                                    // A release that was no drag goes to it; drags and the snap stay here.
                                    val tapListener = FloatingBubbleTouchListener(initialX, params, initialY, initialTouchX, initialTouchY, isDragging, touchSlop, display, ctx, wmRef, overlayViewRef)

                                    root.setOnTouchListener(
                                        object : View.OnTouchListener {
                                            override fun onTouch(v: View, event: MotionEvent): Boolean {
                                                return when (event.action) {
                                                    MotionEvent.ACTION_DOWN -> {
                                                        // Raw screen coordinates are used because the window
                                                        // itself moves under the finger, which would shift
                                                        // view-local coordinates.
                                                        initialX = params.x
                                                        initialY = params.y
                                                        initialTouchX = event.rawX
                                                        initialTouchY = event.rawY
                                                        isDragging = false
                                                        true
                                                    }
                                                    MotionEvent.ACTION_MOVE -> {
                                                        val dx = event.rawX - initialTouchX
                                                        val dy = event.rawY - initialTouchY
                                                        // Once either axis passes the slop, isDragging stays
                                                        // true until the next ACTION_DOWN, even if the
                                                        // finger returns.
                                                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                                                            isDragging = true
                                                        }

                                                        if (isDragging) {
                                                            // The position is the start plus the total finger
                                                            // delta rather than a running sum, so rounding
                                                            // errors do not pile up.
                                                            params.x = initialX + dx.toInt()
                                                            params.y = initialY + dy.toInt()
                                                            // If the view was removed during the gesture,
                                                            // updateViewLayout throws and the error is dropped.
                                                            runCatching {
                                                                wmRef.updateViewLayout(overlayViewRef, params)
                                                            }
                                                        }
                                                        true
                                                    }
                                                    MotionEvent.ACTION_UP -> {
                                                        if (!isDragging) {
                                                            // Reports the click for accessibility before the tap
                                                            // is passed on.
                                                            v.performClick()
                                                            // Tıklayınca uygulamayı öne al: the first commit's FloatingBubbleTouchListener takes the tap
                                                            // (the bubble goes, MainActivity opens the voice session's target, ses_hedef).
                                                            tapListener.onTouch(v, event)
                                                        } else {
                                                            // Ekranı enine göre ortala ve yapıştır (Snap-to-edge)
                                                            val screenWidth = display.widthPixels
                                                            // The gap from the screen edge reuses the 8 dp touch
                                                            // slop, 24 px at density 3.0.
                                                            val margin = touchSlop
                                                            // The side is chosen by the bubble's centre. On a
                                                            // 1080 px screen with a 200 px bubble, x = 300 gives
                                                            // centre 400 < 540, so it snaps to 24. x = 500 gives
                                                            // centre 600, so it snaps to 1080 - 200 - 24 = 856.
                                                            val targetX = if ((params.x + overlayViewRef.width / 2) < screenWidth / 2) {
                                                                margin // Sola yapış
                                                            } else {
                                                                screenWidth - overlayViewRef.width - margin // Sağa yapış
                                                            }

                                                            // Yüzdürme animasyonu
                                                            val startX = params.x
                                                            // Only x is animated; y stays where the finger
                                                            // released.
                                                            android.animation.ValueAnimator.ofInt(startX, targetX).apply {
                                                                // 250 ms, slowing toward the edge.
                                                                duration = 250
                                                                interpolator = DecelerateInterpolator()
                                                                addUpdateListener { anim ->
                                                                    params.x = anim.animatedValue as Int
                                                                    runCatching {
                                                                        wmRef.updateViewLayout(overlayViewRef, params)
                                                                    }
                                                                }
                                                                start()
                                                            }
                                                        }
                                                        // Down, move and up are always consumed; other
                                                        // actions fall through.
                                                        true
                                                    }
                                                    else -> false
                                                }
                                            }
                                        }
                                    )

                                    // Balonu ekranda çizdir
                                    runCatching {
                                        // addView can throw, for example if the permission was
                                        // revoked in the meantime. bubbleView is set only on
                                        // success, so the next stop tries again and the next start
                                        // has nothing to remove.
                                        wm.addView(root, params)
                                    }.onSuccess {
                                        BubbleHelper.bubbleView = root
                                    }

                                }
                            }
                        }
                    }
                    Unit
                }
        }

        // Kullanıcı ana ekrandan ayrılınca oda görünümünü arka plana al.
        1 -> {
            // Only MainActivity's stop pauses the room; clearing released re-arms the restore in
            // onActivityStarted.
            if (activity is MainActivity) {
                (target as RoomViewModel).released = false
                target.foregroundHandler.pause()
                Unit
            }
        }

        }

    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
