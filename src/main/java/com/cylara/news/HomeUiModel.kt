package com.cylara.news

import android.content.res.Configuration
import android.content.res.Resources
import androidx.databinding.BaseObservable
import com.cylara.news.network.model.config.Configurations

/** What the home shell's layout shows of the config: the station logo in its top bar. */
class HomeUiModel : BaseObservable() {
    var logoUrl: String? = null
        private set

    /** The config's logo URL is a format with the logo's type: the dark one in night mode. */
    fun update(homeConfig: Configurations?) {
        val night = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        logoUrl = homeConfig?.assets?.stationLogo?.format(if (night) "dark" else "light")
        notifyChange()
    }
}
