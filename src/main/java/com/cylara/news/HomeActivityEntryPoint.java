package com.cylara.news;

/**
 * The activity's generated component is cast to this type so it can inject the activity's fields.
 */
public interface HomeActivityEntryPoint {
    void inject(HomeActivity activity);
}
