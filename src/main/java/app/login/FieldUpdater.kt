/*
 * Routes typed text into one RoomViewModel state chosen by kind: 0 to title, 1 to subtitle after
 * code validation, any other kind to query.
 */
package app.login

class FieldUpdater(
    val form: RoomViewModel,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> form.title.value = value
            1 -> {
                // Verification code: at most 6 digits
                if (value.length <= 6 && value.all { it.isDigit() }) {
                    form.subtitle.value = value
                }
            }
            else -> form.query.value = value
        }
    }
}
