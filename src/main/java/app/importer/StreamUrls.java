/*
 * Shared helpers for building playlist entries: one HTTP client instance used for playlist
 * downloads, plus static functions that name a stream from its URL and wrap a URL, title and group
 * into a StreamEntry.
 */
package app.importer;

import java.net.URLDecoder;

import app.model.StreamEntry;

public final class StreamUrls {

    public final y6.p_2 client = new y6.p_2(new y6.o_2());

    public static String decodeUrl(String url) {
        try {
            String raw = d6.m_2.S(d6.m_2.P(url, "://", url), "/");
            // Any failure, such as a malformed "%" escape making URLDecoder throw, or an empty
            // decoded result, returns the input URL unchanged.
            String decoded = URLDecoder.decode(raw, "UTF-8");
            if (decoded.length() > 0) url = decoded;
        } catch (Exception exception) {
        }
        return url;
    }

    public static StreamEntry createStation(String url, String title, String genre) {
        String prefix = "From ";
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(genre);
        // The fifth argument is "From " followed by the group, e.g. group "jazz.m3u" gives "From
        // jazz.m3u"; the URL is passed twice.
        StreamEntry httpResponse = new StreamEntry(url, title, url, genre, String.valueOf(sb));
        return httpResponse;
    }
}
