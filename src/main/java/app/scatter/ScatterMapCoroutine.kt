package app.scatter

import c6.i_2

// Yields every element stored in the wrapped set, one metadata group at a time.
public class ScatterMapCoroutine(@JvmField public val controls: w0.f_2<*>) : suspend (i_2<Any?>) -> Unit {

    override suspend fun invoke(scope: i_2<Any?>) {
        val keys = controls.P.b
        val metadata = controls.P.a
        val groupLimit = metadata.size - 2
        if (groupLimit < 0) return

        var groupIndex = 0
        while (true) {
            var slotValue = metadata[groupIndex]
            // Skips groups that hold no full slot.
            if (slotValue.inv() shl 7 and slotValue and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // For the last group this gives 7 slots instead of 8, so only real slots are read.
                val groupSize = 8 - ((groupIndex - groupLimit).inv() ushr 31)
                for (slotOffset in 0 until groupSize) {
                    // A control byte below 0x80 marks a full slot.
                    if (slotValue and 0xFFL < 128L) {
                        val offset = (groupIndex shl 3) + slotOffset
                        // Each full slot's key is yielded, suspending until the consumer asks for
                        // the next.
                        scope.b(keys[offset])
                    }
                    slotValue = slotValue shr 8
                }
                // A shorter group is always the last, so iteration stops after it.
                if (groupSize != 8) return
            }

            if (groupIndex == groupLimit) return
            groupIndex++
        }
    }
}
