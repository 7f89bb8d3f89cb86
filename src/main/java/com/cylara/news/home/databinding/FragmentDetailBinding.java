/*
 * Declares the article pager screen's views as public final fields, filled once by id in the
 * protected constructor that only subclasses such as FragmentDetailBindingImpl can call. inflate
 * creates the layout and returns its binding typed as this abstract class, so callers use the
 * fields without knowing the concrete class. There are two ProgressBars, loading and progressBar,
 * and this class shows or hides neither.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.RetryView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding of the article pager (fragment_detail): close, text size and share buttons, the pager
 * with its page indicator or single-article label, and the loading, progress and retry views.
 */
public abstract class FragmentDetailBinding extends BaseDataBinding {
  public final View closeButton;
  public final View resetSize;
  public final View share;
  public final RetryView retry;
  public final ProgressBar progressBar;
  public final ViewPager2 pager;
  public final ProgressBar loading;
  public final TextView singleArticleLabel;
  public final CircleIndicator3 pageIndicator;
  public final View articleBottomView;

  /**
   * Protected because the class is abstract; each field becomes null when the inflated layout has
   * no view with that id.
   */
  protected FragmentDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
    closeButton = root.findViewById(R.id.closeButton);
    resetSize = root.findViewById(R.id.resetSize);
    share = root.findViewById(R.id.share);
    retry = root.findViewById(R.id.retry);
    progressBar = root.findViewById(R.id.progressBar);
    pager = root.findViewById(R.id.pager);
    loading = root.findViewById(R.id.loading);
    singleArticleLabel = root.findViewById(R.id.singleArticleLabel);
    pageIndicator = root.findViewById(R.id.pageIndicator);
    articleBottomView = root.findViewById(R.id.articleBottomView);
  }

  /**
   * The returned object is a concrete subclass that the data binding library creates for
   * fragment_detail; the null argument means no custom DataBindingComponent is supplied.
   */
  public static FragmentDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, parent, attachToParent, null);
  }
}
