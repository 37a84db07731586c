package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.AdminUserDetail

/** Girilen değeri [kind] değerine göre kimlik telefonu, IBAN veya giriş telefonu olarak kaydeder. */
internal class FieldEditCallback(
    private val viewModel: AdminViewModel,
    private val detail: AdminUserDetail,
    private val state: MutableState<EditableField?>,
    private val kind: Int,
) : (String, String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String, reason: String) {
        // Kind 0 is the identity phone, 1 the IBAN; any other value falls through to the login
        // phone.
        when (kind) {
            // Each branch resets the same state with its own number (11, 7, 5); keep each number
            // paired with its field.
            0 -> viewModel.runAction(
                successMessage = "Kimlik telefonu güncellendi",
                onSuccess = StateResetAction(11, state) as () -> Unit,
                action = { KycContactUpdateJob(viewModel, detail.id, value, reason).run() }
            )

            1 -> viewModel.runAction(
                successMessage = "IBAN güncellendi",
                onSuccess = StateResetAction(7, state) as () -> Unit,
                action = { UpdateKycContactCoroutine(viewModel, detail.id, value, reason) }
            )

            else -> viewModel.runAction(
                successMessage = "Giriş telefonu güncellendi",
                onSuccess = StateResetAction(5, state) as () -> Unit,
                action = { AdminPhoneUpdater(viewModel, detail.id, reason, value)() }
            )
        }
    }
}

/** Which of a user's contact fields the sheet's editor changes: "phone" (the identity phone), "iban" or "login_phone". */
typealias EditableField = String
