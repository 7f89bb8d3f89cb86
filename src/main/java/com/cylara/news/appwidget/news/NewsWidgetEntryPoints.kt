package com.cylara.news.appwidget.news

/** The application's component is cast to this type to inject a news widget receiver. */
interface NewsAppWidgetProviderEntryPoint {
    fun injectMembers(provider: NewsAppWidgetProvider)
}

/** The service component is cast to this type to inject the news widget's list service. */
interface NewsWidgetRemoteViewsServiceEntryPoint {
    fun injectMembers(service: NewsWidgetRemoteViewsService)
}
