/*
 * Builds a Session around a SessionSource. Bit 32 of i2 replaces list with EmptyItems.INSTANCE,
 * which is also always the source's fourth argument, and the Session gets i, false and j.
 */
package app.ui.player;

import collections.EmptyItems;
import home.HomeSections;
import loading.Loader;
import session.SessionSource;
import text.Config;
import text.Session;

public abstract class SessionFactory {
    public static Session create$default(String str, Config config, long j, Loader loader, HomeSections homeSections, EmptyItems list, int i, int i2) {
        EmptyItems empty = EmptyItems.INSTANCE;
        EmptyItems list2 = (i2 & 32) != 0 ? empty : list;
        return new Session(new SessionSource(str, config, list2, empty, homeSections, loader), i, false, j);
    }
}
