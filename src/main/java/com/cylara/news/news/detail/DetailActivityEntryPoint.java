package com.cylara.news.news.detail;

/**
 * The activity's generated component is cast to this type so it can inject the activity's fields.
 */
public interface DetailActivityEntryPoint {
    void inject(DetailActivity activity);
}
