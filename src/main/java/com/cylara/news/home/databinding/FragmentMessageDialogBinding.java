/*
 * Wraps an already inflated message dialog view: bind returns its binding, whose constructor looks
 * up the toolbar, the message text and the close button by id.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/**
 * Binding of layout/fragment_message_dialog.xml: toolbar, message and close button;
 * secondaryButton is only in layouts that have one (null here).
 */
public class FragmentMessageDialogBinding extends BaseDataBinding {
  public final Toolbar toolbar;
  public final TextView messageText;
  public final Button closeButton;
  /**
   * Callers must null-check this field before use.
   */
  @Nullable public final View secondaryButton;

  public FragmentMessageDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
    messageText = root.findViewById(R.id.messageText);
    closeButton = root.findViewById(R.id.closeButton);
    secondaryButton = null;
  }

  /**
   * Binds a view that was inflated elsewhere instead of inflating one; the cast accepts subclasses
   * such as FragmentMessageDialogSw600dpBinding.
   */
  public static FragmentMessageDialogBinding bind(View view) {
    return (FragmentMessageDialogBinding) ViewDataBinding.bind(null, view, R.layout.fragment_message_dialog);
  }
}
