package app.kyc

/** The KYC form's IBAN rule (ActionRunner kind 9): a Turkish IBAN, "TR" and 24 digits, whose check digits hold. */
object WalletHelper {
    fun isValidIban(iban: String): Boolean {
        if (iban.length != 26 || !iban.startsWith("TR") || !iban.drop(2).all { it.isDigit() }) return false
        // ISO 13616: the first four characters go to the end, letters become 10..35, and the number mod 97 is 1.
        val digits = (iban.drop(4) + iban.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
        return digits.fold(0) { acc, c -> (acc * 10 + (c - '0')) % 97 } == 1
    }
}
