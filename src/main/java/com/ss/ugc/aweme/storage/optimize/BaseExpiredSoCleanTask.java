/*
 * Idle task that finds the extraction directory of the native library named by libName and passes
 * it to OldLibCleaner to delete old libraries. It looks up the library's metadata in the registry,
 * first under an assets key and then under a lib key built from the process name. If the metadata
 * has no output directory yet, it tries an app-private directory, then the external files
 * directory, then the internal files directory. Each attempt is recorded in LibraryNameHolder, and
 * the chosen directory is stored back on the metadata.
 */
package com.ss.ugc.aweme.storage.optimize;

import app.feed.CacheDirHolder;
import app.feed.FileAccessUtils;
import app.feed.LegoTask;
import app.feed.LibraryNameHolder;
import app.feed.MetadataRegistry;
import app.feed.NativeLibraryMetadata;
import app.feed.OldLibCleaner;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.io.File;

public final class BaseExpiredSoCleanTask implements LegoTask {
   public final String libName = "tiktok";

   @Override
   public final TaskType type() {
      return TaskType.IDLE;
   }

   @Override
   public TaskDependencies getLegoTask() {
      return LegoTaskDefaults.getLegoTask(this);
   }

   @Override
   public String getTaskName() {
      // The task name is the class's simple name.
      return this.getClassName();
   }

   @Override
   public String getClassName() {
      return this.getClass().getSimpleName();
   }

   @Override
   public int getCpuType() {
      return ProcessType.CPU;
   }

   @Override
   public int getPriority() {
      return 3;
   }

   @Override
   public final void run(Context context) {
      // A null context ends the run before the cleaner is called.
      if (context == null) {
         return;
      }
      MetadataRegistry registry = MetadataRegistry.getInstance(context);
      String name = this.libName;
      NativeLibraryMetadata metadata = registry.packageRegistry.get("assets/lib/".concat(String.valueOf(name)));
      String libDirPath;
      // If neither key is registered, libDirPath stays null and is still passed to deleteOldLibs.
      if (metadata == null && (metadata = registry.packageRegistry.get("lib/" + registry.processName + "/lib" + name)) == null) {
         libDirPath = null;
      } else {
         StringBuilder pathBuilder = new StringBuilder();
         Context appContext = registry.context;
         if (metadata.outputDir == null) {
            StringBuilder dirNameBuilder = new StringBuilder("lib_").append(metadata.displayName).append("_");
            // libraryName is derived only from a three-part name. For example, "x/y/libfoo.so"
            // gives "foo", and every occurrence of "lib" is removed. For other part counts it
            // stays null, and StringBuilder then appends the text "null" to the directory name.
            if (metadata.libraryName == null && metadata.name != null) {
               String[] parts = metadata.name.split("/");
               if (parts.length == 3) {
                  metadata.libraryName = parts[2].replace("lib", "").replace(".so", "").replace(".xzs", "");
               }
            }
            // The directory name has the form lib_<displayName>_<libraryName>_<fastMd5>.
            String dirName = dirNameBuilder.append(metadata.libraryName).append("_").append(metadata.fastMd5).toString();
            // Mode 0 asks Android for a private app directory, which getDir creates if it is
            // missing.
            File dir = appContext.getDir(dirName, 0);
            boolean accessible = FileAccessUtils.ensureAccessible(dir);
            LibraryNameHolder.libraryNames.add("path permission:" + dir + "; write:" + dir.canWrite() + "; read:" + dir.canRead() + ";exist:" + dir.exists());
            LibraryNameHolder.libraryNames.add("has permission:" + accessible);
            // fall back to the external files dir, then to the internal files dir
            if (!accessible) {
               File externalDir;
               if (!TextUtils.isEmpty("")) {
                  externalDir = appContext.getExternalFilesDir("");
               } else {
                  // The cached external directory is fetched again when it is unset or when the
                  // holder is not initialized.
                  if (CacheDirHolder.externalDir == null || !CacheDirHolder.initialized) {
                     CacheDirHolder.externalDir = appContext.getExternalFilesDir("");
                  }

                  externalDir = CacheDirHolder.externalDir;
               }

               dir = new File(externalDir, dirName);
               boolean externalAccessible = FileAccessUtils.ensureAccessible(dir);
               LibraryNameHolder.libraryNames.add("external path permission:" + dir + "; write:" + dir.canWrite() + "; read:" + dir.canRead() + ";exist:" + dir.exists());
               if (!externalAccessible) {
                  // The internal files directory is cached under the same condition as the
                  // external one.
                  if (CacheDirHolder.internalDir == null || !CacheDirHolder.initialized) {
                     CacheDirHolder.internalDir = appContext.getFilesDir();
                  }

                  File internalDir = CacheDirHolder.internalDir;
                  dir = new File(internalDir, dirName);
                  // The result of this last attempt is not checked, so this directory is used
                  // either way.
                  FileAccessUtils.ensureAccessible(dir);
                  LibraryNameHolder.libraryNames.add("internal files path permission:" + dir + "; write:" + dir.canWrite() + "; read:" + dir.canRead() + ";exist:" + dir.exists());
               }
            }

            // Once stored, later runs reuse this directory and skip the probing.
            metadata.outputDir = dir;
         }

         // The resulting path is outputDir + "/" + processName.
         libDirPath = pathBuilder.append(metadata.outputDir.getAbsolutePath()).append("/").append(registry.processName).toString();
      }

      OldLibCleaner.instance.deleteOldLibs(libDirPath);
   }

   @Override
   public int targetProcess() {
      return 1048575;
   }
}
