package app.admin

/** R8 label holders of CpOfferRequest's dialog buttons (kinds 5-7); nothing gives their texts, each is a dialog's plain word. */
object AdminDialogLambdas {
    @JvmField val lambda1 = WordSlot("Tamam")
}

object AdminPanelLambdas {
    @JvmField val lambda8 = WordSlot("İptal")
    @JvmField val lambda24 = WordSlot("Kaydet")
}
