/*
 * Inflates the onboarding screen and exposes its root ConstraintLayout, the ViewPager2 of pages,
 * the action button and the CircleIndicator3 page indicator. Each view is looked up by id once, in
 * the constructor. The binding declares no variables of its own, so the screen's code connects the
 * pager, indicator and button itself.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.R;
import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

/** Binding of layout/rsn_activity_onboarding.xml: the onboarding pager, its page indicator and its button. */
public class RsnActivityOnboardingBinding extends BaseDataBinding {
  public final ConstraintLayout constraintLayout;
  public final ViewPager2 pager;
  public final MaterialButton button;
  public final CircleIndicator3 indicator;

  public RsnActivityOnboardingBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The sw600dp subclass also runs these lookups on its own layout, so that layout must keep the
    // same ids or these fields are null.
    constraintLayout = root.findViewById(R.id.constraintLayout);
    pager = root.findViewById(R.id.pager);
    button = root.findViewById(R.id.button);
    indicator = root.findViewById(R.id.indicator);
  }

  public static RsnActivityOnboardingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rsn_activity_onboarding, parent, attachToParent, null);
  }
}
