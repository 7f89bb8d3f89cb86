package com.cylara.news.news.section;

/**
 * The key of SectionViewModel in the DI root's view model map. This string must match SectionViewModel's class name exactly.
 */
public final class SectionViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.section.SectionViewModel";
  }
}
