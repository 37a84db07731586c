package actions

import androidx.compose.runtime.MutableState
import app.admin.AdminActionRunner2
import app.admin.AdminViewModel
import com.pelvalin.app.data.net.AdminUserDetail

/**
 * A dialog's confirm (RoomPkEndedWrapper's buttons), by [kind]: 4 bans the user (AdminActionRunner2's kind 4: the
 * reason in the first state, the days or null in the second) and closes the dialog (the third state, false); 1 opens
 * an okey table: a practice table ("alistirma", stake 0) while the first state holds true, else the second state's
 * section at the third's stake, invite-only as the fourth says.
 */
class FormSubmitAction private constructor(
    private val kind: Int,
    private val target: Any?,
    private val detail: AdminUserDetail?,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    private val fourth: MutableState<*>?,
) : () -> Unit {
    constructor(viewModel: AdminViewModel, detail: AdminUserDetail, reason: MutableState<*>, days: MutableState<*>, open: MutableState<*>, kind: Int) :
        this(kind, viewModel, detail, reason, days, open, null)

    constructor(onCreate: Function3<*, *, *, *>, practice: MutableState<*>, section: MutableState<*>, stake: MutableState<*>, inviteOnly: MutableState<*>) :
        this(1, onCreate, null, practice, section, stake, inviteOnly)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> {
                AdminActionRunner2(target as AdminViewModel, detail!!, first as MutableState<String>, second, 4)()
                (third as MutableState<Any?>).value = false
            }
            else -> {
                val onCreate = target as (Any?, Any?, Any?) -> Any?
                if (first.value as Boolean) onCreate("alistirma", 0L, fourth!!.value)
                else onCreate((second.value as app.social2.OkeyBolum).kod, third.value, fourth!!.value)
            }
        }
    }
}
