/*
 * Runs a list of post-processors as one, feeding each the bitmap the previous one produced and
 * returning a new reference to the last result. Its name and cache key are built from the names
 * and keys of the processors it wraps.
 */
package app.feed;

import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.List;

public final class MultiPostProcessor implements PostProcessor {
  public final List<PostProcessor> postProcessors;

  public MultiPostProcessor(List<PostProcessor> postProcessors) {
    // Copies the list, so later changes to the caller's list do not affect this chain.
    this.postProcessors = new LinkedList<>(postProcessors);
  }

  @Override
  public final ReferenceCounted<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
    ReferenceCounted<Bitmap> newSourceBitmapRef = null;
    try {
      ReferenceCounted currentSourceBitmapRef = null;
      for (PostProcessor postProcessor : this.postProcessors) {
        // The first processor gets sourceBitmap; each later one gets the bitmap held by the
        // previous reference.
        Bitmap source = currentSourceBitmapRef != null ? (Bitmap) currentSourceBitmapRef.get() : sourceBitmap;
        newSourceBitmapRef = postProcessor.process(source, bitmapFactory);
        // Each intermediate reference is closed once the next processor has produced its result.
        // The loop holds the latest output itself; the final one is closed by the finally.
        ReferenceCounted.closeSafely(currentSourceBitmapRef);
        currentSourceBitmapRef = newSourceBitmapRef;
      }

      // The clone is taken before the finally block closes the loop's own reference, so the caller
      // owns a separate one. With an empty list the loop never runs and null is passed in.
      return ReferenceCounted.cloneOrNull(newSourceBitmapRef);
    } finally {
      ReferenceCounted.closeSafely(newSourceBitmapRef);
    }
  }

  @Override
  public final String getName() {
    StringBuilder name = new StringBuilder();

    for (PostProcessor each : this.postProcessors) {
      if (name.length() > 0) {
        name.append(",");
      }

      name.append(each.getName());
    }

    // For example, processors named Blur and Round give "MultiPostProcessor (Blur,Round)".
    name.insert(0, "MultiPostProcessor (");
    name.append(")");
    return name.toString();
  }

  @Override
  public final ImageCacheKey getCacheKey() {
    LinkedList<ImageCacheKey> cacheKeyKeys = new LinkedList<>();

    for (PostProcessor eachPP : this.postProcessors) {
      // push adds at the head, so processors A, B, C yield keys in the order C, B, A.
      cacheKeyKeys.push(eachPP.getCacheKey());
    }

    return new MultiCacheKey(cacheKeyKeys);
  }
}
