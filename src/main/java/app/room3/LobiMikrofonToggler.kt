/*
 * Sends the negation of enabled to setLobiMikrofon and returns the server's reply, so enabled true
 * sends false.
 */
package app.room3

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.LobiMikrofonDto

class LobiMikrofonToggler(
    val app: AppState,
    val enabled: Boolean,
) : suspend () -> LobiMikrofonDto {
    override suspend fun invoke(): LobiMikrofonDto {
        return app.api.setLobiMikrofon(
            LobiMikrofonDto(
                !enabled,
            ),
        )
    }
}
