/*
 * Singleton Handler whose class load registers three FieldTag bindings nested around
 * ScreenContents(1), linked with 2 and then 3. accept only throws, using
 * TextJoiner.createException on its first argument.
 */
package app.ui.player;

import app.callback.TextJoiner;
import descriptors.Handler;
import registry.StringFormatter;

public final class ChainRegistrarDepth3 implements Handler {
    public static final ChainRegistrarDepth3 INSTANCE = new ChainRegistrarDepth3();

    static {
        Class cls = FieldTag.class;
        StringFormatter.register(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, new ScreenContents(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw TextJoiner.createException(obj);
    }
}
