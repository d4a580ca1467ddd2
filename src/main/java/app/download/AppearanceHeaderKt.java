/*
 * Wraps AppearanceHeader.INSTANCE once in a C0.d_2 under a fixed int key; SettingsDialog passes it
 * to B1_2.a as titleContent.
 */
package app.download;

public abstract class AppearanceHeaderKt {
    public static final C0.d_2 titleContent;

    static {
        AppearanceHeader appearanceHeaderInstance = AppearanceHeader.INSTANCE;
        titleContent = new C0.d_2(-1882168438, appearanceHeaderInstance, false);
    }
}
