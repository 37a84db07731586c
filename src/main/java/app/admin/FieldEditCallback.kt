package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.AdminUserDetail

/** Girilen değeri [kind] değerine göre kimlik telefonu, IBAN veya giriş telefonu olarak kaydeder. */
private class FieldEditCallback(
    private val viewModel: AdminViewModel,
    private val detail: AdminUserDetail,
    private val state: MutableState<EditableField?>,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(value: String, reason: String) {
        // Kind 0 is the identity phone, 1 the IBAN; any other value falls through to the login
        // phone.
        when (kind) {
            // Each branch resets the same state with its own number (11, 7, 5); keep each number
            // paired with its field.
            0 -> viewModel.runAction(
                success = "Kimlik telefonu güncellendi",
                onSuccess = StateResetAction(11, state),
                saveOperation = KycContactUpdateJob(detail.id, null, viewModel, value, reason)
            )

            1 -> viewModel.runAction(
                success = "IBAN güncellendi",
                onSuccess = StateResetAction(7, state),
                saveOperation = IbanUpdateJob(detail.id, null, viewModel, value, reason)
            )

            else -> viewModel.runAction(
                success = "Giriş telefonu güncellendi",
                onSuccess = StateResetAction(5, state),
                saveOperation = LoginPhoneUpdateJob(detail.id, null, viewModel, value, reason)
            )
        }
    }
}
