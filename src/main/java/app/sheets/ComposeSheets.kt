@file:JvmName("ComposeSheets")

package app.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.admin.CashTransactionsLoader
import app.admin.ModalSheetContent
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.KasaHareketleriDto

/**
 * The admin dashboard's cash-box sheet (DispatchInvoker kinds 0 and 1; the "Kasa" tile opens it): the first commit's
 * [CashTransactionsLoader] loads the balance and the last moves, [ModalSheetContent] kind 1 lists them.
 */
@Composable
fun renderSheet(app: AppState) {
    val kasa = remember { mutableStateOf<KasaHareketleriDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(app) { CashTransactionsLoader(app, kasa, error).load() }
    Column { ModalSheetContent({}, kasa, error, 1) }
}

/** A card with [title], [code] large and [message] under it (TextInvoker kind 0 restarts it). */
@Composable
fun renderInfoCard(title: String, code: String, message: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(title, color = PaletteTheme.palette.titleColor, style = MaterialTheme.typography.titleSmall)
            Text(code, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text(message, color = PaletteTheme.palette.bodyColor, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A full-width button reading [text] in the packed colours [containerColor] and [contentColor] (PairInvoker kind 0). */
@Composable
fun renderTimedAction(text: String, containerColor: Long, contentColor: Long, onClick: () -> Unit) {
    Button(
        onClick,
        Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong())),
    ) { Text(text) }
}
