package analysis

import com.pelvalin.app.data.net.AnalizYetki

/** The staff usage row's key (app.social.LazyListContent kind 1, tab "yetki"): the staff member and the action. */
class PermissionKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as AnalizYetki).let { "${it.actorId}:${it.action}" }
}
