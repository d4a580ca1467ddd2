/*
 * Builds DecentralizedViewModel instances from four providers, one for each constructor argument.
 * get() pulls a value from every provider on each call and hands them to newInstance, which calls
 * the constructor with keys, nostr, nwc and paymentService in that order. create is a static
 * shorthand for the constructor, and newInstance lets code that already holds the four values skip
 * the providers entirely.
 */
package com.branolix.ui.decentralized;

import com.branolix.nostr.NostrKeys;
import com.branolix.nostr.NostrService;
import com.branolix.payments.NwcProvider;
import com.branolix.payments.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecentralizedViewModel_Factory implements Factory<DecentralizedViewModel> {
  private final Provider<NostrKeys> keysProvider;

  private final Provider<NostrService> nostrProvider;

  private final Provider<NwcProvider> nwcProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public DecentralizedViewModel_Factory(Provider<NostrKeys> keysProvider,
      Provider<NostrService> nostrProvider, Provider<NwcProvider> nwcProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.keysProvider = keysProvider;
    this.nostrProvider = nostrProvider;
    this.nwcProvider = nwcProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public DecentralizedViewModel get() {
    // Every call asks all four providers again, so whether two view models share a NostrService or
    // PaymentService depends on how those providers are scoped, not on this factory.
    return newInstance(keysProvider.get(), nostrProvider.get(), nwcProvider.get(), paymentServiceProvider.get());
  }

  public static DecentralizedViewModel_Factory create(Provider<NostrKeys> keysProvider,
      Provider<NostrService> nostrProvider, Provider<NwcProvider> nwcProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new DecentralizedViewModel_Factory(keysProvider, nostrProvider, nwcProvider, paymentServiceProvider);
  }

  /**
   * Argument order must match the view model's constructor; swapping two parameters of different
   * types would fail to compile, which keeps the mapping fixed.
   */
  public static DecentralizedViewModel newInstance(NostrKeys keys, NostrService nostr,
      NwcProvider nwc, PaymentService paymentService) {
    return new DecentralizedViewModel(keys, nostr, nwc, paymentService);
  }
}
