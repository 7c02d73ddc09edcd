package app.feed;

/** The GL texture id a pooled texture key stands for. */
public final class TextureEntry {
    public final int textureId;

    public TextureEntry(int textureId) {
        this.textureId = textureId;
    }
}
