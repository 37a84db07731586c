package app.room

// Library lambdas that R8 merged into HostActionLambda (its kinds 4, 10 and 13), moved out of HostActionLambda.kt:
// kotlinx.serialization's enum descriptor of an enum serializer, kotlinx.serialization.json's map of a descriptor's
// JSON names (JsonNamesMap), and the Compose runtime's walk of a scatter set that records each value written in a
// composition (ScatterSet's and CompositionImpl's internal members). A copy of library code that nothing in the app
// builds; it stays out of the build.

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.Locale
import com.pelvalin.app.data.net.JsonNamesAnnotation

/** HostActionLambda's library kinds. */
@Suppress("UNCHECKED_CAST")
fun HostActionLambda.invokeLibraryKind(): Any? {
    return when (kind) {
            4 -> {
                val serializer = target as E7.v_2
                val values = serializer.a
                val serialName = payload as String
                // The descriptor is sized to the value count. Each value becomes one required
                // (non-optional) element, in array order.
                val descriptor: PluginGeneratedSerialDescriptor = E7.u_2(serialName, values.size)
                for (entry in values) {
                    descriptor.addElement(entry.name, false)
                }
                descriptor
            }
            10 -> {
                // Maps every accepted JSON name of the descriptor's elements to the element index
                val map = LinkedHashMap<String, Int>()
                val json = payload as F7.c_2
                val descriptor = target as SerialDescriptor
                // Lowercasing applies only when both the json.a_2 flag and the kind test hold.
                // Locale.ROOT keeps keys independent of the device locale, for instance Turkish
                // dotted and dotless i.
                val lowercase = json.a_2.n && descriptor.kind == C7.j_2.n
                val strategy = G7.o.r(json, descriptor)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<F7.p_2>()
                        .singleOrNull()
                    if (jsonNames != null) {
                        for (alternative in (jsonNames as JsonNamesAnnotation).names) {
                            val key = if (lowercase) alternative.lowercase(Locale.ROOT) else alternative
                            G7.o.g(map, descriptor, key, index)
                        }
                    }
                    // Lowercasing takes precedence over the naming strategy. With neither, only
                    // annotated alternative names are added and the plain element name is not.
                    val name = if (lowercase) {
                        descriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else if (strategy != null) {
                        strategy.a(descriptor, descriptor.getElementName(index))
                    } else {
                        null
                    }
                    if (name != null) {
                        G7.o.g(map, descriptor, name, index)
                    }
                }
                // With no names collected, a shared empty map is returned instead of the new one.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            13 -> {
                // Visits every occupied slot of the scatter set
                val set = target as u.K_2
                val elements = set.b
                val metadata = set.a_2
                // Each metadata word holds 8 slot bytes. The final word is not scanned as a group
                // start.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Words whose test finds no occupied byte are skipped entirely.
                        if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                            // This is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. For example, with i = lastIndex the inverted difference
                            // is -1, and shifting gives 1.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A byte below 128 marks an occupied slot. The element index is
                                // word index times 8 plus the byte position.
                                if (slot and 0xffL < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (payload as Z.x_2).z(element)
                                }
                                slot = slot shr 8
                            }
                            // A short final group means the scan has ended, so the method returns
                            // after it.
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
        else -> Unit
    }
}
