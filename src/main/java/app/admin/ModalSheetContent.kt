/*
 * Renders the body of an admin bottom sheet whose data arrives untyped in contentState and is cast
 * according to kind. Each branch shows a section title with a count, a caption, and a
 * height-capped LazyColumn. The LazyColumn's item content is built inside remember, keyed on the
 * data and the click handler. Room and sender lists share SheetListRows and differ only in its
 * first argument. Treasury moves go through ListContent.
 */
package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AnalizSectionTitle
import app.shared.ListContent
import app.palette.appColors
import app.util.formatAmount
import com.pelvalin.app.data.net.KasaHareketleriDto

/**
 * Body of the admin bottom sheets: kind 0 lists live rooms, kind 1 the treasury
 * moves, any other kind today's private-message senders.
 */
@Composable
internal fun ColumnScope.ModalSheetContent(
    onItemClick: (Any?) -> Unit,
    contentState: MutableState<*>,
    selectionState: MutableState<*>,
    kind: Int,
) {
    // navigationBarsPadding keeps the last rows clear of the system navigation bar at the bottom
    // of the sheet.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).navigationBarsPadding()) {
        when (kind) {
            0 -> {
                // The cast to a nullable List yields a null count while nothing has loaded; data
                // of any other type would throw ClassCastException here.
                AnalizSectionTitle("🎙️ Canlı odalar", (contentState.value as List<*>?)?.size)
                Text(
                    "Dokununca odaya girilir. Liste en çok 50 oda gösterir.",
                    color = appColors().textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.height(6.dp))
                // The row builder is recreated only when the list or onItemClick changes.
                // selectionState is not a remember key, so a new state object passed later would
                // not reach the remembered builder.
                val roomsList = contentState.value as List<*>?
                val rows = remember(roomsList, onItemClick) {
                    // This is the same helper the senders branch uses, told apart only by the
                    // first argument (0 here, 1 there).
                    SheetListRows(0, selectionState, onItemClick, roomsList)
                }
                // heightIn caps the list at 560 dp, so a long list scrolls inside the sheet
                // instead of growing it.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp),
                    contentPadding = PaddingValues(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    content = rows,
                )
            }
            1 -> {
                // Here contentState must hold a KasaHareketleriDto, not a List. The balance line
                // below appears only once data is present, e.g. 12 items gives "son 12 hareket".
                AnalizSectionTitle("💰 Kasa hareketleri", (contentState.value as KasaHareketleriDto?)?.items?.size)
                (contentState.value as KasaHareketleriDto?)?.let { kasa ->
                    Text(
                        "Bakiye 💎${formatAmount(kasa.balance)} · son ${kasa.items.size} hareket",
                        color = appColors().accent,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                Text(
                    "Hediye Sandığı payı (%30) ve kapılmayan kalanın yarısı buraya girer.",
                    color = appColors().textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.height(6.dp))
                val kasa = contentState.value as KasaHareketleriDto?
                val rows = remember(kasa, onItemClick) {
                    // ListContent receives the whole DTO, possibly null, rather than its items
                    // list.
                    ListContent(kasa, selectionState, onItemClick, 15)
                }
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp),
                    contentPadding = PaddingValues(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    content = rows,
                )
            }
            else -> {
                // Every kind other than 0 and 1, negatives included, lands in this branch.
                AnalizSectionTitle("💬 Bugün özel mesaj yazanlar", (contentState.value as List<*>?)?.size)
                Text(
                    "Yalnız kim kaç mesaj yazdı; mesajların içeriği burada görünmez. Botlar listede yok (kutudaki sayı onları da sayar).",
                    color = appColors().textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.height(6.dp))
                val senders = contentState.value as List<*>?
                val rows = remember(senders, onItemClick) {
                    // Same builder as the rooms branch, switched by passing 1; the list is rebuilt
                    // only when the senders list or the click handler changes.
                    SheetListRows(1, selectionState, onItemClick, senders)
                }
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp),
                    contentPadding = PaddingValues(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    content = rows,
                )
            }
        }
    }
}
