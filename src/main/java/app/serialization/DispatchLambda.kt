/*
 * Runs one of several single-argument callbacks chosen by caseId: each branch casts the argument
 * and the captured object to the types that case expects, then updates a state flow, a Compose
 * state holder or a view model, or builds a value to return. Most branches return Unit; case 9
 * returns a ClientLambda, case 16 a Boolean, case 28 a String and the fallback a SwitchCallback. A
 * captured object or argument of the wrong type throws ClassCastException at that branch's first
 * cast.
 */
package app.serialization

import android.net.Uri
import android.os.SystemClock
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.viewModelScope
import app.agency.AgencyViewModel
import app.live.CylaRaViewModel
import app.live.UploadCoverLambda
import app.arena.PkEffectTimeline
import app.dealer.RequestViewModel
import app.dealer.StatusViewModel
import app.events.ClientLambda
import app.events.RoomSocketClient
import app.family.MomentListItemContent
import app.room.SwitchCallback
import app.feed.PlanetViewModel
import app.feature.formatCompactCount
import app.login.composableAs
import app.overlay.VoiceSession
import app.room3.CyanFunctionalHeart
import app.room3.KeseYagmuru
import com.pelvalin.app.data.net.PlanetUserDto
import com.pelvalin.app.data.net.WalletUpdatedEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livekit.org.webrtc.audio.JavaAudioDeviceModule

/**
 * Several small callbacks sharing one class: [caseId] selects the callback, [captured] is the object it works on.
 */
class DispatchLambda(val caseId: Int, val captured: Any?) : (Any?) -> Any? {
    /**
     * Any caseId without its own branch, negatives included, falls through to the else branch.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseId) {
    // Kinds 0 to 8, 10 to 13, 17 and 18 were library lambdas R8 merged in (DispatchLambdaRuntime.kt).
    9 -> {
        val old = p1 as WalletUpdatedEvent
        // 只有 GOLD 钱包才更新余额
        if (old.currency == "GOLD") {
            (this.captured as RoomSocketClient).goldBalance.value = old.balance
        }
        // Returned whatever the currency, so non-GOLD events still produce a ClientLambda while
        // goldBalance stays unchanged.
        ClientLambda(old)
    }
    14 -> {
        // 按音频处理模式配置硬件回声消除和降噪
        val b = p1 as JavaAudioDeviceModule.Builder
        val isSoftMode = (this.captured as VoiceSession).mode == "yazilim"
        b.setUseHardwareAcousticEchoCanceler(!isSoftMode)  // 若启用'yazilim'模式，关闭回声消除
        b.setUseHardwareNoiseSuppressor(!isSoftMode)  // 若启用'yazilim'模式，关闭降噪
        Unit
    }
    15 -> {
        val uri = p1 as Uri
        val viewModel = this.captured as AgencyViewModel
        // A null agency id ends the call with no state change and no upload.
        val id = viewModel.currentAgencyId()
        if (id != null) {
            val aid = id
            val state = viewModel.uiState
            // A pick made while loading is already flagged does nothing; the flag is set before
            // launching, so it is visible before uploadImage runs.
            if (!state.value.loading) {
                state.update { it.copy(loading = true) }
                viewModel.viewModelScope.launch {
                    viewModel.uploadImage(uri, aid)
                }
            }
        }
        Unit
    }
    16 -> {
        // The boxed Long only matches Long keys, so a map holding the Int key 5 reports false for
        // 5L.
        val key = p1 as Long
        (this.captured as java.util.LinkedHashMap<*, *>).containsKey(key)
    }
    19 -> {
        val input = p1 as String
        // 1. 格式校验（纯数字，最多 12 位）
        val isValid = input.all { it.isDigit() } && (input.length <= 12)

        // An empty string also passes, since all() is true when there are no characters; "123" is
        // stored, while "12a" or any 13-digit string is ignored.
        if (isValid) {
            // 2. 委托 ViewModel 更新 State
            // 使用 .update {} 确保原子性，防止并发覆盖
            val setter = this.captured as RequestViewModel
            setter.mutableState.update { current ->
                current.copy(taxStatus = input)
            }
        }
        Unit
    }
    20 -> {
        // 1. 把索引转文案
        val status = if ((p1 as Int) == 0) "received" else "sent"

        // 2. 一行代码交给 ViewModel
        val updateStatus = this.captured as StatusViewModel
        // Index 0 gives "received"; 1, 2 or a negative index all give "sent".
        updateStatus.setStatus(status)
        Unit
    }
    21 -> {
        val listScope = p1 as LazyListScope
        val entries = this.captured as List<Any>
        // With size returning 3, the list gets 180 items.
        val itemCount = entries.size * 60
        val content = MomentListItemContent(2, entries)
        // Rows get no keys, so they are identified by position, and every row is drawn by the same
        // MomentListItemContent holding the entries.
        listScope.items(itemCount, null, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(981062371, true, content)))
        Unit
    }
    22 -> {
        val uri = p1 as Uri
        // ①先把界面状态标成「正在上传」
        val uploadCover = this.captured as CylaRaViewModel
        // The flag is set synchronously, so the UI shows the upload before the launched coroutine
        // starts.
        uploadCover.roomState.update { it.copy(uploadingCover = true) }
        // ②异步执行上传
        uploadCover.viewModelScope.launch {
            UploadCoverLambda(uploadCover, uri)()
        }
        Unit
    }
    23 -> {
        val user = p1 as PlanetUserDto
        // 把选中的用户交给 ViewModel
        (this.captured as PlanetViewModel).setSelectedUser(user, false)
        Unit
    }
    24 -> {
        p1 as Long
        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes; the Long
        // argument is cast but not used.
        val nowMs = SystemClock.elapsedRealtime()
        val genSegsJob = CyanFunctionalHeart.colors
        (this.captured as MutableLongState).longValue = nowMs
        Unit
    }
    25 -> {
        val layerScope = p1 as GraphicsLayerScope
        // Alpha is 1 only when the first visible index is zero or negative, and 0 otherwise. (R8's
        // D.c_2.e().d is unidentified; a list state's first visible index is the one that fits.)
        val alpha = if ((this.captured as LazyListState).firstVisibleItemIndex <= 0) 1f else 0f
        // First visible index 0 gives alpha 1, and index 3 gives alpha 0, hiding the layer once
        // the list has scrolled past its first item.
        layerScope.alpha = alpha
        Unit
    }
    26 -> {
        val value = p1 as Float
        (this.captured as MutableFloatState).floatValue = value
        Unit
    }
    27 -> {
        // The Offset is only type-checked; every call resets the captured float to 0.
        p1 as Offset
        (this.captured as Ref.FloatRef).element = 0f
        Unit
    }
    28 -> {
        val e = p1 as Map.Entry<*, *>
        val key = e.key
        val amount = formatCompactCount((e.value as Number).toLong())
        // The suffix depends only on the jeton flag, not on the entry; the result is key, amount
        // and suffix joined by single spaces.
        val suffix = if ((this.captured as KeseYagmuru).jeton) "JeToNs" else "\uD83D\uDC8E"
        "$key $amount $suffix"
    }
    else -> {
        p1 as DisposableEffectScope
        // The scope is only cast; the result is a new SwitchCallback built from 18 and the
        // captured timeline.
        SwitchCallback(18, this.captured as PkEffectTimeline)
    }
    }
}
