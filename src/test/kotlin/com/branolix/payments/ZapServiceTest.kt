/*
 * Zaps a Wavlake track through ZapService, paying with an NWC wallet stub that starts with 50 000
 * msat. Its ledger is shared with the zap endpoint stub that issues the invoices. A paid zap
 * returns Sent. When the wallet can't pay, the outcome carries the unpaid invoice and the zap
 * request's id.
 */
package com.branolix.payments

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.branolix.nostr.DeviceKeyStore
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.nostr.waitUntil
import com.branolix.stubs.LightningLedger
import com.branolix.stubs.NostrRelayStub
import com.branolix.stubs.NwcWalletStub
import com.branolix.stubs.StubHost
import com.branolix.stubs.WavlakeZapStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZapServiceTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val ledger = LightningLedger()
    private val relays = NostrRelayStub()
    private val wallet = NwcWalletStub(relays, "relay.damus.io", ledger, 50_000)
    private val zapEndpoint = WavlakeZapStub(ledger)
    /**
     * Both stubs sit on one host, which is started after the key store is installed and closed
     * after each test.
     */
    private val host = zapEndpoint.registerOn(relays.registerOn(StubHost()))

    @Before fun start() { DeviceKeyStore.install(); host.start() }
    @After fun stop() = host.close()

    @Test
    fun zapsWavlakeTrackAndHandsBackTheInvoiceWhenPaymentFails() = runBlocking {
        val keys = NostrKeys(ctx)
        val nwc = NwcProvider(ctx).apply { assertTrue(connect(wallet.pairingUri)) }
        val zaps = ZapService(NostrService(ctx, keys), keys, PaymentService { listOf(nwc) })

        // 21 sats is 21 000 msat, which leaves 29 000 of the 50 000 in the wallet.
        assertEquals(ZapService.WavlakeZapOutcome.Sent, zaps.zapWavlakeTrack("track-1", "album-1", 21, "great tune"))
        // accepted pairs each zap request with the invoice issued for it.
        val (request, invoice) = zapEndpoint.accepted.single()
        assertEquals(9734, request.getInt("kind"))
        assertEquals("great tune", request.getString("content"))
        assertTrue(ledger.invoices.getValue(invoice).paid)
        assertEquals(29_000L, wallet.balanceMsat)
        // The zap request also went to the relays named in it.
        waitUntil { relays.stored("relay.wavlake.com").any { it.getString("id") == request.getString("id") } }

        // 42 sats is 42 000 msat, more than the 29 000 left. The wallet can't pay, so an Invoice
        // outcome comes back instead of Sent.
        val unpaid = zaps.zapWavlakeTrack("track-1", "album-1", 42, "") as ZapService.WavlakeZapOutcome.Invoice
        assertEquals(zapEndpoint.accepted.last().second, unpaid.bolt11)
        assertFalse(ledger.invoices.getValue(unpaid.bolt11).paid)
        assertEquals(zapEndpoint.accepted.last().first.getString("id"), unpaid.requestId)
    }
}
