/*
 * Hosts a fragment under test in an activity that supplies a Hilt activity component, built by
 * ActivityComponentManager, to fragments that ask for one. onCreate sets AppTheme before
 * super.onCreate so inflated views get the theme. The ViewModel factory is wrapped by Hilt's
 * activity factory, with the default factory as its fallback.
 */
package com.cylara.news

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** A Hilt activity (as the app's are) that a test puts a screen's fragment in. */
class TestHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * lazy defers building the manager until a component is first asked for.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
