package com.cylara.news.news.section;

/**
 * The object generatedComponent() returns must implement this, or the cast in injectFragment throws.
 */
public interface SectionFragmentInjector {
  void injectSectionFragment(com.cylara.news.news.section.SectionFragment fragment);
}
