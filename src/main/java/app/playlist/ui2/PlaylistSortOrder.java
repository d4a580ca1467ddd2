/*
 * Lists the sort choices whose ordinals PlaylistFilter maps to comparator modes, so reordering the
 * constants changes which sort each one gives.
 */
package app.playlist.ui2;

public enum PlaylistSortOrder {
    NAME_ASC,
    NAME_DESC,
    DATE_NEWEST,
    DATE_OLDEST
}
