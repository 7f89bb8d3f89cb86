package com.cylara.news.news.section

import androidx.appcompat.widget.Toolbar
import com.cylara.news.R
import com.facebook.drawee.view.SimpleDraweeView

/** Shows the logo at [url] (a team's network) in the section toolbar's logo view. */
internal fun Toolbar.setNetworkLogo(url: String) {
    findViewById<SimpleDraweeView>(R.id.networkLogo)?.setImageURI(url)
}
