package app.social2

/** Okey ödül bölümü: kod, ad, simge ve pay tutarları. */
internal data class OkeyBolum(
    val kod: String,
    val ad: String,
    val simge: String,
    val paylar: List<Long>,
)
