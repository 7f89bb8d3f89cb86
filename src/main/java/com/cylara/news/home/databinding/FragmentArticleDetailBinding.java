/*
 * Gathers the article page's views, including two nested bindings built over included layouts, and
 * binds two variables. setArticle and setDisclaimer store their values and schedule a rebind.
 * executeBindings then writes the headline and disclaimer straight into the header binding's text
 * views instead of going through that binding's own variables.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.browser.NbcWebView;
import com.cylara.news.news.ui.atoms.FloatingVideoContainer;
import com.cylara.news.news.ui.atoms.UpNextAccordionView;
import com.cylara.news.news.ui.model.Article;

/**
 * Binding of layout/fragment_article_detail.xml, an article page: lead media and its player
 * container, header, body and embed web views, up-next videos and the "watch & read" bar. The
 * article's headline and the disclaimer go to the header.
 */
public class FragmentArticleDetailBinding extends BaseDataBinding {
  public final MotionLayout motionLayout;
  public final ScrollView scrollView;
  public final ImageView leadMediaPlaceholder;
  /**
   * Built here as its own binding over the included header's root, rather than found as a plain
   * view.
   */
  public final ArticleNativeComponentsBinding header;
  public final NbcWebView embedWebView;
  public final ProgressBar embedLoader;
  public final NbcWebView webView;
  public final UpNextAccordionView upNextAccordion;
  public final FloatingVideoContainer embedContainer;
  public final FrameLayout fragmentContainer;
  public final View close;
  public final WatchReadFloatingLayoutBinding watchAndRead;
  @Nullable private Article article;
  @Nullable private String disclaimer;

  public FragmentArticleDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
    motionLayout = root.findViewById(R.id.motionLayout);
    scrollView = root.findViewById(R.id.scrollView);
    leadMediaPlaceholder = root.findViewById(R.id.leadMediaPlaceholder);
    // findViewById on the include's id returns the included layout's root, which becomes this
    // nested binding's root.
    header = new ArticleNativeComponentsBinding(component, root.findViewById(R.id.header));
    embedWebView = root.findViewById(R.id.embedWebView);
    embedLoader = root.findViewById(R.id.embedLoader);
    webView = root.findViewById(R.id.webView);
    upNextAccordion = root.findViewById(R.id.upNextAccordion);
    embedContainer = root.findViewById(R.id.embedContainer);
    // The field name differs from the id: it holds the featured_video_container view.
    fragmentContainer = root.findViewById(R.id.featured_video_container);
    close = root.findViewById(R.id.close);
    // A second nested binding, built over the watchAndRead include's root.
    watchAndRead = new WatchReadFloatingLayoutBinding(component, root.findViewById(R.id.watchAndRead));
  }

  public static FragmentArticleDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_article_detail, parent, attachToParent, null);
  }

  public void setArticle(@Nullable Article article) {
    this.article = article;
    invalidateAll();
  }

  public void setDisclaimer(@Nullable String disclaimer) {
    this.disclaimer = disclaimer;
    invalidateAll();
  }

  /**
   * Maps the article and disclaimer ids to their setters and returns false for any other id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.article) {
      setArticle((Article) value);
    } else if (variableId == BR.disclaimer) {
      setDisclaimer((String) value);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // A null article clears the headline and a null disclaimer clears that text, so after each
    // rebind both views match the current variables.
    header.headline.setText(article == null ? null : article.getTitle());
    header.disclaimer.setText(disclaimer);
  }
}
