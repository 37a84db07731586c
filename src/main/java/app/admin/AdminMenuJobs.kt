package app.admin

import com.pelvalin.app.data.net.ApiErrors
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
 * Saves the gold exchange's rate for everyone: [rate] diamonds for 100 gold (10 to 90, the caller checks), through
 * the first commit's [GoldExchangeSaveJob]; [forEveryone] keeps the exchange on or off. The loading ends after it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RateUpdateJob(viewModel: AdminViewModel, forEveryone: Boolean, rate: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    GoldExchangeSaveJob(viewModel, forEveryone, rate)()
    viewModel.uiState.update { it.copy(loading = false) }
}

/** Sets user [userId]'s gender, then reads the user again so the sheet shows it (the first commit's [AdminGenderSetter]). */
@Suppress("FunctionName")
fun GenderUpdateJob(viewModel: AdminViewModel, userId: Long, gender: String): suspend () -> Unit = {
    viewModel.AdminGenderSetter(userId, gender)
}
