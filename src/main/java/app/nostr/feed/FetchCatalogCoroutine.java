/*
 * Performs one catalog request inside a coroutine frame. q builds the URL from the client's base
 * URL, the path and the query map, and sends a request with JSON Accept and User-Agent headers. It
 * then maps the status and body to an Ok holding the decoder's output, or to a Failed with an
 * ErrorKind and a message. g obtains a fresh instance through m and runs q on it, so each run gets
 * its own copy of api, path, params and decoder. Every early return inside the response block
 * still passes through the finally step.
 */
package app.nostr.feed;

import java.util.Map;
import java.util.Set;

/**
 * One GET against the catalog; every outcome, including transport errors, is mapped onto
 * {@link Ok} or {@link Failed}.
 */
public final class FetchCatalogCoroutine extends M5.i_2 implements U5.e_2 {
    /**
     * Set by m to the value it receives.
     */
    public Object result;
    public final WavlakeClient api;
    public final String path;
    public final Map queryParams;
    public final U5.c_2 decoder;

    public FetchCatalogCoroutine(WavlakeClient api, String path, Map queryParams, U5.c_2 decoder, K5.d_2 completion) {
        // Arity 2 matches g, which takes a scope and a continuation.
        super(2, completion);
        this.api = api;
        this.path = path;
        this.queryParams = queryParams;
        this.decoder = decoder;
    }

    @Override
    public final Object g(Object value, Object item) {
        g6.z_2 scope = (g6.z_2) value;
        return ((FetchCatalogCoroutine) m((K5.d_2) item, scope)).q(G5.z_2.a);
    }

    @Override
    public final K5.d_2 m(K5.d_2 completion, Object value) {
        Map params = this.queryParams;
        U5.c_2 bodyDecoder = this.decoder;
        FetchCatalogCoroutine coroutine = new FetchCatalogCoroutine(this.api, this.path, params, bodyDecoder, completion);
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object q(Object result) {
        ErrorKind networkKind = ErrorKind.NETWORK;
        WavlakeClient client = this.api;
        G5.a_2.e(result);
        y6.l_2 url;
        try {
            String baseUrl = client.baseUrl;
            char[] trimChars = {'/'};
            // Drop trailing slashes from the base URL before appending the path.
            CharSequence trimmed = "";
            for (int index = baseUrl.length() - 1; index >= 0; index--) {
                char ch = baseUrl.charAt(index);
                boolean trimmable = false;
                for (char trimChar : trimChars) {
                    if (ch == trimChar) {
                        trimmable = true;
                        break;
                    }
                }
                if (!trimmable) {
                    trimmed = baseUrl.subSequence(0, index + 1);
                    break;
                }
            }
            String fullUrl = trimmed.toString() + "/" + this.path;
            y6.k_2 parser = new y6.k_2();
            parser.d(null, fullUrl);
            y6.k_2 urlBuilder = parser.b().f();
            // Keys and values are cast to String. A non-String entry throws and ends up as the
            // "Bad request URL." failure.
            for (Map.Entry entry : (Set<Map.Entry>) this.queryParams.entrySet()) {
                urlBuilder.a((String) entry.getKey(), (String) entry.getValue());
            }
            url = urlBuilder.b();
        } catch (Exception e) {
            return new Failed(networkKind, "Bad request URL.");
        }

        y6.s_2 response;
        try {
            y6.p_2 httpClient = client.httpClient;
            A.i_2 requestBuilder = new A.i_2(11);
            requestBuilder.P = url;
            requestBuilder.y("Accept", "application/json");
            requestBuilder.y("User-Agent", "SatsAmp/0.1 (wavlake catalog client)");
            B.e_2 request = requestBuilder.e();
            response = new C6.j(httpClient, request, false).e();
        } catch (Exception e) {
            return new Failed(networkKind, "Network unavailable.");
        }

        U5.c_2 bodyDecoder = this.decoder;
        int code = response.S;
        Throwable thrown = null;
        try {
            // A 429 is checked before response.b(). A Retry-After of "30" gives "Rate limited —
            // retry in 30s", while a missing header or a null parse result gives "Rate limited."
            if (code == 429) {
                String retryAfter = y6.s_2.a("Retry-After", response);
                Number retrySeconds = retryAfter != null ? d6.t_2.q(retryAfter) : null;
                String suffix = retrySeconds != null ? " \u2014 retry in " + retrySeconds.longValue() + "s" : ".";
                return new Failed(ErrorKind.RATE_LIMITED, "Rate limited" + suffix);
            }
            boolean successful = response.b();
            D6.g_2 body = response.V;
            if (!successful) {
                // Prefer the server's own error message; fall back to the status code.
                Object errorMessage;
                try {
                    v6.c_2 json = client.service;
                    q6.a_2 serializer = ErrorDto.Companion.serializer();
                    String bodyText = body != null ? body.g() : null;
                    errorMessage = ((ErrorDto) json.a(bodyText != null ? bodyText : "", serializer)).error;
                } catch (Throwable e) {
                    errorMessage = G5.a_2.b(e);
                }
                // If the ErrorDto decode threw, errorMessage holds the wrapper from G5.a_2.b, and
                // that counts as no message.
                String message = (String) (errorMessage instanceof G5.k_2 ? null : errorMessage);
                // 401 and 403 map to AUTH, and any other failing status maps to HTTP. With no
                // server message, a 503 reads "Request failed (503)."
                ErrorKind kind = code != 401 && code != 403 ? ErrorKind.HTTP : ErrorKind.AUTH;
                return new Failed(kind, message == null ? "Request failed (" + code + ")." : message);
            }
            String text;
            if (body != null) {
                try {
                    text = body.g();
                } catch (Exception e) {
                    return new Failed(networkKind, "Empty response.");
                }
            } else {
                text = null;
            }
            try {
                // A null body is decoded as an empty string, so the decoder decides whether that
                // is an error. Any exception it throws becomes a PARSE failure.
                return new Ok(bodyDecoder.c(text != null ? text : ""));
            } catch (Exception e) {
                return new Failed(ErrorKind.PARSE, "Couldn't read the catalog response.");
            }
        } catch (Throwable e) {
            // Anything not caught above is recorded before being rethrown, so the finally step
            // sees it.
            thrown = e;
            throw e;
        } finally {
            // Runs on every exit from the response block, including the early returns. It receives
            // the response and either the rethrown error or null.
            app.coroutines.C5_2.a(response, thrown);
        }
    }
}
