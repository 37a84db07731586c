/*
 * Wraps SectionTitleItem's rooms and users headings as keyed composable lambda instances, typed as
 * lazy item content, so that a list can pass them as item bodies.
 */
package app.room.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.login.composableAs

/** The search list's headings as lazy items: SectionTitleItem's rooms and users. */
object SearchTitleLambdas {
    @JvmField val roomsTitle: @Composable LazyItemScope.() -> Unit = composableAs(composableLambdaInstance(-1283405771, false, SectionTitleItem.rooms))
    @JvmField val usersTitle: @Composable LazyItemScope.() -> Unit = composableAs(composableLambdaInstance(1861340564, false, SectionTitleItem.users))
}
