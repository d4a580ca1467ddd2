/*
 * Shared helpers for Robolectric compose tests: a rule that registers the test activity, and a
 * wait that advances real time and the main looper together.
 */
package com.branolix.ui

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/** The compose test activity is not in the app's manifest, so Robolectric is told of it first. */
fun testActivityRegistered() = TestRule { base, _ ->
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    base
}

/**
 * Waits in real time for [condition], moving the main looper's clock along: under Robolectric,
 * waitUntil runs on the test clock and gives Room's and OkHttp's threads no time to answer, and
 * debounced flows wait on the looper's clock.
 */
fun ComposeTestRule.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        waitForIdle()
        if (condition()) return
        // Gives up with an IllegalStateException once the real-time deadline passes.
        check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMs ms" }
        Thread.sleep(20)
        // Each round moves the looper's clock 50 ms for 20 ms of real sleep, so debounce timers
        // elapse faster than wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
