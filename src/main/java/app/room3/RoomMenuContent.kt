/*
 * Builds the room tools menu as a composable grid. The top is a header row with a theme pill.
 * Below it is a list of (emoji, label, action) entries, chosen from the room state and the current
 * user's roles and laid out five per row. The class keeps every callback and flag as a constructor
 * value and implements a composable function type, so an instance can be passed wherever
 * composable content is expected and Compose then runs invoke. The theme flag is shared state: the
 * pill flips it and stores it under "is_neon", and every color choice below reads it again on
 * recomposition.
 */
package app.room3

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.assistant.AssistantState
import app.earn.SupportCallback as SupportActions
import com.pelvalin.app.data.net.DestekDto

/**
 * Most parameters are callbacks that run when the matching entry is tapped. The plain Boolean
 * values (tarzikaEnabled, canToggleVisibility, swipeEnabled) only choose labels or whether an
 * entry appears, so the menu reflects a change in them only when a new instance is built.
 * onOkeyTable defaults to an empty lambda, so a caller that leaves it out still gets an Okey entry
 * whose tap does nothing.
 */
class RoomMenuContent(
    val painter: Painter,
    val neonTheme: MutableState<Boolean>,
    val prefs: SharedPreferences,
    val roomState: RoomUiState,
    val onTownToggle: () -> Unit,
    val onEventToggle: () -> Unit,
    val onPkToggle: () -> Unit,
    val onVideoToggle: () -> Unit,
    val tarzikaEnabled: Boolean,
    val onTarzikaToggle: () -> Unit,
    val seatActions: (Int) -> Unit,
    val onTreasureBox: () -> Unit,
    val onPackOpen: () -> Unit,
    val onMusic: () -> Unit,
    val onShare: () -> Unit,
    val context: Context,
    val supportState: MutableState<DestekDto?>,
    val onPanel: () -> Unit,
    val onSettings: () -> Unit,
    val onCharacter: () -> Unit,
    val onInventory: () -> Unit,
    val onUsers: () -> Unit,
    val onModerators: () -> Unit,
    val canToggleVisibility: Boolean,
    val onVisibility: () -> Unit,
    val onApplications: () -> Unit,
    val onRoomSettings: () -> Unit,
    val onInviteFollowers: () -> Unit,
    val onResetGifts: () -> Unit,
    val onClearPosts: () -> Unit,
    val swipeEnabled: Boolean,
    val onSwipeToggle: () -> Unit,
    val onWithdraw: () -> Unit,
    val onOkeyTable: () -> Unit = {},
) : @Composable () -> Unit {
  // Reads neonTheme.value, AssistantState.hidden.value and supportState.value during composition,
  // so a change in any of them recomposes the menu. roomState is a plain constructor value and is
  // read again only through a new instance.
  @Composable
  override fun invoke() {
        // ── Oda araçları + oda modları ──
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (neonTheme.value) Modifier.background(Color(0xFF1D1C24))
                    else Modifier
                        .background(Color(0xFF0B0630))
                        .paint(
                            painter,
                            contentScale = ContentScale.Crop,
                        )
                )
                .navigationBarsPadding()
                .padding(horizontal = 12.dp).padding(bottom = 22.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Başlık satırı: solda başlık + ince şerit, sağda Neon / Mat hapı.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title column all the width left over, which pushes the theme
                // pill to the right edge.
                Column(Modifier.weight(1f)) {
                    // In neon mode the title brush is two light grays with no shadow; otherwise it
                    // is a three-stop warm gradient with a blurred pink shadow.
                    Text(
                        text = "\u2728 Oda ara\u00E7lar\u0131",
                        style = MaterialTheme.typography.headlineSmall.copy(
                            brush = Brush.horizontalGradient(
                                if (neonTheme.value) listOf(Color(0xFFECE9F5), Color(0xFFCFCBE0))
                                else listOf(Color(0xFFFFD23F), Color(0xFFFF8A5C), Color(0xFFFF5FD2)),
                            ),
                            fontWeight = FontWeight.ExtraBold,
                            shadow = if (neonTheme.value) null
                                     else Shadow(color = Color(0xAAFF5FD2), blurRadius = 18f),
                        ),
                    )
                    Spacer(Modifier.height(3.dp))
                    // Thin underline of fixed 190 dp width, clipped to a circle shape so its ends
                    // are rounded; in the non-neon theme its gradient fades to transparent on the
                    // right.
                    Box(
                        Modifier
                            .width(190.dp)
                            .height(2.5.dp)
                            .clip(CircleShape)
                            .background(
                                brush = if (neonTheme.value) SolidColor(Color(0xFF3F3D4D))
                                else Brush.horizontalGradient(listOf(Color(0xFF4FC3FF), Color(0xFFFF5FD2), Color.Transparent)),
                            ),
                    )
                }
                // Neon / Mat hapı: dokununca tema değişir ve tercihe yazılır.
                val hapSekli = RoundedCornerShape(20.dp)
                // isNeon is read once for the pill's label and text color; the background and
                // border read neonTheme.value directly, which gives the same value within one
                // composition.
                val isNeon = neonTheme.value
                Text(
                    text = if (isNeon) "\u2728 Neon" else "\uD83C\uDF19 Mat",
                    modifier = Modifier
                        .clip(hapSekli)
                        .background(
                            brush = if (neonTheme.value) SolidColor(Color(0xFF2B2A35))
                            else Brush.horizontalGradient(listOf(Color(0xFF0C3B3A), Color(0xFF123A6B))),
                        )
                        .border(
                            1.5.dp,
                            if (neonTheme.value) Color(0xFF4A4859) else Color(0xFF2EE6A6),
                            hapSekli,
                        )
                        .clickable {
                            // The new value goes into the state first, so the UI recomposes at
                            // once, and is then written to prefs with apply(), which does not
                            // block the tap.
                            val yeni = !neonTheme.value
                            neonTheme.value = yeni
                            prefs.edit().putBoolean("is_neon", yeni).apply()
                        }
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                    color = Color(if (isNeon) 0xFFE2DFEE else 0xFFB9FFE1),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            Spacer(Modifier.height(14.dp))
            // Snapshot of the theme passed to every grid cell.
            val neon = neonTheme.value
            // The order of the add calls is the display order in the grid. The list is rebuilt on
            // every composition from the current state.
            val foldedItems = buildList<Triple<String, String, () -> Unit>> {
                val state = roomState
                                // With a null room the safe call yields null, so audio is false
                                // and the Town, Video and Tarzika entries stay hidden even for the
                                // host.
                                val audio = state.room?.kind == "audio_room"
                                // Host-only mode toggles; each label switches to its "açık" form
                                // when that mode is the current roomType, or when its flag is set.
                                if (state.isHost) {
                                    if (audio) add(Triple("\uD83E\uDDCD", if (state.roomType == "tarznoka") "Town a\u00E7\u0131k" else "Town Modu", onTownToggle))
                                    add(Triple("\uD83C\uDFC1", if (state.roomType == "event") "Etkinlik a\u00E7\u0131k" else "Etkinlik Modu", onEventToggle))
                                    add(Triple("\u2694\uFE0F", if (state.roomType == "pk") "PK a\u00E7\u0131k" else "PK Modu", onPkToggle))
                                    if (audio) add(Triple("\uD83D\uDCFA", if (state.isVideo) "Video a\u00E7\u0131k" else "Video Modu", onVideoToggle))
                                    if (audio) add(Triple("\uD83C\uDFF0", if (tarzikaEnabled) "Tarzika a\u00E7\u0131k" else "Tarzika Modu", onTarzikaToggle))
                                    // The room's okey table ("Oda araçları → 🀄 Okey masası", as the server's OKEY_TABLE_OPEN says).
                                    add(Triple("\uD83C\uDC04", "Okey masas\u0131", onOkeyTable))
                                }
                                // Asistan düğmesi herkese görünür; gizli tercihi bellekte yoksa ayardan okunur.
                                val asistanCtx = LocalContext.current
                                // The in-memory value wins. Only when it is null is the "gizli"
                                // key of the "asistan" preferences read, and that defaults to
                                // false, meaning shown.
                                val asistanGizli = AssistantState.hidden.value
                                    ?: asistanCtx.getSharedPreferences("asistan", 0).getBoolean("gizli", false)
                                val asistanEtiket = if (asistanGizli) "Asistan\u0131 a\u00E7" else "Asistan\u0131 kapat"
                                // Example: with asistanGizli true the label reads "Asistanı aç"; a
                                // tap stores false in the preferences and then sets the shared
                                // state, which recomposes this label.
                                add(Triple("\uD83D\uDC81", asistanEtiket) {
                                    val yeni = !asistanGizli
                                    asistanCtx.getSharedPreferences("asistan", 0).edit().putBoolean("gizli", yeni).apply()
                                    AssistantState.hidden.value = yeni
                                })
                                // Moderators with seat power get exactly one lock entry, and the
                                // seats decide its direction.
                                if (state.isModerator && state.moderatorPowers.seat) {
                                    // 0. koltuk yalnızca etkinlik / PK odasında boş koltuk sayılır.
                                    val etkinlikOda = state.roomType == "event" || state.roomType == "pk"
                                    // An empty, unlocked seat counts as free, except seat 0
                                    // outside event or PK rooms. Example: in a plain room where
                                    // only seat 0 is empty and seat 3 is locked, bosKoltuk is
                                    // false and kilitliKoltuk is true, so the unlock entry
                                    // appears.
                                    val bosKoltuk = state.seats.any { it.userId == null && !it.isLocked && !(it.seatIndex == 0 && !etkinlikOda) }
                                    val kilitliKoltuk = state.seats.any { it.isLocked }
                                    // Unlock is offered only when no free seat remains and at
                                    // least one seat is locked; in every other case, including all
                                    // seats occupied with none locked, the lock entry is shown.
                                    if (!bosKoltuk && kilitliKoltuk) {
                                        add(Triple("\uD83D\uDD13", "Kilitleri a\u00E7") { seatActions(25) })
                                    } else {
                                        add(Triple("\uD83D\uDD12", "T\u00FCm\u00FCn\u00FC kilitle") { seatActions(24) })
                                    }
                                }
                                if (state.isModerator && state.moderatorPowers.mute) {
                                    // Kendi koltuğun ve 0. koltuk hariç susturulmamış koltuk var mı?
                                    val susturulabilir = state.seats.any { it.seatIndex != 0 && !it.isMuted && (it.userId == null || it.userId != state.myId) }
                                    if (susturulabilir) {
                                        add(Triple("\uD83D\uDD07", "T\u00FCm\u00FCn\u00FC sustur") { seatActions(26) })
                                    } else {
                                        add(Triple("\uD83D\uDD0A", "Sesleri a\u00E7") { seatActions(27) })
                                    }
                                }
                                // The chest entry is added for every user.
                                add(Triple("\uD83C\uDF81", "Sand\u0131k", onTreasureBox))
                                val paketler = state.packets
                                // The packet count is part of the label, so three packets read
                                // "Paketi kap (3)"; an empty list hides the entry.
                                if (paketler.isNotEmpty()) add(Triple("\uD83C\uDF81", "Paketi kap (${paketler.size})", onPackOpen))
                                add(Triple("\uD83C\uDFB5", "M\u00FCzik", onMusic))
                                add(Triple("\uD83D\uDD17", "Payla\u015F", onShare))
                                // Canlı destek yalnızca destek açıksa gösterilir.
                                supportState.value?.let { ds ->
                                    if (ds.available) {
                                        // remember is keyed on the context and the supportState
                                        // object, not on its value, so the same SupportActions
                                        // instance is reused across recompositions while those
                                        // references stay the same.
                                        val destekEylemi = remember(context, supportState) { SupportActions(context, supportState, 6) }
                                        add(Triple("\uD83D\uDFE2", "Canl\u0131 Destek", destekEylemi))
                                    }
                                }
                                // Panel, settings, character, inventory and users entries are
                                // added for every user.
                                add(Triple("\uD83D\uDC65", "Panel", onPanel))
                                add(Triple("\uD83D\uDD27", "Ayarlar", onSettings))
                                add(Triple("\uD83E\uDDD1\u200D\uD83C\uDFA4", "Karakter", onCharacter))
                                add(Triple("\uD83C\uDF92", "E\u015Fyalar\u0131m", onInventory))
                                add(Triple("\uD83E\uDDD1\u200D\uD83E\uDD1D\u200D\uD83E\uDDD1", "Kullan\u0131c\u0131lar", onUsers))
                                // Only moderators see the moderator and ban list entry.
                                if (state.isModerator) add(Triple("\uD83D\uDEE1\uFE0F", "Yetkili / Yasakl\u0131", onModerators))
                                // Görünmez mod: izin varsa ya da zaten görünmezsen düğme çıkar.
                                val gizliler = state.meInvisible
                                // Showing the entry whenever the user is already invisible means
                                // they can always become visible again, even without toggle
                                // permission.
                                if (canToggleVisibility || gizliler) {
                                    add(Triple(if (gizliler) "\uD83D\uDC41\uFE0F" else "\uD83D\uDD76\uFE0F", if (gizliler) "Görünür ol" else "Görünmez ol", onVisibility))
                                }
                                if (state.isModerator && state.moderatorPowers.seat) {
                                    val bekleyen = state.pendingApplications
                                    // The pending count appears in the label only when it is above
                                    // zero.
                                    add(Triple("\uD83D\uDCCB", if (bekleyen > 0) "Başvuru ($bekleyen)" else "Başvuru", onApplications))
                                }
                                if (state.isModerator && state.moderatorPowers.editRoom) add(Triple("\u2699\uFE0F", "Oda Ayarlar\u0131", onRoomSettings))
                                // Inviting followers also needs state.ended to be null.
                                if (state.isModerator && state.moderatorPowers.invite && state.ended == null) add(Triple("\uD83D\uDCE3", "Takip\u00E7ileri davet et", onInviteFollowers))
                                if (state.isHost) add(Triple("\uD83E\uDDF9", "Hediyeleri s\u0131f\u0131rla", onResetGifts))
                                if (state.isHost) add(Triple("\uD83E\uDDFD", "Yaz\u0131lar\u0131 sil", onClearPosts))
                                // The swipe toggle is offered only to non-hosts, and its label
                                // mirrors swipeEnabled.
                                if (!state.isHost) {
                                    add(Triple("\u2194\uFE0F", if (swipeEnabled) "Sa\u011Fa kayd\u0131rma: a\u00E7\u0131k" else "Sa\u011Fa kayd\u0131rma: kapal\u0131", onSwipeToggle))
                                }
                                // Withdraw appears only while myApplication is true.
                                if (state.myApplication) add(Triple("\u21A9\uFE0F", "Geri \u00E7ek", onWithdraw))
        }
        // Beş sütunlu satırlar; eksik hücreler boş Spacer ile doldurulur.
        val kolon = 5
        // Mod düğmeleri ayrı renk tonuyla gösterilir.
        val saydamAnahtarlar = setOf("\uD83E\uDDCD", "\uD83C\uDFC1", "\u2694\uFE0F", "\uD83D\uDCFA", "\uD83C\uDC04")
        // Pink-to-purple tones for mode entries; diger holds the blue tones used for every other
        // entry.
        val barrala = listOf(Color(0xFFFF4D9D), Color(0xFF7B2FF7))
        val diger = listOf(Color(0xFF2E9BFF), Color(0xFF4A5BE8))
        // chunked(5) splits the entries into rows. Example: 17 entries give rows of 5, 5, 5 and 2.
        foldedItems.chunked(kolon).forEach { satir ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top,
            ) {
                satir.forEach { (emoji, label, action) ->
                    val secili = emoji in saydamAnahtarlar
                    val ton = if (secili) barrala else diger
                    // Every cell gets weight 1f, so the five columns share the width equally. The
                    // icon is taken from the emoji and label.
                    showBanner(emoji, label, Modifier.weight(1f), action, ton, true,
                        iconForEmoji(emoji, label), neon, secili)
                }
                // Spacers fill the short last row, for example three for a row of two, so its
                // cells keep the same width as full rows.
                repeat(kolon - satir.size) { Spacer(Modifier.weight(1f)) }
            }
        }
      }
  }
}
