package app.feed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.admin.WordSlot

/** R8 label holder of the admin's CpOfferRequest buttons; nothing gives its texts, each is the plain word of its name. */
object InBoxItemList {
    @JvmField val firstButtonContent: ComposableLambda = composableLambdaInstance(1907461103, false, WordSlot("Yanıtla"))
    @JvmField val secondButtonContent: ComposableLambda = composableLambdaInstance(1907461104, false, WordSlot("Sil"))
}
