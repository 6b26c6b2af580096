package com.dm.sevenelement;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dm.sevenelement";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.4.3";

  public static final int VERSION_CODE = 14302;

  public static final String BASE_URL = "https://prod.backend.example";

  public static final boolean DEBUG = false;
}
