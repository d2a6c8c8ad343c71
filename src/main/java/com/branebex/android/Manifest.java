/*
 * Holds the names of the app's custom permissions as string constants.
 */
package com.branebex.android;

public final class Manifest {
  /**
   * Each value is the package name, then ".permission.", then the constant's own name.
   */
  public static final class permission {
    /**
     * 推送
     */
    public static final String C2D_MESSAGE = "com.branebex.android.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.branebex.android.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.branebex.android.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.branebex.android.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.branebex.android.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.branebex.android.permission.PUSH_WRITE_PROVIDER";
  }
}
