/*
 * Kinds of failure: network, HTTP, rate limiting, parsing, empty result and auth.
 */
package com.branolix.data.wavlake

enum class FailureKind { NETWORK, HTTP, RATE_LIMITED, PARSE, EMPTY, AUTH }
