/*
 * Callback that is handed a ScreenContents result through onResult.
 */
package app.client;

import app.items.ScreenContents;

public interface ResultListener {

    void onResult(ScreenContents result);
}
