/*
 * Builds TipViewModel instances from three providers, one per constructor argument. get() pulls a
 * value from each provider on every call and passes them to newInstance, which calls the
 * constructor with context, paymentService and wavlake in that order. create is a static shorthand
 * for the constructor.
 */
package com.branolix.ui.decentralized;

import android.content.Context;

import com.branolix.data.wavlake.WavlakeRepository;
import com.branolix.payments.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipViewModel_Factory implements Factory<TipViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<WavlakeRepository> wavlakeProvider;

  public TipViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<WavlakeRepository> wavlakeProvider) {
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.wavlakeProvider = wavlakeProvider;
  }

  @Override
  public TipViewModel get() {
    // Each call reads all three providers again, so sharing of the Context, PaymentService or
    // WavlakeRepository between view models depends on each provider's scope.
    return newInstance(contextProvider.get(), paymentServiceProvider.get(), wavlakeProvider.get());
  }

  public static TipViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<WavlakeRepository> wavlakeProvider) {
    return new TipViewModel_Factory(contextProvider, paymentServiceProvider, wavlakeProvider);
  }

  /**
   * Lets callers that already hold the three values build a TipViewModel without providers;
   * parameter order matches the constructor.
   */
  public static TipViewModel newInstance(Context context, PaymentService paymentService,
      WavlakeRepository wavlake) {
    return new TipViewModel(context, paymentService, wavlake);
  }
}
