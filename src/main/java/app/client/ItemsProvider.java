/*
 * Single-method source of a ChildItem array for callers needing items.
 */
package app.client;

import app.items.ChildItem;

public interface ItemsProvider {

    ChildItem[] getItems();
}
