/*
 * Fetches an artist by key, takes the first of its tracks that has an artistNpubHex, and adds that
 * value's resolveLud16 result to artistNamesState under key.
 */
package app.ui

import app.nostr.feed.Ok

internal suspend fun loadLyricsJob(owner: DiscoverViewModel, key: String) {
    (owner.repository.fetchArtist(key) as? Ok)?.value?.tracks
        ?.firstNotNullOfOrNull { it.artistNpubHex }
        ?.let { npub -> owner.repository.resolveLud16(key, npub) }
        ?.let { owner.artistNamesState.value = owner.artistNamesState.value + (key to it) }
}
