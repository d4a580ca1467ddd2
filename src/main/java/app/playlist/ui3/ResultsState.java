/*
 * Marker interface with no members, implemented by ArtistResults.
 */
package app.playlist.ui3;

public interface ResultsState {}
