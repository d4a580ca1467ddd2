/*
 * Six fixed categories naming the kinds of failure the program distinguishes.
 */
package app.nostr.feed;

public enum ErrorKind {

    NETWORK, HTTP, RATE_LIMITED, PARSE, EMPTY, AUTH;
}
