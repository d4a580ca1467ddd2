/*
 * Checks, as a suspend lambda of arity two, whether the string it receives is non-null: g builds a
 * fresh instance holding the input through m, then runs q on it, which returns the boolean.
 */
package app.ui;

public final class PresenceCheckSuspend extends M5.i_2 implements U5.e_2 {
    public Object value;

    @Override
    public final Object g(Object input, Object continuation) {
        String text = (String)input;
        return ((PresenceCheckSuspend)(this.m((K5.d_2)continuation, text))).q(G5.z_2.a);
    }

    @Override
    public final K5.d_2 m(K5.d_2 completion, Object input) {
        PresenceCheckSuspend lambda = new PresenceCheckSuspend(2, completion);
        lambda.value = input;
        return lambda;
    }

    @Override
    public final Object q(Object result) {
        G5.a_2.e(result);
        // Runs G5.a_2.e on result first; a null value gives false, any string gives true.
        return (String)this.value != null;
    }

    public PresenceCheckSuspend(int arity, K5.d_2 completion) {
        super(arity, completion);
    }

}
