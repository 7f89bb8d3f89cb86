package com.cylara.news;

/**
 * Data-binding variable ids (AGP generates this class in an Android build). The values are those
 * of home/DataBinderMapperImpl's variable table.
 */
public class BR {
  public static final int ads = 1;
  public static final int article = 3;
  public static final int deescalatingHeader = 7;
  public static final int disclaimer = 8;
  public static final int header = 9;
  public static final int inAppMessage = 12;
  public static final int listener = 14;
  public static final int liveEvents = 15;
  public static final int model = 19;
  public static final int teamPicker = 26;
  public static final int videoCarouselCta = 30;
  public static final int viewModel = 32;
  public static final int card = 4;
}
