package app.login

/**
 * Either field may be null; the flows pass both to the API as they are.
 */
data class Identifier(val email: String? = null, val phone: String? = null)

/**
 * An input with an @ between non-blank parts and a dot after it is an e-mail address; one of 7 to
 * 15 digits, with an optional leading + and spaces, dashes or brackets between, is a phone number
 * (kept without the separators). Anything else gives null.
 */
fun parseIdentifier(input: String): Identifier? {
    val text = input.trim()
    if (Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(text)) return Identifier(email = text)
    if (Regex("^\\+?[0-9 ()-]+$").matches(text)) {
        val phone = text.filter { it.isDigit() || it == '+' }
        if (phone.count { it.isDigit() } in 7..15) return Identifier(phone = phone)
    }
    return null
}
