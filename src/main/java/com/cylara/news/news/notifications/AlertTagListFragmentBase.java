/*
 * Hilt injection for AlertTagListFragment. On attach, through either overload, the host context is
 * wrapped once in a ContextWrapper bound to this fragment's component. The component from a lazily
 * created FragmentComponentManager is then cast to AlertTagListInjector to inject the fragment,
 * only on the first attach. getContext returns that same wrapper, inflated views receive it, and
 * view models come from Hilt's fragment factory.
 */
package com.cylara.news.news.notifications;

public abstract class AlertTagListFragmentBase<T extends androidx.viewbinding.ViewBinding> extends com.cylara.news.core.ui.ViewBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public android.content.ContextWrapper componentContext;

    public final Object componentLock = new Object();

    /**
     * volatile lets componentManager() read it without the lock once it is set, and see a fully
     * constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * false by default, so until the context is first wrapped, getContext returns null whenever
     * the host context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Guards injectFragment; it is never reset, so one instance is injected only once.
     */
    public boolean injected = false;

    /**
     * Each constructor passes its arguments unchanged to the matching ViewBindingFragment
     * constructor.
     */
    public AlertTagListFragmentBase(kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> bindingInflater, int contentLayoutId) {
        super(bindingInflater, contentLayoutId);
    }

    public AlertTagListFragmentBase(int contentLayoutId, kotlin.jvm.functions.Function1<? super android.view.View, ? extends T> viewBindingFactory) {
        super(contentLayoutId, viewBindingFactory);
    }

    public AlertTagListFragmentBase(kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Runs before injectFragment so the wrapped context is already what getContext returns
        // during injection.
        initializeComponentContext();
        injectFragment();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrappedContext = componentContext;
        // The first attach passes because componentContext is null. A later attach needs findActivity
        // of the stored context to be this same activity, or the check fails with this message.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Entered only while the manager is null; the second null check inside stops a thread
            // that waited on the lock from building a second manager.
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
        // componentContext and disableGetContextFix are set together, on the first call only.
        // Later attaches keep the first context.
        if (componentContext == null) {
            // Reads super.getContext(), because calling this class's getContext would come back
            // here with componentContext still null and recurse without end.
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
        // Null is returned while there is no host context unless the fix is disabled; with it
        // disabled, the wrapper from the first attach keeps being returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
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
            // The flag goes up before the component call, so even if injection throws, it is not
            // retried on a later attach.
            injected = true;
            ((com.cylara.news.news.notifications.AlertTagListInjector) generatedComponent()).injectAlertTagListFragment(dagger.hilt.internal.UnsafeCasts.<com.cylara.news.news.notifications.AlertTagListFragment>unsafeCast(this));
        }
    }
}
