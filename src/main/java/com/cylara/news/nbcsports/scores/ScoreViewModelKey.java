package com.cylara.news.nbcsports.scores;

/**
 * The key of ScoreViewModel in the DI root's view-model map: its class name, which must match it
 * exactly.
 */
public final class ScoreViewModelKey {
  public static String classKey() {
    return "com.cylara.news.nbcsports.scores.ScoreViewModel";
  }
}
