/*
 * Pairs a relay url with whether that relay currently has a connection.
 */
package com.branolix.nostr

data class RelayInfo(val url: String, val connected: Boolean)
