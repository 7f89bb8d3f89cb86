/*
 * Binds the "see more" card that ends a carousel. setVideoCarouselCta and setListener store the
 * card's LiveItem and the feed listener, and executeBindings writes the item's title. The root's
 * click listener is set once in the constructor and reads both fields at tap time, so a tap uses
 * whatever values were set most recently.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter;
import com.cylara.news.news.ui.model.LiveItem;

/**
 * Binding of layout/see_more_cta.xml, the "see more" card at the end of a featured carousel. A
 * tap hands its LiveItem to the listener's onItemBookmark.
 */
public class SeeMoreCtaBinding extends BaseDataBinding {
  public final TextView title;

  @Nullable private LiveItem mVideoCarouselCta;
  @Nullable private NewsFeedListAdapter.OnItemClickListener mListener;

  public SeeMoreCtaBinding(DataBindingComponent component, View root) {
    super(component, root);
    title = root.findViewById(R.id.title);
    root.setOnClickListener(v -> {
      // A tap before both the item and the listener are set is ignored instead of throwing.
      if (mListener != null && mVideoCarouselCta != null) mListener.onItemBookmark(mVideoCarouselCta);
    });
  }

  public void setVideoCarouselCta(@Nullable LiveItem item) {
    mVideoCarouselCta = item;
    invalidateAll();
  }

  public void setListener(@Nullable NewsFeedListAdapter.OnItemClickListener listener) {
    mListener = listener;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Ids other than videoCarouselCta and listener return false; a value of the wrong type throws
    // ClassCastException at the cast.
    if (variableId == BR.videoCarouselCta) {
      setVideoCarouselCta((LiveItem) value);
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
    // A null item leaves the previous title on screen, because the text is written only when an
    // item is present.
    if (mVideoCarouselCta != null) title.setText(mVideoCarouselCta.getTitle());
  }
}
