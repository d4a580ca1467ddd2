/*
 * Turns a URL the user typed into a list of stream entries. g builds a fresh copy through m and
 * runs q on it. q adds a scheme if needed and works out the lower-cased path. Depending on that
 * path it either returns a single direct entry or downloads the body and parses it. M3U-style
 * lines are read first, each #EXTINF title pairing with the next stream line. Only when that finds
 * nothing is the body scanned for PLS FileN/TitleN pairs. StreamUrls.createStation builds every
 * playlist entry, with the playlist name as its group.
 */
package app.importer;

import H5.D_2;
import H5.w_2;

import g6.z_2;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.model.StreamEntry;

import app.coroutines.C5_2;

public final class PlaylistResolver extends M5.i_2 implements U5.e_2 {

    public final String url;
    public final StreamUrls resolver;

    public PlaylistResolver(final String url, final StreamUrls resolver, final K5.d_2 completion) {
        super(2, completion);
        this.url = url;
        this.resolver = resolver;
    }

    @Override
    public final K5.d_2 m(final K5.d_2 completion, final Object value) {
        return new PlaylistResolver(this.url, this.resolver, completion);
    }

    @Override
    public final Object g(final Object scope, final Object completion) {
        z_2 coroutineScope = (z_2) scope;
        return ((PlaylistResolver) this.m((K5.d_2) completion, coroutineScope)).q(G5.z_2.a);
    }

    @Override
    public final Object q(Object result) {
        // Stays as it is when the response has no body, so the parsing below then runs over this
        // initial value.
        String content = "";
        G5.a_2.e(result);
        String trimmedUrl = d6.m_2.V(this.url).toString();
        if (d6.m_2.C(trimmedUrl)) {
            // An early return: no scheme is added, no path is parsed and no request is made.
            return w_2.P;
        }
        String fullUrl = trimmedUrl;
        if (!d6.t_2.o(trimmedUrl, "http://", false)
                && !d6.t_2.o(trimmedUrl, "https://", false)) {
            fullUrl = "http://".concat(trimmedUrl);
        }
        StreamUrls resolver = this.resolver;

        // lower-cased URL path, used to tell playlists from direct streams
        String path;
        try {
            String rawPath = new URI(fullUrl).getPath();
            if (rawPath != null) {
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lower-casing the same on every device, so extension checks
                // don't depend on the user's language.
                path = rawPath.toLowerCase(locale);
            } else {
                path = null;
            }
            if (path == null) {
                path = "";
            }
        } catch (Exception e) {
            // java.net.URI throws on input such as a space in the URL. Here the path is instead
            // cut out by hand around "://", "/" and "?", then lower-cased the same way.
            String afterScheme = d6.m_2.P(fullUrl, "://", fullUrl);
            String rawPath = d6.m_2.S(d6.m_2.P(afterScheme, "/", afterScheme), "?");
            Locale locale = Locale.ROOT;
            path = rawPath.toLowerCase(locale);
        }

        List entries;
        // If any of the three extension checks passes, the URL is fetched and parsed as a
        // playlist. Otherwise control falls through to the single direct entry at the end.
        if ((!d6.t_2.f(path, ".m3u", false)
                && !d6.t_2.f(path, ".m3u8", false)
                && !d6.t_2.f(path, ".pls", false) ? "stream" : "playlist").equals("playlist")) {
            A.i_2 builder = new A.i_2(11);
            builder.G(fullUrl);
            builder.y("User-Agent", "SatsAmp/1.0");
            B.e_2 request = builder.e();

            y6.s_2 response = new C6.j(resolver.client, request, false).e();
            String body;
            try {
                // A failed response aborts the whole call with an IllegalStateException that
                // carries response.S; no partial list is returned.
                if (!response.b()) {
                    throw new IllegalStateException("Failed to fetch playlist: " + response.S);
                }
                D6.g_2 responseBody = response.V;
                if (responseBody != null) {
                    body = responseBody.g();
                } else {
                    body = null;
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    // Any throwable is rethrown only after C5_2.a has been handed the response and
                    // that throwable. On success the same call is made at the end with null.
                    C5_2.a(response, t);
                }
            }
            if (body != null) {
                content = body;
            }
            C5_2.a(response, null);

            int lastSlash = d6.m_2.F(fullUrl, 6, "/");
            String fileName;
            if (lastSlash == -1) {
                fileName = fullUrl;
            } else {
                fileName = fullUrl.substring(lastSlash + 1, fullUrl.length());
            }
            String playlistName = d6.m_2.I(d6.m_2.I(d6.m_2.I(d6.m_2.S(fileName, "?"), ".m3u8"), ".m3u"), ".pls");
            String host = d6.m_2.S(d6.m_2.P(fullUrl, "://", fullUrl), "/");
            if (playlistName.length() == 0) {
                // A URL ending in "/" leaves nothing after the last index, so the host part names
                // the playlist instead.
                playlistName = host;
            }

            H5.u_2 lines = new H5.u_2(2, content);
            c6.g_2 mappedLines = new c6.g_2(lines, new c5.d_2(8), 2);
            c6.f_2 filteredLines = new c6.f_2(mappedLines, true, new c5.d_2(9));
            ArrayList foundEntries = new ArrayList();
            entries = foundEntries;
            c6.e_2 lineIterator = new c6.e_2(filteredLines);
            // title from the last #EXTINF line, applied to the next stream URL
            String pendingTitle = null;
            boolean plsContent = Pattern.compile("(?im)^File\\d+\\s*=").matcher(content).find();
            while (true) {
                if (!lineIterator.hasNext()) {
                    // PLS fallback when no M3U entries were found
                    if (foundEntries.isEmpty()) {
                        Pattern pattern = Pattern.compile("(?im)^File\\d+\\s*=");
                        if (pattern.matcher(content).find()) {
                            d6.l_2 fileRegex = new d6.l_2("(?im)^File(\\d+)\\s*=\\s*(.+)$");
                            c6.g_2 titleMatches = d6.l_2.a(new d6.l_2("(?im)^Title(\\d+)\\s*=\\s*(.+)$"), content);
                            LinkedHashMap titleByIndex = new LinkedHashMap();
                            A0.c_2 titleIterator = new A0.c_2(titleMatches);
                            while (titleIterator.hasNext()) {
                                d6.i_2 match = (d6.i_2) titleIterator.next();
                                // Keyed by the number in "TitleN=", so a later duplicate number
                                // overwrites the earlier title. Example: "Title2=Jazz" stores "2"
                                // -> "Jazz".
                                titleByIndex.put(d6.m_2.V((String) ((D_2) match.a()).get(1)).toString(),
                                        d6.m_2.V((String) ((D_2) match.a()).get(2)).toString());
                            }
                            c6.g_2 fileMatches = d6.l_2.a(fileRegex, content);
                            A0.c_2 fileIterator = new A0.c_2(fileMatches);
                            while (fileIterator.hasNext()) {
                                d6.i_2 match = (d6.i_2) fileIterator.next();
                                String fileIndex = (String) ((D_2) match.a()).get(1);
                                String streamUrl = d6.m_2.V((String) ((D_2) match.a()).get(2)).toString();
                                if (d6.t_2.o(streamUrl, "http", false)) {
                                    String title = (String) titleByIndex.get(fileIndex);
                                    if (title == null) {
                                        title = StreamUrls.decodeUrl(streamUrl);
                                    }
                                    foundEntries.add(StreamUrls.createStation(streamUrl, title, playlistName));
                                }
                            }
                        }
                    }

                    return entries;
                }

                String line = (String) lineIterator.next();
                if (d6.t_2.o(line, "#EXTINF:", false)) {
                    // For "#EXTINF:-1,Jazz FM" the text after the comma becomes the pending title.
                    // A line without a comma clears any earlier title.
                    int comma = d6.m_2.z(line, ',', 0, false, 6);
                    if (comma < 0) {
                        pendingTitle = null;
                        continue;
                    }

                    String title = line.substring(comma + 1);
                    pendingTitle = d6.m_2.V(title).toString();
                    continue;
                }

                // Comment and directive lines never reach the entry list; only the remaining lines
                // are treated as stream locations.
                if (!d6.t_2.o(line, "#EXTM3U", false)
                        && !d6.t_2.o(line, "#EXT", false)
                        && !d6.t_2.o(line, "#", false)) {
                    if (!plsContent
                            && !d6.t_2.o(line, "http://", false)
                            && !d6.t_2.o(line, "https://", false)) {
                        try {
                            URI base = new URI(fullUrl);
                            line = base.resolve(line).toString();
                        } catch (Exception exception) {
                        }
                    }

                    V5.j.c(line);
                    if (d6.t_2.o(line, "http", false)) {
                        if (pendingTitle == null) {
                            // With no #EXTINF title waiting, the entry is named from its decoded
                            // URL instead.
                            pendingTitle = StreamUrls.decodeUrl(line);
                        }
                        foundEntries.add(StreamUrls.createStation(line, pendingTitle, playlistName));
                    }
                    // Cleared after every non-comment line, even one that was dropped, so a title
                    // only ever applies to the line right after it.
                    pendingTitle = null;
                }
            }
        }

        String host = d6.m_2.S(d6.m_2.P(fullUrl, "://", fullUrl), "/");
        // A non-playlist URL yields exactly one entry, with the host part standing in as its title
        // and "Direct" as its group.
        entries = H5.o_2.e(new StreamEntry(fullUrl, host, fullUrl, "Direct", "Direct URLs"));
        return entries;
    }
}
