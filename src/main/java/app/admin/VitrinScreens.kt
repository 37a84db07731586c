/*
 * Admin screens that read the showcase settings with app.api.adminVitrin and let an admin change
 * them. VitrinScreen loads a VitrinDto once and shows loading or error text until it arrives. It
 * then renders five VitrinCard entries, each with a destination mode and an optional room ID. Each
 * card's save callback comes from modActionLauncher, built from the scope, app, the entry key and
 * the shared dtoState. LiveLayoutScreen loads the same DTO on its own, offers two layouts for the
 * live page's rooms, sends the pick through adminVitrinLayout and keeps the returned DTO.
 */
@file:JvmName("VitrinScreens")
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.login.composableAs
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.components.fieldColors
import app.theme.ErrorColor
import app.theme.accentColor
import app.palette.appColors
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.VitrinGorunumDto
import kotlinx.coroutines.launch

/**
 * Pairs of a stored mode key and its display label. VitrinCard finds its label by matching the key
 * against its mode; a mode not in this list is shown by its raw key.
 */
val destinations = listOf(
    Pair("varsayilan", "Varsayılan (kartın kendi yeri)"),
    Pair("canli", "📺 Canlı"),
    Pair("dunya", "🌍 Dünya"),
    Pair("durumlar", "📸 Durumlar"),
    Pair("mesajlar", "💬 Mesajlarım"),
    Pair("ben", "👤 Ben"),
    Pair("lobi", "🏙️ TaRZ Lobi"),
    Pair("land", "🌳 TaRZLand"),
    Pair("oda", "🏠 Oda ID ile"),
)

/** Giriş kutu/buton yönlendirmeleri (5 hedef). */
@Composable
fun VitrinScreen(app: AppState) {
    // The state object is kept alongside the delegate so it can be handed to modActionLauncher;
    // dto below reads and writes this same state.
    val dtoState = remember { mutableStateOf<VitrinDto?>(null) }
    var dto by dtoState
    var err by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the load runs once per entry into composition and is never retried here.
    // On failure dto stays null, and a failure with a null message leaves err null, so the loading
    // text stays.
    LaunchedEffect(Unit) {
        runCatching { app.api.adminVitrin() }
            .onSuccess { dto = it }
            .onFailure { err = it.message }
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A local copy is needed to smart-cast the delegated dto to non-null.
        val d = dto
        if (d == null) {
            Text(err ?: "Yükleniyor…", color = if (err != null) ErrorColor else appColors.subtext)
            // Leaves only the Column content lambda, so nothing below is drawn until the DTO
            // exists.
            return@Column
        }
        Text(
            "Giriş sayfasındaki her kutu ve Devam düğmesi nereye gitsin? Oda seçersen oda ID'sini yaz.",
            color = appColors.subtext,
            style = MaterialTheme.typography.bodySmall,
        )
        // Each Triple holds the save key, the card title and that entry's stored view; the Devam
        // entry reads continueCard.
        val items = listOf(
            Triple("kart1", "🏠 Oda modu kutusu", d.card1),
            Triple("kart2", "💬 Canlı sohbet kutusu", d.card2),
            Triple("kart3", "⚔️ Tarzika kutusu", d.card3),
            Triple("kart4", "▶️ Birlikte video kutusu", d.card4),
            Triple("devam", "➡️ Devam düğmesi", d.continueCard),
        )
        // kind is the key passed to adminVitrinSave to name which entry is saved.
        // The save is the first commit's modActionLauncher (SaveVitrinAction): a saved showcase replaces dto, which
        // gives every card a fresh gv and re-seeds that card's remembered mode and roomId.
        items.forEach { (kind, title, gv) ->
            VitrinCard(title, gv, modActionLauncher(scope, app, kind, dtoState))
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun VitrinCard(title: String, gv: VitrinGorunumDto, onSave: (String, Long?, (String?) -> Unit) -> Unit) {
    // Keyed on gv, so a new gv instance discards unsaved edits and reseeds. A blank stored mode
    // maps to "varsayilan" so the default entry shows as chosen. The state object is also passed
    // to DropdownAndItemLambda.
    val modeState = remember(gv) { mutableStateOf(if (gv.mode.isBlank()) "varsayilan" else gv.mode) }
    var mode by modeState
    // The room ID is edited as text; a null stored ID starts as an empty field.
    var roomId by remember(gv) { mutableStateOf(gv.roomId?.toString() ?: "") }
    // Unlike mode and roomId, open, msg and busy are not keyed on gv, so they survive a new gv.
    val openState = remember { mutableStateOf(false) }
    var open by openState
    var msg by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    // Null when mode matches no destination key.
    val current = destinations.firstOrNull { it.first == mode }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(appColors.card).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            title,
            color = appColors.text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
        // The Box lets the DropdownMenu anchor to the row it opens from.
        Box {
            Row(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(appColors.input)
                    .border(1.dp, accentColor.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                    .clickable { open = true }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(current?.second ?: mode, Modifier.weight(1f), color = appColors.text)
                Text("▾", color = appColors.subtext)
            }
            // The content lambda is remembered on both state objects so the same instance is
            // reused across recompositions; the casts widen them to MutableState<Any?>.
            DropdownMenu(
                expanded = open,
                onDismissRequest = { open = false },
                containerColor = appColors.input,
                // The first commit's DropdownAndItemLambda kind 0: each destination, picked into mode, closing the menu.
                content = composableAs(remember(modeState, openState) { DropdownAndItemLambda(modeState as MutableState<Any?>, openState as MutableState<Any?>, 0) }),
            )
        }
        // Leaving "oda" hides the field but keeps the typed text, and parsedId is still passed to
        // onSave whatever the mode.
        if (mode == "oda") {
            OutlinedTextField(
                value = roomId,
                onValueChange = { roomId = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Hedef oda ID") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = fieldColors(),
            )
            // The saved room is only shown when the stored target is a room.
            val r = gv.room?.takeIf { gv.mode == "oda" }
            // The name falls back to the owner's name when the title is blank, and the shown ID
            // prefers publicId over id.
            if (r != null) {
                val rName = if (r.title.isBlank()) r.ownerName else r.title
                val rId = r.publicId ?: r.id
                Text(
                    "Şu an: $rName (ID $rId)",
                    color = appColors.subtext,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Null for empty or non-numeric text, or a number outside the Long range.
        val parsedId = roomId.toLongOrNull()
        // True when the pick differs from what is stored, with the room ID counted only in "oda"
        // mode. Stored "" with mode "varsayilan" gives false. Stored "oda"/42 with text "42" gives
        // false, and "43" gives true.
        val changed = !(mode == (if (gv.mode.isBlank()) "varsayilan" else gv.mode) && (mode != "oda" || parsedId == gv.roomId))
        // Disabled while busy so one click sends one save. In "oda" mode a parseable ID is also
        // required, so an empty field cannot be saved.
        ActionButton(
            text = if (busy) "Kaydediliyor…" else "Kaydet",
            onClick = {
                busy = true
                msg = null
                onSave(mode, parsedId) { error ->
                    busy = false
                    // On success this is the save's "Kaydedildi", which replaces any earlier error.
                    // The busy flag is released either way.
                    msg = error
                }
            },
            modifier = Modifier.fillMaxWidth().height(42.dp),
            enabled = changed && !busy && (mode != "oda" || parsedId != null),
        )
        // The message stays under the button until the next click clears it.
        msg?.let { Text(it, color = appColors.subtext, style = MaterialTheme.typography.labelSmall) }
    }
}

/** Canlı sayfası odaları yerleşimi. */
@Composable
fun LiveLayoutScreen(app: AppState) {
    // This state is separate from VitrinScreen's, so this screen does its own load.
    var dto by remember { mutableStateOf<VitrinDto?>(null) }
    var err by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        runCatching { app.api.adminVitrin() }
            .onSuccess { dto = it }
            .onFailure { err = it.message }
    }
    // Unlike VitrinScreen, this Column does not scroll.
    Column(
        Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            "Canlı sayfasındaki odalar herkese nasıl görünsün?",
            color = appColors.text,
            style = MaterialTheme.typography.titleSmall,
        )
        // Falls back to "uzun" when the DTO, roomCard or its mode is null, so "uzun" shows as
        // selected while loading.
        val d = dto
        val current = d?.roomCard?.mode ?: "uzun"
        val options = listOf(
            Pair("uzun", "▬ Uzun (satır satır liste)"),
            Pair("kare", "▦ Kare (ikili kutular)"),
        )
        // Each option row acts as the radio target. Clicks are ignored before the DTO loads and on
        // the option already selected.
        options.forEach { (key, label) ->
            val sel = current == key
            Row(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (sel) accentColor.copy(alpha = 0.16f) else appColors.card)
                    .border(1.5.dp, if (sel) accentColor else Color.Transparent, RoundedCornerShape(12.dp))
                    .clickable(enabled = dto != null && !sel) {
                        // The response replaces the whole DTO, so current is recomputed from what
                        // the server returned rather than from key. A success also clears an
                        // earlier error.
                        scope.launch {
                            runCatching { app.api.adminVitrinLayout(key) }
                                .onSuccess {
                                    dto = it
                                    err = null
                                }
                                .onFailure { err = it.message }
                        }
                    }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the row handles the click and the button only shows the
                // selection.
                RadioButton(
                    selected = sel,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(selectedColor = accentColor),
                )
                Spacer(Modifier.width(8.dp))
                Text(label, color = appColors.text)
            }
        }
        // Shows either the load failure or the last layout-save failure.
        err?.let { Text(it, color = appColors.subtext, style = MaterialTheme.typography.bodySmall) }
    }
}
