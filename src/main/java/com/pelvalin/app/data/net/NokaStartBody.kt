/*
 * Serializable body holding one scene string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * With no default, decoding JSON that lacks scene fails.
 */
@Serializable data class NokaStartBody(val scene: String)
