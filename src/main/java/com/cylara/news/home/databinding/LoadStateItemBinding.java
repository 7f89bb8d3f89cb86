/*
 * Holds the load-state footer's three views, looked up by id when the binding is built; the class
 * is abstract, so instances come from a subclass such as LoadStateItemBindingImpl.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of the paged-list footer (load_state_item): progress, error text and retry button. */
public abstract class LoadStateItemBinding extends BaseDataBinding {
  public final ProgressBar progressBar;
  public final TextView errorMsg;
  public final Button retryButton;

  protected LoadStateItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    progressBar = root.findViewById(R.id.progressBar);
    errorMsg = root.findViewById(R.id.errorMsg);
    retryButton = root.findViewById(R.id.retryButton);
  }

  public static LoadStateItemBinding bind(View view) {
    // Binds an existing view through the data binding library for load_state_item; the cast fails
    // if the binding built for the view is not a LoadStateItemBinding.
    return (LoadStateItemBinding) ViewDataBinding.bind(null, view, R.layout.load_state_item);
  }
}
