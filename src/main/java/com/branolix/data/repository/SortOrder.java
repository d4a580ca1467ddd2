/*
 * Three orderings for saved items: by date saved, by artist or by title. Declaration order fixes
 * each constant's ordinal.
 */
package com.branolix.data.repository;

public enum SortOrder {
    DATE_SAVED,
    ARTIST,
    TITLE
}
