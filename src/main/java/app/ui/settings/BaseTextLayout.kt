package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.admin.ActionLauncher
import app.admin.CounterRow
import app.admin.LoadAndSaveEarningSettings
import app.admin.LoadBotLikeSettings
import app.admin.MultiStepActionRunner
import app.admin.EarningSettingsScreen
import app.components.ActionButton
import app.components.TopBar
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BotBegeniAyarDto
import com.pelvalin.app.data.net.EarningSettingsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings screens' shared pieces under the holder name their callers use (R8 had merged them
 * into one class): the earning switches' save, and the like bots' settings.
 */
object BaseTextLayout {
    /**
     * A titled slider over 0..[count] standing at [index], the title [width] dp wide; a move hands the
     * new index to [onChange] while [enabled] (FarmScreenUpdater restarts it).
     */
    @JvmStatic
    @Composable
    fun ScoreSlider(title: String, count: Int, index: Int, width: Int, enabled: Boolean, modifier: Modifier, onChange: (Int) -> Unit) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.width(width.dp))
            Slider(index.toFloat(), { onChange(it.roundToInt()) }, Modifier.weight(1f), enabled, valueRange = 0f..count.toFloat(), steps = (count - 1).coerceAtLeast(0))
            Text("$index")
        }
    }

    /** The earning switches ([app.admin.EarningSettingsScreen]) under a bar whose back runs [onBack] (ComposeWrapper kind 5). */
    @JvmStatic
    @Composable
    fun EarningSettingsSection(app: AppState, onBack: () -> Unit) {
        Column {
            TopBar("Kazanç ayarları", onBack)
            EarningSettingsScreen(app)
        }
    }

    /**
     * An earning switch's change ([app.admin.EarningSettingsToggle]): with a [notice] the change
     * waits in [confirm] until the admin accepts what the notice says; without one it is saved.
     */
    @JvmStatic
    fun applyAgencyResult(
        confirm: MutableState<Pair<EarningSettingsDto, String>?>,
        scope: CoroutineScope,
        saving: MutableState<Boolean>,
        app: AppState,
        settings: MutableState<EarningSettingsDto?>,
        error: MutableState<String?>,
        status: MutableState<String?>,
        changed: EarningSettingsDto,
        notice: String?,
    ) {
        if (notice != null) confirm.value = changed to notice
        else saveEarningSettings(scope, saving, app, settings, error, status, changed)
    }

    /** Saves [changed] ([LoadAndSaveEarningSettings]) unless a save is running. */
    @JvmStatic
    fun saveEarningSettings(
        scope: CoroutineScope,
        saving: MutableState<Boolean>,
        app: AppState,
        settings: MutableState<EarningSettingsDto?>,
        error: MutableState<String?>,
        status: MutableState<String?>,
        changed: EarningSettingsDto,
    ) {
        if (saving.value) return
        saving.value = true
        scope.launch(block = LoadAndSaveEarningSettings(app, changed, settings, error, status, saving))
    }

    /**
     * The like bots' settings ([LoadBotLikeSettings]): on or off, how many likes a moment gets and
     * over how many hours, saved by [MultiStepActionRunner]'s third kind.
     */
    @JvmStatic
    @Composable
    fun LikeSettingsSection(app: AppState) {
        val saved = remember { mutableStateOf<BotBegeniAyarDto?>(null) }
        val missing = remember { mutableStateOf(false) }
        val message = remember { mutableStateOf<String?>(null) }
        val enabled = remember { mutableStateOf(true) }
        val likeMin = remember { mutableIntStateOf(0) }
        val likeMax = remember { mutableIntStateOf(0) }
        val hoursMin = remember { mutableIntStateOf(0) }
        val hoursMax = remember { mutableIntStateOf(0) }
        val loading = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(app) { LoadBotLikeSettings(saved, missing, message, app)(this) }
        LaunchedEffect(saved.value) {
            saved.value?.let {
                enabled.value = it.enabled; likeMin.intValue = it.min; likeMax.intValue = it.max
                hoursMin.intValue = it.minSaat; hoursMax.intValue = it.maxSaat
            }
        }
        val state = saved.value
        Column {
            Text("Beğeni botları", style = MaterialTheme.typography.titleMedium)
            if (missing.value) Text("Sunucu beğeni botlarını desteklemiyor.")
            message.value?.let { Text(it) }
            // Loaded again by the first commit's ActionLauncher (kind 3: LoadBotLikeSettings, the message cleared first).
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = ActionLauncher(3, message, saved, missing, app, scope) as () -> Unit) { Text("Beğeni ayarını yenile") }
            if (state == null) return@Column
            Text("Son 24 saat: ${state.last24h} beğeni · ${state.bots} bot")
            TextButton(onClick = { enabled.value = !enabled.value }) { Text(if (enabled.value) "Beğeni botlarını kapat" else "Beğeni botlarını aç") }
            CounterRow("En az beğeni", null, likeMin.intValue, 0, likeMax.intValue, null, !loading.value) { likeMin.intValue = it }
            CounterRow("En çok beğeni", null, likeMax.intValue, likeMin.intValue, 200, null, !loading.value) { likeMax.intValue = it }
            CounterRow("En erken (saat)", null, hoursMin.intValue, 0, hoursMax.intValue, null, !loading.value) { hoursMin.intValue = it }
            CounterRow("En geç (saat)", null, hoursMax.intValue, hoursMin.intValue, 48, null, !loading.value) { hoursMax.intValue = it }
            Row {
                val save = remember(app) {
                    MultiStepActionRunner(scope, loading, app, enabled, likeMin, likeMax, hoursMin, hoursMax, saved, message)
                }
                ActionButton("Beğeni ayarını kaydet", { save.invoke() }, enabled = !loading.value)
            }
        }
    }
}
