/*
 * Contract that GalleryBaseFragment casts its component to in order to inject a GalleryFragment.
 */
package com.cylara.news.gallery;

public interface GalleryFragmentInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
