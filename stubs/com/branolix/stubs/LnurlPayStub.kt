// Stand-in for an LNURL-pay server for lightning addresses (getalby.com): the
// /.well-known/lnurlp/<name> pay request of each known name, and its callback, which checks the
// amount and comment against the pay request and issues an invoice on the Lightning ledger.
package com.branolix.stubs

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject

class LnurlPayStub(private val ledger: LightningLedger, private vararg val names: String) {
    private val host = "getalby.com"
    private val minMsat = 1_000L
    private val maxMsat = 100_000_000_000L

    fun registerOn(stubHost: StubHost): StubHost = stubHost.register(host) { req ->
        val url = req.requestUrl!!
        val seg = url.pathSegments
        when {
            seg.size == 3 && seg[0] == ".well-known" && seg[1] == "lnurlp" && seg[2] in names -> json(
                JSONObject().put("tag", "payRequest").put("callback", "https://$host/lnurlp/${seg[2]}/callback")
                    .put("minSendable", minMsat).put("maxSendable", maxMsat).put("commentAllowed", 255)
                    .put("metadata", JSONArray().put(JSONArray().put("text/plain").put("Sats for ${seg[2]}")).toString()),
            )
            // Under LUD-06 the callback's invoice commits to the SHA-256 of the metadata; here the
            // ledger issues one that carries the comment as memo and nothing tied to the metadata.
            seg.size == 3 && seg[0] == "lnurlp" && seg[1] in names && seg[2] == "callback" -> {
                val amount = url.queryParameter("amount")?.toLongOrNull()
                val comment = url.queryParameter("comment").orEmpty()
                when {
                    amount == null || amount !in minMsat..maxMsat -> error("Amount out of range")
                    comment.length > 255 -> error("Comment too long")
                    else -> json(JSONObject().put("pr", ledger.issue(amount, comment)).put("routes", JSONArray()))
                }
            }
            else -> error("Unknown lightning address").setResponseCode(404)
        }
    }

    private fun json(o: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(o.toString())
    private fun error(reason: String) = json(JSONObject().put("status", "ERROR").put("reason", reason))
}
