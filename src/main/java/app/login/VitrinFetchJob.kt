package app.login

import com.pelvalin.app.AppState

class VitrinFetchJob(
    val host: AppState,
    completion: W6.e_2?,
) : Y6.i_2(1, completion), f7.c_2 {
    var label = 0

    override fun create(completion: W6.e_2): W6.e_2 =
        VitrinFetchJob(host, completion)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as W6.e_2) as VitrinFetchJob).invokeSuspend(R6.D_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                E4.a.O(result)
                // label is set before calling vitrin. If that call suspends, resumption enters
                // branch 1 and returns the result as is.
                label = 1
                return host.api.vitrin(this)
            }
            1 -> {
                E4.a.O(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
