/*
 * Looks up the end card's four views by their end_card_ ids when built, and inflate builds
 * layout_video_end_card; the land and sw600dp bindings inherit these fields from this constructor,
 * so their layouts need the same ids.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/**
 * Binding of layout/layout_video_end_card.xml: the next video's label and title, replay and close.
 */
public class LayoutVideoEndCardBinding extends BaseDataBinding {
  public final TextView nextLabel;
  public final TextView nextTitle;
  public final Button replay;
  public final Button close;

  public LayoutVideoEndCardBinding(DataBindingComponent component, View root) {
    super(component, root);
    nextLabel = root.findViewById(R.id.end_card_next_label);
    nextTitle = root.findViewById(R.id.end_card_next_title);
    replay = root.findViewById(R.id.end_card_replay);
    close = root.findViewById(R.id.end_card_close);
  }

  /**
   * No DataBindingComponent is passed, and the library's binding for the layout is cast to this
   * type, so a binding of another type fails with ClassCastException.
   */
  public static LayoutVideoEndCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_end_card, parent, attachToParent, null);
  }
}
