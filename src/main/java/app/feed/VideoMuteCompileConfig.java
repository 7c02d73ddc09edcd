/*
 * Immutable holder of a source path, an output path, a VolumeCallback and a cancel handle. All
 * four fields, including the callback and the handle, feed equals, hashCode and toString. Two
 * configs are therefore equal only when those objects compare equal as well as the paths.
 */
package app.feed;

import java.util.Objects;

public final class VideoMuteCompileConfig {
   public final String sourcePath;
   public final String outputPath;
   public final VolumeCallback callback;
   /**
    * The field named config holds the PublishTaskCancelHandle passed last to the constructor.
    */
   public final PublishTaskCancelHandle config;

   public VideoMuteCompileConfig(String sourcePath, String outputPath, VolumeCallback callback, PublishTaskCancelHandle config) {
      this.sourcePath = sourcePath;
      this.outputPath = outputPath;
      this.callback = callback;
      this.config = config;
   }

   // Values compared, hashed and printed by this class.
   private Object[] components() {
      return new Object[]{sourcePath, outputPath, callback, config};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof VideoMuteCompileConfig)) {
         return false;
      }
      return FormatUtils.arrayEquals(((VideoMuteCompileConfig) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("VideoMuteCompileConfig:%s,%s,%s,%s", components());
   }
}
