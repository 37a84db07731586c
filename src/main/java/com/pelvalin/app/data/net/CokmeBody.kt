/*
 * Serializable report body carrying an error message and stack trace, with app version, device, OS
 * version and an optional user id.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The primary constructor defaults versionCode to 0, device and osVersion to empty strings, and
 * userId to null.
 */
@Serializable
data class CokmeBody(
    val message: String,
    val stack: String,
    val appVersion: String,
    val versionCode: Int = 0,
    val device: String = "",
    val osVersion: String = "",
    val userId: Long? = null,
) {
    /** Uygulamanın sürüm adı ve sürüm koduyla doldurur. */
    constructor(
        message: String,
        stack: String,
        device: String,
        osVersion: String,
        userId: Long?,
    ) : this(message, stack, "1.4.70", 202, device, osVersion, userId)
}
