/*
 * Keeps one Any? value whose meaning is fixed by tag, and most methods cast value to the type
 * their role expects. The byte-tagged constructor builds a fresh value for a tag, while the other
 * constructors store a given value or fix the tag at 2 or 7. The callbacks b, e, p and w react to
 * that value, for example by counting down a latch or closing a resource. The remaining helpers
 * read value as an image plane, a versions holder, a slot table of scope entries or a cache map,
 * so each one only works on a holder built with the matching tag.
 */
package app.camera

import B.L_2
import B.t0_2
import B.u0_2
import C6.o_2
import J.h_2
import T.A_2
import T.B_2
import Z1.k_2
import android.media.Image
import android.util.SparseArray
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import app.flow.P_2
import app.flow.d0_2
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.media2.v_2
import u0.L0_2
import u0.O_2
import app.tasks.f_2
import app.tasks.i_2
import w6.l_2
import z4.U_2
import z4.V_2
import z4.n_2

// One holder serving several roles; `tag` selects what `value` holds and how callbacks react.
public class MultiHolder : w4.d_2<Any?>, w4.c_2, w4.a_2, u0_2, E.c_2<Any?>, z2.c_2 {
    @JvmField
    public val tag: Int

    @JvmField
    public var value: Any? = null

    public constructor(ignored: Char, tag: Int) {
        this.tag = tag
    }

    public constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.value = value
    }

    public constructor(tag: Int, ignored: Byte) {
        this.tag = tag
        // The tag picks the initial value. Tag 8 nests a tag-11 holder, which is the nested shape
        // that onCancel reads, and any tag not listed falls back to the SmallDisplaySizeQuirk
        // lookup.
        this.value = when (tag) {
            1 -> v.a_2.a.l(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            3 -> SparseArray<Any>(10)
            4 -> A_2<Any?, Any?>()
            8 -> MultiHolder(11, 0.toByte())
            // A count of one means the first countDown from b, p or w releases any waiter, and
            // later calls have no effect.
            10 -> CountDownLatch(1)
            11 -> i_2<Any?>()
            13 -> ConcurrentHashMap<Any, Any>(16)
            17 -> o_2(B6.d_2.i, TimeUnit.MINUTES)
            22 -> v_2(13)
            else -> v.a_2.a.l(SmallDisplaySizeQuirk::class.java)
        }
    }

    public constructor(quirks: t0_2) {
        this.tag = 2
        this.value = quirks.l(CaptureSessionOnClosedNotCalledQuirk::class.java)
    }

    public constructor(size: Int) {
        this.tag = 7
        // Tag 7 starts with size zeros, one version per table index, which incrementTableIds later
        // reads and replaces.
        this.value = P_2.c(IntArray(size))
    }

    private fun suppress(caughtException: Throwable) {
    }

    public fun getBuffer2(): ByteBuffer {
        return (value as Image.Plane).getBuffer()
    }

    public fun initFuture(): L0_2 {
        val loader = k_2.a()
        // When b() reports 1, an already completed result is returned and nothing is registered
        // with the loader.
        if (loader.b() == 1) {
            return w1.i_2(true)
        }
        // Otherwise a pending future is handed to the loader together with this holder, and the
        // caller receives it before it completes.
        val future = u0.d_2.L(false, O_2.U)
        loader.g(b2.c_2(future, this))
        return future
    }

    public fun getPixelStride2(): Int {
        return (value as Image.Plane).getPixelStride()
    }

    public fun getRowStride2(): Int {
        return (value as Image.Plane).getRowStride()
    }

    public fun incrementTableIds(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) {
            return
        }
        // The new array is built from a snapshot and published only if h accepts the old and new
        // pair, so a failed attempt rebuilds from the latest array. For example, [3,5,7] with
        // tableIds {1} becomes [3,6,7].
        do {
            val versions = value as d0_2<IntArray>
            val tablesToInvalidate = versions.value
            val snapshotDestroyed = tablesToInvalidate.size
            val nextTables = IntArray(snapshotDestroyed)
            for (i in 0 until snapshotDestroyed) {
                nextTables[i] = if (tableIds.contains(i)) {
                    tablesToInvalidate[i] + 1
                } else {
                    tablesToInvalidate[i]
                }
            }
        } while (!versions.h(tablesToInvalidate, nextTables))
    }

    public fun removeValue(element: Any?, key: Any?): Boolean {
        val scopeValues = value as A_2<Any?, Any?>
        val currentValue = scopeValues.e(element)
        if (currentValue == null) {
            return false
        }
        // A key is stored either as a single value or, once there are several, as a B_2
        // collection. The element's entry is dropped when g() reports true after a removal.
        if (currentValue is B_2<*>) {
            val set = currentValue as B_2<Any?>
            val removed = set.j(key)
            if (removed && set.g()) {
                scopeValues.g(element)
            }
            return removed
        }
        // A single stored key is removed only when it equals the given key.
        if (currentValue == key) {
            scopeValues.g(element)
            return true
        }
        return false
    }

    public fun removeScope(controlGroup: Any?) {
        val scopeValues = value as A_2<Any?, Any?>
        val metadata = scopeValues.a
        val values = scopeValues.c
        // lastIndex is the final metadata group the loop visits, and a metadata array shorter than
        // two words means there is nothing to scan.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return
        }
        var i = 0
        while (true) {
            var bitMask = metadata[i]
            // Skips groups that hold no full slot.
            val slotMask = bitMask.inv() shl 7 and bitMask and -0x7f7f7f7f7f7f7f80L
            if (slotMask != -0x7f7f7f7f7f7f7f80L) {
                // Non-final groups scan all 8 slots. When i equals lastIndex, (0).inv() ushr 31 is
                // 1, so the final group scans only 7 slots and the loop then returns.
                val slotMatches = 8 - ((i - lastIndex).inv() ushr 31)
                for (bitNumber in 0 until slotMatches) {
                    // A control byte below 0x80 marks a full slot.
                    if (bitMask and 0xFFL < 128L) {
                        val entryIndex = (i shl 3) + bitNumber
                        val entry = values[entryIndex]
                        val shouldRemove = if (entry is B_2<*>) {
                            val set = entry as B_2<Any?>
                            set.j(controlGroup)
                            set.g()
                        } else {
                            entry === controlGroup
                        }
                        if (shouldRemove) {
                            // Entries removed here are either the matching single value or a
                            // collection for which g() reports true after controlGroup is taken
                            // out.
                            scopeValues.h(entryIndex)
                        }
                    }
                    bitMask = bitMask shr 8
                }
                if (slotMatches != 8) {
                    return
                }
            }
            if (i == lastIndex) {
                return
            }
            i++
        }
    }

    public override fun b(t0: Any?) {
        when (tag) {
            9 -> ((value as MultiHolder).value as f_2).a.i()
            10 -> (value as CountDownLatch).countDown()
            // Tags 19 and 20 do nothing here and react only in e, which closes their resource.
            19, 20 -> {}
            else -> (value as h_2).run()
        }
    }

    public override fun e(suppress: Throwable) {
        when (tag) {
            19 -> (value as z.O_2).close()
            20 -> (value as z.G_2).close()
        }
    }

    public override fun n(): L_2 {
        return value as L_2
    }

    /**
     * This callback, w and tag 10 in b all release the same latch, so whichever path runs first
     * wakes the waiter.
     */
    public override fun p() {
        (value as CountDownLatch).countDown()
    }

    public fun putValue(element: Any?, key: Any?) {
        val scopeValues = value as A_2<Any?, Any?>
        val index = scopeValues.d(element)
        val alreadyPresent = index >= 0
        var containerValue = if (!alreadyPresent) {
            null
        } else {
            scopeValues.c[index]
        }
        if (containerValue != null) {
            if (containerValue is B_2<*>) {
                (containerValue as B_2<Any?>).a(key)
            } else {
                // Re-adding the identical key is a no-op. A different key turns the single value
                // into a B_2 holding both keys.
                if (containerValue === key) {
                    return
                }
                containerValue = B_2<Any?>().also {
                    it.a(containerValue)
                    it.a(key)
                }
            }
        } else {
            containerValue = key
        }
        if (alreadyPresent) {
            scopeValues.c[index] = containerValue
            return
        }
        // A negative index encodes the insertion slot as its complement.
        val insertionIndex = index.inv()
        scopeValues.b[insertionIndex] = element
        scopeValues.c[insertionIndex] = containerValue
    }

    public fun createCache(): V_2 {
        val entries = (value as n_2).e()
        val values = U_2()
        val payloads = V_2()
        // A V_2 is returned only when e() yields no entries. Any entry makes this method throw.
        if (entries.isEmpty()) {
            payloads.S = entries
            payloads.U = values
            return payloads
        }
        throw IllegalArgumentException()
    }

    public override fun w(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    /**
     * Reads the tag-8 layout, where value is a nested holder whose own value is an i_2.
     */
    public fun onCancel() {
        ((value as MultiHolder).value as i_2<Any?>).j(null)
    }

    public suspend fun collect(collector: X.A_2) {
        (value as d0_2<Any?>).a(collector)
    }

    public fun getCachedValue(descriptor: s6.f_2, key: l_2?): Any? {
        // Looks up a per-descriptor map first, and a missing descriptor or key both give null.
        val store = (value as ConcurrentHashMap<Any, Any>).get(descriptor) as Map<Any?, Any?>?
        return store?.get(key)
    }

}
