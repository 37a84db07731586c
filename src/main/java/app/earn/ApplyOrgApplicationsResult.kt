package app.earn

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Loads the user's applications and keeps only those of the form's kind. */
suspend fun applyOrgApplicationsResult(vm: ApplyFormViewModel): Unit =
    ApiErrors.executeRequest { fetchOrgApplications(vm) }.let { result ->
        vm.state.update { s ->
            s.copy(
                loading = false,
                items = result.getOrNull()?.items?.filter { it.kind == vm.kind } ?: s.items,
                message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
    }
