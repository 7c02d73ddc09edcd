package app.feed;

/**
 * A pooled texture's size and whether it is handed out. Keys compare by identity, so several
 * textures of one size can sit in the pool and inUse may change while the key is in the map.
 */
public final class TextureKey {
    public final int width;
    public final int height;
    public boolean inUse;

    public TextureKey(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
