package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;

/** Binding of layout/retry_view.xml, the content of RetryView: error message and retry button. */
public class RetryViewBinding extends BaseDataBinding {
  public final TextView message;
  public final Button retryButton;

  public RetryViewBinding(DataBindingComponent component, View root) {
    super(component, root);
    message = root.findViewById(R.id.message);
    retryButton = root.findViewById(R.id.retryButton);
  }
}
