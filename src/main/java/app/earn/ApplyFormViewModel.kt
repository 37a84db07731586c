package app.earn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The application form for a family or an agency ([kind]): the user's earlier applications of
 * that kind load at once; the fields are trimmed to what the server takes as they are typed.
 */
class ApplyFormViewModel(val repository: AppState, val kind: String) : ViewModel() {
    val state = MutableStateFlow(OrgApplyState(true, emptyList(), "", "", "", "", false, null))

    init {
        viewModelScope.launch { applyOrgApplicationsResult(this@ApplyFormViewModel) }
    }

    // Family names are capped at 24 characters and other kinds at 30.
    fun setName(value: String) = state.update { it.copy(name = value.take(if (kind == "family") 24 else 30)) }

    fun setTag(value: String) = state.update { s -> s.copy(tag = value.uppercase().filter { it in 'A'..'Z' || it in '0'..'9' }.take(5)) }

    fun setPhone(value: String) = state.update { s -> s.copy(phone = value.filter { it.isDigit() || it == '+' || it == ' ' }.take(20)) }

    fun setDescription(value: String) = state.update { it.copy(description = value.take(300)) }

    /** Sends the form once: a second tap while it is on its way does nothing. */
    fun submit() {
        val s = state.value
        if (s.sending) return
        state.update { it.copy(sending = true, message = null) }
        viewModelScope.launch { applyFamilyApplication(this@ApplyFormViewModel, s, s.name) }
    }

    /** The send of [state] under [name], as ActionAdapter kind 14 runs it once it has checked the name. */
    suspend fun submit(state: OrgApplyState, name: String) = applyFamilyApplication(this, state, name)
}
