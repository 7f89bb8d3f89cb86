package com.cylara.news.news.section;

import com.cylara.news.data.repository.NewsRepository;
import com.cylara.news.news.ui.model.mapper.FeedItemMapper;

/**
 * Creates SectionViewModel for the DI root; SectionViewModelInjector then sets its ConfigUtils.
 */
public final class SectionViewModelFactory {
  public static SectionViewModel newInstance(NewsRepository repository, FeedItemMapper feedItemMapper) {
    return new SectionViewModel(repository, feedItemMapper);
  }
}
