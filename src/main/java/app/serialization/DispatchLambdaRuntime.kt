package app.serialization

// Library lambdas that R8 merged into the DispatchLambda class (its kinds 0 to 8, 10 to 13, 17 and 18), moved out of
// DispatchLambda.kt: kotlinx.serialization's descriptor builders and toString lambdas (the private element names of
// SerialDescriptorImpl and PluginGeneratedSerialDescriptor), an okhttp-style IOException flag (C3.f_2), the Kotlin
// collections' toString, android-youtube-player's YouTubePlayerImpl.addListener (its private listener set and lock),
// the Compose runtime's Recomposer effect-job handler and composition/snapshot observers (their private state),
// rememberSaveable's canBeSaved and an unidentified request copy (Z0). Nothing in the app builds them, and they stay
// out of the build.

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.feature.RecomposerCancel
import java.io.IOException
import java.util.concurrent.CancellationException

fun DispatchLambda.invokeLibraryKind(p1: Any?): Any? = when (caseId) {
    0 -> {
        val builder = p1 as C7.a
        C7.a.a(builder, "type", E7.g0_2.b)
        C7.a.a(builder, "value", Q7.d_2.o("kotlinx.serialization.Polymorphic<" + (this.captured as A7.d_2).a_2.d() + ">", C7.j_2.m, arrayOf<SerialDescriptor>()))
        Unit
    }
    1 -> {
        p1 as IOException
        (this.captured as C3.f_2).v = true
        Unit
    }
    2 -> {
        val i = p1 as Int
        val sd = this.captured as C7.g_2
        sd.e[i] + ": " + sd.f[i].c()
    }
    3 -> {
        p1 as C7.a
        this.captured as E7.S
        Unit
    }
    4 -> {
        // 把第 index 个元素格式化为 "名字: 描述符"
        val index = p1 as Int
        val sd = this.captured as PluginGeneratedSerialDescriptor
        sd.e[index] + ": " + sd.i(index).c()
    }
    5 -> {
        val builder = p1 as C7.a
        val ser = this.captured as E7.h0_2
        C7.a.a(builder, "first", ser.a.descriptor)
        C7.a.a(builder, "second", ser.b.descriptor)
        C7.a.a(builder, "third", ser.c.descriptor)
        Unit
    }
    6 -> {
        val target = p1 as M5.e_2
        val impl = target as Q5.g_2
        val listener = this.captured as N5.a
        synchronized(impl.c) {
            impl.d.add(listener)
        }
        Unit
    }
    // A collection that contains itself prints "(this Collection)" here, so its toString cannot
    // recurse without end.
    7 -> if (p1 === (this.captured as S6.a)) "(this Collection)" else p1.toString()
    8 -> {
        val entry = p1 as Map.Entry<*, *>
        val map = this.captured as S6.f_2
        val key = entry.key
        // Identity checks print a map that holds itself as a key or value as "(this Map)" instead
        // of calling its own toString again, which would recurse without end.
        val head = (if (key === map) "(this Map)" else key.toString()) + '='
        val value = entry.value
        head + (if (value !== map) value.toString() else "(this Map)")
    }
    10 -> {
        (this.captured as Z.x_2).y(p1)
        Unit
    }
    11 -> {
        val handle = this.captured as Z.D0_2
        val cause = p1 as Throwable?
        val effectCancelled = CancellationException("Recomposer effect job completed")
        // Chaining the original cause keeps the real failure reachable from the cancellation
        // passed to the job or stored in d.
        effectCancelled.initCause(cause)
        // Under lock b, either a running job is cancelled and the state goes to ShuttingDown, or
        // with no job the cause is stored and the state goes straight to ShutDown.
        synchronized(handle.b) {
            val localJob = handle.c
            if (localJob != null) {
                handle.t.value = Z.x0_2.ShuttingDown
                localJob.d(effectCancelled)
                handle.q = null
                localJob.t(RecomposerCancel(handle, 3, cause))
            } else {
                handle.d = effectCancelled
                handle.t.value = Z.x0_2.ShutDown
            }
        }
        Unit
    }
    12 -> {
        if (p1 is j0.z_2) {
            p1.c(4)
        }
        (this.captured as u.K_2).a(p1)
        Unit
    }
    13 -> {
        // 以第一个字段置空的副本重新请求
        val request = p1 as Z0.r_2
        val second = request.b
        val copy = Z0.r_2(null, second, request.c, request.d, request.e)
        (this.captured as Z0.e_2).a(copy).a
    }
    // The result is true when c is null.
    17 -> (this.captured as i0.c_2).c?.b(p1) ?: true
    18 -> {
        val lc = this.captured as j0.u_2
        synchronized(lc.g) {
            // Both fields must be set before this callback runs; a null here throws.
            val sv = lc.i!!
            val key = sv.b!!
            val delta = sv.d
            var counter = sv.c
            // The counter is created only once, then stored both in sv.c and in sv.f under key, so
            // later calls reuse the same instance.
            if (counter == null) {
                counter = u.D_2()
                sv.c = counter
                sv.f.m(key, counter)
            }
            sv.c(p1, delta, key, counter)
        }
        Unit
    }
    else -> throw IllegalArgumentException("kind $caseId")
}
