@file:JvmName("MerkezScreenKt")

package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import com.pelvalin.app.data.net.TlMerkezOdaDto
import com.pelvalin.app.data.net.TlSiraDto

/*
 * The TaRZ centre's (TarzLandMerkez) queue card, section and room card as app.ui.screen.SwitchFunction2 (kinds 4 to 6)
 * restarts them: each is drawn again in full, so neither the stored [changed] flags nor the restart's own value is
 * read. Each hands Unit back for the lambda to return.
 */

@Suppress("UNUSED_PARAMETER")
fun queueCardAt(row: TlSiraDto, onOpen: () -> Unit, changed: Int, composer: Composer, rawChanged: Int): Any {
    invokeComposable(composer) { queueCard(row, onOpen) }
    return Unit
}

@Suppress("UNUSED_PARAMETER")
fun sectionAt(heading: String, content: @Composable () -> Unit, changed: Int, composer: Composer, rawChanged: Int): Any {
    invokeComposable(composer) { drawSection(heading, content) }
    return Unit
}

@Suppress("UNUSED_PARAMETER")
fun roomCardAt(row: TlMerkezOdaDto, onOpen: () -> Unit, changed: Int, composer: Composer, rawChanged: Int): Any {
    invokeComposable(composer) { roomCard(row, onOpen) }
    return Unit
}
