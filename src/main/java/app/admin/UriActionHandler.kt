package app.admin

import android.net.Uri

/** kind 0-3: seçilen Uri'yi ilgili hedef adıyla host'a iletir; diğer değerler: klavye eyleminde yanıtı gönderir. */
internal class UriActionHandler(private val host: AdminViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0-3 cast the argument to Uri, so a null or non-Uri value throws here.
            0 -> host.uploadImage(p1 as Uri, "home")
            1 -> host.uploadImage(p1 as Uri, "home2")
            2 -> host.uploadImage(p1 as Uri, "durum")
            3 -> host.uploadImage(p1 as Uri, "dunya")
            else -> host.sendReply()
        }
    }
}
