package app.earn

/** An earnings tile ([icon] and [title]) that AppUtils.FamilyBanner heads its banner with (LuckyRoomActionInvoker kind 2). */
data class Tile(val icon: String, val title: String)
