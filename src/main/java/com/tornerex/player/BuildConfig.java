package com.tornerex.player;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.tornerex.player";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 20000304;

  public static final String VERSION_NAME = "2.0.0";

  public static final String COMMIT_DATE = "No commit date found";

  public static final String COMMIT_ID = "7b8cf3505cb1c4c8e6315fd909b64763686d5247";

  public static final String GIT_BRANCH_NAME = "-RC";

  public static final String GIT_USER_NAME = "No username found";

  public static final String KEY_ENVIRONMENT = "PROD";

  public static final String RELEASE_DATE = "Rabu, 17 Juni 2026 10:06:38";
}
