/*
 * Injection contract that DiscoverBaseFragment casts its component to before injecting itself.
 */
package com.cylara.news.news.discover;

public interface DiscoverEntryPoint {
    void inject(DiscoverFragment fragment);
}
