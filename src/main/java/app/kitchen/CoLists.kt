package app.kitchen

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.admin.WordSlot

/** R8 label holder of the admin's CpOfferRequest buttons; nothing gives its texts, each is the plain word of its name. */
object CoLists {
    @JvmField val buttonContent: ComposableLambda = composableLambdaInstance(1907461106, false, WordSlot("Listeyi aç"))
}
