/*
 * Wraps an already inflated player view; bind returns its binding, whose constructor finds the
 * player view, the preroll controls layered over it and the end card by id.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;
import com.cylara.news.news.ui.atoms.EndVideoCardLayout;
import com.cylara.news.videoplayer.ads.NbcPrerollControlView;
import com.cylara.news.videoplayer.view.NbcPlayerView;

/**
 * Binding of layout/fragment_player.xml: the player view, the preroll controls over it and the end
 * card.
 */
public class FragmentPlayerBinding extends BaseDataBinding {
  public final NbcPlayerView playerView;
  public final NbcPrerollControlView prerollControls;
  public final EndVideoCardLayout endVideoCard;

  public FragmentPlayerBinding(DataBindingComponent component, View root) {
    super(component, root);
    // These ids use snake_case, so renaming the views in the XML means updating these lookups; a
    // missing id leaves its field null.
    playerView = root.findViewById(R.id.player_view);
    prerollControls = root.findViewById(R.id.preroll_controls);
    endVideoCard = root.findViewById(R.id.end_video_card);
  }

  /**
   * Binds an existing fragment_player view rather than inflating one, with no
   * DataBindingComponent.
   */
  public static FragmentPlayerBinding bind(View view) {
    return (FragmentPlayerBinding) ViewDataBinding.bind(null, view, R.layout.fragment_player);
  }
}
