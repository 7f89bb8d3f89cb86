/*
 * Holds one public compile-time int constant; javac inlines it wherever referenced.
 */
package com.cylara.news.videoplayer;

public final class PlayerResourceIds {
  public static final int exo_controls_playback_speeds = 2130903042;
}
