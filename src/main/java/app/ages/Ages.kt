package app.ages

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.admin.WordSlot

/** R8 label holder of the admin's CpOfferRequest buttons; nothing gives its texts, each is the plain word of its name. */
object Ages {
    @JvmField val buttonContent: ComposableLambda = composableLambdaInstance(1907461101, false, WordSlot("Yaş seç"))
}
