@file:JvmName("AnalyticsState")

package app.admin

import com.pelvalin.app.data.net.AnalizDto

/**
 * AnalyticsState is AnalizState under its other name: the analysis screen's state (AdminPeriodViewModel.uiState),
 * the same five fields in the same order, the fourth the chosen list (SectionItem's chips: 0 new members … 5
 * microphone), which its readers call [listSize] and [tab]; the loaded analysis is [data].
 */
typealias AnalyticsState = AnalizState

val AnalizState.listSize: Int get() = liste
val AnalizState.tab: Int get() = liste
val AnalizState.data: AnalizDto? get() = veri

/** AnalizState's copy as the decompiled Java callers make it: where bit i of [mask] is set, field i keeps [s]'s value. */
fun copy(s: AnalizState, donem: String?, loading: Boolean, veri: AnalizDto?, liste: Int, message: String?, mask: Int): AnalizState =
    AnalizState(
        if (mask and 1 != 0) s.donem else donem!!,
        if (mask and 2 != 0) s.loading else loading,
        if (mask and 4 != 0) s.veri else veri,
        if (mask and 8 != 0) s.liste else liste,
        if (mask and 16 != 0) s.message else message,
    )
