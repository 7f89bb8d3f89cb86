/*
 * Gives the detail screen its fragment container, looked up by id in the inflated activity_detail
 * layout, and inflates that layout without attaching it to a parent.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cylara.news.R;

/** Binding of the detail screen (activity_detail): the bottom sheet that holds the detail fragment. */
public abstract class ActivityDetailBinding extends BaseDataBinding {
  public final FragmentContainerView detailFragment;

  protected ActivityDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
    // findViewById gives null if the layout has no detail_fragment view, and the field then stays
    // null.
    detailFragment = root.findViewById(R.id.detail_fragment);
  }

  public static ActivityDetailBinding inflate(LayoutInflater inflater) {
    // With no parent and attach set to false, the caller must set the returned root as the
    // activity's content itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, null, false, null);
  }
}
