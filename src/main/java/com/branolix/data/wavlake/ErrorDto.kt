/*
 * Decodes an error body; if the error key is missing, it is null.
 */
package com.branolix.data.wavlake

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDto(
    val error: String? = null,
)
