package app.admin

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.screen.ActionDispatcher
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.WithdrawalBody
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.flagRisk
import stubs.server.setWallet

/** The admin's money jobs: reviewing withdrawals in the hub, closing a refund page's risk flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminMoneyTest : ServerTest() {
    @Test
    fun rejectedWithdrawalGivesTheGoldBackAndCannotBeReviewedTwice() {
        val user = signedIn("host-device")
        val userId = user.profileStateFlow.value!!.id
        server.setWallet(userId, gold = 500, diamond = 0)
        runBlocking { user.api.requestWithdrawal(WithdrawalBody(300, idempotencyKey = "w1")) }
        val vm = AdminViewModel(signedIn("admin-device", admin = true))
        vm.updateActiveCase(0, "pending")
        idleUntil { vm.uiState.value.withdrawals.isNotEmpty() }
        val row = vm.uiState.value.withdrawals.single()
        assertEquals(userId to 300L, row.userId to row.goldAmount)

        val results = mutableListOf<Boolean>()
        vm.submitRecordAction(row.id, "eksik belge") { results += it }
        idleUntil { results.size == 1 }
        assertEquals(500L, runBlocking { user.api.me() }.wallet.gold)
        vm.submitRecordAction(row.id, "eksik belge") { results += it }
        idleUntil { results.size == 2 }
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun riskFlagClosedFromTheRefundsListLeavesIt() {
        val flagged = signedIn("buyer-device").profileStateFlow.value!!.id
        val risk = server.flagRisk(flagged, "refund_abuse", severity = 3)
        val vm = AdminRefundsViewModel(signedIn("admin-device", admin = true))
        vm.viewModelScope.launch(block = RefundsFetchJob(vm))
        idleUntil { !vm.stateFlow.value.loading }
        assertEquals(listOf(risk.id), vm.stateFlow.value.view.risks.map { it.id })
        ActionDispatcher(vm, 13, vm.stateFlow.value.view.risks.single()).invoke()
        // The list reloads once the flag is closed, and the flag is gone from it.
        idleUntil { vm.stateFlow.value.view.risks.isEmpty() }
        assertEquals(emptyList<Any>(), vm.stateFlow.value.view.risks)
        // Closing it again is refused by the server, whose reason becomes the message.
        ActionDispatcher(vm, 13, risk).invoke()
        idleUntil { vm.stateFlow.value.message != null }
        assertEquals("Bulunamad\u0131.", vm.stateFlow.value.message)
    }
}
