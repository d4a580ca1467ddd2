/*
 * Builds WavlakeZapViewModel instances from a single ZapService provider. get() asks the provider
 * on every call and passes the result to newInstance, which calls the constructor.
 */
package com.branolix.ui.discover;

import com.branolix.payments.ZapService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WavlakeZapViewModel_Factory implements Factory<WavlakeZapViewModel> {
  private final Provider<ZapService> zapsProvider;

  public WavlakeZapViewModel_Factory(Provider<ZapService> zapsProvider) {
    this.zapsProvider = zapsProvider;
  }

  @Override
  public WavlakeZapViewModel get() {
    // Each view model gets whatever ZapService the provider returns now, so sharing depends on
    // that provider's scope.
    return newInstance(zapsProvider.get());
  }

  public static WavlakeZapViewModel_Factory create(Provider<ZapService> zapsProvider) {
    return new WavlakeZapViewModel_Factory(zapsProvider);
  }

  /**
   * Lets code holding a ZapService build the view model without a provider.
   */
  public static WavlakeZapViewModel newInstance(ZapService zaps) {
    return new WavlakeZapViewModel(zaps);
  }
}
