/*
 * Singleton Handler whose class load runs a single StringFormatter.register call. accept never
 * returns normally.
 */
package app.ui.player;

import app.callback.TextJoiner;
import descriptors.Handler;
import registry.StringFormatter;

public final class ChainRegistrarDepth12 implements Handler {
    /**
     * This is created before the static block runs, because static initializers execute in textual
     * order.
     */
    public static final ChainRegistrarDepth12 INSTANCE = new ChainRegistrarDepth12();

    static {
        // Runs once on class load and registers twelve nested FieldTag bindings, linked with 2
        // through 12 around ScreenContents(1).
        Class cls = FieldTag.class;
        StringFormatter.register(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, new ScreenContents(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored, and the exception thrown is the one
        // TextJoiner.createException makes from the first.
        throw TextJoiner.createException(obj);
    }
}
