package com.cylara.news.gallery;

/**
 * GalleryDetailBaseFragment casts its generated component to this type, so that component must
 * implement it.
 */
public interface GalleryDetailFragmentInjector {
  void injectGalleryDetailFragment(GalleryDetailFragment galleryDetailFragment);
}
