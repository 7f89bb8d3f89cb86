/*
 * Shows a continuing-coverage item as a header and reports taps on it to a feed listener. Its
 * setters store the item or listener and schedule a rebind through invalidateAll. executeBindings
 * later copies the texts into the three views, hiding the optional title and subtitle when their
 * texts are empty.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.core.binding.adapter.BindingAdapters;
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter;
import com.cylara.news.news.ui.model.ContinuingCoverageItem;

/**
 * Binding of layout/continuing_coverage_header.xml: the continuing-coverage header (its optional
 * title above, then title and subtitle). A tap hands it to the listener's onItemBookmark.
 */
public class ContinuingCoverageHeaderBinding extends BaseDataBinding {
  public final TextView optionalTitle;
  public final TextView title;
  public final TextView subtitle;

  @Nullable private ContinuingCoverageItem mDeescalatingHeader;
  @Nullable private NewsFeedListAdapter.OnItemClickListener mListener;

  public ContinuingCoverageHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
    optionalTitle = root.findViewById(R.id.optionalTitle);
    title = root.findViewById(R.id.title);
    subtitle = root.findViewById(R.id.subtitle);
    // Needs both the listener and the item; the item passed is whichever is set when the tap
    // happens.
    root.setOnClickListener(v -> {
      if (mListener != null && mDeescalatingHeader != null) mListener.onItemBookmark(mDeescalatingHeader);
    });
  }

  public void setDeescalatingHeader(@Nullable ContinuingCoverageItem header) {
    mDeescalatingHeader = header;
    invalidateAll();
  }

  public void setListener(@Nullable NewsFeedListAdapter.OnItemClickListener listener) {
    mListener = listener;
    invalidateAll();
  }

  /**
   * Accepts only the deescalatingHeader and listener ids; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.deescalatingHeader) {
      setDeescalatingHeader((ContinuingCoverageItem) value);
    } else if (variableId == BR.listener) {
      setListener((NewsFeedListAdapter.OnItemClickListener) value);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    ContinuingCoverageItem header = mDeescalatingHeader;
    // A null item leaves the views showing their previous texts.
    if (header == null) return;
    optionalTitle.setText(header.getOptionalTitle());
    // Example: an empty optional title hides that view and a non-empty one shows it; the main
    // title is never hidden here.
    BindingAdapters.bindIsGone(optionalTitle, header.getOptionalTitle().isEmpty());
    title.setText(header.getTitle());
    subtitle.setText(header.getSubtitle());
    BindingAdapters.bindIsGone(subtitle, header.getSubtitle().isEmpty());
  }
}
