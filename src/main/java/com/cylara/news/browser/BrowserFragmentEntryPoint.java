/*
 * BaseBindingFragment casts its fragment component to this type to inject a BrowserFragment's
 * fields, once per fragment.
 */
package com.cylara.news.browser;

public interface BrowserFragmentEntryPoint {
    void inject(BrowserFragment fragment);
}
