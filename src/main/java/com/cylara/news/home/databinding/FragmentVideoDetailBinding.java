/*
 * Finds the video page's list by id when the binding is constructed over an inflated root. The
 * inflate method builds the layout and its binding in one call.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.R;

/** Binding of layout/fragment_video_detail.xml, a video page: the player's place and the video list. */
public class FragmentVideoDetailBinding extends BaseDataBinding {
  public final RecyclerView recommendedVideos;

  public FragmentVideoDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
    // This list is the only view kept as a field; other parts of the layout are reached through
    // the root, if at all.
    recommendedVideos = root.findViewById(R.id.recommendedVideos);
  }

  public static FragmentVideoDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_detail, parent, attachToParent, null);
  }
}
