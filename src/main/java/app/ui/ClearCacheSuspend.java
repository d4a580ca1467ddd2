/*
 * Holds an InvoiceService. g builds a fresh instance with m around the passed continuation, calls
 * q on that copy with G5.z_2.a, and returns G5.z_2.a whatever q yields. q first passes its
 * argument to G5.a_2.e, then gives the CacheCleared singleton to the service's uiState through
 * k(null, ...).
 */
package app.ui;

public final class ClearCacheSuspend extends M5.i_2 implements U5.e_2 {
    public final InvoiceService viewModel;

    public ClearCacheSuspend(InvoiceService invoiceService, K5.d_2 continuation) {
        this.viewModel = invoiceService;
        super(2, continuation);
    }

    @Override
    public final K5.d_2 m(K5.d_2 continuation, Object value) {
        return new ClearCacheSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object g(Object scopeArg, Object continuationArg) {
        g6.z_2 scope = (g6.z_2) scopeArg;
        ClearCacheSuspend clearCacheSuspend = (ClearCacheSuspend) m((K5.d_2) continuationArg, scope);
        G5.z_2 unit = G5.z_2.a;
        clearCacheSuspend.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        G5.a_2.e(result);
        InvoiceService invoiceService = this.viewModel;
        CacheCleared cacheCleared = CacheCleared.INSTANCE;
        j6.d0_2 stateFlow = invoiceService.uiState;
        stateFlow.getClass();
        stateFlow.k(null, cacheCleared);
        return G5.z_2.a;
    }
}
