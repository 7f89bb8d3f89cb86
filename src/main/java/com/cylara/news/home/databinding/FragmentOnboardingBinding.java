/*
 * Shows the onboarding alerts page: its texts come from an OnBoardingAlertViewModel, and callers
 * fill the topic list, which is a RecyclerView. setViewModel moves the change callback onto the
 * new model and asks for a rebind, and any property change on the model asks again.
 * executeBindings then copies the title, subtitle and description into their TextViews.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.R;
import com.cylara.news.onboarding.OnBoardingAlertViewModel;

/**
 * Binding of layout/fragment_onboarding.xml: the alerts page's texts (from its variable viewModel)
 * and its list of alert topics.
 */
public class FragmentOnboardingBinding extends BaseDataBinding {
  public final ConstraintLayout container;
  public final RecyclerView recyclerView;
  public final TextView title;
  public final TextView subtitle;
  public final TextView description;
  private OnBoardingAlertViewModel viewModel;

  /**
   * Reacts to every property id the same way, rebinding all three texts rather than only the one
   * that changed.
   */
  private final Observable.OnPropertyChangedCallback modelChanged = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      invalidateAll();
    }
  };

  public FragmentOnboardingBinding(DataBindingComponent component, View root) {
    super(component, root);
    container = root.findViewById(R.id.container);
    recyclerView = root.findViewById(R.id.recyclerView);
    title = root.findViewById(R.id.title);
    subtitle = root.findViewById(R.id.subtitle);
    description = root.findViewById(R.id.description);
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding, parent, attachToParent, null);
  }

  /**
   * Unregistering the old model first stops its changes from rebinding this page; passing the same
   * model twice ends with one registration.
   */
  public void setViewModel(OnBoardingAlertViewModel model) {
    if (viewModel != null) viewModel.removeOnPropertyChangedCallback(modelChanged);
    viewModel = model;
    if (model != null) model.addOnPropertyChangedCallback(modelChanged);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // With no model the texts keep whatever was last bound; for example, setting null after a
    // model leaves that model's title showing.
    if (viewModel == null) return;
    title.setText(viewModel.getTitle());
    subtitle.setText(viewModel.getSubtitle());
    description.setText(viewModel.getDescription());
  }
}
