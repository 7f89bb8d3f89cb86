/*
 * Binds the breaking-story dialog. The constructor finds its views by id, bindArticle writes an
 * article's title and subtitle into the two text views, and bind wraps a view that is already
 * inflated. The tablet layouts use subclasses of this class, so they share these fields, and any
 * view their layout lacks is null.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;
import com.cylara.news.news.ui.model.Article;

/**
 * Binding of layout/fragment_war_top_dialog.xml: the breaking story's headline and summary, its
 * "see full story" button and a close button; the phone layout has no motion layout here.
 */
public abstract class FragmentWarTopDialogBinding extends BaseDataBinding {
  @Nullable public final Button closeButton;
  public final Button seeFullStoryButton;
  @Nullable public final MotionLayout motionLayout;
  public final ConstraintLayout constraintLayout;
  public final TextView headline;
  public final TextView summary;

  protected FragmentWarTopDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    // These two fields are nullable because findViewById returns null when the inflated variant
    // has no view with that id. Check them before use.
    closeButton = root.findViewById(R.id.close);
    seeFullStoryButton = root.findViewById(R.id.seeFullStory);
    motionLayout = root.findViewById(R.id.motionLayout);
    constraintLayout = root.findViewById(R.id.constraintLayout);
    headline = root.findViewById(R.id.headline);
    summary = root.findViewById(R.id.summary);
  }

  /** Shows the article (the layout's article variable). */
  public void bindArticle(@Nullable Article article) {
    // A null article sets both texts to empty strings, so the previous story does not stay on
    // screen.
    headline.setText(article == null ? "" : article.getTitle());
    summary.setText(article == null ? "" : article.getSubtitle());
  }

  public static FragmentWarTopDialogBinding bind(View view) {
    // Returns the binding already attached to this view, or creates one for
    // fragment_war_top_dialog with the default component.
    return (FragmentWarTopDialogBinding) ViewDataBinding.bind(null, view, R.layout.fragment_war_top_dialog);
  }
}
