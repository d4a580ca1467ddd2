/*
 * Singleton Handler: loading the class registers five nested FieldTag bindings around
 * ScreenContents(1), linked with 2 through 5. INSTANCE exists before that registration runs.
 * accept throws TextJoiner.createException of its first argument.
 */
package app.ui.player;

import app.callback.TextJoiner;
import descriptors.Handler;
import registry.StringFormatter;

public final class ChainRegistrarDepth6 implements Handler {
    public static final ChainRegistrarDepth6 INSTANCE = new ChainRegistrarDepth6();

    static {
        Class cls = FieldTag.class;
        StringFormatter.register(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, new ScreenContents(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw TextJoiner.createException(obj);
    }
}
