package tags;

import metadata.SongMetadata;

/**
 * Holds the song metadata exactly as given, and the constructor also accepts null.
 */
public final class SourceSchemaTag implements ScreenContents {

    public final SongMetadata source;

    public SourceSchemaTag(SongMetadata source) {
        this.source = source;
    }

    // Fixed type code identifying this kind of content.
    @Override
    public final int tag() {
        return 1718776947;
    }
}
