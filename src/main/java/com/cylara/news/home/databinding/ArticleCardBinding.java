/*
 * Fills an article card's views from an Article and routes taps to a feed listener. Setting either
 * variable, directly or through setVariable, marks the binding dirty and schedules a rebind.
 * executeBindings then copies the image, eyebrow, headline, label and time into the views. Click
 * handlers are attached once, in the constructor, and read the current fields at tap time.
 */
package com.cylara.news.home.databinding;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.core.binding.adapter.BindingAdapters;
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter;
import com.cylara.news.news.ui.model.Article;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shared part of the article card bindings (content_card_*, recommendation_video_card,
 * up_next_video_card): image, eyebrow, headline, a live or duration label and the update time.
 * A tap on the card opens the article (the listener's onItemBookmark, which the feeds use for
 * that); a tap on the eyebrow goes to its section (onItemClick).
 */
public abstract class ArticleCardBinding extends BaseDataBinding {
  public final SimpleDraweeView image;
  public final ImageView eyebrowIcon;
  public final TextView eyebrow;
  public final TextView headline;
  public final TextView label;
  public final TextView time;

  /**
   * Protected so the card subclasses share them; the click lambdas read these at tap time, so a
   * new value takes effect before the next rebind.
   */
  @Nullable protected Article mArticle;
  @Nullable protected NewsFeedListAdapter.OnItemClickListener mListener;

  protected ArticleCardBinding(DataBindingComponent component, View root) {
    super(component, root);
    image = root.findViewById(R.id.image);
    eyebrowIcon = root.findViewById(R.id.eyebrowIcon);
    eyebrow = root.findViewById(R.id.eyebrow);
    headline = root.findViewById(R.id.headline);
    label = root.findViewById(R.id.label);
    time = root.findViewById(R.id.time);
    // Both the listener and the article must be set, otherwise a tap does nothing.
    root.setOnClickListener(v -> {
      if (mListener != null && mArticle != null) mListener.onItemBookmark(mArticle);
    });
    // The eyebrow has its own click listener, so a tap on it is handled here rather than by the
    // root's.
    eyebrow.setOnClickListener(v -> {
      if (mListener != null && mArticle != null) mListener.onItemClick(mArticle);
    });
  }

  public void setArticle(@Nullable Article article) {
    mArticle = article;
    invalidateAll();
  }

  public void setListener(@Nullable NewsFeedListAdapter.OnItemClickListener listener) {
    mListener = listener;
    invalidateAll();
  }

  /**
   * Returns false for ids this card does not bind; a value of the wrong type fails the cast, while
   * null passes and clears the variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.article) {
      setArticle((Article) value);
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
    Article article = mArticle;
    // With no article the views keep whatever they showed before.
    if (article == null) return;
    BindingAdapters.bindImageUrl(image, article.getImageUrl());
    BindingAdapters.bindIsVisible(eyebrow, article.getHasEyebrow());
    BindingAdapters.bindText(eyebrow, article.getEyebrowText());
    BindingAdapters.bindTextColor(eyebrow, article.getEyebrowColor());
    // Example: an eyebrow with icon resource 0 hides the icon; it shows only for a positive
    // resource id.
    BindingAdapters.bindIsVisible(eyebrowIcon, article.getHasEyebrow() && article.getEyebrowIcon() > 0);
    BindingAdapters.bindImageRes(eyebrowIcon, article.getEyebrowIcon());
    headline.setText(article.getTitle());
    // Live wins over duration; a duration of 125 seconds formats as 02:05, and 0 or less gives an
    // empty label.
    String labelText = article.isLive() ? label.getContext().getString(R.string.live_label)
        : article.getDuration() > 0 ? DateUtils.formatElapsedTime(article.getDuration()) : "";
    label.setText(labelText);
    BindingAdapters.bindIsGone(label, labelText.isEmpty());
    time.setText(article.getUpdated());
    BindingAdapters.bindIsGone(time, article.getUpdated().isEmpty());
  }
}
