// Stand-in for Wavlake's zap endpoint (www.wavlake.com/api/zap): takes the amount in millisats and
// a signed NIP-57 zap request (kind 9734), checks its signature, its amount tag and the track it
// points at, and issues an invoice for it on the Lightning ledger.
package com.branolix.stubs

import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class WavlakeZapStub(private val ledger: LightningLedger) {
    /** The zap requests that were accepted, with the invoice issued for each. */
    val accepted = CopyOnWriteArrayList<Pair<JSONObject, String>>()

    fun registerOn(stubHost: StubHost): StubHost = stubHost.register("www.wavlake.com") { req ->
        val url = req.requestUrl!!
        val amount = url.queryParameter("amount")?.toLongOrNull()
        val zap = runCatching { JSONObject(url.queryParameter("nostr")!!) }.getOrNull()
        fun tag(name: String) = zap?.getJSONArray("tags")?.let { t ->
            (0 until t.length()).map { t.getJSONArray(it) }.firstOrNull { it.getString(0) == name }?.optString(1)
        }
        when {
            url.encodedPath != "/api/zap" -> MockResponse().setResponseCode(404)
            zap == null || amount == null -> fail("amount and nostr are required")
            zap.getInt("kind") != 9734 || !StubNostr.verifyEvent(zap) -> fail("invalid zap request")
            tag("amount") != amount.toString() -> fail("amount does not match the zap request")
            tag("a")?.startsWith("32123:") != true -> fail("zap request names no track")
            else -> {
                val pr = ledger.issue(amount, zap.getString("content"))
                accepted += zap to pr
                MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject().put("pr", pr).toString())
            }
        }
    }

    private fun fail(reason: String) = MockResponse().setResponseCode(400)
        .setBody(JSONObject().put("success", false).put("error", reason).toString())
}
