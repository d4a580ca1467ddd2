/*
 * Hilt module that supplies the app-wide payment service as a singleton.
 */
package com.branolix.di

import com.branolix.payments.NwcProvider
import com.branolix.payments.PaymentService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PaymentsModule {

    /**
     * The service gets its providers through a lambda returning a list with only the injected
     * NwcProvider.
     */
    @Provides
    @Singleton
    fun providePaymentService(nwc: NwcProvider): PaymentService =
        PaymentService { listOf(nwc) }
}
