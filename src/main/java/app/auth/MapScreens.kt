/*
 * Builds the feedback screen and holds small helpers that open the store, the app or a web
 * address. StoreFeedbackScreen keeps its form and session in remembered Compose state. A send runs
 * in a coroutine that calls sendFeedback. It then either saves the returned session and hands it
 * to onFeedback through a LaunchedEffect, or refreshes the session and reports onSessionExpired
 * when the refresh yields nothing. The three open functions each start an intent and catch
 * ActivityNotFoundException, so a missing handler leads to a fallback or to nothing. JvmName gives
 * these top-level functions the class name MapScreens for Java callers.
 */
@file:JvmName("MapScreens")

package app.auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.SessionHelper.applySessionDuration
import app.auth.SessionHelper.loadSession
import app.auth.SessionHelper.refreshSession
import app.auth.SessionHelper.saveSession
import app.auth.SessionHelper.sendFeedback
import com.pelvalin.app.R
import kotlinx.coroutines.launch

val warmAccentColor = Color(0xFFFFD49A)
/**
 * This is the text colour of InfoCard, shown at 45% alpha when the card is disabled.
 */
val buttonTextColor = Color(0xFF3E2723)
val purpleAccentColor = Color(0xFF7B3FD0)

/**
 * InfoCard is a full-width pill with a yellow-to-amber gradient; when enabled is false, clicks are
 * ignored and the text is dimmed.
 */
@Composable
fun InfoCard(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val gradient = Brush.horizontalGradient(
        listOf(Color(0xFFFFE082), Color(0xFFFFB300)),
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(999.dp))
            .background(gradient)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = if (!enabled) buttonTextColor.copy(alpha = 0.45f) else buttonTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * onGeri runs from both the back label and the system back action. onFeedback receives the value
 * from applySessionDuration together with the new session, and onSessionExpired receives Unit.
 */
@Composable
fun StoreFeedbackScreen(
    onGeri: () -> Unit,
    onFeedback: (Any?, Any?) -> Unit,
    onSessionExpired: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The session is read from storage once per entry into composition; after that it changes only
    // through the send handler.
    var session by remember { mutableStateOf(loadSession(context)) }
    var feedback by remember { mutableStateOf("") }
    var status by remember { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }
    // This holds a session waiting to be handed to onFeedback: it is set after a successful send
    // and cleared by the effect below once that effect has run.
    var feedbackSession by remember { mutableStateOf<SessionInfo?>(null) }
    val displayName = session?.displayName
    // The effect is keyed on displayName, so it runs on first composition and afterwards only when
    // a send changes the display name. A new session with the same name stays in feedbackSession
    // until the name next changes.
    LaunchedEffect(displayName) {
        val activeSession = feedbackSession
        if (activeSession != null) {
            // onFeedback is called only when applySessionDuration returns a value, but the waiting
            // session is cleared in either case.
            val duration = applySessionDuration(context, activeSession)
            if (duration != null) {
                onFeedback(duration, activeSession)
            }
            feedbackSession = null
        }
    }

    // The system back action behaves the same as tapping the back label.
    BackHandler(onBack = onGeri)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0B0A14))
            .pointerInput(Unit) {},
    ) {
        Image(
            painter = painterResource(id = R.drawable.tarzika_sayfa),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )

        Text(
            text = "‹ Geri",
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier
                .statusBarsPadding()
                .padding(16.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(Color(0x73000000))
                .clickable { onGeri() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
        )

        BoxWithConstraints(Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.94f)
                    .align(Alignment.TopCenter)
                    .padding(top = 276.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(Color(0xFF090F24).copy(alpha = 0.35f))
                    .padding(
                        start = 18.dp,
                        top = 14.dp,
                        end = 18.dp,
                        bottom = 265.dp,
                    ),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(11.dp),
                ) {
                    // The card is disabled and has an empty click handler, so it serves only as a
                    // notice.
                    InfoCard(
                        text = "Görüşlerinizi takdir ediyoruz, gizlilik anlayışınız için teşekkürler.",
                        enabled = false,
                        onClick = {},
                    )

                    // The field and the button are both disabled while sending, so the text can't
                    // change and no second send can start until the coroutine clears the flag.
                    TextField(
                        value = feedback,
                        onValueChange = { feedback = it },
                        enabled = !sending,
                        placeholder = { Text("Yorumunuzu girin...") },
                        minLines = 6,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(122.dp)
                            .border(1.dp, Color(0xFF5A5070), RoundedCornerShape(14.dp)),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color(0xFF6A628B),
                            unfocusedContainerColor = Color(0xFF6A628B),
                            disabledContainerColor = Color(0xFF6A628B),
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            disabledTextColor = Color.White,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            cursorColor = Color.White,
                        ),
                        shape = RoundedCornerShape(14.dp),
                    )

                    // The text is trimmed before its length is checked. Fewer than 5 characters
                    // shows a toast and sends nothing, so "  hi  " becomes "hi", length 2, and is
                    // rejected.
                    Button(
                        enabled = !sending,
                        onClick = {
                            val text = feedback.trim()
                            if (text.length < 5) {
                                Toast.makeText(context, "Yorum çok kısa", Toast.LENGTH_SHORT).show()
                            } else {
                                scope.launch {
                                    // The flag is set inside the coroutine before the suspending
                                    // call, so the button shows its sending label while the
                                    // request runs.
                                    sending = true
                                    val result = sendFeedback(context, text)
                                    if (result.ok) {
                                        val newSession = result.session
                                        if (newSession != null) {
                                            // The session is saved to storage before state is
                                            // updated, so a later loadSession returns this same
                                            // session.
                                            saveSession(context, newSession)
                                            session = newSession
                                            feedbackSession = newSession
                                        } else {
                                            // When a successful result carries no session, a
                                            // null refresh reports onSessionExpired. Otherwise
                                            // the stored session is reloaded into state.
                                            val refreshed = refreshSession(context)
                                            if (refreshed == null) {
                                                // onSessionExpired runs in a coroutine of its own,
                                                // and the send coroutine carries on to the success
                                                // toast.
                                                scope.launch {
                                                    onSessionExpired(Unit)
                                                }
                                            } else {
                                                session = loadSession(context)
                                            }
                                        }
                                        // This point is reached after either session branch,
                                        // including the expired one: the flag and status are
                                        // cleared, a success toast is shown and the text is
                                        // emptied.
                                        sending = false
                                        status = ""
                                        Toast.makeText(context, "Gönderildi", Toast.LENGTH_LONG).show()
                                        feedback = ""
                                    } else {
                                        sending = false
                                        // The message is chosen from the result's string form by
                                        // the first word that matches, checked in the order
                                        // unauthorized, short, long, network. A result mentioning
                                        // both short and network gets the short-comment message,
                                        // and a result matching none gets the generic one.
                                        val message = if (result.toString().contains("unauthorized")) {
                                            "Oturum doğrulanamadı"
                                        } else if (result.toString().contains("short")) {
                                            "Yorum çok kısa"
                                        } else if (result.toString().contains("long")) {
                                            "Mesaj çok uzun"
                                        } else if (result.toString().contains("network")) {
                                            "Ağ hatası"
                                        } else {
                                            "Gönderilemedi"
                                        }
                                        // The message is also kept in status, so it stays under
                                        // the button after the toast disappears; the next
                                        // successful send clears it.
                                        status = message
                                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                        ),
                        contentPadding = PaddingValues(),
                        shape = RoundedCornerShape(14.dp),
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .clip(RoundedCornerShape(14.dp))
                                .background(Brush.verticalGradient(listOf(Color(0xFF4566C0), Color(0xFF8EA2E8)))),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = if (sending) "Gönderiliyor..." else "✔  GÖNDER",
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.ExtraBold,
                            )
                        }
                    }

                    if (status.isNotEmpty()) {
                        Text(
                            text = status,
                            color = Color.White,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * This tries the store app first, with the intent limited to that package so no other app answers
 * the market link. If the store app is missing, the store's web page opens instead, and if nothing
 * handles that either, the call does nothing.
 */
fun openStorePage(context: Context) {
    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tarzika.app"))
        .setPackage("com.android.vending")
    try {
        context.startActivity(marketIntent)
    } catch (e: ActivityNotFoundException) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.tarzika.app"),
                ),
            )
        } catch (e2: ActivityNotFoundException) {
            // no store handler installed
        }
    }
}

fun openApp(context: Context) {
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity, and that case opens the store page instead.
    val launch = context.packageManager.getLaunchIntentForPackage("com.tarzika.app")
    if (launch != null) {
        context.startActivity(launch)
        return
    }
    openStorePage(context)
}

/** Opens [url] in the browser; nothing happens when no app can show it. */
fun openUrl(context: Context, url: String) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // no browser installed
    }
}
