package app.ui.player;

import app.callback.TextJoiner;
import descriptors.Handler;
import java.util.Collections;
import java.util.HashMap;
import registry.StringFormatter;

public final class ChainRegistrarDepth12 implements Handler {
    public static final ChainRegistrarDepth12 INSTANCE = new ChainRegistrarDepth12();

    static {
        // Runs once on class load.
        Class cls = FieldTag.class;
        Collections.unmodifiableMap(new HashMap(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, StringFormatter.link(StringFormatter.bind(cls, new ScreenContents(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11))));
        // Only this single FieldTag binding with ScreenContents(12) is passed to register, not a
        // nested chain.
        StringFormatter.register(StringFormatter.bind(cls, new ScreenContents(12)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Always throws the exception built from obj; no value is ever accepted.
        throw TextJoiner.createException(obj);
    }
}
