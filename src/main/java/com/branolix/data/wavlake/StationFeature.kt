/*
 * Holds one shared default settings instance, built with no constructor arguments.
 */
package com.branolix.data.wavlake

val defaultWavlakeStationSettings = WavlakeStationSettings()
