package com.branolix.di

import com.branolix.data.repository.StationRepository
import com.branolix.data.repository.StreamRepository
import com.branolix.data.wavlake.WavlakeRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point for reaching these repositories from code that Hilt does not inject.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WarmEntryPoint {
    /**
     * Each accessor returns the singleton-component binding, the same instance injected elsewhere.
     */
    fun stationRepository(): StationRepository
    fun streamRepository(): StreamRepository
    fun wavlakeRepository(): WavlakeRepository
}
