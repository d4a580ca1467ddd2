/*
 * Common type, implemented here by Album, Artist and Track, that exposes a prefixed string key.
 */
package app.nostr.feed;

public interface MediaItem {
    String key();
}
