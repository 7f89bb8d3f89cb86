/*
 * Holds the gallery screen's views, found once by id when the binding is built, and creates the
 * layout and the binding through inflate. No variables or observers are involved: the pager, the
 * dot indicator, the pagination label and the share image are plain fields. This class does no
 * syncing between page position and the dots or the label.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.RetryView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding of layout/fragment_gallery.xml: the slide pager with its toolbar, share button, page
 * dots, "n of m" label and retry view.
 */
public class FragmentGalleryBinding extends BaseDataBinding {
  public final ViewPager2 viewPager;
  public final RetryView retry;
  public final Toolbar toolbar;
  public final ScrollingPagerIndicator indicator;
  public final ImageView imgShare;
  public final TextView paginationInfo;

  /**
   * A field is left null when the inflated layout lacks its id, so callers touching an absent view
   * get a NullPointerException.
   */
  public FragmentGalleryBinding(DataBindingComponent component, View root) {
    super(component, root);
    viewPager = root.findViewById(R.id.viewPager);
    retry = root.findViewById(R.id.retry);
    toolbar = root.findViewById(R.id.toolbar);
    indicator = root.findViewById(R.id.indicator);
    imgShare = root.findViewById(R.id.imgShare);
    paginationInfo = root.findViewById(R.id.paginationInfo);
  }

  /**
   * Inflates fragment_gallery with no DataBindingComponent and returns the binding built for that
   * root.
   */
  public static FragmentGalleryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery, parent, attachToParent, null);
  }
}
