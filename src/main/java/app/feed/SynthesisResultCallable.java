/*
 * Records one finished image: it builds a result for the output path, stores it on the album image
 * at index, then reports progress and the image result to the callback. Storing it matters to
 * ImageSynthesisAction.run, which skips images whose synthesis result file still exists.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SynthesisResultCallable<V> implements Callable {
   public PhotoModeCallback callback;
   public int index;
   public ImageSynthesisHolder synthesisCallback;
   public float progress;
   public String path;

   public SynthesisResultCallable(int index, PhotoModeCallback callback, float progress, ImageSynthesisHolder synthesisCallback, String path) {
      this.index = index;
      this.callback = callback;
      this.progress = progress;
      this.synthesisCallback = synthesisCallback;
      this.path = path;
   }

   @Override
   public final Object call() {
      String outputPath = this.path;
      ImageSynthesisResult result = new ImageSynthesisResult(outputPath, 0, 0);
      ImageAlbumData albumData = this.synthesisCallback.action.publishContext.editPreviewInfo.imageAlbumData;
      if(albumData != null) {
         List<ImageData> images = albumData.imageList;
         if(images != null) {
            ImageData image = images.get(this.index);
            // A missing album, list or entry leaves the album unchanged, but the callback is still
            // called.
            if(image != null) {
               image.synthesisResult = result;
            }
         }
      }

      // Progress is truncated to an int, for example 87.9 becomes 87; the album is already updated
      // when the callback runs.
      this.callback.onProgress((int)this.progress);
      this.callback.onImageResult(result, this.index);
      return Unit.INSTANCE;
   }
}
