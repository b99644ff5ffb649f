package com.elteren.barcarpro;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
