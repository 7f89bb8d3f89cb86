/*
 * Binds one entry of the date strip: setModel stores a DatePickerViewModel and schedules a rebind,
 * and executeBindings writes its day and weekday into the two text views.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.news.ui.model.DatePickerViewModel;

/**
 * Binding of layout/date_picker_list_item.xml, one date of the date strip: the variable model
 * gives the day and weekday texts.
 */
public class DatePickerListItemBinding extends BaseDataBinding {
  public final TextView dayText;
  public final TextView weekdayText;
  /**
   * Read only during executeBindings, so a changed model shows once the pending rebind runs.
   */
  @Nullable private DatePickerViewModel model;

  public DatePickerListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    dayText = root.findViewById(R.id.dayText);
    weekdayText = root.findViewById(R.id.weekdayText);
  }

  public static DatePickerListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.date_picker_list_item, parent, attachToParent, null);
  }

  @Nullable
  public DatePickerViewModel getModel() {
    return model;
  }

  public void setModel(@Nullable DatePickerViewModel model) {
    this.model = model;
    invalidateAll();
  }

  /**
   * Only the model id is bound; every other id returns false, meaning the variable is not this
   * layout's.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId != BR.model) return false;
    setModel((DatePickerViewModel) value);
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // Unlike the article cards, a null model clears both texts instead of leaving the old ones.
    dayText.setText(model == null ? null : model.getDay());
    weekdayText.setText(model == null ? null : model.getWeekday());
  }
}
