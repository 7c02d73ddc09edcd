/*
 * Builds local file paths for downloaded music inside a music folder under the creative tool
 * directory.
 */
package app.feed;

import java.io.File;

public final class MusicPathUtils {
   public static final String musicDir = CreativeToolPaths.creativeToolPath + "music" + File.separator;

   public static final String getMusicPath(String musicId) {
      String path;
      // A null or empty id gives an empty path. Otherwise the id is appended to the directory, so
      // id 42 gives the directory followed by "42".
      if (musicId != null && musicId.length() != 0) {
         path = ensureMusicDir() + musicId;
      } else {
         path = "";
      }

      return path;
   }

   public static final String ensureMusicDir() {
      String dir = musicDir;
      UriFileUtils.ensureDirectory(new File(dir));
      return dir;
   }
}
