/*
 * Singleton Handler whose invoke always throws what TextJoiner.fail builds from its first
 * argument. Loading the class registers a Request token that wraps Spec(1) through nest levels 2
 * and 3.
 */
package app.coroutines;

import app.callback.TextJoiner;
import app.handlers.Handler;
import app.tokens.TypeTokens;

public final class UnsupportedOpHandler implements Handler {
    public static final UnsupportedOpHandler INSTANCE = new UnsupportedOpHandler();

    static {
        // Registers a token nested three levels deep.
        TypeTokens.register(TypeTokens.token(Request.class,
                TypeTokens.nest(TypeTokens.token(Request.class, TypeTokens.nest(TypeTokens.token(Request.class, new Spec(1)), 2)), 3)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw TextJoiner.fail(obj);
    }
}
