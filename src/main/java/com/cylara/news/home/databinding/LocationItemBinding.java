/*
 * Keeps a saved place's row and its LocationItemViewModel in step both ways. setViewModel moves a
 * property callback from the old model to the new one, so any property change calls invalidateAll
 * and executeBindings rereads every value into the views. The other way, the three alert switches
 * write their checked state into the model through listeners set once in the constructor. The
 * place's own switch is only set here, never read back.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.weather.settings.LocationItemViewModel;
import com.cylara.news.weather.settings.PermissionView;

/**
 * Binding of layout/layout_locations_list_item.xml: a saved place's row (name, subtitle, info or
 * delete icon, location switch) and, expanded, its alert switches and the note on location access.
 * A switch turned by the user writes into the view model; any change of the view model rebinds.
 */
public class LocationItemBinding extends BaseDataBinding {
  public final View collapsedView;
  public final TextView name;
  public final TextView subtitle;
  public final ImageView imgInfoDelete;
  public final SwitchCompat switchLocation;
  public final View details;
  public final SwitchCompat lightningSwitch;
  public final SwitchCompat precipitationSwitch;
  public final SwitchCompat nwsSwitch;
  public final PermissionView permissionView;

  @Nullable protected LocationItemViewModel mViewModel;

  /**
   * Treats every property id alike: any change rebinds the whole row.
   */
  private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      invalidateAll();
    }
  };

  public LocationItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    collapsedView = root.findViewById(R.id.collapsedView);
    name = root.findViewById(R.id.name);
    subtitle = root.findViewById(R.id.subtitle);
    imgInfoDelete = root.findViewById(R.id.img_info_delete);
    switchLocation = root.findViewById(R.id.switchLocation);
    details = root.findViewById(R.id.details);
    lightningSwitch = root.findViewById(R.id.lightningSwitch);
    precipitationSwitch = root.findViewById(R.id.precipitationSwitch);
    nwsSwitch = root.findViewById(R.id.nwsSwitch);
    permissionView = root.findViewById(R.id.permissionView);
    // The layout must contain all three switches, or the constructor fails with
    // NullPointerException; a toggle while no model is bound is ignored.
    lightningSwitch.setOnCheckedChangeListener((button, checked) -> {
      if (mViewModel != null) mViewModel.setLightningEnabled(checked);
    });
    precipitationSwitch.setOnCheckedChangeListener((button, checked) -> {
      if (mViewModel != null) mViewModel.setPrecipitationEnabled(checked);
    });
    nwsSwitch.setOnCheckedChangeListener((button, checked) -> {
      if (mViewModel != null) mViewModel.setAlertsEnabled(checked);
    });
  }

  public static LocationItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_locations_list_item, parent, attachToParent, null);
  }

  @Nullable
  public LocationItemViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable LocationItemViewModel viewModel) {
    // Detaching from the old model first keeps a recycled row from rebinding on another place's
    // changes; passing the same model removes and re-adds the callback, so it stays registered
    // once.
    if (mViewModel != null) mViewModel.removeOnPropertyChangedCallback(rebind);
    mViewModel = viewModel;
    if (viewModel != null) viewModel.addOnPropertyChangedCallback(rebind);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId != BR.viewModel) return false;
    setViewModel((LocationItemViewModel) value);
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    LocationItemViewModel viewModel = mViewModel;
    // With no model the views keep the values of the last bind.
    if (viewModel == null) return;
    name.setText(viewModel.getDisplayName());
    subtitle.setText(viewModel.getLocationSubtitle());
    // An empty subtitle hides the view; getLocationSubtitle and getAlertsMessage must not return
    // null, as isEmpty is called on them.
    subtitle.setVisibility(viewModel.getLocationSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
    imgInfoDelete.setImageResource(viewModel.getIconResId());
    switchLocation.setChecked(viewModel.getLocation().isEnabled());
    // Details show only when expanded and alerts are not unavailable: expanded true with
    // unavailable true gives GONE.
    details.setVisibility(viewModel.isExpanded() && !viewModel.isAlertsUnavailable() ? View.VISIBLE : View.GONE);
    // When alerts are not allowed the switches are only disabled; their checked state below still
    // follows the model.
    boolean allowed = viewModel.isAlertsAllowed();
    lightningSwitch.setEnabled(allowed);
    precipitationSwitch.setEnabled(allowed);
    nwsSwitch.setEnabled(allowed);
    // setChecked on a changed state fires the constructor's listeners, which write the same value
    // back into the model.
    lightningSwitch.setChecked(viewModel.isLightningEnabled());
    precipitationSwitch.setChecked(viewModel.isPrecipitationEnabled());
    nwsSwitch.setChecked(viewModel.isAlertsEnabled());
    String alertsMessage = viewModel.getAlertsMessage();
    permissionView.setMessage(alertsMessage);
    // An empty message hides the permission note.
    permissionView.setVisibility(alertsMessage.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
