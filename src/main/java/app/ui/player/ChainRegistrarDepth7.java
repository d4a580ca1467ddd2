/*
 * Singleton Handler: loading the class registers seven nested FieldTag bindings around
 * ScreenContents(1), linked with 2 through 7. The registration happens once, when the class is
 * first initialised, for example on the first access to INSTANCE.
 */
package app.ui.player;

import app.callback.TextJoiner;
import descriptors.Handler;
import registry.StringFormatter;

public final class ChainRegistrarDepth7 implements Handler {
    public static final ChainRegistrarDepth7 INSTANCE = new ChainRegistrarDepth7();

    static {
        Class cls = FieldTag.class;
        StringFormatter.register(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, new ScreenContents(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored, and the exception comes from the first.
        throw TextJoiner.createException(obj);
    }
}
