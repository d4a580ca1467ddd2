/*
 * Drives the decentralized sheet through sign-in with an external signer: first with no signer app
 * installed, then with one registered with the package manager. The signer's get-public-key
 * request is answered with a fixed key, and the npub copied to the clipboard is checked. A relay
 * stub is started for each test and closed after it. The rule that registers the activity is
 * ordered before the compose rule, which launches that activity.
 */
package com.branolix.ui.decentralized

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.branolix.nostr.DeviceKeyStore
import com.branolix.nostr.Nip19
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.payments.NwcProvider
import com.branolix.payments.PaymentService
import com.branolix.stubs.NostrRelayStub
import com.branolix.stubs.StubHost
import com.branolix.ui.theme.SatsAmpTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DecentralizedSheetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // The test activity is not in the app's manifest, so Robolectric is told of it first.
    @get:Rule(order = 0) val registered = TestRule { base, _ ->
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * Started while the test instance is built, so it is already serving before any rule or test
     * body runs.
     */
    private val host = NostrRelayStub().registerOn(StubHost()).start()

    @After fun stop() = host.close()

    @Test
    fun signsInThroughTheExternalSignerOrSaysItIsMissingThenCopiesTheNpub() {
        DeviceKeyStore.install()
        val keys = NostrKeys(app)
        val nwc = NwcProvider(app)
        val vm = DecentralizedViewModel(keys, NostrService(app, keys), nwc, PaymentService { listOf(nwc) })
        // Starting an activity no app answers fails, as on a device.
        shadowOf(app).checkActivities(true)
        compose.setContent { SatsAmpTheme { DecentralizedSheet(onDismiss = {}, viewModel = vm) } }

        // With no resolver registered, the sheet reports that no signer is installed, and the
        // click ends in the not-found message instead of a launch.
        compose.onNodeWithText("No signer app detected", substring = true).assertExists()
        compose.onNodeWithText("Sign in with Amber").performClick()
        compose.onNodeWithText("No signer app found", substring = true).assertExists()

        // Registers a resolver for the same intent the keys build, so that intent now resolves to
        // the signer package.
        shadowOf(app.packageManager).addResolveInfoForIntent(keys.buildGetPubkeyIntent(), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = NostrKeys.SIGNER_PACKAGE; name = "Signer" }
        })
        compose.onNodeWithText("Sign in with Amber").performClick()
        // Takes the intent the sheet launched for a result, so the test can answer it as the
        // signer would.
        val asked = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals("get_public_key", asked.intent.getStringExtra("type"))
        val hex = "7e7e9c42a91bfef19fa929e5fda1b72e0ebc1a4c1141673e2794234d86addf4e"
        // The reply carries the hex public key under result and the signer package under package.
        shadowOf(compose.activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("result", hex).putExtra("package", NostrKeys.SIGNER_PACKAGE))
        compose.onNodeWithText("Connected via external signer ✅").assertExists()
        assertEquals(NostrKeys.SIGNER_PACKAGE, vm.signerPackage)

        compose.onNodeWithContentDescription("Copy npub").performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard holds the NIP-19 npub form of the hex key the signer returned.
        assertEquals(Nip19.npub(hex), clip.getItemAt(0).text.toString())
    }
}
