/*
 * Exposes the inbox's message RecyclerView and its empty-state text, both found once from the
 * root. With no variables, nothing in this binding fills or toggles them.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.R;

/** Binding of layout/fragment_alert_inbox.xml: the inbox's messages and the empty-inbox text. */
public class FragmentAlertInboxBinding extends BaseDataBinding {
  public final RecyclerView messages;
  public final TextView empty;

  public FragmentAlertInboxBinding(DataBindingComponent component, View root) {
    super(component, root);
    messages = root.findViewById(R.id.messages);
    empty = root.findViewById(R.id.empty);
  }

  /**
   * Inflates fragment_alert_inbox via the data-binding library, adding it to parent only when
   * attachToParent is true.
   */
  public static FragmentAlertInboxBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_inbox, parent, attachToParent, null);
  }
}
