package admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.AdminDmMesaj

/** One message of a DM an admin inspects: the sender's [name] in its [color], the text or picture, and the time. */
@Composable
fun DmMessageRow(message: AdminDmMesaj, name: String, color: Color) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
        Text(name, color = color, fontSize = 12.sp)
        message.body?.let { Text(it, color = PaletteTheme.palette.text) }
        message.imageUrl?.let { AsyncImage(it, null, Modifier.height(160.dp), contentScale = ContentScale.Fit) }
        Text(message.createdAt.take(16).replace('T', ' '), color = PaletteTheme.palette.muted, fontSize = 10.sp)
    }
}
