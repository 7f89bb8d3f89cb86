package com.cylara.news

import androidx.databinding.BaseObservable
import com.cylara.news.network.model.config.Configurations

/** What the home shell's layout shows of the config: the station logo in its top bar. */
class HomeUiModel : BaseObservable() {
    var logoUrl: String? = null
        private set

    fun update(homeConfig: Configurations?) {
        logoUrl = homeConfig?.assets?.stationLogo
        notifyChange()
    }
}
