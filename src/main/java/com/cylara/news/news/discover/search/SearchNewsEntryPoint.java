/*
 * Contract through which a DI component fills a SearchNewsFragment's fields.
 */
package com.cylara.news.news.discover.search;

public interface SearchNewsEntryPoint {
    void inject(SearchNewsFragment fragment);
}
