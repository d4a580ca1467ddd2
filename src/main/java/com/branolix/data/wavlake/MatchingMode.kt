/*
 * Declares three matching modes as plain enum constants without fields or behaviour.
 */
package com.branolix.data.wavlake

enum class MatchingMode {
    EXACT,

    RELATED,

    EXACT_OR_RELATED,
}
