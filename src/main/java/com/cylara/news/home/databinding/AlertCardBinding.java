/*
 * Holds an alert card's title text and close button, found once from the inflated root. The card
 * has no variables, so callers set its text and click handling on these fields themselves.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/alert_card.xml: a breaking banner's title and its close button. */
public class AlertCardBinding extends BaseDataBinding {
  public final TextView title;
  public final Button close;

  public AlertCardBinding(DataBindingComponent component, View root) {
    super(component, root);
    title = root.findViewById(R.id.title);
    close = root.findViewById(R.id.close);
  }

  /**
   * Inflates alert_card via the data-binding library, attaching it to parent only when attach is
   * true.
   */
  public static AlertCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.alert_card, parent, attach, null);
  }
}
