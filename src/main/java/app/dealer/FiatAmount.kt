package app.dealer

import java.util.Locale

/** A money amount as the server sends it ("1234.5") with its currency: "1.234,50 USD". Text that is no number shows as sent. */
fun formatAmount(amount: String, currency: String): String =
    (amount.toBigDecimalOrNull()?.let { String.format(Locale("tr", "TR"), "%,.2f", it) } ?: amount) + " " + currency
