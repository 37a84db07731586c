package app.login

/**
 * [RegisterViewModel] metin alanlarinin onChange geri cagrilari; [index] guncellenecek alani secer.
 */
internal class FieldUpdateLambda(val state: RegisterViewModel, val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> state.identifierInput = value as String
            1 -> {
                val otp = value as String
                // en fazla 6 karakter ve yalnizca rakam kabul edilir
                if (otp.length <= 6 && otp.all { it.isDigit() }) state.otpCode = otp
            }
            2 -> state.passwordInput = value as String
            3 -> state.passwordConfirmInput = value as String
            else -> state.nameInput = value as String
        }
        return Unit
    }
}
