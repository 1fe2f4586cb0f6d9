/*
 * Holds int identifiers for plural-string resources, one public static final field per name. All
 * but one are compile-time constants that are copied into callers when those callers are compiled.
 * common_global_hours_ago is a blank final set in the static initializer, so it is read at run
 * time. The 21 values run without gaps from 2131820544 to 2131820564.
 */
package com.allemex.businessimpl;

public final class R$plurals {
  /**
   * This blank final has the lowest value, one below the first literal field, and it cannot serve
   * as a switch case label.
   */
  public static final int common_global_hours_ago;

  public static final int joda_time_android_abbrev_in_num_days = 2131820545;

  public static final int joda_time_android_abbrev_in_num_hours = 2131820546;

  public static final int joda_time_android_abbrev_in_num_minutes = 2131820547;

  public static final int joda_time_android_abbrev_in_num_seconds = 2131820548;

  public static final int joda_time_android_abbrev_num_days_ago = 2131820549;

  public static final int joda_time_android_abbrev_num_hours_ago = 2131820550;

  public static final int joda_time_android_abbrev_num_minutes_ago = 2131820551;

  public static final int joda_time_android_abbrev_num_seconds_ago = 2131820552;

  public static final int joda_time_android_duration_hours = 2131820553;

  public static final int joda_time_android_duration_minutes = 2131820554;

  public static final int joda_time_android_duration_seconds = 2131820555;

  public static final int joda_time_android_in_num_days = 2131820556;

  public static final int joda_time_android_in_num_hours = 2131820557;

  public static final int joda_time_android_in_num_minutes = 2131820558;

  public static final int joda_time_android_in_num_seconds = 2131820559;

  public static final int joda_time_android_num_days_ago = 2131820560;

  public static final int joda_time_android_num_hours_ago = 2131820561;

  public static final int joda_time_android_num_minutes_ago = 2131820562;

  public static final int joda_time_android_num_seconds_ago = 2131820563;

  public static final int mtrl_badge_content_description = 2131820564;

  static {
    // This is the block's only assignment, and removing it would leave the blank final unassigned
    // so the class would not compile.
    common_global_hours_ago = 2131820544;
  }
}
