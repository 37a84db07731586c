/*
 * Submits an application through the shared request wrapper and folds the outcome into the form
 * state. On success it clears the inputs and shows a confirmation; otherwise it stops the sending
 * flag and shows an error.
 */
package app.earn

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update
import app.feature.formatGroupedNumber

suspend fun applyFamilyApplication(vm: ApplyFormViewModel, state: OrgApplyState, name: String) {
    val app = ApiErrors.executeRequest {
        submitOrgApplication(
            vm,
            name,
            if (vm.kind == "family") {
                // Family forms send tag and notice; any other kind sends phone and description.
                mapOf("tag" to state.tag, "notice" to state.description)
            } else {
                mapOf("phone" to state.phone, "description" to state.description)
            },
        )
    }
    // The created entry goes first and any older entry with its id is dropped. A family
    // insufficient-funds error gets its own message with the formatted amount.
    vm.state.update { s ->
        app.getOrNull()?.let { created ->
            s.copy(
                items = listOf(created) + s.items.filter { it?.id != created.id },
                name = "",
                tag = "",
                phone = "",
                description = "",
                sending = false,
                message = "Başvurun alındı; yönetim inceleyecek",
            )
        } ?: s.copy(
            sending = false,
            message = app.exceptionOrNull()?.let { e ->
                if (vm.kind == "family" && ApiErrors.errorCode(e) == "INSUFFICIENT_FUNDS")
                    "Aile kurmak için ${formatGroupedNumber(500000L)} 💎 gerekir; bakiyen yetersiz."
                else ApiErrors.userMessage(e)
            },
        )
    }
}
