package app.chat

internal class ActionSheetItem(val title: String?, val subtitle: String?, val items: List<ActionSheetSection>?, val enabled: Boolean, val onClick: () -> Unit) {
    /**
     * This constructor sets enabled to true.
     */
    constructor(title: String?, subtitle: String?, items: List<ActionSheetSection>?, onClick: () -> Unit) : this(title, subtitle, items, true, onClick)
}
