/*
 * Queries the Wavlake web API for track lists and sats-sorted rankings. Each query builds an
 * ordered parameter map, adds its optional filter only when that filter is non-blank, and passes
 * the path, map and a BodyDecoder to request, which runs a RequestTask in another coroutine
 * context and hands back its result.
 */
package app.nostr.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.data.dao.SongQueryFunction;
import app.ui.player.SerializersRegistry;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import service.WavlakeService;

public final class WavlakeClient {

    public final String baseUrl;
    public final OkHttpClient httpClient;
    public final WavlakeService service;

    public WavlakeClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.a(15L, timeUnit);
        httpClientBuilder.b(20L, timeUnit);
        OkHttpClient httpClient = new OkHttpClient(httpClientBuilder);
        this.baseUrl = "https://wavlake.com/api/v1";
        this.httpClient = httpClient;
        this.service = SerializersRegistry.create(new SongQueryFunction(11));
    }

    public static Object fetchTracks(WavlakeClient wavlakeClient, String str, Continuation continuation) {
        Pair[] pairs = new Pair[1];
        // coerceIn pins the value to 1..100, so with the fixed 100 the limit is always "100".
        pairs[0] = new Pair("limit", String.valueOf(RangesKt.coerceIn(100, 1, 100)));
        LinkedHashMap params = new LinkedHashMap<>(MapsKt.mapCapacity(1));
        MapsKt.putAll(params, pairs);
        // A null or blank artist id is left out, so the call then lists tracks without an artist
        // filter.
        if (str != null && !StringsKt.isBlank(str)) {
            params.put("artistId", str);
        }
        return wavlakeClient.request("content/tracks", params, new BodyDecoder(wavlakeClient, 0), continuation);
    }

    public final Object request(String str, Map map, U5.c_2 decoder, Continuation continuation) {
        n6.e_2 scheduler = Dispatchers.a;
        // withContext suspends the caller until RequestTask finishes and yields its result, which
        // is why request returns Object rather than a decoded type.
        return BuildersKt.withContext(n6.d_2.R, new RequestTask(this, str, map, decoder, null), continuation);
    }

    /**
     * Unlike fetchTracks, days and limit pass through unchecked; for example days 7, limit 20 and
     * genre "Rock" give sort=sats, days=7, limit=20, genre=Rock.
     */
    public final Object getRankings(int days, String str, int i, Continuation continuation) {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("sort", "sats");
        pairs[1] = new Pair("days", String.valueOf(days));
        pairs[2] = new Pair("limit", String.valueOf(i));
        LinkedHashMap params = new LinkedHashMap<>(MapsKt.mapCapacity(3));
        MapsKt.putAll(params, pairs);
        if (str != null && !StringsKt.isBlank(str)) {
            params.put("genre", str);
        }
        return request("content/rankings", params, new BodyDecoder(this, 2), continuation);
    }
}
