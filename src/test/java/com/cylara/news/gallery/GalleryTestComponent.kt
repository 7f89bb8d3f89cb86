package com.cylara.news.gallery

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.core.ui.BaseFragmentInjector
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/** The app's application as Hilt sees it, holding the component that a test gives it. */
class GalleryTestApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var component: GalleryTestComponent

    override fun generatedComponent(): Any = component
}

/**
 * What the DI root's components do for the gallery screens, from the application down to the
 * view models: injects the screens with the given trackers and builds their view models from
 * [viewModels], keyed by class name.
 */
class GalleryTestComponent(
    private val chartbeatTracker: ChartbeatTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val viewModels: Map<String, Provider<ViewModel>>
) : GeneratedComponent, ActivityRetainedComponent, ActivityComponent, FragmentComponent, ViewModelComponent,
    GalleryActivityInjector, GalleryFragmentInjector, GalleryDetailFragmentInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun injectGalleryActivity(galleryActivity: GalleryActivity) =
        GalleryActivityInjector.injectChartbeatTracker(galleryActivity, chartbeatTracker)

    override fun injectGalleryFragment(galleryFragment: GalleryFragment) {
        BaseFragmentInjector.injectChartbeatTracker(galleryFragment, chartbeatTracker)
        GalleryFragmentMembersInjector.injectAnalytics(galleryFragment, analyticsTracker)
    }

    override fun injectGalleryDetailFragment(galleryDetailFragment: GalleryDetailFragment) =
        BaseFragmentInjector.injectChartbeatTracker(galleryDetailFragment, chartbeatTracker)

    override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()

    override fun retainedComponentBuilder() = ActivityRetainedComponentBuilder { this }

    override fun getActivityRetainedLifecycle() = retainedLifecycle

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = this@GalleryTestComponent
    }

    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build(): FragmentComponent = this@GalleryTestComponent
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keys, object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = this@GalleryTestComponent
        })

    override fun getHiltViewModelMap() = viewModels
}
