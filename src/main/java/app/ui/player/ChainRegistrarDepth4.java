/*
 * Singleton Handler: loading the class registers four nested FieldTag bindings around
 * ScreenContents(1), linked with 2 through 4. accept ignores the second argument and throws
 * TextJoiner.createException of the first.
 */
package app.ui.player;

import app.callback.TextJoiner;
import descriptors.Handler;
import registry.StringFormatter;

public final class ChainRegistrarDepth4 implements Handler {
    public static final ChainRegistrarDepth4 INSTANCE = new ChainRegistrarDepth4();

    static {
        Class cls = FieldTag.class;
        StringFormatter.register(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, new ScreenContents(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw TextJoiner.createException(obj);
    }
}
