/*
 * Draws one of seven Compose fragments from a single function object, chosen by an integer kind
 * fixed at construction. Three constructors fill the same six untyped fields in different argument
 * orders, and the third always picks the earn sheet. invoke branches on kind and casts the fields
 * to the types that branch needs, so each kind must be built with fields of matching types or a
 * ClassCastException is thrown during composition. Kinds 0 to 5 draw JetonConvertSection, KYC
 * details, withdrawal account details, family chat menu items, a family conversation row and the
 * earn sheet; any other value draws the music picker.
 */
package app.ui.rows

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.EarnSettingsDto
import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.MeDto
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.admin.AdminViewModel
import app.admin.InfoRow
import app.admin.copyToClipboard
import app.admin.filterChip
import app.admin.groupInFours
import app.admin.loadKycPhoto
import app.earn.EarnOptionRow
import app.earn.confirmMessagePrice
import app.earn.confirmVoicePrice
import app.earn.setMessagePrice
import app.earn.setVoicePrice
import app.earn.toggleMessageEarning
import app.earn.toggleVoiceEarning
import app.family.FamilyChatState
import app.family.FamilyChatViewModel
import app.family.familyInfoMenuText
import app.family.openFamilyInfo
import app.family.toggleFamilyNotifications
import app.chat.ConversationsState
import app.chat.renderMessageRow
import app.room3.PhoneMusicTrack
import app.music.addSelectedTracks
import app.music.musicRetryButtonContent
import app.music.musicSearchPlaceholder
import app.music.musicTrackItems
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.feature.PrimaryButton
import app.feature.formatDateTime

// Composable content shared by several screens; [kind] selects which one is drawn.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : @Composable (Any?) -> Unit {
    /**
     * Only 0 to 5 have their own branch in invoke; every other value, negative ones included,
     * draws the music picker.
     */
    private val kind: Int
    /**
     * Holds an AppState for kinds 0 and 5, an AdminKycDetail for 1, a nullable IBAN string for 2,
     * a nullable FamilyChatInfoDto for 3 and 4, and the SnapshotStateList of selected tracks for
     * the music picker.
     */
    private val payload: Any?
    private val value: Any?
    private val state: MutableState<*>
    /**
     * Holds a RewardViewModel for kind 0, an AdminViewModel for 1, the nullable account holder
     * name for 2, a State of FamilyChatState for 3, a State of the unread count for 4, the failure
     * callback for 5 and a State of the track list for the music picker.
     */
    private val handler: Any?
    private val extra: Any?

    constructor(
        kind: Int,
        state: MutableState<*>,
        handler: MutableState<*>,
        payload: Any?,
        value: Any?,
        extra: Any?,
    ) {
        // This constructor types handler as MutableState, so it fits only kinds whose handler is a
        // state; a view model, String or lambda handler needs the second constructor.
        this.kind = kind
        this.payload = payload
        // value is a nullable Long for kind 0, the nullable phone for 1, an AdminWithdrawalDetail
        // for 2, an AppNavigator for 3 and 4, the CoroutineScope for 5 and the add-tracks callback
        // for the music picker.
        this.value = value
        // state holds a WalletState for kind 0, the copied-text state handed to copyToClipboard
        // for 1 and 2, a state passed on to the family actions for 3, a ConversationsState for 4,
        // a nullable EarnSettingsDto for 5 and the search query for the music picker.
        this.state = state
        this.handler = handler
        // extra is a MutableIntState for kind 0, a Context for 1 and 2, a FamilyChatViewModel for
        // 3, a State of a nullable MeDto for 4, the saving flag for 5 and the file picker lambda
        // for the music picker.
        this.extra = extra
    }

    /**
     * Same fields as the first constructor, but handler accepts any value, so kinds with a view
     * model, String or lambda handler are built through this one.
     */
    constructor(
        payload: Any?,
        value: Any?,
        handler: Any?,
        extra: Any?,
        state: MutableState<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.payload = payload
        this.value = value
        this.handler = handler
        this.extra = extra
        this.state = state
    }

    /**
     * Always builds the earn sheet (kind 5). value holds the scope, payload the container, handler
     * the callback that shows a failed save's message, and extra the saving flag read as a Boolean.
     */
    constructor(
        scope: CoroutineScope,
        app: AppState,
        onUpdated: (String) -> Unit,
        state: MutableState<*>,
        extra: MutableState<*>,
    ) {
        this.kind = 5
        this.value = scope
        this.payload = app
        this.handler = onUpdated
        this.state = state
        this.extra = extra
    }

    /**
     * Shows a loading text while the settings in state are null and a notice when the user is not
     * eligible; otherwise it draws two EarnOptionRow entries. Both rows share one saving flag, one
     * scope and one settings state.
     */
    @Composable
    private fun buildEarnSheet() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp)
        ) {
            Text(
                text = "💰 Mesajdan ve sesliden kazan",
                color = PaletteTheme.colors().text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "Açarsan sana yazılan her mesaj ve sesli görüşmenin her dakikası için seçtiğin kadar elmas karşı taraftan düşer, sana aynı miktarda altın geçer. Sana yazanlar önce bir uyarı görür. Senin cevapların ücretsizdir.",
                color = PaletteTheme.colors().textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A null value here means the settings have not arrived yet; a non-null value is then
            // split on its eligible flag.
            val settingsValue = state.value as EarnSettingsDto?
            if (settingsValue == null) {
                Text(text = "Yükleniyor…", color = PaletteTheme.colors().textMuted)
            } else if (!settingsValue.eligible) {
                Text(
                    text = "Bu özellik yalnızca yayıncılar içindir. Yayına başladığında açılır.",
                    color = PaletteTheme.colors().alert,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // These casts happen only in the eligible branch, and saving.value as Boolean
                // throws if the flag ever holds null.
                val saving = extra as MutableState<*>
                val scope = value as CoroutineScope
                val app = payload as AppState
                val onUpdated = handler as (String) -> Unit
                // The arguments are title, unit text, enabled flag, price, price suffix and saving
                // flag, followed by three callbacks for toggling, confirming and setting a price,
                // each wired to the message variants of the app.earn helpers.
                EarnOptionRow(
                    "💬 Mesajdan kazan",
                    "mesaj başına",
                    settingsValue.messageEnabled,
                    settingsValue.messagePrice,
                    "",
                    saving.value as Boolean,
                    { toggleMessageEarning(settingsValue, scope, saving, app, state, onUpdated) },
                    { confirmMessagePrice(scope, saving, app, state, onUpdated) },
                    { price -> setMessagePrice(scope, saving, app, state, onUpdated, price) },
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Mirrors the message row with the voice helpers and a per-minute suffix, while
                // the message row's suffix is empty.
                EarnOptionRow(
                    "📞 Sesliden kazan",
                    "dakika başına",
                    settingsValue.voiceEnabled,
                    settingsValue.voicePrice,
                    "/dk",
                    saving.value as Boolean,
                    { toggleVoiceEarning(settingsValue, scope, saving, app, state, onUpdated) },
                    { confirmVoicePrice(scope, saving, app, state, onUpdated) },
                    { price -> setVoicePrice(scope, saving, app, state, onUpdated, price) },
                )
            }
        }
    }

    /**
     * p1 is ignored; every branch ends in return, so exactly one fragment is drawn per call.
     */
    @Composable
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Reading intValue during composition makes this branch recompose whenever the
                // count changes.
                val jetonCount = extra as MutableIntState
                val count = jetonCount.intValue
                val wallet = (state.value as WalletState).wallet
                // walletId holds the wallet's gold value, or null when state has no wallet.
                val walletId = wallet?.let { it.gold }
                val viewModel = handler as RewardViewModel
                // The trailing lambda passes the view model and the same count state to
                // convertToJeton, so the section's action and the displayed count share one state.
                JetonConvertSection(payload as AppState, value as Long?, count, walletId) {
                    convertToJeton(viewModel, jetonCount)
                }
                return
            }
            1 -> {
                // Each missing KYC field is shown as a dash instead of being skipped.
                val detail = payload as AdminKycDetail
                val realName = detail.realName
                InfoRow("Gerçek ad", realName ?: "-", false)
                val phone = value as String?
                InfoRow("Telefon", phone ?: "-", false)
                val nationalId = detail.nationalId
                InfoRow("TC kimlik no", nationalId ?: "-", false)
                if (detail.idPhoto) {
                    val scope = rememberCoroutineScope()
                    // Both states are keyed on userId, so opening another user resets the photo
                    // and loading flag, while the same user keeps a loaded bitmap across
                    // recompositions.
                    val photo = remember(detail.userId) { mutableStateOf<Bitmap?>(null) }
                    val loading = remember(detail.userId) { mutableStateOf(false) }
                    val bitmap = photo.value
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "Kimlik fotoğrafı",
                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)),
                        )
                    } else {
                        // The chip text switches to a loading label while loading.value is true.
                        val buttonText = if (loading.value) "Yükleniyor…" else "🪪 Kimlik fotoğrafını göster"
                        val viewModel = handler as AdminViewModel
                        // Clicking hands the scope, loading flag, view model, detail and photo
                        // state to loadKycPhoto; once photo.value is non-null the image replaces
                        // this chip.
                        filterChip(
                            buttonText,
                            PaletteTheme.accent(),
                            onClick = { loadKycPhoto(scope, loading, viewModel, detail, photo) },
                        )
                    }
                } else {
                    InfoRow("Kimlik fotoğrafı", "Yüklenmemiş", true)
                }
                val submitted = detail.submittedAt
                // A null submittedAt shows a dash rather than calling formatDateTime.
                val formatted = submitted?.let { formatDateTime(it) } ?: "-"
                InfoRow("Başvuru tarihi", formatted, false)
                val reject = detail.rejectReason
                if (reject != null) {
                    InfoRow("Red gerekçesi", reject, true)
                }
                // extra is cast to Context only inside this check, so a null phone needs no valid
                // context.
                if (phone != null) {
                    val context = extra as Context
                    filterChip(
                        "📋 Telefonu kopyala",
                        PaletteTheme.accent(),
                        onClick = { copyToClipboard(context, phone, state) },
                    )
                }
                return
            }
            2 -> {
                val detail = value as AdminWithdrawalDetail
                val iban = payload as String?
                val label = iban?.let { groupInFours(it) } ?: detail.accountMask ?: "-"
                Text(
                    text = label,
                    color = PaletteTheme.colors().text,
                    fontFamily = FontFamily.Monospace,
                    style = MaterialTheme.typography.titleSmall,
                )
                val holder = handler as String?
                InfoRow("Hesap sahibi", holder ?: "-", false)
                val method = detail.method
                // Only the method value "bank" gets a friendly label; any other method string is
                // shown raw.
                InfoRow("Yöntem", if (method == "bank") "Banka (IBAN)" else method, false)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Unlike kind 1, extra is cast to Context here even when neither chip is
                    // drawn.
                    val context = extra as Context
                    if (iban != null) {
                        filterChip(
                            "📋 IBAN kopyala",
                            PaletteTheme.highlight(),
                            onClick = { copyToClipboard(context, iban, state) },
                        )
                    }
                    if (holder != null) {
                        filterChip(
                            "📋 Adı kopyala",
                            PaletteTheme.accent(),
                            onClick = { copyToClipboard(context, holder, state) },
                        )
                    }
                }
                // Whatever non-null string state holds is shown with a copied-to-clipboard suffix;
                // null hides the line.
                val copied = state.value as String?
                if (copied != null) {
                    Text(
                        text = copied.plus(" panoya kopyalandı"),
                        color = PaletteTheme.success,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                val sameCount = detail.ibanDuplicateAccounts
                // With ibanDuplicateAccounts of 2, the warning names 2 other accounts; zero or
                // less hides it.
                if (sameCount > 0) {
                    Text(
                        text = "⚠️ Bu IBAN " + sameCount + " başka hesapta da kayıtlı",
                        color = PaletteTheme.warning,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                return
            }
            3 -> {
                val dto = payload as FamilyChatInfoDto?
                if ((dto?.id ?: 0L) > 0L) {
                    val navigator = value as AppNavigator
                    DropdownMenuItem(
                        text = familyInfoMenuText,
                        onClick = { openFamilyInfo(dto, state, navigator) },
                    )
                }
                // A null notifyOn hides the notification item entirely instead of showing a
                // default state.
                val notify = ((handler as State<*>).value as FamilyChatState).notifyOn
                if (notify != null) {
                    // Copying into a local Boolean gives the label lambda a fixed non-null value
                    // for this composition.
                    val flag: Boolean = notify
                    val viewModel = extra as FamilyChatViewModel
                    DropdownMenuItem(
                        text = { NotificationMenuLabel(flag) },
                        onClick = { toggleFamilyNotifications(viewModel, state) },
                    )
                }
                return
            }
            4 -> {
                val message = (state.value as ConversationsState).familyLast
                // The unread state is read as any Number and converted with toInt, so an Int or
                // Long state both work.
                val unread = ((handler as State<*>).value as Number).toInt()
                // me is null when the profile state holds no MeDto.
                val me = ((extra as State<*>).value as MeDto?)?.id
                val navigator = value as AppNavigator
                // The navigator's openFamilyChat is passed as a bound reference, tying the row to
                // this navigator instance.
                renderMessageRow(payload as FamilyChatInfoDto?, message, unread, me, navigator::openFamilyChat)
                return
            }
            5 -> {
                buildEarnSheet()
                return
            }
            else -> {
                // The selection is a snapshot list, so adding or removing tracks recomposes the
                // counter, the tracks and the button.
                val list = payload as SnapshotStateList<*>
                val query = state as MutableState<String>
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.88f)
                        .navigationBarsPadding()
                        .padding(horizontal = 16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = "🎵 Müziklerim",
                                color = PaletteTheme.colors().text,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            Text(
                                text = "En fazla 50 şarkı seç, hepsi birden eklensin",
                                color = PaletteTheme.colors().textMuted,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                        // The counter shows, for example, 12/50, and switches to the alert color
                        // once 50 or more tracks are selected.
                        Text(
                            text = "" + list.size + "/50",
                            color = if (list.size >= 50) PaletteTheme.colors().alert else PaletteTheme.highlight(),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // Each edit writes straight to the query state, and the filter below runs
                    // again on the next recomposition.
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = musicSearchPlaceholder,
                        singleLine = true,
                        shape = RoundedCornerShape(14.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = PaletteTheme.colors().text,
                            unfocusedTextColor = PaletteTheme.colors().text,
                            focusedBorderColor = PaletteTheme.highlight(),
                            unfocusedBorderColor = PaletteTheme.colors().textMuted.copy(alpha = 0.4f),
                        ),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val tracksState = handler as State<*>
                    // A null list means tracks are still being read and an empty list means none
                    // were found; only a non-empty list is filtered and drawn.
                    val tracks = tracksState.value as List<PhoneMusicTrack>?
                    if (tracks == null) {
                        Box(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(text = "Şarkılar okunuyor…", color = PaletteTheme.colors().textMuted)
                        }
                    } else if (tracks.isEmpty()) {
                        Column(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = "Telefonda şarkı bulunamadı",
                                color = PaletteTheme.colors().text,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            // extra opens the system's file picker and is cast only when the list is empty.
                            TextButton(onClick = extra as () -> Unit, content = musicRetryButtonContent)
                        }
                    } else {
                        // Locale.ROOT keeps case folding independent of the device locale; a query
                        // of "  Rock " becomes "rock" and matches a title of "ROCK Anthem".
                        val needle = query.value.trim().lowercase(Locale.ROOT)
                        var visible: List<PhoneMusicTrack> = tracks
                        // A blank query skips filtering and shows every track.
                        if (needle.length > 0) {
                            // A track matches when its title, artist or file name contains the query.
                            visible = tracks.filter { track ->
                                track.title.lowercase(Locale.ROOT).contains(needle) ||
                                    track.artist?.lowercase(Locale.ROOT)?.contains(needle) == true ||
                                    track.fileName.lowercase(Locale.ROOT).contains(needle)
                            }
                        }
                        LazyColumn(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // musicTrackItems receives the filtered tracks and the full selection
                            // list.
                            musicTrackItems(visible, list)
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    val selectedCount = list.size
                    // With no selection the button asks the user to pick songs; with 3 selected it
                    // reads "Ekle (3)".
                    val label = if (list.isEmpty()) "Şarkı seç" else "Ekle (" + selectedCount + ")"
                    val onAdd = value as (List<*>) -> Unit
                    // The button is enabled only when at least one track is selected; clicking
                    // passes the callback, the selection and the track state to addSelectedTracks.
                    PrimaryButton(
                        label,
                        { addSelectedTracks(onAdd, list, tracksState) },
                        Modifier.fillMaxWidth(),
                        !list.isEmpty(),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                return
            }
        }
    }
}
