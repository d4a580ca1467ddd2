/*
 * Route for the tabbed screen. All instances are equal to each other, so hashCode returns one
 * fixed constant.
 */
package app.navigation;

import s.u_2;

public final class TabsRoute {
    public static String indexedPath(int i) {
        return u_2.c("tabs?index=", i, "");
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TabsRoute);
    }

    @Override
    public final int hashCode() {
        return -1225885429;
    }

    @Override
    public final String toString() {
        return "Tabs";
    }
}
