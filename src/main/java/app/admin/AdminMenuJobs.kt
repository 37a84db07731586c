package app.admin

import com.pelvalin.app.data.net.AdminGenderBody
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GoldExchangeSettingsBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// The admin jobs that app.room.MenuActionHandler's kinds 11 to 13 start, written from its calls.

/** Deletes banner [bannerId] as the banners tab's delete does: the result shown, then the list loaded again. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BannerDeleteJob(viewModel: AdminViewModel, bannerId: Long, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val result = ApiErrors.executeRequest { DeleteBannerTask(viewModel, bannerId) }
    viewModel.uiState.update { it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage) ?: "Banner silindi") }
    viewModel.reload()
}

/**
 * Saves the gold exchange's rate for everyone: [rate] diamonds for 100 gold (10 to 90, the caller checks), as
 * hundredths of a percent; [forEveryone] switches the exchange on or off. The sheet's loading ends with its note.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RateUpdateJob(viewModel: AdminViewModel, forEveryone: Boolean, rate: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val body = GoldExchangeSettingsBody(enabled = forEveryone, rateBp = rate * 100)
    val result = ApiErrors.executeRequest { viewModel.appContainer.api.adminUpdateGoldExchange(body) }
    viewModel.uiState.update { it.copy(loading = false, sheetNote = result.exceptionOrNull()?.let(ApiErrors::userMessage) ?: "Oran kaydedildi") }
}

/** Sets user [userId]'s gender, then reads the user again so the sheet shows it. */
@Suppress("FunctionName")
fun GenderUpdateJob(viewModel: AdminViewModel, userId: Long, gender: String): suspend () -> Unit = {
    viewModel.appContainer.api.adminSetGender(userId, AdminGenderBody(gender))
    viewModel.loadUserDetail(userId)
}
