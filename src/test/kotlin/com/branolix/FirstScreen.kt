package com.branolix

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.branolix.stubs.LightningLedger
import com.branolix.stubs.LnurlPayStub
import com.branolix.stubs.NostrRelayStub
import com.branolix.stubs.NwcWalletStub
import com.branolix.stubs.PlaylistStub
import com.branolix.stubs.RadioBrowserStub
import com.branolix.stubs.RadioStreamStub
import com.branolix.stubs.ReleaseStub
import com.branolix.stubs.StubHost
import com.branolix.stubs.WavlakeStub
import com.branolix.stubs.WavlakeZapStub
import com.branolix.ui.MainActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would, with every stand-in running, and shows its first screen: prints
 * the texts on it and writes target/first-screen.png. Not a test of a job, so `mvn test` leaves it
 * out; run it with `mvn -B -o test -Dtest=FirstScreen -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FirstScreen {
    private val standIns = object : ExternalResource() {
        val host = StubHost()
        override fun before() {
            val ledger = LightningLedger()
            val relays = NostrRelayStub()
            val playlists = PlaylistStub()
            relays.registerOn(host)
            NwcWalletStub(relays, "relay.damus.io", ledger, balanceMsat = 1_000_000)
            LnurlPayStub(ledger, "satsamp").registerOn(host)
            WavlakeStub().register(host)
            WavlakeZapStub(ledger).registerOn(host)
            RadioBrowserStub().registerOn(host)
            RadioStreamStub().registerOn(host) { playlists.handle(it) ?: MockResponse().setResponseCode(404) }
            ReleaseStub().publish("v" + BuildConfig.VERSION_NAME, ByteArray(0)).registerOn(host)
            host.start()
        }
        override fun after() = host.close()
    }
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(standIns).around(startedApp(compose))

    @Test
    fun show() {
        compose.waitForIdle()
        println("First screen of SatsAmp ${BuildConfig.VERSION_NAME}:")
        val nodes = compose.onAllNodes(androidx.compose.ui.test.hasAnyAncestor(isRoot())).fetchSemanticsNodes()
        nodes.forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  text:   $it") }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  button: $it") }
        }
        val view = compose.activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val file = File("target/first-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
