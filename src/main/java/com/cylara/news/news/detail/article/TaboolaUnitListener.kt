package com.cylara.news.news.detail.article

import com.taboola.android.listeners.TBLWebListener

/**
 * The listener of an article page's Taboola web unit; the page reacts to none of its events.
 */
class TaboolaUnitListener : TBLWebListener()
