package com.branolix.ui.decentralized

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.wavlake.WavlakeApi
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.nostr.DeviceKeyStore
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.nostr.waitUntil
import com.branolix.payments.NwcProvider
import com.branolix.payments.PaymentService
import com.branolix.stubs.LightningLedger
import com.branolix.stubs.LnurlPayStub
import com.branolix.stubs.NostrRelayStub
import com.branolix.stubs.NwcWalletStub
import com.branolix.stubs.StubHost
import com.branolix.ui.theme.SatsAmpTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TipSheetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Order 0 registers ComponentActivity with the shadow package manager before the compose rule
     * at order 1 launches it.
     */
    @get:Rule(order = 0) val registered = TestRule { base, _ ->
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }
    @get:Rule(order = 1) val compose = createComposeRule()
    private val ledger = LightningLedger()
    private val relays = NostrRelayStub()
    /**
     * The starting balance of 1,000,000 msat is 1,000 sats, enough for one 21-sat tip.
     */
    private val wallet = NwcWalletStub(relays, "nos.lol", ledger, 1_000_000)
    /**
     * The relay stub and LNURL stub register on one StubHost, which is started here and closed in
     * stop.
     */
    private val host = LnurlPayStub(ledger, "volt").registerOn(relays.registerOn(StubHost())).start()
    private val db = SatsAmpDatabase.create(app)

    @After fun stop() { host.close(); db.close() }

    /**
     * A new view model is built on each call over the shared database, so a second call shows what
     * outlived the first.
     */
    private fun tipViewModel(): Pair<TipViewModel, WavlakeRepository> {
        val keys = NostrKeys(app)
        val wavlake = WavlakeRepository(app, WavlakeApi(), NostrService(app, keys), LibraryRepository(db.savedSongDao()))
        val nwc = NwcProvider(app)
        return TipViewModel(app, PaymentService { listOf(nwc) }, wavlake) to wavlake
    }

    @Test
    fun tipsALightningAddressThroughTheConnectedWallet() {
        DeviceKeyStore.install()
        // The wallet stub only answers requests from the key whose secret is in this pairing
        // string.
        NwcProvider(app).connect(wallet.pairingUri)
        val (vm, wavlake) = tipViewModel()
        compose.setContent {
            SatsAmpTheme { TipSheet("Volt", "Spark", onDismiss = {}, initialAddress = "volt@getalby.com", artistId = "ar-volt", viewModel = vm) }
        }
        compose.onNodeWithText("21").performClick()
        compose.onNodeWithText("comment (optional)").performTextInput("Great set")
        compose.onNodeWithText("Tip 21 sats").performClick()
        // The payment finishes asynchronously over relay round trips, so the test polls for a
        // status for up to 15 seconds.
        waitUntil(15_000) { vm.status.value != null }

        assertEquals("⚡ 21 sats sent to Volt", vm.status.value)
        val invoice = ledger.invoices.values.single()
        assertTrue(invoice.paid)
        // 21 sats is 21 × 1000 = 21,000 msat; the memo joins the comment, the track "Spark" and
        // the app suffix with " · ".
        assertEquals(21_000L to "Great set · Spark · via SatsAmp", invoice.msat to invoice.memo)
        // The artistId given to the sheet keys the stored address.
        assertEquals("volt@getalby.com", wavlake.getKnownAddress("ar-volt"))
        // Recent addresses outlive the sheet.
        assertEquals(listOf("volt@getalby.com"), tipViewModel().first.recentAddresses.value)
    }

    @Test
    fun saysWhyATipFails() {
        DeviceKeyStore.install()
        val (vm, _) = tipViewModel()
        // Status is cleared first so waitUntil cannot return on the previous call's message.
        fun tip(address: String, sats: Long): String? {
            vm.status.value = null
            vm.tip(address, sats, "Volt", null)
            waitUntil(15_000) { vm.status.value != null }
            return vm.status.value
        }
        // With no wallet connected this error wins even for a valid address.
        assertEquals("Connect a wallet first (Settings → Nostr → Bitcoin).", tip("volt@getalby.com", 21))
        NwcProvider(app).connect(wallet.pairingUri)
        // "volt" has no @domain part.
        assertEquals("Enter a name@domain Lightning address.", tip("volt", 21))
        assertEquals("Enter an amount first.", tip("volt@getalby.com", 0))
        assertEquals("Couldn't reach that Lightning address.", tip("nobody@getalby.com", 21))
        // Above the service's maximum the tip fails instead of paying another amount.
        assertEquals("Couldn't reach that Lightning address.", tip("volt@getalby.com", 200_000_000))
        // The wallet stub then answers INSUFFICIENT_BALANCE with "not enough funds", which the
        // message below carries.
        wallet.balanceMsat = 0
        assertEquals("Wallet declined: not enough funds", tip("volt@getalby.com", 21))
        // The declined invoice existed on the ledger, since the wallet reported funds rather than
        // an unknown invoice, yet stayed unpaid.
        assertTrue(ledger.invoices.values.none { it.paid })
    }
}
