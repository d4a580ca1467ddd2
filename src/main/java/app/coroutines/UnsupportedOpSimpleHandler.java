/*
 * Singleton Handler whose invoke always throws TextJoiner.fail of its first argument; loading the
 * class registers one unnested Request token around Spec(1).
 */
package app.coroutines;

import app.callback.TextJoiner;
import app.handlers.Handler;
import app.tokens.TypeTokens;

public final class UnsupportedOpSimpleHandler implements Handler {
    public static final UnsupportedOpSimpleHandler INSTANCE = new UnsupportedOpSimpleHandler();

    static {
        TypeTokens.register(TypeTokens.token(Request.class, new Spec(1)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw TextJoiner.fail(obj);
    }
}
