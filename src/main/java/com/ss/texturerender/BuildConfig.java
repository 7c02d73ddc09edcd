package com.ss.texturerender;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ss.texturerender";
  public static final String VERSION_NAME = "3.48.43";
}
