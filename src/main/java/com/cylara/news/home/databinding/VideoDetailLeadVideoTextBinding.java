/*
 * Fills the lead video's headline and summary from an Article: setVariable stores the article and
 * schedules a rebind, and executeBindings writes its title and subtitle to the two text views.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.news.ui.model.Article;

/** Binding of layout/video_detail_lead_video_text.xml: the playing video's headline and summary. */
public class VideoDetailLeadVideoTextBinding extends BaseDataBinding {
  public final TextView headline;
  public final TextView summary;
  @Nullable private Article article;

  public VideoDetailLeadVideoTextBinding(DataBindingComponent component, View root) {
    super(component, root);
    headline = root.findViewById(R.id.headline);
    summary = root.findViewById(R.id.summary);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.article) {
      // A value that is not an Article throws ClassCastException at this cast.
      article = (Article) value;
      invalidateAll();
      return true;
    }
    return variableId == BR.listener;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // Setting the article to null keeps the old headline and summary on screen, because the bind
    // then returns early.
    if (article == null) return;
    headline.setText(article.getTitle());
    summary.setText(article.getSubtitle());
  }
}
