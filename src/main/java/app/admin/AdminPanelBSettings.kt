package app.admin

import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.components.ActionButton
import app.theme.ErrorColor
import app.ui.settings.BaseTextLayout
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EarningSettingsDto
import com.pelvalin.app.data.net.JetonSettingsDto
import kotlinx.coroutines.CoroutineScope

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
    LaunchedEffect(app) { JetonSettingsLoader(app, settings, error)() }
    LaunchedEffect(settings.value) {
        settings.value?.let {
            enabled.value = it.enabled; daily.value = "${it.dailyAmount}"; perGold.value = "${it.per1000Gold}"; perDiamond.value = "${it.per1000Diamond}"
        }
    }
    SettingsPage("Jetonlar", error.value, message.value) {
        if (settings.value == null) return@SettingsPage
        TextButton(onClick = { enabled.value = !enabled.value }) { Text(if (enabled.value) "Jetonlar açık (kapat)" else "Jetonlar kapalı (aç)") }
        OutlinedTextField(daily.value, { daily.value = it }, label = { Text("Günlük jeton") })
        OutlinedTextField(perGold.value, { perGold.value = it }, label = { Text("1000 gold kaç jeton") })
        OutlinedTextField(perDiamond.value, { perDiamond.value = it }, label = { Text("1000 elmas kaç jeton") })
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
