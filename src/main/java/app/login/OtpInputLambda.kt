package app.login

/**
 * [GuestViewModel] metin alanlarinin onChange geri cagrilari; [index] guncellenecek alani secer.
 */
internal class OtpInputLambda(val state: GuestViewModel, val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                // yalnizca rakamlar, en fazla 6 hane
                val digitsOnly = StringBuilder()
                // Any non-digit is dropped instead of rejecting the input. For example, "12a34567"
                // becomes "123456".
                with(value as String) { forEach { if (it.isDigit()) digitsOnly.append(it) } }
                // Input is cut to the first 6 digits, so extra pasted digits are ignored.
                state.bio.value = digitsOnly.toString().take(6)
            }
            1 -> state.name.value = value as String
            else -> state.email.value = value as String
        }
        return Unit
    }
}
