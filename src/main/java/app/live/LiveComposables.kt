package app.live

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.admin.WordSlot

/** R8 label holder of the admin's CpOfferRequest buttons; nothing gives its texts, each is the plain word of its name. */
object LiveComposables {
    @JvmField val firstButtonContent: ComposableLambda = composableLambdaInstance(1907461108, false, WordSlot("Yayına katıl"))
    @JvmField val secondButtonContent: ComposableLambda = composableLambdaInstance(1907461109, false, WordSlot("Yayından ayrıl"))
}
