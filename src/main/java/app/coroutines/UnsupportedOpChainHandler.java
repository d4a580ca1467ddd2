/*
 * Singleton Handler whose invoke always throws the exception TextJoiner.fail builds from its first
 * argument and ignores the second. Loading the class also registers a Request token that wraps
 * Spec(1) through nest levels 2, 3 and 4.
 */
package app.coroutines;

import app.callback.TextJoiner;
import app.handlers.Handler;
import app.tokens.TypeTokens;

public final class UnsupportedOpChainHandler implements Handler {
    public static final UnsupportedOpChainHandler INSTANCE = new UnsupportedOpChainHandler();

    static {
        // Registers a token nested four levels deep.
        TypeTokens.register(TypeTokens.token(Request.class,
                TypeTokens.nest(TypeTokens.token(Request.class, TypeTokens.nest(TypeTokens.token(Request.class, TypeTokens.nest(TypeTokens.token(Request.class, new Spec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw TextJoiner.fail(obj);
    }
}
