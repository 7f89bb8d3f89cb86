/*
 * Binds the home layout's top bar and search sheet as nested bindings and keeps one HomeUiModel.
 * Whenever that model reports a property change, the binding re-binds the top bar's brand image.
 * setHomeUiModel moves the change callback from the old model to the new one and asks for a
 * rebind. executeBindings then reads the logo URL, or passes null when no model is set.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.HomeUiModel;
import com.cylara.news.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of layout/fragment_home.xml: the top bar, the tabs' bottom navigation and the search
 * sheet. Its variable homeUiModel puts the station logo in the top bar.
 */
public class FragmentHomeBinding extends BaseDataBinding {
  public final LayoutToolbarBinding topBar;
  public final BottomNavigationView bottomNavigation;
  public final LayoutHomeSearchBinding searchLayout;
  private HomeUiModel homeUiModel;

  /**
   * The same instance is registered on whichever model is current; as an anonymous inner class it
   * references this binding, so a model still holding it keeps the binding reachable.
   */
  private final Observable.OnPropertyChangedCallback modelChanged = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      invalidateAll();
    }
  };

  public FragmentHomeBinding(DataBindingComponent component, View root) {
    super(component, root);
    // topBar is bound on its own subtree, while searchLayout is bound from the whole root, so its
    // lookups search the full fragment layout.
    topBar = LayoutToolbarBinding.bind(root.findViewById(R.id.topBar));
    bottomNavigation = root.findViewById(R.id.bottomNavigation);
    searchLayout = LayoutHomeSearchBinding.bind(root);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, null);
  }

  /**
   * Setting the same model again removes and re-adds the callback, which leaves one registration;
   * passing null only unregisters, and the next binding clears the logo.
   */
  public void setHomeUiModel(HomeUiModel model) {
    if (homeUiModel != null) homeUiModel.removeOnPropertyChangedCallback(modelChanged);
    homeUiModel = model;
    if (model != null) model.addOnPropertyChangedCallback(modelChanged);
    invalidateAll();
  }

  public HomeUiModel getHomeUiModel() {
    return homeUiModel;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    topBar.toolbar.setBrandImageUrl(homeUiModel == null ? null : homeUiModel.getLogoUrl());
  }
}
