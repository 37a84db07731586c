package events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.login.invokeComposable

/** The pouch rain's banner (app.room.RoomPanelItem kind 20): its line, white in a dark pill, where [modifier] puts it. */
object EventBanner {
    @JvmStatic
    fun Banner(text: String, modifier: Modifier, composer: Composer, changed: Int) = invokeComposable(composer) {
        Text(text, modifier.background(Color(0xCC000000), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
            color = Color.White)
    }
}
