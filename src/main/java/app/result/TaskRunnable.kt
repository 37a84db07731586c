/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that action
 * needs, so a mismatched pairing fails with a ClassCastException when run. Kind 0 notifies a set
 * of entries, kind 1 delivers a result to a registered key, kind 2 reports a failed IntentSender
 * launch, and any other value hands the payload to a contract object.
 */
package app.result

import H.q_2
import android.content.Intent
import android.content.IntentSender
import app.result.m_2
import app.result.o
import i.j_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import l3.a0_2

class TaskRunnable(
    val requestCode: Int,
    val kind: Int,
    val target: Any,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val set = target as CopyOnWriteArraySet<o>
                // The copy-on-write set can be iterated while others change it. Entries with d set
                // are skipped, and the payload is cast only when an entry is reached, so an empty
                // set never checks it.
                for (entry in set) {
                    if (entry.d) continue
                    if (requestCode != -1) {
                        entry.b.e(requestCode)
                    }
                    entry.c = true
                    val cb = payload as m_2
                    cb.invoke(entry.a)
                }
            }
            1 -> {
                val endpoint = target as j_2
                @Suppress("UNCHECKED_CAST")
                val result = payload as a0_2<Serializable>
                val value = result.a_2
                // requestCode maps to a key, and unknown codes are ignored.
                val key = endpoint.a.get(requestCode)
                if (key != null) {
                    val listener = endpoint.e_3.get(key)
                    val callback = listener?.a
                    // With no callback, the value is kept in f for later. With one, it is
                    // delivered only if the key was still in d, so it goes out at most once.
                    if (callback == null) {
                        endpoint.g.remove(key)
                        endpoint.f[key] = value
                    } else {
                        if (endpoint.d.remove(key)) {
                            callback.e(value)
                        }
                    }
                }
            }
            2 -> {
                val endpoint = target as j_2
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // Result code 0 equals Activity.RESULT_CANCELED, and the exception travels in the
                // intent extra.
                endpoint.a(requestCode, 0, intent)
            }
            else -> {
                val owner = (target as q_2).c
                @Suppress("UNCHECKED_CAST")
                val contract = owner as p3.c_2<in Serializable?, Serializable?>
                contract.c(requestCode, payload as Serializable?)
            }
        }
    }
}
