/*
 * Pools GL textures keyed by width, height and an in-use flag. allocateTexture hands out an idle
 * texture of the same size or creates one, recycleTexture marks a pooled texture idle again, and
 * when the map grows past maxTextures the idle entries are deleted from GL and dropped. All
 * methods are synchronized on the pool and issue GL calls, so they need a current GL context on
 * the calling thread; after destroy the map is null and every call returns -1 or does nothing.
 */
package app.feed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.ss.android.vesdklite.log.LELogcat;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SizeKeyedTexturePool implements TexturePool {
    public int maxTextures = 20;

    /**
     * Field initializers run before the constructor body, so the initial capacity is 20 + 10 = 30
     * even though the constructor then raises maxTextures to 30.
     */
    public HashMap<TextureKey, TextureEntry> textureMap = new HashMap<>(maxTextures + 10);

    public SizeKeyedTexturePool() {
        maxTextures = 30;
    }

    public static void deleteTexture(int texture) {
        // glIsTexture checks against the context current on this thread; a name that is not a
        // texture there is only logged.
        if (GLES20.glIsTexture(texture)) {
            BufferConverter.deleteTexture(texture);
            LELogcat.Log(1, "VETextureManager", "delete Texture: " + texture);
        } else {
            LELogcat.Log(4, "VETextureManager", texture + " is not texture");
        }
    }

    private synchronized void cleanUnusedTextures() {
        if (textureMap == null) return;
        Iterator<Map.Entry<TextureKey, TextureEntry>> it = textureMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TextureKey, TextureEntry> pair = it.next();
            // Only idle entries are freed; the texture just handed out was marked in use before
            // this runs, so it survives.
            if (!pair.getKey().inUse) {
                deleteTexture(pair.getValue().textureId);
                it.remove();
            }
        }
    }

    @Override
    public final synchronized int allocateTexture(int width, int height) {

        if (textureMap == null) {
            return -1;
        }

        int textureId = 0;
        TextureKey tempKey = new TextureKey(width, height);

        Iterator<Map.Entry<TextureKey, TextureEntry>> it = textureMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<TextureKey, TextureEntry> pair = it.next();

            // Takes the first entry of the same size whose inUse flag equals that of a newly built
            // key, then marks it in use; the scan is linear, not a hash lookup.
            if (tempKey.width == pair.getKey().width
                    && tempKey.height == pair.getKey().height
                    && tempKey.inUse == pair.getKey().inUse) {
                TextureEntry tempEntry = pair.getValue();
                textureId = tempEntry.textureId;
                pair.getKey().inUse = true;
                break;
            }
        }

        // No match leaves textureId at 0, so a texture is created; a creation result of 0 or less
        // is returned as -1.
        if (textureId <= 0) {
            textureId = BufferConverter.createTexture(width, height, null);

            if (textureId <= 0) {
                return -1;
            }

            TextureEntry entry = new TextureEntry(textureId);
            tempKey.inUse = true;
            textureMap.put(tempKey, entry);

            // Cleanup starts once the map holds more than maxTextures, so with 30 the 31st entry
            // triggers it.
            if (textureMap.size() > maxTextures) {
                LELogcat.Log(3, "VETextureManager", "Texture buffer is full, try clean");
                cleanUnusedTextures();
            }
        }

        LELogcat.Log(1, "VETextureManager", "allocateTexture " + textureId + ", width=" + width + ", height=" + height + ", size: " + textureMap.size());
        return textureId;
    }

    @Override
    public final synchronized int allocateBitmapTexture(int width, int height, Bitmap input) {
        int textureId = allocateTexture(width, height);
        if (textureId <= 0) {
            return textureId;
        }
        // A null bitmap leaves the texture with whatever contents it had, fresh or from earlier
        // use.
        if (input != null) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, input, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        return textureId;
    }

    @Override
    public final synchronized int allocateBufferTexture(int width, int height, ByteBuffer input) {

        if (textureMap == null) {
            return -1;
        }

        TextureKey tempKey = new TextureKey(width, height);

        // Never reuses a pooled texture, since the contents come from input; the new entry is
        // stored as in use.
        int textureId = BufferConverter.createTexture(width, height, input);

        TextureEntry tempEntry = new TextureEntry(textureId);
        tempKey.inUse = true;
        textureMap.put(tempKey, tempEntry);

        if (textureMap.size() > maxTextures) {
            LELogcat.Log(3, "VETextureManager", "Texture buffer is full, try clean");
            cleanUnusedTextures();
        }

        LELogcat.Log(1, "VETextureManager", "allocateBmpTexture " + textureId + ", width=" + width + ", height=" + height + ", size: " + textureMap.size());

        return textureId;
    }


    @Override
    public final synchronized void releaseAllTextures() {

        if (textureMap == null) {
            return;
        }
        Iterator<Map.Entry<TextureKey, TextureEntry>> it = textureMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<TextureKey, TextureEntry> pair = it.next();
            // GL textures are deleted but the entries stay in the map; destroy is what empties it.
            deleteTexture(pair.getValue().textureId);
        }
    }

    @Override
    public final synchronized void recycleTexture(int texture) {

        if (textureMap == null) {
            return;
        }

        // 0 passes this check; if no entry holds it, deleteTexture only logs, since glIsTexture(0)
        // is false.
        if (texture < 0) {
            return;
        }

        boolean found = false;
        Iterator<Map.Entry<TextureKey, TextureEntry>> it = textureMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TextureKey, TextureEntry> pair = it.next();
            TextureEntry entry = pair.getValue();
            if (entry.textureId == texture) {
                found = true;
                pair.getKey().inUse = false;
                break;
            }
        }
        LELogcat.Log(1, "VETextureManager", "recycleTexture " + texture);

        // A texture the pool does not track is deleted outright instead of being pooled.
        if (!found) {
            deleteTexture(texture);
        }

    }

    @Override
    public final synchronized void destroy() {
        if (textureMap == null) {
            return;
        }
        // Drops the entries without deleting their GL textures, so releaseAllTextures has to run
        // first for those to be freed.
        textureMap.clear();
        textureMap = null;
    }

}
