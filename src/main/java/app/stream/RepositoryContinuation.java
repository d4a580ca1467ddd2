/*
 * Resumption state for a suspending call to WalletRepository.load. q stores the value it is
 * resumed with in result, marks label, and calls load(null, this) again, passing itself as the
 * continuation.
 */
package app.stream;

import wallet.WalletRepository;

public final class RepositoryContinuation extends M5.c_2 {
    public Object result;
    public int label;
    public final WalletRepository repository;

    public RepositoryContinuation(WalletRepository walletRepository, K5.d_2 continuation) {
        super(continuation);
        this.repository = walletRepository;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return repository.load(null, this);
    }
}
