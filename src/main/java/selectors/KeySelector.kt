package selectors

import com.pelvalin.app.data.net.AnalizYetki

/** R8's key lambda group as app.admin.RoomStateHandler calls it: kind 25 keys a staff member's action in the analysis (AnalizYetki). */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as AnalizYetki).let { "${it.actorId}-${it.action}" }
}
