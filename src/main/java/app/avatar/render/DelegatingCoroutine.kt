/*
 * Calls the given suspending request once and returns its shop result as is.
 */
package app.avatar.render

import com.pelvalin.app.data.net.NokaMagazaDto

suspend fun delegatingCoroutine(delegate: suspend () -> NokaMagazaDto): NokaMagazaDto = delegate()
