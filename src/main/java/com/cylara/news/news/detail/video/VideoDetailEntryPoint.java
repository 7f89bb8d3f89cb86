/*
 * Injection contract that VideoDetailBaseFragment casts its component to before injecting itself.
 */
package com.cylara.news.news.detail.video;

public interface VideoDetailEntryPoint {
    void inject(VideoDetailFragment fragment);
}
