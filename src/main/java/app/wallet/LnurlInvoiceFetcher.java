/*
 * Fetches an invoice for a lightning address over LNURL-pay. The address is split at '@' into user
 * and domain, the domain's well-known lnurlp document is fetched, and its callback is then called
 * with the amount in millisats and an optional comment. m makes a copy bound to a scope, g runs
 * that copy, and q does both HTTP round trips on one client. q returns null when a response body
 * is missing, the tag is not payRequest, or the callback reply has an error field.
 */
package app.wallet;

import g6.z_2;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import K5.d_2;

import org.json.JSONObject;

import app.coroutines.C5_2;
import app.coroutines.y6_2;

public final class LnurlInvoiceFetcher extends M5.i_2 implements U5.e_2 {
    /**
     * Set by m from its second argument; q reads it back as a z_2.
     */
    public Object scope;
    public final String lightningAddress;
    public final long sats;
    /**
     * Optional note for the payee; when it is null, no comment parameter is added to the callback
     * URL.
     */
    public final String comment;

    public LnurlInvoiceFetcher(String str, long j, String str2, d_2 d_22) {
        super(2, d_22);
        this.lightningAddress = str;
        this.sats = j;
        this.comment = str2;
    }

    /**
     * Builds a fresh instance with the same address, amount and comment, so each run has its own
     * scope.
     */
    @Override
    public final d_2 m(d_2 d_22, Object obj) {
        LnurlInvoiceFetcher lnurlInvoiceFetcher = new LnurlInvoiceFetcher(this.lightningAddress, this.sats, this.comment, d_22);
        lnurlInvoiceFetcher.scope = obj;
        return lnurlInvoiceFetcher;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Runs the copy from m rather than this instance, so scope is set before q reads it.
        return ((LnurlInvoiceFetcher) m((d_2) obj2, (z_2) obj)).q(G5.z_2.a);
    }

    @Override
    public final Object q(Object obj) {
        Object result;
        G5.a_2.e(obj);
        z_2 coroutineScope = (z_2) this.scope;
        String address = this.lightningAddress;
        long amountSats = this.sats;
        try {
            List parts = d6.m_2.M(address, new String[]{"@"}, 2, 2);
            String user = (String) parts.get(0);
            String domain = (String) parts.get(1);
            StringBuilder sb = new StringBuilder();
            sb.append("https://");
            sb.append(domain);
            sb.append("/.well-known/lnurlp/");
            sb.append(user);
            String wellKnownUrl = sb.toString();
            y6.o_2 clientBuilder = new y6.o_2();
            clientBuilder.a(10L, TimeUnit.SECONDS);
            y6.p_2 httpClient = new y6.p_2(clientBuilder);
            A.i_2 requestBuilder = new A.i_2(11);
            requestBuilder.G(wellKnownUrl);
            y6.s_2 response = new C6.j(httpClient, requestBuilder.e(), false).e();
            // The response is closed with the failure cause, if any, before it is rethrown
            JSONObject payRequest = null;
            try {
                // The body is parsed only when response.b() is true; otherwise payRequest stays
                // null and the method returns null below.
                if (response.b()) {
                    D6.g_2 body = response.V;
                    if (body != null) {
                        payRequest = new JSONObject(body.g());
                    }
                }
            } catch (Throwable th) {
                C5_2.a(response, th);
                throw th;
            }
            // The first response is closed before the second request is sent.
            C5_2.a(response, null);
            // A document whose tag is not payRequest is rejected, and a missing tag fails the
            // check too.
            if (payRequest == null || !V5.j.a(payRequest.optString("tag"), "payRequest")) {
                return null;
            }
            // amountSats * 1000 converts sats to millisats, the unit LNURL-pay uses for the amount
            // and its bounds; 21 sats become 21000. Missing bounds default to 1000 and
            // Long.MAX_VALUE.
            long amountMsat = y6_2.g(amountSats * 1000, payRequest.optLong("minSendable", 1000L), payRequest.optLong("maxSendable", Long.MAX_VALUE));
            // A missing callback makes getString throw a JSONException, which the outer catch
            // handles.
            String callback = payRequest.getString("callback");
            V5.j.c(callback);
            String separator = d6.m_2.r(callback, "?", false) ? "&" : "?";
            String commentText = this.comment;
            // URL-encoding as UTF-8 keeps spaces and symbols in the comment intact inside the
            // query string.
            String commentParam = commentText != null ? "&comment=" + URLEncoder.encode(commentText, "UTF-8") : "";
            StringBuilder sb3 = new StringBuilder();
            sb3.append(callback);
            sb3.append(separator);
            sb3.append("amount=");
            sb3.append(amountMsat);
            sb3.append(commentParam);
            String invoiceUrl = sb3.toString();
            A.i_2 invoiceRequestBuilder = new A.i_2(11);
            invoiceRequestBuilder.G(invoiceUrl);
            y6.s_2 invoiceResponse = new C6.j(httpClient, invoiceRequestBuilder.e(), false).e();
            JSONObject invoiceJson = null;
            // Unlike the first response, this body is parsed without the b() check, so an error
            // reply that has a JSON body still reaches the error test below.
            try {
                D6.g_2 invoiceBody = invoiceResponse.V;
                if (invoiceBody != null) {
                    invoiceJson = new JSONObject(invoiceBody.g());
                }
            } catch (Throwable th) {
                C5_2.a(invoiceResponse, th);
                throw th;
            }
            C5_2.a(invoiceResponse, null);
            if (invoiceJson == null || invoiceJson.has("error")) {
                return null;
            }
            // The callback reply carries the invoice in its pr field.
            String invoice = invoiceJson.optString("pr");
            result = invoice;
            V5.j.c(invoice);
            if (d6.m_2.C(invoice)) {
                result = null;
            }
        } catch (Throwable th) {
            result = G5.a_2.b(th);
        }
        return !(result instanceof G5.k_2) ? result : null;
    }
}
