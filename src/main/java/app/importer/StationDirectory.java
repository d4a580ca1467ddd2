/*
 * Queries a public radio directory over HTTP and maps each returned record to a Station. search
 * builds the request URL from fixed query options plus the caller's params, sends it through the
 * shared client, and decodes the body as a list of ApiStation with the shared json instance.
 * toStation then picks a primary tag, builds a "codec · bitrate · country" description and
 * prefixes the directory's UUID to make a stable id. Both client and json are created once per
 * StationDirectory and reused by every search.
 */
package app.importer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.model.Station;

import app.coroutines.C5_2;

import app.ui.player.X3_2;

public final class StationDirectory {

    public final y6.p_2 client = new y6.p_2(new y6.o_2());
    public final v6.p_2 json = X3_2.a(new c5.d_2(7));

    public static final ArrayList search(StationDirectory directory, Map params, int limit) {
        y6.k_2 baseBuilder = new y6.k_2();
        baseBuilder.d(null, "https://de2.api.radio-browser.info");
        y6.k_2 urlBuilder = baseBuilder.b().f();
        // Appends "json/stations/search" one path segment at a time
        int start = 0;
        do {
            // 20 is the length of "json/stations/search". start moves one past each end, so the
            // loop stops once start has passed the last character.
            int end = z6.b_2.f("json/stations/search", start, 20, "/\\");
            urlBuilder.e("json/stations/search", start, end, end < 20, false);
            start = end + 1;
        } while (start <= 20);
        // These defaults go in before the caller's params, which are appended after them in the
        // map's iteration order.
        urlBuilder.a("hidebroken", "true");
        // limit goes into the query text unchanged; no range check happens here.
        urlBuilder.a("limit", String.valueOf(limit));
        urlBuilder.a("order", "clickcount");
        urlBuilder.a("reverse", "true");
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            urlBuilder.a((String) entry.getKey(), (String) entry.getValue());
        }
        A.i_2 requestBuilder = new A.i_2(11);
        requestBuilder.G(urlBuilder.b().h);
        requestBuilder.y("User-Agent", "SatsAmp/1.0 (personal radio player)");
        B.e_2 request = requestBuilder.e();
        y6.s_2 response = new C6.j(directory.client, request, false).e();
        ArrayList stations;
        try {
            if (!response.b()) {
                // A failed response raises an IllegalStateException carrying response.S, and the
                // response is then passed to C5_2.a with that throwable.
                throw new IllegalStateException("Directory search failed: " + response.S);
            }
            D6.g_2 responseBody = response.V;
            String text = responseBody != null ? responseBody.g() : null;
            if (text == null) {
                // A missing body is decoded as the empty text rather than null.
                text = "";
            }
            v6.c_2 json = directory.json;
            Iterable apiStationList = (Iterable) json.a(text, new u6.c_2(ApiStation.Companion.serializer()));
            stations = new ArrayList<>(H5.p_2.j(apiStationList, 10));
            for (ApiStation item : (Iterable<ApiStation>) apiStationList) {
                // Output order follows the decoded list, which the request asks to be ordered by
                // clickcount, reversed.
                stations.add(toStation(item));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                C5_2.a(response, e);
            }
        }
        C5_2.a(response, null);
        return stations;
    }

    public static Station toStation(ApiStation apiStation) {
        // Takes the first tag that passes the blank check. A tags string such as ", jazz,rock"
        // skips the empty leading piece and keeps "jazz".
        Iterator iterator = d6.m_2.M(apiStation.tags, new String[]{","}, 0, 6).iterator();
        String primary = null;
        while (true) {
            String candidate = null;
            if (iterator.hasNext()) {
                String tag = (String) iterator.next();
                if (!d6.m_2.C(tag)) {
                    candidate = tag;
                }
                if (candidate != null) {
                    primary = d6.m_2.V(candidate).toString();
                    break;
                }
            } else {
                break;
            }
        }
        if (primary == null) {
            primary = "";
        }
        String rateCodec;
        boolean blank = d6.m_2.C(apiStation.codec);
        String codec;
        if (blank) {
            codec = null;
        } else {
            codec = apiStation.codec;
        }
        // Only a positive bitrate is shown, e.g. 128 becomes "128 kbps"; zero or negative leaves
        // that piece out.
        boolean hasBitrate = apiStation.bitrate > 0;
        Number bitrate;
        if (!hasBitrate) {
            bitrate = null;
        } else {
            bitrate = apiStation.bitrate;
        }
        rateCodec = H5.n_2.A(H5.l_2.q(new String[]{codec, bitrate != null ? bitrate.intValue() + " kbps" : null}), " \u00b7 ", null, null, null, 62);
        String id;
        String name = d6.m_2.V(apiStation.name).toString();
        if (d6.m_2.C(primary)) {
            // Stations with no usable tag are grouped under "Directory".
            primary = "Directory";
        }
        boolean noRateCodec = d6.m_2.C(rateCodec);
        // The id is "rb-" plus the directory's UUID, e.g. "rb-abc", which keeps directory stations
        // apart from built-in and custom ids.
        return new Station(id = "rb-" + apiStation.stationUuid, name, apiStation.urlResolved, primary, H5.n_2.A(H5.l_2.q(new String[]{noRateCodec ? null : rateCodec, !d6.m_2.C(apiStation.countryCode) ? apiStation.countryCode : null}), " \u00b7 ", null, null, null, 62), apiStation.favicon, apiStation.countryCode);
    }
}
