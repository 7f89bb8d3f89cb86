/*
 * Moves a web embed's web view into this row: setVariable stores the WebFeedItemHolder and
 * invalidates, and executeBindings empties the root FrameLayout and adds the holder's view to it.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.news.ui.model.WebFeedItemHolder;

/** Binding of layout/layout_webview.xml: the row that holds a web embed's web view. */
public class LayoutWebviewBinding extends BaseDataBinding {
  @Nullable private WebFeedItemHolder mModel;

  public LayoutWebviewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId != BR.model) return false;
    mModel = (WebFeedItemHolder) value;
    invalidateAll();
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    FrameLayout container = (FrameLayout) getRoot();
    // Clearing first keeps a recycled row from holding the previous holder's web view; a null
    // model leaves the row empty.
    container.removeAllViews();
    if (mModel == null) return;
    View webView = mModel.getWebView();
    // A view can have only one parent, and addView throws IllegalStateException otherwise, so the
    // web view is first detached from wherever it was shown before.
    if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
    // Full width, with a height that follows the page content.
    container.addView(webView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
