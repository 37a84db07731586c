package com.pelvalin.app.data.rtc

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.pelvalin.app.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Ses hizmeti: oda ya da arama sesi sürerken uygulamayı bir bildirimle ön planda tutar.
 * [activeRequest] hizmet açıkken dolu; arka plandan başlatılamayan istek [pendingRequest]'te bekler.
 */
class SesHizmeti : Service() {

    enum class Mode { ODA_KOLTUK, ODA_DINLEYICI, ARAMA }

    /** [owner]: the audio session that started it; [target]: "oda:<id>" or "dm:<id>". */
    class Request(val owner: Int, val mode: Mode, val text: String, val target: String)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val mode = intent?.getStringExtra(EXTRA_MODE)?.let { runCatching { Mode.valueOf(it) }.getOrNull() }
        if (intent == null || mode == null) {
            activeRequest = null
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        val request = Request(
            intent.getIntExtra(EXTRA_OWNER, 0),
            mode,
            intent.getStringExtra(EXTRA_TEXT).orEmpty(),
            intent.getStringExtra(EXTRA_TARGET).orEmpty(),
        )
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW).setName("Ses").build()
        )
        val title = when (AudioRoleMapping.`$SwitchMap$com$pelvalin$app$data$rtc$SesHizmeti$Mode`[mode.ordinal]) {
            1 -> "Koltuktasın"
            2 -> "Odayı dinliyorsun"
            else -> "Görüşme sürüyor"
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle(title)
            .setContentText(request.text)
            .setOngoing(true)
            // A tap brings MainActivity forward with the session's target, which its IntentRouter opens.
            .setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("ses_hedef", request.target), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        if (stoppedOwner == request.owner) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf(startId)
            return START_NOT_STICKY
        }
        activeRequest = request
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        activeRequest = null
        super.onDestroy()
    }

    companion object {
        internal const val EXTRA_OWNER = "sahip"
        internal const val EXTRA_MODE = "kip"
        internal const val EXTRA_TEXT = "metin"
        internal const val EXTRA_TARGET = "hedef"
        private const val CHANNEL_ID = "ses"
        private const val NOTIFICATION_ID = 7301

        @Volatile var activeRequest: Request? = null
        @Volatile var pendingRequest: Request? = null

        /** Owner whose session ended before the service had taken its request. */
        @Volatile private var stoppedOwner: Int? = null

        /** A route ("oda:<id>") the voice bubble asked to open; consumed by whoever navigates. */
        val pendingRoute: MutableStateFlow<String?> = MutableStateFlow(null)

        /**
         * Starts or updates the service. When the app may not start a foreground service now
         * (it is in the background), the request waits in [pendingRequest] for MainActivity.onResume.
         */
        fun start(context: Context, owner: Int, mode: Mode, text: String, target: String) {
            if (stoppedOwner == owner) stoppedOwner = null
            try {
                SoundServiceController.start(context, owner, mode, text, target)
                pendingRequest = null
            } catch (e: IllegalStateException) {
                pendingRequest = Request(owner, mode, text, target)
            }
        }

        /** Stops the service if [owner]'s session is the one it runs for. */
        fun stop(context: Context, owner: Int) {
            if (pendingRequest?.owner == owner) pendingRequest = null
            if (activeRequest?.owner != owner) { stoppedOwner = owner; return }
            activeRequest = null
            context.stopService(Intent(context, SesHizmeti::class.java))
        }
    }
}
