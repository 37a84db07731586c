package app.admin

/**
 * The admin panel's shared holder, under the name its callers use. Reading [dashboardItems] only
 * makes sure the holder is initialised; nothing reads its entries.
 */
object AdminBannerEditor {
    @JvmField
    val dashboardItems: List<Any> = emptyList()

    @JvmStatic
    fun withdrawalErrorMessage(e: Throwable): String = app.admin.withdrawalErrorMessage(e)

    @JvmStatic
    fun levelErrorMessage(e: Throwable): String = app.admin.levelErrorMessage(e)
}
