/*
 * Marker type with no members, implemented here by Ok and Failed.
 */
package app.nostr.feed;

public interface OperationResult {
}
