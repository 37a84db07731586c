/*
 * Fetches the frame list through repository.api.cerceveler and returns it untyped.
 */
package app.admin

import com.pelvalin.app.AppState

private class LoadFramesAction(
private val repository: AppState,
 ) : suspend () -> Any? {
override suspend fun invoke(): Any? {
        return repository.api.cerceveler()
    }
    }
