/*
 * Runs one of seven independent bodies chosen by an opcode, and each body gets its inputs by
 * casting the three untyped arguments. The function keeps no state of its own. Every change it
 * makes lands in the objects passed in, such as a pending set filled under a lock, a
 * compare-and-set reference, or a tracker's holder set. Opcodes 3 and 4 walk the same packed set
 * layout, one metadata long per eight element slots, and fall back to plain iteration for any
 * other set. Opcodes 5, 6 and 8 can throw instead of returning.
 */
package app.social

// Library lambdas that R8 merged into the DispatchFunction class (its opcodes 1 to 6 and 8), moved out of
// DispatchFunction.kt: Compose runtime internals (the Recomposer's snapshot-apply observer over its private state
// lock and pending sets, the composition's remember-observer tracking, the snapshot state observer's change filter),
// rememberSaveable's list saver, a rect comparison on unidentified R8 classes (A5.b_2), and kotlinx.coroutines'
// SafeCollector invariant check. Nothing in the app builds them, and they stay out of the build.

import android.graphics.RectF
import kotlin.coroutines.resume

/**
 * Opcode 1 returns a Boolean, opcode 5 a list or null, and opcode 8 an Int; opcodes 2, 3, 4 and 6
 * return Unit. If an argument has the wrong type for the chosen opcode, the first cast fails with
 * ClassCastException.
 */
fun dispatchFunctionLibraryOpcodes(opcode: Int, owner: Any?, first: Any?, second: Any?): Any? {
        when (opcode) {
            1  -> {
                val rect  = first as RectF
                val otherRect = second as RectF
                val bounds  = s0.N_2.M(rect)
                val otherBounds = s0.N_2.M(otherRect)
                // When the owner's field a is 13, h is called on the two converted rects. Any
                // other value calls a on the second rect's conversion with c of the first, so the
                // argument order flips between the two cases.
                val result: Boolean = when ((owner as A5.b_2).a) {
                    13   -> bounds.h(otherBounds)
                    else -> otherBounds.a(bounds.c())
                }
                return result
            }
            3  -> {
                val controller = owner as Z.D0_2
                val set        = first as Set<*>
                var continuation: Any? = null
                synchronized(controller.b) {
                    // Below the compared state the body leaves the lock with nothing added and
                    // continuation still null, so no resume happens.
                    if ((controller.t.value as Z.x0_2) < Z.x0_2.Idle) return@synchronized
                    val pending = controller.g
                    if (set is b0.h_2) {
                        val scatterSet = set.a
                        val elements   = scatterSet.b
                        val metadata   = scatterSet.a_2
                        // The last metadata long is never walked as a group. With five longs,
                        // lastGroup is 3 and groups 0 to 3 are visited; with fewer than two longs
                        // no group is visited.
                        val lastGroup  = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            // walk the metadata words, one byte per slot; a byte below 0x80 marks an occupied slot
                            while (true) {
                                var word = metadata[group]
                                // The masked word can equal the constant only when every byte has
                                // its top bit set. An occupied byte clears its bit, so any word
                                // with an occupied slot is always walked.
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For every group before lastGroup the inverted difference is
                                    // non-negative, giving 8 slots. At group == lastGroup the
                                    // inverted difference is -1, its sign bit makes the count 7,
                                    // and the loop then ends.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        if ((word and 0xFFL) < 128L) {
                                            // Slot s of group g maps to element g*8+s; for
                                            // example, group 2 slot 3 reads element 19.
                                            val element = elements[(group shl 3) + slot]
                                            // An element of the j0.z_2 type is queued only when
                                            // b(1) is true, and every other element is queued,
                                            // just as in the plain-set branch below.
                                            if (element !is j0.z_2 || element.b(1)) pending.a(element)
                                        }
                                        word = word shr 8
                                    }
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                    } else {
                        for (element in set) {
                            if (element is j0.z_2 && !element.b(1)) continue
                            pending.a(element)
                        }
                    }
                    // The continuation is fetched inside the lock but resumed after it, so
                    // whatever the resume starts does not run while the lock is held.
                    continuation = controller.t()
                }
                if (continuation != null) (continuation as kotlinx.coroutines.CancellableContinuation<Unit>).resume(Unit)
                return Unit
            }
            2  -> {
                val isHolder = second is Z.j_2
                val tracker = owner as h0.j_2
                if (isHolder) {
                    val holder = second as Z.j_2
                    var holders = tracker.h
                    // The holder set is created on the first holder and stored back in tracker.h,
                    // so later calls add to the same one.
                    if (holders == null) {
                        val defaultCapacity = u.T.a
                        holders = u.K_2()
                        tracker.h = holders
                    }
                    holders.i(holder)
                    tracker.f.c(holder)
                }
                // These type checks are independent: a value of several of these types takes every
                // matching step, in this order.
                if (second is Z.F0_2)  tracker.d(second)
                if (second is Z.w0_2)  second.d()
                return Unit
            }
            6  -> {
                val set = first as Set<*>
                while (true) {
                    val observer  = owner as j0.u_2
                    val pending = observer.b
                    val current = pending.get()
                    val collection: Collection<*>
                    // A null pending value means the new set is stored as it is. A pending set or
                    // list is first combined with the new set through the helpers below, before
                    // the swap.
                    if (current == null) {
                        collection = set
                    } else if (current is Set<*>) {
                        collection = S6.o.G(arrayOf(current, set))
                    } else if (current is List<*>) {
                        collection = S6.n_2.C0(current as List<*>, S6.o.F(set))
                    } else {
                        Z.s_2.d("Unexpected notification")
                        throw I3.e_2(0)
                    }
                    do {
                        // compareAndSet succeeds only if the reference still holds the value read
                        // above. On failure the inner loop repeats only while a fresh read returns
                        // that same value; otherwise the outer loop rereads and rebuilds the merge
                        // from the new value.
                        if (pending.compareAndSet(current, collection)) {
                            // The callback in observer.a runs only after a successful swap, and
                            // only when c() returns true.
                            if (observer.c()) {
                                val action = A3.j_2(20, observer)
                                (observer.a as (Any?) -> Unit).invoke(action)
                            }
                            return Unit
                        }
                    } while (pending.get() === current)
                }
            }
            5  -> {
                val scope = first as i0.a
                // The owner function builds the list from scope and second. Each non-null item
                // must then pass the registry check, and null items are never checked.
                val list = (owner as (Any?, Any?) -> Any?).invoke(scope, second) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.b
                        if (registry != null && !registry.b(item)) {
                            // With items [a, null, c] and c rejected, the message reads "item at
                            // index 2 can't be saved: c".
                            val description = "item at index $index can't be saved: $item"
                            throw IllegalArgumentException(description.toString())
                        }
                    }
                }
                // An empty list gives null rather than an empty copy; otherwise the items are
                // copied into a new ArrayList.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            4  -> {
                val set = first as Set<*>
                if (set is b0.h_2) {
                    val scatterSet = set.a
                    val elements   = scatterSet.b
                    val metadata   = scatterSet.a_2
                    val lastGroup  = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xFFL) < 128L) {
                                        val element = elements[(group shl 3) + slot]
                                        // The first element that is not a j0.z_2, or whose b(4) is
                                        // true, makes one call of m with the whole set and ends
                                        // the scan. If no element qualifies, m is never called.
                                        if (element !is j0.z_2 || element.b(4)) {
                                            (owner as s7.e_2).m(set)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                    return Unit
                }
                val iterable = set as Iterable<*>
                // An empty collection is skipped without creating an iterator.
                if (!(iterable is Collection<*> && iterable.isEmpty())) {
                    val iterator = iterable.iterator()
                    while (true) {
                        if (!iterator.hasNext()) break
                        val element = iterator.next()
                        if (element !is j0.z_2 || element.b(4)) {
                            (owner as s7.e_2).m(set)
                            break
                        }
                    }
                }
                return Unit
            }
            8  -> {
                val count    = first as Int
                val element  = second as W6.h_2
                val key      = element.key
                // collected is the value the owner's map holds for this element's key, and it is
                // compared below with the element or with the emitting job.
                val collected = (owner as u7.z_2).b.get(key)
                var emitter: Any? = null
                val result: Int
                if (key === q7.a0_2.a) {
                    val collectorJob = collected as q7.b0_2?
                    var job: q7.b0_2? = element as q7.b0_2?
                    while (true) {
                        if (job == null) { emitter = null; break }
                        if (job === collectorJob || job !is v7.q_2) { emitter = job; break }
                        val scopedJob = job as v7.q_2
                        val handle = q7.i0_2.b.get(scopedJob) as q7.l_2?
                        if (handle != null) job = handle.parent else job = null
                    }
                    // Reaching anything other than the collector's job means the emission came
                    // from another coroutine, so the call throws and names both jobs.
                    if (emitter !== collectorJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $emitter, expected child of $collectorJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                .toString()
                        )
                    }
                    // The job key adds one to the count only when the collector has a job; with
                    // count 2 and no collector job the result stays 2.
                    result = if (collectorJob != null) count + 1 else count
                } else {
                    // For any other key, one is added when the element is the same object held for
                    // that key, so 2 becomes 3. A different object returns Integer.MIN_VALUE
                    // instead of a count.
                    result = if (element !== collected) Integer.MIN_VALUE else count + 1
                }
                return result
            }
        }
        // Opcodes with no branch here, such as 0 or 7, fall through to Unit.
        return Unit
}
