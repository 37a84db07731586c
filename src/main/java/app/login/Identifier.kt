package app.login

/**
 * Either field may be null; the flows pass both to the API as they are.
 */
data class Identifier(val email: String? = null, val phone: String? = null)
