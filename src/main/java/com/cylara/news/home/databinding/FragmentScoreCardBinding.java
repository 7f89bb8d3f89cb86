/*
 * Holds one league scoreboard page's views, found once by id, with inflate creating the layout and
 * the binding together. scoresList and placeholderList are separate lists, so swapping the
 * placeholder for real scores is a visibility change that callers make.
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
import com.cylara.news.core.ui.view.RetryView;

/**
 * Binding of layout/fragment_score_card.xml, a league's scoreboard: the score list, the
 * placeholder list shown while it loads and the retry control.
 */
public class FragmentScoreCardBinding extends BaseDataBinding {
  public final RecyclerView scoresList;
  public final RecyclerView placeholderList;
  public final RetryView retry;

  /**
   * Any field is null if fragment_score_card lacks its id.
   */
  public FragmentScoreCardBinding(DataBindingComponent component, View root) {
    super(component, root);
    scoresList = root.findViewById(R.id.scoresList);
    placeholderList = root.findViewById(R.id.placeholderList);
    retry = root.findViewById(R.id.retry);
  }

  /**
   * Inflates fragment_score_card with no DataBindingComponent.
   */
  public static FragmentScoreCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_score_card, parent, attachToParent, null);
  }
}
