/*
 * Wraps one flag that is serialized under the JSON key private and has its own string form.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** İstek gövdesi: `{"private": true|false}`. */
@Serializable
data class OkeyPrivateBody(
    @SerialName("private") val isPrivate: Boolean,
) {
    /**
     * Shows the flag under the label davetli rather than the property name isPrivate.
     */
    override fun toString(): String = "OkeyPrivateBody(davetli=$isPrivate)"
}
