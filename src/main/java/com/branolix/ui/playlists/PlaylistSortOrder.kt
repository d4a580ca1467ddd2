/*
 * Entries are listed in the same order as the sort menu shows them.
 */
package com.branolix.ui.playlists

/**
 * Orders offered by the playlist manager; the date orders follow creation, newest or oldest first.
 */
enum class PlaylistSortOrder {
    NAME_ASC,
    NAME_DESC,
    DATE_NEWEST,
    DATE_OLDEST
}
