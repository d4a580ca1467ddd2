package com.branolix.di;

import com.branolix.payments.NwcProvider;
import com.branolix.payments.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PaymentsModule.providePaymentService, called on the Kotlin object's instance.
 */
public final class PaymentsModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  private final Provider<NwcProvider> nwcProvider;

  public PaymentsModule_ProvidePaymentServiceFactory(Provider<NwcProvider> nwcProvider) {
    this.nwcProvider = nwcProvider;
  }

  @Override
  public PaymentService get() {
    return providePaymentService(nwcProvider.get());
  }

  public static PaymentsModule_ProvidePaymentServiceFactory create(Provider<NwcProvider> nwcProvider) {
    return new PaymentsModule_ProvidePaymentServiceFactory(nwcProvider);
  }

  public static PaymentService providePaymentService(NwcProvider nwc) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providePaymentService(nwc));
  }
}
