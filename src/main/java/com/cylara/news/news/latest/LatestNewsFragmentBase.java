package com.cylara.news.news.latest;

/**
 * Base for LatestNewsFragment: on attach it builds the component context once and injects the
 * fragment's fields once. The instance handed to the injector must be a LatestNewsFragment, or the
 * cast in injectFragment throws.
 */
public abstract class LatestNewsFragmentBase<T extends androidx.viewbinding.ViewBinding> extends com.cylara.news.core.ui.ViewBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public android.content.ContextWrapper componentContext;

    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public boolean injected = false;

    public LatestNewsFragmentBase(kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super java.lang.Boolean, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        // super.onAttach runs first, so initializeComponentContext reads super.getContext() only
        // after the base attach.
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // A first attach always passes because componentContext is null. On a repeat attach, the
        // activity of the stored context must be this same activity, or the check fails with this message.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The volatile field and the lock make createComponentManager run at most once, even
        // across threads. The outer check skips the lock once the manager is set.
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
        // Built only on the first call; later attaches keep the first context.
        // disableGetContextFix is set in the same step, so it stays false until then.
        if (componentContext == null) {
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
        // Before attach, with the flag unset, this returns null instead of building a context.
        // Once the flag is set, componentContext already exists and is returned even when
        // super.getContext() is null.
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
        // The flag is set before the injector call, so the two onAttach overloads inject only
        // once. If the call throws, it is not retried.
        if (!injected) {
            injected = true;
            ((com.cylara.news.news.latest.LatestNewsInjector) generatedComponent()).injectLatestNewsFragment(dagger.hilt.internal.UnsafeCasts.<com.cylara.news.news.latest.LatestNewsFragment>unsafeCast(this));
        }
    }
}
