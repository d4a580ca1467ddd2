/*
 * Runs the whole MainActivity under Robolectric with a release stub on a StubHost and checks the
 * update flow end to end. Publishing the current version first makes the check report up to date;
 * publishing a newer one and tapping the same row again should show progress, then completion,
 * then an ACTION_VIEW intent for the APK. The cached file is finally compared byte for byte with
 * the published payload.
 */
package com.branolix.update

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.branolix.awaitText
import com.branolix.nostr.waitUntil
import com.branolix.stubs.ReleaseStub
import com.branolix.stubs.StubHost
import com.branolix.startedApp
import com.branolix.ui.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Only the result of startedApp is the JUnit rule; the compose rule is handed to it.
     */
    @get:Rule val app = startedApp(compose)

    @Test
    fun offersANewerReleaseDownloadsItWithProgressAndHandsItToTheInstaller() {
        // Bytes follow index mod 251, so dropped or reordered chunks fail the array comparison.
        val apk = ByteArray(400_000) { (it % 251).toByte() }
        val releases = ReleaseStub().publish("v0.1.1", ByteArray(16))
        // use closes the host when the test block ends.
        StubHost().also { releases.registerOn(it) }.start().use {
            val activity = compose.activity
            shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
            compose.onNodeWithContentDescription("Appearance").performClick()

            compose.onNodeWithText("Check for updates (current: v0.1.1)").performSemanticsAction(SemanticsActions.OnClick)
            compose.awaitText("You're up to date (v0.1.1)")

            releases.publish("v0.1.2", apk)
            // The row's label now reads the up-to-date message, so it is found by that text.
            compose.onNodeWithText("You're up to date (v0.1.1)").performSemanticsAction(SemanticsActions.OnClick)
            compose.awaitText("Downloading v0.1.2… ", substring = true) // the form with a percentage
            compose.awaitText("Update downloaded", substring = true)

            // The download's coroutine may hand the APK to the installer just after the text shows.
            val started = mutableListOf<Intent>()
            // nextStartedActivity removes each intent it returns, so every poll drains all of them
            // into started until null.
            waitUntil { started += generateSequence { shadowOf(activity.application).nextStartedActivity }; started.any { it.action == Intent.ACTION_VIEW } }
            val install = started.single { it.action == Intent.ACTION_VIEW }
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("content://com.branolix.fileprovider/apks/update.apk", install.data.toString())
            // The file under cacheDir is the one the content URI above points at.
            assertArrayEquals(apk, File(activity.cacheDir, "apks/update.apk").readBytes())
        }
    }
}
