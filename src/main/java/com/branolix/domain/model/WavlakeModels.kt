/*
 * Source tag strings; WavlakeArtist uses SOURCE_WAVLAKE as its default source.
 */
package com.branolix.domain.model

const val SOURCE_WAVLAKE = "wavlake"
const val SOURCE_OTHER = "other"
const val SOURCE_LOCAL = "local"
