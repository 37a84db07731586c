package billing

/** What a purchase came to, as PurchaseManager reports it on its event flow. */
sealed class BillingEvent {
    object Cancelled : BillingEvent()
    object Pending : BillingEvent()
    data class Error(val message: String) : BillingEvent()
    data class Success(val diamonds: Long, val balance: Long) : BillingEvent()
}
