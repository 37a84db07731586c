package app.admin

import com.pelvalin.app.data.net.ApiErrors

/** The failure text the admin withdrawal, KYC and action flows show: the server's user-facing message. */
fun withdrawalErrorMessage(e: Throwable): String = ApiErrors.userMessage(e)

@JvmName("withdrawalErrorMessageOf")
fun Throwable.withdrawalErrorMessage(): String = ApiErrors.userMessage(this)

/** The failure text the admin level flows show: the server's user-facing message. */
fun levelErrorMessage(e: Throwable): String = ApiErrors.userMessage(e)

/** The failure text the admin's paged lists show when a further page fails: the server's user-facing message. */
fun loadErrorMessage(e: Throwable): String = ApiErrors.userMessage(e)
