package app.chat

import com.pelvalin.app.data.net.ApiErrors

/** LuckyFetchCall'u hata sarmalayıcısı içinde çalıştırır; sonuç Result olarak döner. */
class SafeLuckyFetch(private val viewModel: MessengerViewModel) {
    /**
     * Builds a new LuckyFetchCall each time, so nothing is kept between calls.
     */
    suspend operator fun invoke() = ApiErrors.executeRequest { LuckyFetchCall(viewModel)() }
}
