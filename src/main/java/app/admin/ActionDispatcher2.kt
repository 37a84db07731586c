/*
 * Routes one shared three-argument callback to one of six behaviours, chosen by actionId. Each
 * branch casts target, state and the three arguments to the types it expects. Branch 0 drives
 * agency creation and branch 2 agency settings saves, both through view-model state and
 * coroutines. Branch 1 applies a resolved typeface span to a text range, and branches 3 and 4
 * forward the arguments to other callables. Every other id passes a waiter's owner to the target
 * through y7 calls. A constructor pair that does not match the branch fails with
 * ClassCastException, and every branch returns Unit.
 */
package app.admin

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.agency.AgencyViewModel
import app.agency.SaveAgencySettings
import com.pelvalin.app.data.net.UpdateAgencyBody
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// Several three-argument callbacks share this class; actionId picks the one to run.
class ActionDispatcher2(
    private val target: Any,
    private val actionId: Int,
    private val state: Any,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The arguments are untyped, so what tag, params and data mean depends on actionId and each
     * branch casts them itself.
     */
    override fun invoke(tag: Any?, params: Any?, data: Any?): Any {
        when (actionId) {
            0 -> {
                // The bare casts check argument types before any state is touched, so a mismatch
                // fails before anything changes.
                tag as String
                params as Long
                data as String?
                val form = AgencyForm(27, state as MutableState<Boolean>)
                val pagingSource = target as AgencyPagingSource
                // The creating flag blocks a second launch while one is in flight. It is set, and
                // message cleared, before the coroutine starts, so a repeated call in between does
                // nothing.
                if (!pagingSource.pagingFlow.value.creating) {
                    pagingSource.pagingFlow.update { it.copy(creating = true, message = null) }
                    pagingSource.viewModelScope.launch {
                        CreateAgencyResultContinuation(pagingSource, form, tag, params, data).invoke()
                    }
                }
                return Unit
            }

            1 -> {
                val spanStyle = tag as V0.H_2
                // params and data are the start and end offsets passed to setSpan below.
                params as Int
                data as Int
                val fontFamily = spanStyle.f
                // Missing style fields fall back to defaults: weight to Z0.k_2.c, the d value to 0
                // and the e value to 65535.
                val weight = spanStyle.c ?: Z0.k_2.c
                val styleVal = spanStyle.d?.a ?: 0
                val synVal = spanStyle.e?.a ?: 65535
                val intrinsics = (state as d1.c_2).a
                val descriptor = (intrinsics.g as Z0.e_2).b(fontFamily, weight, styleVal, synVal)
                // If the descriptor is not Z0.s_2, a B.c_2 is built from it and the current
                // intrinsics.u and stored back into u before its d is read, so the next call
                // receives this one. Otherwise the descriptor's own a is used as the typeface.
                val typeface = if (descriptor !is Z0.s_2) {
                    val tracker = B.c_2(descriptor, intrinsics.u)
                    intrinsics.u = tracker
                    tracker.d as Typeface
                } else {
                    descriptor.a as Typeface
                }
                (target as Spannable).setSpan(
                    Y0.b_2(1, typeface),
                    params,
                    data,
                    33,
                )
                return Unit
            }

            2 -> {
                tag as String
                params as String
                data as String
                (state as MutableState<Boolean>).value = false
                // state is set to false before any check, so it ends false even when the input is
                // rejected or no agency is loaded.
                val agencyViewModel = target as AgencyViewModel
                val id = agencyViewModel.currentAgencyId()
                // Without a current agency id or a loaded me.agency, nothing further happens.
                if (id != null) {
                    val agencyId: Long = id
                    agencyViewModel.state.value.me?.agency?.let { ag ->
                        val shareValue = params.replace(',', '.').toDoubleOrNull()
                        val quotaValue = data.toIntOrNull()
                        // A comma is accepted as the decimal separator for the share, and the name
                        // must be at least 3 characters after trimming.
                        if (shareValue != null && quotaValue != null && tag.trim().length >= 3) {
                            // The share is scaled to hundredths: "12,5" becomes 12.5 and then
                            // 1250. Only 0 to 10000 passes, so 100.01 (10001) is rejected.
                            val pct = (shareValue * 100).roundToInt()
                            if (pct < 0 || pct >= 10_001) {
                                agencyViewModel.state.update { it.copy(message = "Komisyon %0 ile %100 arasında olmalı") }
                            } else {
                                // A field is sent only when it differs from the stored agency.
                                // Commission and quota also need canEditTerms; otherwise they stay
                                // null.
                                val title = tag.trim().takeIf { it != ag.name }
                                val commission = pct.takeIf { agencyViewModel.canEditTerms() && it != ag.commission }
                                val quota = quotaValue.toInt().takeIf { agencyViewModel.canEditTerms() && it != ag.quota }
                                val body = UpdateAgencyBody(title, commission, quota)
                                // When all three are null there is nothing to change, so no
                                // request is made.
                                if (title == null && commission == null && quota == null) {
                                    agencyViewModel.state.update { it.copy(message = "Değişiklik yok") }
                                } else {
                                    agencyViewModel.runSave(
                                        "Ajans ayarları kaydedildi",
                                        "Varsayılan komisyon bu ajansın pay sınırını aşıyor",
                                    ) { SaveAgencySettings(agencyViewModel, agencyId, body).invoke() }
                                }
                            }
                        } else {
                            agencyViewModel.state.update { it.copy(message = "Ad, komisyon ve kontenjanı kontrol et") }
                        }
                    }
                }
                return Unit
            }

            3 -> {
                tag as Throwable
                // tag is only type-checked; target, state and data go on to v7.a.a.
                v7.a.a(target as (Any?) -> Any?, state, data as W6.j_2)
                return Unit
            }

            4 -> {
                // state is set to false before target is called with tag, params and data in that
                // order.
                tag as Long
                params as String
                data as String?
                (state as MutableState<Boolean>).value = false
                (target as (Long, String, String?) -> Any?).invoke(tag, params, data)
                return Unit
            }

            else -> {
                // tag is only type-checked. The waiter's b is set on target through y7.c_2.h and
                // then passed to target.e.
                tag as Throwable
                val updater = y7.c_2.h
                val waiter = state as y7.b_2
                val owner = waiter.b
                val mutex = target as y7.c_2
                updater.set(mutex, owner)
                mutex.e(waiter.b)
                return Unit
            }
        }
    }
}
