package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Seçilen moderasyon işlemini (mod, süre) arka planda başlatır; bitince [bitti] çağrılır. */
/*
 * Its shape is VitrinCard's onSave (mode, room id, done) and its body the showcase save SaveVitrinAction: [targetId]
 * is the card's kind, [state] the shown showcase; VitrinScreen hands it to each card.
 */
fun modActionLauncher(
    scope: CoroutineScope,
    app: AppState,
    targetId: String,
    state: MutableState<VitrinDto?>,
): (String, Long?, (String?) -> Unit) -> Unit = { mod, sure, bitti ->
    scope.launch { SaveVitrinAction(bitti, app, targetId, mod, sure, state)(this) }
}

