package com.cylara.news.news.detail.video

import android.view.Gravity

/**
 * How an ad view sits in a row of the video list: centred across the row unless [gravity] says
 * otherwise.
 */
class AdRenderOptions(val gravity: Int = Gravity.CENTER_HORIZONTAL)
