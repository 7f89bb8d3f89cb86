/*
 * Holds one gallery slide's views, looked up by id in the constructor, with inflate building the
 * layout and the binding in one call. The slide's image and texts are set by callers through the
 * public fields.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.frescoZoom.ZoomableDraweeView;
import com.cylara.news.R;

/**
 * Binding of layout/fragment_gallery_detail.xml: one slide's zoomable photo, title, caption and
 * photo credit.
 */
public class FragmentGalleryDetailBinding extends BaseDataBinding {
  public final ZoomableDraweeView galleryDetailImage;
  public final TextView textTitle;
  public final TextView galleryDetailCaption;
  public final TextView textPhotoCredit;

  /**
   * Lookups run once; a field is null if fragment_gallery_detail has no view with that id.
   */
  public FragmentGalleryDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
    galleryDetailImage = root.findViewById(R.id.galleryDetailImage);
    textTitle = root.findViewById(R.id.textTitle);
    galleryDetailCaption = root.findViewById(R.id.galleryDetailCaption);
    textPhotoCredit = root.findViewById(R.id.textPhotoCredit);
  }

  /**
   * Passes no DataBindingComponent; with attachToParent false the root is returned unattached for
   * the caller to place.
   */
  public static FragmentGalleryDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery_detail, parent, attachToParent, null);
  }
}
