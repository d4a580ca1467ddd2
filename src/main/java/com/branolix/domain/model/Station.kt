/*
 * Serializable station record in which only id, name and url are required, and the other fields
 * default to empty strings.
 */
package com.branolix.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Station(
    val id: String,
    val name: String,
    val url: String,
    val genre: String = "",
    val description: String = "",
    val logoUrl: String = "",
    val country: String = "",
)
