/*
 * Turns an image data source into a file callback. A finished result is saved using the given file
 * function and overwrite flag, and the saved file is passed on. Cancellation, failure and
 * unfinished results all pass null. The callback may be null, in which case every outcome is
 * dropped.
 */
package app.feed;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileDataSubscriber extends AbstractDataSubscriber<ReferenceCounted<ImageStream>> {
   public Function1 fileFunction;
   public boolean overwrite;
   public Function1 callback;

   public FileDataSubscriber(Function1 fileFunction, boolean overwrite, Function1 callback) {
      super();
      this.fileFunction = fileFunction;
      this.overwrite = overwrite;
      this.callback = callback;
   }

   @Override
   public final void onCancellation(ImageDataSource<ReferenceCounted<ImageStream>> dataSource) {
      Function1 function = this.callback;
      if (function != null) {
         function.invoke(null);
      }
   }

   @Override
   public final void onFailure(ImageDataSource<ReferenceCounted<ImageStream>> dataSource) {
      Function1 function = this.callback;
      if (function != null) {
         function.invoke(null);
      }
   }

   @Override
   public final void onNewResult(ImageDataSource<ReferenceCounted<ImageStream>> dataSource) {
      // Only a finished source is saved. Each call on an unfinished source reports null, so the
      // callback must accept null alongside real files.
      if (dataSource.isFinished()) {
         File file = AvatarHelper.saveImageToFile(this.fileFunction, this.overwrite, dataSource.getResult());
         Function1 function = this.callback;
         if (function != null) {
            function.invoke(file);
         }
         return;
      }
      Function1 function = this.callback;
      if (function != null) {
         function.invoke(null);
      }
   }
}
