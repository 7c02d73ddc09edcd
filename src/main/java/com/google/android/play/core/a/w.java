package com.google.android.play.core.a;

import android.content.Context;

import java.io.File;

public final class w {
  public final Context L;

  public w(Context context) {
    this.L = context;
  }

  // Total size in bytes of a file or, recursively, of a directory's contents.
  public static long L(File file) {
    boolean isDirectory = file.isDirectory();
    long length = 0L;
    if (!isDirectory) {
      length = file.length();
    } else {
      // listFiles returns null on an I/O error or when the path cannot be read; such a directory
      // counts as 0 bytes.
      File[] fileArray = file.listFiles();
      length = 0L;
      if (fileArray != null) {
        for (int i = 0; i < fileArray.length; i++) {
          length += L(fileArray[i]);
        }
      }
    }
    return length;
  }
}
