/*
 * Provides waitUntil, a polling wait that pumps the Robolectric main looper until a condition
 * holds.
 */
package com.branolix.nostr

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, or fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        // The pause gives background threads time to post more work.
        Thread.sleep(20)
    }
}
