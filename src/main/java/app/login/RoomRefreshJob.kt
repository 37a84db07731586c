package app.login

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.AppState

class RoomRefreshJob(
    val host: AppState,
    completion: W6.e_2?,
) : Y6.i_2(1, completion), f7.c_2 {
    var label = 0

    override fun create(completion: W6.e_2): W6.e_2 =
        RoomRefreshJob(host, completion)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as W6.e_2) as RoomRefreshJob).invokeSuspend(R6.D_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                E4.a.O(result)
                // label is set before the call. If fetchAppConfig suspends, resumption enters
                // branch 1 and returns its result unchanged.
                label = 1
                return ProtoInputDecoder.fetchAppConfig(host.api, this)
            }
            1 -> {
                E4.a.O(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
