/*
 * Lays out one support message in a full-width card whose padded column stacks the body, createdAt
 * formatted by formatDateTime and an optional reply line, all drawn with the caller's composer.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatDateTime
import com.pelvalin.app.data.net.SupportMessageDto

/** A support message with its time, and the team's reply under it once there is one. */
fun SupportMessageBubble(message: SupportMessageDto, composer: Composer, changed: Int) = invokeComposable(composer) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(message.body)
            Text(formatDateTime(message.createdAt))
            // A null replyBody adds no line, so an unanswered message shows only two texts; a
            // reply is shown in semibold after a "Destek: " prefix.
            message.replyBody?.let { Text("Destek: $it", fontWeight = FontWeight.SemiBold) }
        }
    }
}
