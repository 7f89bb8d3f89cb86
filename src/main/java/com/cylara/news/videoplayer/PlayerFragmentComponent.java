/*
 * Declares the single injection entry point for PlayerFragment instances.
 */
package com.cylara.news.videoplayer;

public interface PlayerFragmentComponent  {
  void inject(PlayerFragment instance);
}
