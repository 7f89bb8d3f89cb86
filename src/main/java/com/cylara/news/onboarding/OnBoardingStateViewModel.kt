package com.cylara.news.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigStore
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.PushNotificationTagsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** What the alert topic screens show: the offered topics with the user's choice for each. */
data class OnBoardingState(val tags: List<Tag> = emptyList())

/**
 * The news alert topics (push tags) as stored in the database, with the names and descriptions of
 * the tag XML; a toggled topic is stored.
 */
class OnBoardingStateViewModel(
    private val tagsManager: PushNotificationTagsManager,
    private val configDataStore: ConfigStore,
    application: Application
) : AndroidViewModel(application) {

    private val tagDao = NbcRoomDatabase.getInstance(application).getTagDao()
    private val state = MutableLiveData<OnBoardingState>()

    val alertTagStateLiveData: LiveData<OnBoardingState> = state

    init {
        viewModelScope.launch(Dispatchers.IO) {
            tagsManager.storeNewTags(tagDao)
            publish()
        }
    }

    fun onTagChange(tag: Tag, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            tagDao.insertTag(tag.copy(isUserPreferenceEnable = enabled))
            publish()
        }
    }

    private fun publish() {
        val fromXml = tagsManager.getTagListFromXml().associateBy { it.id }
        state.postValue(OnBoardingState(tagDao.getEnabledTags().onEach { tag ->
            fromXml[tag.id]?.let {
                tag.displayName = it.displayName
                tag.description = it.description
            }
        }))
    }
}
