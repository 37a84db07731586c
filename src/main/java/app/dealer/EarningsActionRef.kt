/*
 * Carries out one UI action chosen by an integer code, so a single callable type can serve for
 * many callbacks. Most codes call back, openKyc, openWallet or a named route on a navigator.
 * Others clear a message, restart a bet round or refresh on a game view model. Codes 2, 4 and 8
 * read and update the withdrawal request state held by a request view model.
 */
package app.dealer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound method reference: invoking it calls the member selected by [kind] on [receiver].
 */
internal class EarningsActionRef(private val receiver: Any, private val kind: Int) : () -> Unit {
    /**
     * Each branch casts the receiver to the type that code expects, so the receiver must match the
     * kind or the cast throws ClassCastException.
     */
    override fun invoke() {
        // Codes 0 to 28 are listed; any other value, including negative ones, reaches else and
        // opens the leaderboard, as code 28 does.
        when (kind) {
            0 -> (receiver as app.nav.AppNavigator).back()
            1 -> (receiver as app.nav.AppNavigator).back()
            // Clearing message hides the current validation or error text without changing any
            // other field.
            2 -> (receiver as app.dealer.RequestViewModel).mutableState.update { it.copy(message = null) }
            3 -> (receiver as app.nav.AppNavigator).back()
            4 -> {
                // Validates the withdrawal request and submits it when nothing is wrong
                val viewModel = receiver as app.dealer.RequestViewModel
                // One snapshot is read here, and every check below and the submission itself use
                // it, so they all see the same values.
                val current = viewModel.mutableState.value
                // With no config loaded the action quietly does nothing and shows no message.
                val config = current.config ?: return
                // Blank text, non-digits or a number too large for Long all give null, which the
                // amount check below catches.
                val amount = current.amount.toLongOrNull()
                val me = viewModel.repository.session.meState.value
                // A missing user or wallet counts as zero gold, so any positive amount then fails
                // the balance check.
                val gold = me?.wallet?.gold ?: 0L
                // Only the first failing check is reported: amount 500 with minGold 1000 gives the
                // minimum message even if the balance is also short.
                val problem = when {
                    config.kycStatus != "verified" -> "Gold çekmek için kimliğini doğrula"
                    !config.ibanSet -> "Önce kimlik doğrulama ekranından IBAN ekle"
                    amount == null || amount <= 0L -> "Çekmek istediğin gold miktarını gir"
                    amount < config.minGold ->
                        "En az ${config.minUsd} $ (${app.feature.ComposeWidgets.formatGroupedNumber(config.minGold)} gold) çekebilirsin"
                    // A maxGold of zero or less means there is no upper limit per withdrawal.
                    config.maxGold > 0L && amount > config.maxGold ->
                        "Tek seferde en fazla ${app.feature.ComposeWidgets.formatGroupedNumber(config.maxGold)} gold çekebilirsin"
                    amount > gold ->
                        "Bakiyen yetersiz (${app.feature.ComposeWidgets.formatGroupedNumber(gold)} gold)"
                    // A negative goldAvailable skips this limit, and the pending and debt notes
                    // are added only when those values are positive.
                    config.goldAvailable >= 0L && amount > config.goldAvailable -> {
                        val usable = app.feature.ComposeWidgets.formatGroupedNumber(config.goldAvailable)
                        val pending = if (config.goldPending > 0L)
                            " (${app.feature.ComposeWidgets.formatGroupedNumber(config.goldPending)} gold ${config.holdDays} günlük bekleme süresinde)"
                        else ""
                        val debt = if (config.goldDebt > 0L)
                            " (${app.feature.ComposeWidgets.formatGroupedNumber(config.goldDebt)} gold iade borcu)"
                        else ""
                        "Şu an en fazla $usable gold çekebilirsin$pending$debt"
                    }
                    !config.withdrawToday -> {
                        val days = app.dealer.formatDays(config.withdrawDays)
                        // A null date leaves out the next withdrawal day sentence.
                        val next = app.dealer.formatDate(config.nextWithdrawDate)
                        "Çekim günleri $days." +
                            (next?.let { " Sonraki çekim günü: $it" } ?: "")
                    }
                    config.taxStatusRequired && current.taxStatus == null -> "Vergi statünü seç"
                    else -> null
                }
                // On a problem, only the message is set; submitting stays false, so the form stays
                // usable.
                if (problem != null) {
                    viewModel.mutableState.update { it.copy(message = problem) }
                    return
                }
                // submitting is set before the coroutine starts, so the screen shows progress at
                // once.
                viewModel.mutableState.update { it.copy(submitting = true) }
                // The submit runs in viewModelScope and is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.submitWithdrawal(amount, current)
                }
            }
            5 -> (receiver as app.nav.AppNavigator).openKyc()
            6 -> (receiver as app.nav.AppNavigator).openKyc()
            7 -> (receiver as app.nav.AppNavigator).openKyc()
            8 -> {
                val viewModel = receiver as app.dealer.RequestViewModel
                val config = viewModel.mutableState.value.config
                val me = viewModel.repository.session.meState.value
                val gold = me?.wallet?.gold ?: 0L
                // Example: gold 5000 and goldAvailable 3000 give cap 3000; with maxGold 2000,
                // bounded is 2000 and the field shows "2000". With no config, cap is simply the
                // balance.
                val cap =
                    minOf(gold, if ((config?.goldAvailable ?: -1L) >= 0L) config!!.goldAvailable else gold)
                val bounded = if ((config?.maxGold ?: 0L) > 0L) minOf(cap, config!!.maxGold) else cap
                // A zero or negative result empties the field instead of writing "0".
                viewModel.mutableState.update { it.copy(amount = if (bounded > 0L) bounded.toString() else "") }
            }
            9 -> (receiver as app.game.ui.GameViewModel).startBetRound()
            10 -> (receiver as app.game.ui.GameViewModel).state.update { it.copy(message = null) }
            11 -> (receiver as app.nav.AppNavigator).back()
            12 -> (receiver as app.nav.AppNavigator).navigator.navigate("games/limits")
            13 -> (receiver as app.nav.AppNavigator).openRecharge()
            14 -> (receiver as app.game.ui.GameViewModel).refresh()
            15 -> (receiver as app.game.ui.GameViewModel).dismissBirthDate()
            16 -> (receiver as app.game.ui.GameViewModel).dismissBirthDate()
            17 -> (receiver as app.nav.AppNavigator).back()
            18 -> (receiver as app.nav.AppNavigator).navigator.navigate("games/limits")
            19 -> (receiver as app.nav.AppNavigator).openWallet()
            20 -> (receiver as app.nav.AppNavigator).navigator.navigate("games/limits")
            21 -> (receiver as app.nav.AppNavigator).back()
            22 -> (receiver as app.nav.AppNavigator).navigator.navigate("search")
            23 -> (receiver as app.nav.AppNavigator).navigator.navigate("notifications")
            24 -> (receiver as app.nav.AppNavigator).openWallet()
            25 -> (receiver as app.nav.AppNavigator).openRaces()
            26 -> (receiver as app.nav.AppNavigator).navigator.navigate("rooms/ranking")
            27 -> (receiver as app.nav.AppNavigator).navigator.navigate("store/ozel-id")
            28 -> (receiver as app.nav.AppNavigator).navigator.navigate("leaderboard")
            else -> (receiver as app.nav.AppNavigator).navigator.navigate("leaderboard")
        }
    }
}
