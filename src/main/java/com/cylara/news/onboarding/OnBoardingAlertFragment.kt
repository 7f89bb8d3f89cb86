/*
 * Shows the alerts page of onboarding: a view model with fixed title, subtitle and description
 * strings, plus a list of notification tags. When the view is created, a coroutine on the IO
 * dispatcher calls storeNewTags, reads the enabled tags, and copies display names onto them from
 * the XML tag list. It then passes the list to the adapter on the main thread. When the user
 * toggles a tag, the adapter's listener writes it back to the DAO only if its preference flag
 * changed.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Tag
import com.cylara.news.home.databinding.FragmentOnboardingBinding
import com.cylara.news.news.notifications.NotificationTagsAdapter
import com.cylara.news.news.notifications.OnTagChangeListener
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class OnBoardingAlertFragment :
    HiltOnBoardingAlertFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    /**
     * The layout is resolved against the current configuration, so this picks up its landscape
     * constraints, and its portrait ones when the device is rotated back.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ConstraintSet().apply {
            load(requireContext(), R.layout.fragment_onboarding)
            applyTo(binding.container)
        }
    }

    @Inject
    lateinit var uaTagsManager: PushNotificationTagsManager

    /**
     * Lazy, so the XML list is first built when onViewCreated's IO coroutine reaches it, not on
     * the main thread.
     */
    private val tagListFromXml by lazy { uaTagsManager.getTagListFromXml() }

    /**
     * Taken from the database singleton when the fragment is constructed, not when its view is
     * created.
     */
    private val tagDao = NbcRoomDatabase.getInstance().getTagDao()

    private val adapter: NotificationTagsAdapter by lifecycleAwareLazy {
        NotificationTagsAdapter(object : OnTagChangeListener {
            override fun onTagChange(tag: Tag?) {
                tag?.let {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Example: stored true, incoming false, so the tag is written; both true,
                        // so nothing is written. A missing row reads as null, so the tag is
                        // written unless its own flag is also null.
                        if (tagDao.getTagById(it.id)?.isUserPreferenceEnable != it.isUserPreferenceEnable) {
                            tagDao.insertTag(it)
                        }
                    }
                }
            }
        })
    }

    private val viewModel by lazy {
        OnBoardingAlertViewModel().apply {
            setTitle(getString(R.string.on_boarding_alert_title))
            setSubtitle(getString(R.string.on_boarding_alert_subtitle))
            setDescription(getString(R.string.on_boarding_alert_description))
            setIndex(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch(Dispatchers.IO) {
            uaTagsManager.storeNewTags(tagDao)
            // Runs after storeNewTags returns, since both calls are sequential in one coroutine.
            val list = tagDao.getEnabledTags()
            // Stored tags take their display names from the matching tags of the XML list
            list.forEach { tag ->
                tagListFromXml.firstOrNull { it.id == tag.id }?.let {
                    tag.displayName = it.displayName
                }
            }
            // The adapter is updated from a child coroutine on the main dispatcher, because views
            // may only be touched there.
            launch(Dispatchers.Main) {
                adapter.updateTags(requireContext(), list)
            }
        }
    }

    companion object {
        fun createInstance(): OnBoardingAlertFragment = OnBoardingAlertFragment()
    }
}
