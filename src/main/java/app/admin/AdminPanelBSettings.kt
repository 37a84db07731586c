package app.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.room.RoomPanelItem
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.ActionButton
import app.login.composableAs
import app.theme.ErrorColor
import app.social.RoomLambda
import app.ui.rows.DispatchedScreen
import app.ui.screen.CoroutineAction
import app.ui.settings.BaseTextLayout
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.DestekAyarDto
import com.pelvalin.app.data.net.EarningSettingsDto
import com.pelvalin.app.data.net.EmulatorLoginBody
import com.pelvalin.app.data.net.GuestLoginSettingsDto
import com.pelvalin.app.data.net.IdleSeatsDto
import com.pelvalin.app.data.net.JetonSettingsDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.data.net.OkeyYarisAyarDto
import com.pelvalin.app.data.net.OkeyYarisDto
import com.pelvalin.app.data.net.RoomRaceUpdateBody
import com.pelvalin.app.data.net.RoomNoticeDto
import com.pelvalin.app.data.net.SesAyarBody
import com.pelvalin.app.data.net.SesAyarDto
import com.pelvalin.app.data.net.TlAyarCevapDto
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.room.search.ViewModelFactory

/*
 * Admin panel B's settings screens, each a hub tab: they load through the first commit's loader
 * jobs and save through its save jobs, with the states those jobs take.
 */

/** A settings screen's frame: its title, a failure or a result line, and its content scrolled. */
@Composable
private fun SettingsPage(title: String, error: String?, message: String?, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        error?.let { Text(it, color = ErrorColor) }
        message?.let { Text(it) }
        content()
    }
}

/**
 * Tab 24: the jeton economy ([JetonSettingsLoader]): on or off, the daily jetons and the jetons
 * 1000 gold and 1000 diamonds buy, saved by [MultiStepActionRunner]'s first kind.
 */
@Composable
fun JetonSettingsScreen(app: AppState) {
    val settings = remember { mutableStateOf<JetonSettingsDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val enabled = remember { mutableStateOf(true) }
    val daily = remember { mutableStateOf("") }
    val perGold = remember { mutableStateOf("") }
    val perDiamond = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // The first commit's LaunchLoaderCoroutine launches the load (JetonSettingsLoader) in the screen's scope.
    LaunchedEffect(app, block = LaunchLoaderCoroutine(scope, app, settings, error, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(settings.value) {
        settings.value?.let {
            enabled.value = it.enabled; daily.value = "${it.dailyAmount}"; perGold.value = "${it.per1000Gold}"; perDiamond.value = "${it.per1000Diamond}"
        }
    }
    SettingsPage("Jetonlar", error.value, message.value) {
        // A refused load is tried again by the first commit's retry label (AdminNavKeys, this screen's labels).
        if (settings.value == null) {
            // The retry is the first commit's CoroutineLauncher kind 0: the error cleared, the load launched again.
            if (error.value != null) TextButton(onClick = CoroutineLauncher(0, error, settings, app, scope) as () -> Unit, content = { composableAs<@Composable () -> Unit>(AdminNavKeys.primaryKey)() })
            return@SettingsPage
        }
        TextButton(onClick = { enabled.value = !enabled.value }) { Text(if (enabled.value) "Jetonlar açık (kapat)" else "Jetonlar kapalı (aç)") }
        OutlinedTextField(daily.value, { daily.value = it }, label = composableAs(AdminNavKeys.secondaryKey))
        OutlinedTextField(perGold.value, { perGold.value = it }, label = composableAs(AdminNavKeys.tertiaryKey))
        OutlinedTextField(perDiamond.value, { perDiamond.value = it }, label = composableAs(AdminNavKeys.quaternaryKey))
        val save = MultiStepActionRunner(
            daily.value.toLongOrNull(), perGold.value.toLongOrNull(), perDiamond.value.toLongOrNull(), scope, saving, app, enabled, settings, error, message,
        )
        ActionButton("Kaydet", { save.invoke() }, enabled = !saving.value)
    }
}

/**
 * Saves the jeton economy (MultiStepActionRunner's first kind): [enabled] and the three amounts;
 * the saved settings go to [settings], a confirmation or the failure's text to [message] and
 * [error], and [saving] ends.
 */
internal class SaveJetonSettingsContinuation(
    private val app: AppState,
    private val daily: Long,
    private val perGold: Long,
    private val perDiamond: Long,
    private val enabled: MutableState<Boolean>,
    private val settings: MutableState<JetonSettingsDto?>,
    private val error: MutableState<String?>,
    private val message: MutableState<String?>,
    private val saving: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { saveJetonSettingsSuspend(app, daily, perGold, perDiamond, enabled) }
        result.getOrNull()?.let { settings.value = it }
        message.value = if (result.isSuccess) "Kaydedildi." else null
        error.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
        saving.value = false
    }
}

/**
 * Tab 25: the earning switches ([LoadEarningSettings]; [EarningSettingsPanel]'s main switch and
 * separate ones, and the voice saver and paid messages), a switch that warns asking first.
 */
@Composable
fun EarningSettingsScreen(app: AppState) {
    val confirm = remember { mutableStateOf<Pair<EarningSettingsDto, String>?>(null) }
    val saving = remember { mutableStateOf(false) }
    val settings = remember { mutableStateOf<EarningSettingsDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app) { LoadEarningSettings(app, settings, error)(this) }
    SettingsPage("Kazanç ayarları", error.value, status.value) {
        val s = settings.value ?: return@SettingsPage
        Column {
            EarningSettingsPanel(0, saving, confirm, settings, error, status, app, s, scope)
            EarningSettingsPanel(1, saving, confirm, settings, error, status, app, s, scope)
            SettingSwitchRow("\uD83D\uDD07 Ses tasarrufu", "Mikrofonu açık kimse yokken ses sunucusuna bağlanılmaz", s.audioSaver, !saving.value,
                EarningSettingsToggle(0, confirm, saving, settings, error, status, app, s, scope))
            SettingSwitchRow("\uD83D\uDCAC Ücretli mesaj ve arama", "Yayıncıların mesaj / sesli görüşme ücreti", s.paidDm, !saving.value,
                EarningSettingsToggle(1, confirm, saving, settings, error, status, app, s, scope))
        }
    }
    confirm.value?.let { (changed, notice) ->
        AlertDialog(
            onDismissRequest = { confirm.value = null },
            text = { Text(notice) },
            confirmButton = {
                TextButton(onClick = {
                    confirm.value = null
                    BaseTextLayout.saveEarningSettings(scope, saving, app, settings, error, status, changed)
                }) { Text("Değiştir") }
            },
            dismissButton = { TextButton(onClick = { confirm.value = null }) { Text("Vazgeç") } },
        )
    }
}

/** Tab 40: the about page and the company details (the first commit's [AboutCompanyCard], DispatchInvoker kind 11). */
@Composable
fun AboutSettingsScreen(app: AppState) = SettingsPage("Hakkımızda", null, null) { DispatchedScreen(app, 11) }

/**
 * Tab 50, DispatchInvoker kind 20 (R8's p0_2.j; the pins, which it was taken for, are the first commit's
 * [LiveRoomOrderSection], kind 12): the rooms' live support line as the room menu's "Canlı Destek" offers it
 * ([SupportSettingsFetch]): on or off, its phone, the lowest VIP level and the hours, saved by the first commit's
 * [PowersSaveAction] kind 0 ([SupportSettingsSaver]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SupportSettingsScreen(app: AppState) {
    val settings = remember { mutableStateOf<DestekAyarDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf<Boolean?>(false) }
    val enabled = remember { mutableStateOf(false) }
    val phone = remember { mutableStateOf("") }
    val minVip = remember { mutableStateOf(2) }
    val hours = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app) { SupportSettingsFetch(app, settings, error).run() }
    LaunchedEffect(settings.value) {
        settings.value?.let { enabled.value = it.enabled; phone.value = it.phone; minVip.value = it.minVip; hours.value = it.hours }
    }
    SettingsPage("Destek ayarları", error.value, message.value) {
        settings.value ?: return@SettingsPage
        SettingSwitchRow("Destek hattı", "Odanın menüsünde Canlı Destek", enabled.value, saving.value != true) { on: Boolean -> enabled.value = on }
        OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("Destek telefonu") })
        OutlinedTextField("${minVip.value}", { text -> text.toIntOrNull()?.let { minVip.value = it } }, label = { Text("En düşük VIP seviyesi") })
        OutlinedTextField(hours.value, { hours.value = it }, Modifier.fillMaxWidth(), label = { Text("Müsaitlik saatleri") })
        ActionButton("Kaydet", PowersSaveAction(scope, saving, message, app, enabled, phone, minVip, hours, settings) as () -> Unit, enabled = saving.value != true)
    }
}

/**
 * Tab 42: the room race (the hub's roomRace, saved by [SaveRoomRaceConfig]) and under it the okey race
 * ([OkeyRaceSection], drawn through DispatchInvoker kind 6).
 */
@Composable
fun RaceSettingsScreen(state: AdminState, viewModel: AdminViewModel) {
    val app = viewModel.appContainer
    LaunchedEffect(viewModel) {
        ApiErrors.executeRequest { app.api.adminRoomRace() }.getOrNull()?.let { race -> viewModel.uiState.update { it.copy(roomRace = race) } }
    }
    SettingsPage("Yarışlar", null, null) {
        state.roomRace?.let { race ->
            Text("Oda yarışı: ${if (race.enabled) "açık" else "kapalı"} · havuz %${race.poolBp / 100} · ${race.windowHours} saat · ${race.winners} kazanan")
            Row {
                TextButton(onClick = { saveRace(viewModel, RoomRaceUpdateBody(enabled = !race.enabled)) }, enabled = !state.busy) { Text(if (race.enabled) "Kapat" else "Aç") }
                race.options.windowHours.forEach { h ->
                    TextButton(onClick = { saveRace(viewModel, RoomRaceUpdateBody(windowHours = h)) }, enabled = !state.busy && h != race.windowHours) { Text("${h} sa") }
                }
            }
        }
        DispatchedScreen(app, 6)
    }
}

/**
 * The okey race (R8's p0_2 member beside its loader launchOkeySettingsLoad): loaded by the first commit's
 * [SyncSuspendLambda], saved by [OkeySettingsSave], which loads both again; a failure or the result under it.
 */
@Composable
fun OkeyRaceSection(app: AppState) {
    val okey = remember { mutableStateOf<OkeyYarisAyarDto?>(null) }
    val okeyRace = remember { mutableStateOf<OkeyYarisDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val okeyEnabled = remember { mutableStateOf(true) }
    val okeyPrize = remember { mutableStateOf("") }
    val okeySaving = remember { mutableStateOf(false) }
    val okeyMessage = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app, block = SyncSuspendLambda(scope, app, okey, error, okeyRace, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(okey.value) { okey.value?.let { okeyEnabled.value = it.enabled; okeyPrize.value = "${it.prizeJetons}" } }
    error.value?.let { Text(it, color = ErrorColor) }
    okeyMessage.value?.let { Text(it) }
    okey.value?.let {
        Text("Okey yarışı", style = MaterialTheme.typography.titleMedium)
        // The okey race and its settings loaded again: the first commit's ActionLauncher kind 1 (launchOkeySettingsLoad).
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = ActionLauncher(1, error, okey, okeyRace, app, scope) as () -> Unit) { Text("Yenile") }
        okeyRace.value?.let { race -> Text("Şu an: ${race.items.size} oyuncu · bitiş ${race.endsAt}") }
        TextButton(onClick = { okeyEnabled.value = !okeyEnabled.value }) { Text(if (okeyEnabled.value) "Açık (kapat)" else "Kapalı (aç)") }
        OutlinedTextField(okeyPrize.value, { okeyPrize.value = it }, label = { Text("Ödül (jeton)") })
        ActionButton("Okey yarışını kaydet", {
            LoadAction(scope, okeySaving, app, okeyPrize.value.toLong(), okeyEnabled, okey, okeyMessage, error, okeyRace).invoke()
        }, enabled = !okeySaving.value && okeyPrize.value.toLongOrNull() != null)
    }
}

/** Saves [body] of the room race with the hub busy meanwhile ([SaveRoomRaceConfig]). */
private fun saveRace(viewModel: AdminViewModel, body: RoomRaceUpdateBody) {
    viewModel.uiState.update { it.copy(busy = true) }
    viewModel.viewModelScope.launch { SaveRoomRaceConfig(viewModel, body)() }
}

/** Tab 43: whether idle seats free up on their own ([IdleSeatsFetchJob]; switched by [IdleSeatsLoader2]). */
@Composable
fun IdleSeatsScreen(app: AppState) {
    val seats = remember { mutableStateOf<IdleSeatsDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app) {
        ApiErrors.executeRequest { IdleSeatsFetchJob(app) }.onSuccess { seats.value = it }.onFailure { error.value = ApiErrors.userMessage(it) }
    }
    SettingsPage("Boş koltuklar", error.value, null) {
        val s = seats.value ?: return@SettingsPage
        SettingSwitchRow("Boş koltuğu boşalt", "${s.minutes} dakika sessiz kalan koltuktan kalkar", s.enabled, !loading.value) { on: Boolean ->
            loading.value = true
            scope.launch { IdleSeatsLoader2(app, on, seats, error, loading) }
        }
    }
}

/**
 * Tab 44: guest sign-in ([guestLoginSettingsAction]; switched by [GuestLoginSettingsLoad]) and
 * sign-in from emulators ([EmulatorLogin]), each switch the first commit's [PhotoPickHandler] (kind 0
 * the emulators', 1 the guests'): switching one on saves it, switching it off asks first, and the
 * answer runs the first commit's [ToggleLoadAction] (kind 0 the emulators', 1 the guests').
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GuestLoginSettingsScreen(app: AppState) {
    val guest = remember { mutableStateOf<GuestLoginSettingsDto?>(null) }
    val emulator = remember { mutableStateOf<EmulatorLoginBody?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val emulatorOff = remember { mutableStateOf(false) }
    val guestOff = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app) {
        guestLoginSettingsAction(app, guest, error)
        emulator.value = ApiErrors.executeRequest { app.api.adminEmulatorLogin() }.onFailure { error.value = ApiErrors.userMessage(it) }.getOrNull()
    }
    SettingsPage("Misafir girişi", error.value, null) {
        guest.value?.let { g ->
            SettingSwitchRow("Misafir girişi", "${g.guests} misafir · IP başına en çok ${g.ipLimit}", g.enabled, !loading.value,
                PhotoPickHandler(scope, loading as MutableState<Any?>, guest as MutableState<Any?>, app, error as MutableState<Any?>, guestOff as MutableState<Any?>, 1))
        }
        emulator.value?.let { e ->
            SettingSwitchRow("Emülatörden giriş", "Emülatörde açılan uygulamayla giriş", e.enabled, !loading.value,
                PhotoPickHandler(scope, loading as MutableState<Any?>, emulator as MutableState<Any?>, app, error as MutableState<Any?>, emulatorOff as MutableState<Any?>, 0))
        }
    }
    listOf(emulatorOff to "Emülatörden giriş kapatılsın mı?", guestOff to "Misafir girişi kapatılsın mı?").forEachIndexed { kind, (shown, question) ->
        if (shown.value) AlertDialog(
            onDismissRequest = { shown.value = false },
            text = { Text(question) },
            confirmButton = { TextButton(onClick = { ToggleLoadAction(scope, shown, loading, app, if (kind == 0) emulator else guest, error, kind).invoke() }) { Text("Kapat") } },
            dismissButton = { TextButton(onClick = { shown.value = false }) { Text("Vazgeç") } },
        )
    }
}

/** The voice modes the sound screen offers: the server's key and its label. */
private val soundModes = mapOf("yazilim" to "Yazılım yankı giderme", "donanim" to "Cihazın yankı gidermesi").entries.toList()

/**
 * Tab 45: the voice settings ([SesSettingsLoader]): the echo cancelling mode
 * ([SaveSoundSettingsCoroutine]) and the voice rooms' title, entry videos and welcome message
 * ([SesSettingsSave]).
 */
@Composable
fun SoundSettingsScreen(app: AppState) {
    val settings = remember { mutableStateOf<SesAyarDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val session = remember { mutableStateOf<String?>(null) }
    val mode = remember { mutableStateOf<String?>(null) }
    val title = remember { mutableStateOf("") }
    val videos = remember { mutableStateOf("") }
    val welcome = remember { mutableStateOf("") }
    val trialRooms = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app, block = LoadAgencyCoroutine(scope, app, settings, error, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(settings.value) {
        settings.value?.let {
            session.value = it.provider; mode.value = soundModes.firstOrNull { m -> m.key == it.aec }?.value
            title.value = it.baslik; videos.value = it.entryVideolar.joinToString("\n"); welcome.value = it.karsilamaMesaji
            trialRooms.value = it.rooms.joinToString(",")
        }
    }
    SettingsPage("Ses ayarları", error.value, message.value) {
        val s = settings.value ?: return@SettingsPage
        Text("Sağlayıcı: ${s.provider} · ${if (s.ready) "hazır" else "hazır değil"} · yankı: ${mode.value ?: s.aec}")
        // The provider's trial rooms under the first commit's AdminToggleKeys (the field's label, its "Kaydet"), sent with
        // the provider in SesAyarBody.
        // Typed ids pass the first commit's InputFilterFunction kind 9 (digits, commas and spaces, at most 400).
        val trialRoomsTarget: MutableState<*> = trialRooms
        val trialRoomsFilter = remember(trialRooms) { InputFilterFunction(9, trialRoomsTarget as MutableState<Any?>) }
        OutlinedTextField(trialRooms.value, { trialRoomsFilter(it) }, Modifier.fillMaxWidth(), label = composableAs(AdminToggleKeys.offKey))
        TextButton(onClick = {
            scope.launch {
                ApiErrors.executeRequest { app.api.setSesAyar(SesAyarBody(s.provider, trialRooms.value.split(',').mapNotNull { it.trim().toLongOrNull() })) }
                    .onSuccess { settings.value = it; message.value = "Kaydedildi." }.onFailure { error.value = ApiErrors.userMessage(it) }
            }
        }, content = { composableAs<@Composable () -> Unit>(AdminToggleKeys.onKey)() })
        soundModes.forEach { option ->
            TextButton(onClick = {
                mode.value = option.value
                // The first commit's save action (kind 4): it sets saving and launches SaveSoundSettingsCoroutine.
                CoroutineAction(scope, saving, app, soundModes, session, mode, settings, message).invoke()
            }, enabled = !saving.value && option.key != s.aec) { Text(option.value) }
        }
        OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("Başlık") })
        OutlinedTextField(videos.value, { videos.value = it }, Modifier.fillMaxWidth(), label = { Text("Giriş videoları (her satıra bir)") }, minLines = 2)
        OutlinedTextField(welcome.value, { welcome.value = it }, Modifier.fillMaxWidth(), label = { Text("Karşılama mesajı") })
        ActionButton("Kaydet", {
            scope.launch {
                ApiErrors.executeRequest { SesSettingsSave(app, videos.value.lines().map(String::trim).filter(String::isNotEmpty), title, welcome).save() }
                    .onSuccess { settings.value = it; message.value = "Kaydedildi." }.onFailure { error.value = ApiErrors.userMessage(it) }
            }
        })
    }
}

/**
 * Tab 46: TaRZLand's settings ([FetchTlSettingsJob]): on or off and the harvest rewards, and the
 * drop sources (the first commit's [HarvestSettingsContent]), saved by the first commit's [FarmSettingsSaver]
 * through [SaveTarzSettings].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TarzLandSettingsScreen(app: AppState) {
    val settings = remember { mutableStateOf<TlAyarCevapDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val enabled = remember { mutableStateOf(true) }
    val reward = remember { mutableStateOf("") }
    val rain = remember { mutableStateOf("") }
    val pool = remember { mutableStateOf("") }
    val ownerPct = remember { mutableStateOf("") }
    val login = remember { mutableStateOf("") }
    val room15 = remember { mutableStateOf("") }
    val giftMax = remember { mutableStateOf("") }
    val per1000 = remember { mutableStateOf("") }
    val vip = remember { mutableStateOf("") }
    val water = remember { mutableStateOf("") }
    val fertilizerPrice = remember { mutableStateOf("") }
    val fertilizerWater = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app) { FetchTlSettingsJob(app, settings, error)() }
    LaunchedEffect(settings.value) {
        settings.value?.settings?.let {
            enabled.value = it.enabled; reward.value = "${it.harvestJetons}"; rain.value = "${it.rainJetons}"
            pool.value = "${it.dailyPoolJetons}"; ownerPct.value = "${it.ownerShareBp / 100}"
            login.value = it.drops.loginByDay.joinToString(","); room15.value = "${it.drops.room15}"; giftMax.value = "${it.drops.giftDailyMax}"
            per1000.value = "${it.drops.purchasePer1000}"; vip.value = "${it.drops.vipBuy}"
            water.value = "${it.waterCost}"; fertilizerPrice.value = "${it.fertilizerPriceDiamond}"; fertilizerWater.value = "${it.fertilizerWater}"
        }
    }
    SettingsPage("TaRZLand", error.value, message.value) {
        val summary = settings.value?.summary ?: return@SettingsPage
        Text("Bugün ${summary.todayHarvests} hasat · ${summary.todayJetons} jeton · ${summary.trees} ağaç")
        Column {
            HarvestSettingsContent(reward, rain, pool, ownerPct, enabled, 0)
            HarvestSettingsContent(login, room15, giftMax, per1000, vip, 1)
            // The watering and the fertilizer (the first commit's RoomPanelItem kind 5: one watering's water, the
            // fertilizer's price and the water it gives).
            RoomPanelItem(water as MutableState<Any?>, fertilizerPrice as MutableState<Any?>, fertilizerWater as MutableState<Any?>)(this, currentComposer, 0)
        }
        // The first commit's FarmSettingsSaver builds the settings and saves them.
        ActionButton("Kaydet", FarmSettingsSaver(
            scope, saving, message, enabled, reward, rain, pool, ownerPct, water, fertilizerPrice, fertilizerWater,
            login, room15, giftMax, per1000, vip, app, settings,
        ) as () -> Unit, enabled = !saving.value)
    }
}

/**
 * Tab 47: the avatar shop's Noka products ([launchSelection]) in the first commit's list (HomeContentBuilder: its
 * header, its empty row, a row a product, ListItemRenderer kind 1), each put on sale or taken off by its switch (the
 * first commit's [StoreVisibilityAction], which reloads them) and edited from its "Düzenle" in the form above the list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NokaProductsScreen(app: AppState) {
    val products = remember { mutableStateOf<List<NokaUrunYonetimDto>?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val editing = remember { mutableStateOf<NokaUrunYonetimDto?>(null) }
    val title = remember { mutableStateOf<Any?>("Noka ürünleri") }
    val loadError = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app, block = SaveProductContinuation(scope, app, products, loadError, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize()) {
        editing.value?.let { Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())) { NokaProductForm(app, it, scope, editing, message, products) } }
        val list = HomeContentBuilder(
            ArrayList(products.value.orEmpty()), title, products as MutableState<Any?>, loadError as MutableState<Any?>, message as MutableState<Any?>,
            scope, app, editing as MutableState<Any?>,
        )
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) { list(this) }
    }
}

/**
 * A Noka product's edit: the first commit's product form (`admin.ScreenContentLambda` variant 0: the name, price and
 * rent days, a character's VIP flag and gender) and its save button [ProductDetailContent] ([NokaProductSave]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun NokaProductForm(app: AppState, product: NokaUrunYonetimDto, scope: CoroutineScope, editing: MutableState<NokaUrunYonetimDto?>, message: MutableState<String?>, products: MutableState<List<NokaUrunYonetimDto>?>) {
    val name = remember(product) { mutableStateOf(product.name) }
    val gender = remember(product) { mutableStateOf(product.gender) }
    val price = remember(product) { mutableStateOf("${product.priceDiamond}") }
    val days = remember(product) { mutableStateOf("${product.rentDays}") }
    val vip = remember(product) { mutableStateOf(product.vip) }
    Text("Ürünü düzenle", style = MaterialTheme.typography.titleMedium)
    (admin.ScreenContentLambda(name, price, days, product, vip, gender) as @Composable () -> Unit)()
    (ProductDetailContent(name, gender, price, days, vip, editing, message, products, app, product, scope) as @Composable () -> Unit)()
    // Its deletion, asked first: the first commit's labels (ComposableSlots), dialog texts (ProductDeleteDialog) and request
    // (DeleteNokaProductAction); the product leaves the list.
    val deleting = remember(product) { mutableStateOf(false) }
    TextButton(onClick = { deleting.value = true }, content = { composableAs<@Composable () -> Unit>(ComposableSlots.deleteIconLabel)() })
    if (deleting.value) AlertDialog(
        onDismissRequest = { deleting.value = false },
        confirmButton = {
            TextButton(onClick = {
                deleting.value = false
                scope.launch {
                    ApiErrors.executeRequest(DeleteNokaProductAction(app, product))
                        .onSuccess { products.value = products.value?.filterNot { it.id == product.id }; editing.value = null }
                        .onFailure { message.value = ApiErrors.userMessage(it) }
                }
            }, content = { composableAs<@Composable () -> Unit>(ComposableSlots.deleteColoredLabel)() })
        },
        dismissButton = { TextButton(onClick = { deleting.value = false }, content = { composableAs<@Composable () -> Unit>(ComposableSlots.cancelDialogButton)() }) },
        title = composableAs(ProductDeleteDialog(product, 0)),
        text = composableAs(ProductDeleteDialog(product, 1)),
    )
}

/**
 * Tab 48: the store's goods, as the hub shows [StoreBackground] (StoreComposableDispatcher's last kind): the list
 * ([StoreScreen], kind 0), the frames (app.frame.store.FrameStoreUtils.StoreScreen), the product add
 * ([ProductSelectionInput], kinds 1 and 2) and the VIP rewards.
 */
@Composable
fun StoreBackground(state: AdminState, viewModel: AdminViewModel, app: AppState) {
    SettingsPage("Mağaza", null, null) {
        // The list and the product add through their restart lambda (StoreComposableDispatcher kinds 0 and 1).
        Restarted(StoreComposableDispatcher(state, viewModel, app, 0, 0))
        DispatchedScreen(app, 17)
        Restarted(StoreComposableDispatcher(state, viewModel, app, 0, 1))
        DispatchedScreen(app, 18)
    }
}

/**
 * The VIP products' rewards: the characters (at most 6), the frame and the entrance effect given with each. The first
 * commit's loads ([SubmitContinuation]: characters and frames; [SubmitWithExtraContinuation]: the VIP products and the
 * entrance effects), its editor (`admin.ScreenContentLambda` variant 2) and its save ([VipPerksSaveAction]); DispatchInvoker kind 18
 * (R8's S6.o member beside the editor's frame and effect pickers).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VipPerksSection(app: AppState) {
    val vipItems = remember { mutableStateOf<List<CerceveYonetimDto>?>(null) }
    val entrances = remember { mutableStateOf<List<CerceveYonetimDto>?>(null) }
    val characters = remember { mutableStateOf<List<NokaUrunYonetimDto>?>(null) }
    val frames = remember { mutableStateOf<List<CerceveYonetimDto>?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val selected = remember { mutableStateOf<CerceveYonetimDto?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app, block = SubmitWithExtraContinuation(scope, app, vipItems, message, entrances, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(app, block = SubmitContinuation(scope, app, characters, frames, null) as suspend CoroutineScope.() -> Unit)
    Text("VIP ödülleri", style = MaterialTheme.typography.titleMedium)
    message.value?.let { Text(it) }
    vipItems.value.orEmpty().forEach { item -> TextButton(onClick = { selected.value = item }) { Text("${item.nameTr}: ödülleri düzenle") } }
    val item = selected.value ?: return
    val frame = remember(item) { mutableStateOf(item.perks?.frameCode) }
    val effect = remember(item) { mutableStateOf(item.perks?.entranceCode) }
    val chosen = remember(item) { mutableStateOf(item.perks?.characterIds.orEmpty().toSet()) }
    // The editor scrolls itself: a dialog bounds it.
    AlertDialog(
        onDismissRequest = { selected.value = null },
        title = { Text(item.nameTr) },
        text = { (admin.ScreenContentLambda(frame, effect, characters, chosen, frames, entrances) as @Composable () -> Unit)() },
        confirmButton = {
            TextButton(onClick = {
                scope.launch {
                    ApiErrors.executeRequest { VipPerksSaveAction(app, item, chosen, frame as MutableState<String>, effect as MutableState<String>).save() }
                        .onSuccess { selected.value = null; message.value = "Kaydedildi."; LoadListsAction(vipItems as MutableState<List<*>>, message, entrances as MutableState<List<*>>, app)() }
                        .onFailure { message.value = ApiErrors.userMessage(it) }
                }
            }) { Text("VIP ödüllerini kaydet") }
        },
        dismissButton = { TextButton(onClick = { selected.value = null }) { Text("Vazgeç") } },
    )
}

/** The store's goods ([refreshCatalog], first through the first commit's [RoomSyncCoroutine]), each put on sale or taken off by its switch (the first commit's [FrameSaveJob]). */
@Composable
fun StoreScreen(state: AdminState, viewModel: AdminViewModel, app: AppState) {
    val selected = remember { mutableStateOf<CerceveYonetimDto?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val items = remember { mutableStateOf<List<CerceveYonetimDto>>(emptyList()) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app, block = RoomSyncCoroutine(scope, app, selected, message, items, null) as suspend CoroutineScope.() -> Unit)
    message.value?.let { Text(it, color = ErrorColor) }
    TextButton(onClick = { refreshCatalog(selected, message, scope, app, items) }) { Text("Yenile") }
    val editing = remember { mutableStateOf<Any?>(null) }
    (editing.value as? CerceveYonetimDto)?.let { StoreItemForm(app, it, scope, editing, message, selected, items) }
    items.value.forEach { item ->
        val price = item.priceDiamond?.let { "💎$it" } ?: "ücretsiz"
        SettingSwitchRow(item.nameTr, "${item.kind} · $price · ${item.durationDays} gün", item.active, true, RoomLambda(scope, app, item, selected, message, items) as (Boolean) -> Any?)
        // The item goes into the edit through the first commit's SetFrameworkAction.
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = SetFrameworkAction(item, editing, 0) as () -> Unit) { Text("Düzenle") }
    }
}

/**
 * A store item's edit ([AdminKeyRegistry]'s heading, the first commit's [PriceNoticeContent] fields): the text, amount and days that the first commit's
 * [FrameSettingsContent] checks and [ResetAndLaunchAction] sends ([frameUpdate]); the list then reloads.
 */
@Composable
private fun StoreItemForm(app: AppState, item: CerceveYonetimDto, scope: CoroutineScope, editing: MutableState<Any?>, message: MutableState<String?>, selected: MutableState<*>, items: MutableState<*>) {
    val name = remember(item) { mutableStateOf(item.nameTr) }
    val amount = remember(item) { mutableStateOf(item.priceDiamond?.toString().orEmpty()) }
    val days = remember(item) { mutableStateOf("${item.durationDays}") }
    composableAs<@Composable () -> Unit>(AdminKeyRegistry.editFrameKey)()
    // The first commit's price form, variant 0 as FrameSettingsContent's edit (its price field only where the item has a price).
    PriceNoticeContent(0, name, item, amount, days)()
    @Suppress("UNCHECKED_CAST")
    (FrameSettingsContent(item, scope, app, name, amount, days, editing, message, selected, items) as @Composable () -> Unit)()
}

/** A new product for the store: its fields sent by the first commit's [RegisterLaunchAction] ([AddProductCoroutine]). */
@Composable
fun ProductSelectionInput(state: AdminState, viewModel: AdminViewModel, app: AppState) {
    val fields = List(6) { remember { mutableStateOf("") } }
    val tags = remember { mutableStateOf<String?>(null) }
    val badges = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val done = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Text("Yeni ürün", style = MaterialTheme.typography.titleMedium)
    listOf("Kod", "Ad", "Fiyat 💎", "Görsel", "Tür", "Stok").forEachIndexed { i, label ->
        OutlinedTextField(fields[i].value, { fields[i].value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
    }
    (error.value ?: done.value)?.let { Text(it, color = if (error.value != null) ErrorColor else Color.Unspecified) }
    // The first commit's FarmScreenLauncher: the "Ekle" button whose click is RegisterLaunchAction.
    val onAdded = remember { { text: String -> done.value = text; error.value = null } }
    val enabled = saving.value == null && fields[1].value.isNotBlank() && fields[4].value.isNotBlank()
    @Suppress("UNCHECKED_CAST")
    (FarmScreenLauncher(scope, app, onAdded, enabled, saving, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], tags, badges, error) as @Composable () -> Unit)()
}

/**
 * Tab 61: the notice every room shows on entry, loaded by the first commit's LaunchSaveJob (RoomNoticeLoader in the
 * screen's scope) and saved, on or off and its text, by LaunchAdminActions' second job (RunAndToggleFlag).
 */
@Composable
fun RoomNoticeScreen(app: AppState) {
    val notice = remember { mutableStateOf<RoomNoticeDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val enabled = remember { mutableStateOf(false) }
    val text = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    LaunchedEffect(app, block = LaunchSaveJob(scope, app, notice, error, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(notice.value) { notice.value?.let { enabled.value = it.enabled; text.value = it.text } }
    SettingsPage("Oda duyurusu", error.value, message.value) {
        TextButton(onClick = { enabled.value = !enabled.value }) { Text(if (enabled.value) "Duyuru açık (kapat)" else "Duyuru kapalı (aç)") }
        OutlinedTextField(text.value, { text.value = it }, label = { Text("Duyuru metni") })
        ActionButton("Kaydet", LaunchAdminActions(scope, saving, app, enabled, text, notice, message, 1) as () -> Unit, enabled = !saving.value)
    }
}

/**
 * Tab 62: the profiles' social links, switched on or off for everyone, on the first commit's [ModeratorViewModel]
 * (ViewModelFactory kind 22, its app settings state): read from the app's config through [RefreshSuspendAction]
 * (reload, SocialLinksUpdater), a flip saved through its refresh (SaveSocialLinks over SocialLinksUpdater2), whose
 * notice or failure it keeps in loadError.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SocialLinksSettingsScreen(app: AppState) {
    val vm: ModeratorViewModel = viewModel { ViewModelFactory(app, 22)(this) as ModeratorViewModel }
    val ui by vm.uiState.collectAsState()
    LaunchedEffect(vm, block = RefreshSuspendAction(vm, null) as suspend CoroutineScope.() -> Unit)
    SettingsPage("Sosyal hesaplar", null, ui.loadError) {
        ui.sosyal?.let { s ->
            SettingSwitchRow("Sosyal hesaplar", "Profillerdeki sosyal hesaplar · en az ${s.minAge} yaş", s.enabled, !ui.loading && !ui.saving) { on -> vm.refresh(on) }
        }
    }
}
