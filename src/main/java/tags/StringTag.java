package tags;

/**
 * Screen content holding one string, stored unchecked, null included.
 */
public final class StringTag implements ScreenContents {

    public final String value;

    public StringTag(String value) {
        this.value = value;
    }

    // Fixed type code identifying this kind of content.
    @Override
    public final int tag() {
        return 1852994675;
    }
}
