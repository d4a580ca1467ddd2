package com.branolix.ui

import androidx.compose.ui.test.junit4.ComposeTestRule

/**
 * Waits in real time for [condition]: under Robolectric, waitUntil runs on the test clock and gives
 * Room's and OkHttp's threads no time to answer.
 */
fun ComposeTestRule.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}
