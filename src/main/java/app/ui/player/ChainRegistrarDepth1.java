/*
 * Singleton Handler: loading the class registers one FieldTag binding wrapped around another
 * FieldTag binding of ScreenContents(1), linked with 2. accept throws what
 * TextJoiner.createException builds from its first argument.
 */
package app.ui.player;

import app.callback.TextJoiner;
import descriptors.Handler;
import registry.StringFormatter;

public final class ChainRegistrarDepth1 implements Handler {
    public static final ChainRegistrarDepth1 INSTANCE = new ChainRegistrarDepth1();

    static {
        StringFormatter.register(StringFormatter.bind(FieldTag.class, StringFormatter.link(StringFormatter.bind(FieldTag.class, new ScreenContents(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw TextJoiner.createException(obj);
    }
}
