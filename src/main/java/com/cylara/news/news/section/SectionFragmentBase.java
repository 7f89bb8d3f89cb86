/*
 * Hilt injection for SectionFragment. Each onAttach overload wraps the host context a single time
 * in a component-bound ContextWrapper, then injects the fragment once per instance through
 * SectionFragmentInjector. That injector is obtained by casting the component of a
 * FragmentComponentManager built on first use. The wrapper backs getContext and inflated layouts,
 * and Hilt's fragment factory wraps super's default ViewModel factory.
 */
package com.cylara.news.news.section;

public abstract class SectionFragmentBase<T extends androidx.viewbinding.ViewBinding> extends com.cylara.news.core.ui.ViewBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until the first initializeComponentContext and never replaced afterwards;
     * onAttach(Activity) compares later attaches against it.
     */
    public android.content.ContextWrapper componentContext;

    public final Object componentLock = new Object();

    /**
     * volatile, so threads that see it non-null without taking componentLock also see the finished
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public boolean injected = false;

    public SectionFragmentBase(kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Order matters: the context is wrapped before injection, so injected code that calls
        // getContext gets the wrapper.
        initializeComponentContext();
        injectFragment();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Null componentContext means first attach and passes. Afterwards the activity of the
        // stored context must equal this activity, or the check fails with this message.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The fast path avoids the lock after creation; the repeat check under the lock means
        // exactly one manager is created even when two threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to create a custom
     * component manager.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        // The context and disableGetContextFix are assigned once, together. Later calls change
        // neither.
        if (componentContext == null) {
            // Uses super.getContext() because this.getContext() would re-enter this method while
            // componentContext is still null and recurse forever.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public android.content.Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is still false, so null
        // is returned rather than a wrapper being built around null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached with a live host context or with the fix disabled; builds the wrapper here if
        // getContext is called before initializeComponentContext has run.
        initializeComponentContext();
        return componentContext;
    }

    // Inflates views with a context wrapped for this fragment's component.
    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectFragment() {
        if (!injected) {
            // The flag is set ahead of the component call, so a failure there is not retried.
            injected = true;
            ((com.cylara.news.news.section.SectionFragmentInjector) generatedComponent()).injectSectionFragment(dagger.hilt.internal.UnsafeCasts.<com.cylara.news.news.section.SectionFragment>unsafeCast(this));
        }
    }
}
