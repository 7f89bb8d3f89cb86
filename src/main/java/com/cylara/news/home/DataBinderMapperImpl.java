/*
 * Maps this package's layout resources to their data-binding classes and back again. getDataBinder
 * turns an R.layout id into a dense index from 1 to 126 through layoutIndexes. It then picks one
 * of three bindLayoutsPart methods by ranges of 50, and that method compares the root view's tag
 * string to choose the binding class for the resource folder the XML came from. The View[]
 * overload binds only the seven layouts whose bindings are built from an array of root views.
 * getLayoutId and convertBrIdToString answer reverse lookups from two static tables, and
 * collectDependencies lists five further mappers. All state is static and filled once in class
 * initializers.
 */
package com.cylara.news.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.home.databinding.ActivityDetailBindingImpl;
import com.cylara.news.home.databinding.ActivityGalleryBinding;
import com.cylara.news.home.databinding.ActivityHomeBinding;
import com.cylara.news.home.databinding.ActivityOnboardingBinding;
import com.cylara.news.home.databinding.ActivityOnboardingSw600dpBinding;
import com.cylara.news.home.databinding.ActivityOnboardingSw600dpLandBinding;
import com.cylara.news.home.databinding.AlertCardBinding;
import com.cylara.news.home.databinding.AlertCardHeaderBinding;
import com.cylara.news.home.databinding.ArticleNativeComponentsBinding;
import com.cylara.news.home.databinding.ComposeViewBinding;
import com.cylara.news.home.databinding.ContentCardLargeBinding;
import com.cylara.news.home.databinding.ContentCardLatestSmallBinding;
import com.cylara.news.home.databinding.ContentCardLiveStreamItemBinding;
import com.cylara.news.home.databinding.ContentCardMediumBinding;
import com.cylara.news.home.databinding.ContentCardSmallBinding;
import com.cylara.news.home.databinding.ContentCardVideoCarouselBinding;
import com.cylara.news.home.databinding.ContentCardVideoCarouselItemBinding;
import com.cylara.news.home.databinding.ContentCardVideoLargeBinding;
import com.cylara.news.home.databinding.ContentCardVideoLatestBinding;
import com.cylara.news.home.databinding.ContentCardVideoLatestSw600dpBinding;
import com.cylara.news.home.databinding.ContentCardXlargeBinding;
import com.cylara.news.home.databinding.ContinuingCoverageHeaderBinding;
import com.cylara.news.home.databinding.DatePickerListItemBinding;
import com.cylara.news.home.databinding.FragmentAddLocationBinding;
import com.cylara.news.home.databinding.FragmentAddLocationSw600dpBinding;
import com.cylara.news.home.databinding.FragmentAlertInboxBinding;
import com.cylara.news.home.databinding.FragmentAlertTagListBinding;
import com.cylara.news.home.databinding.FragmentArticleDetailBinding;
import com.cylara.news.home.databinding.FragmentBrowserBindingImpl;
import com.cylara.news.home.databinding.FragmentDebugSettingsBinding;
import com.cylara.news.home.databinding.FragmentDetailBindingImpl;
import com.cylara.news.home.databinding.FragmentGalleryBinding;
import com.cylara.news.home.databinding.FragmentGalleryDetailBinding;
import com.cylara.news.home.databinding.FragmentGraphTypeSelectorBinding;
import com.cylara.news.home.databinding.FragmentGraphTypeSelectorSw600dpBinding;
import com.cylara.news.home.databinding.FragmentHomeBinding;
import com.cylara.news.home.databinding.FragmentLatestNewsBinding;
import com.cylara.news.home.databinding.FragmentLocationSettingsBinding;
import com.cylara.news.home.databinding.FragmentMapLayerSettingsBinding;
import com.cylara.news.home.databinding.FragmentMessageDialogBinding;
import com.cylara.news.home.databinding.FragmentMessageDialogSw600dpBinding;
import com.cylara.news.home.databinding.FragmentNewsBinding;
import com.cylara.news.home.databinding.FragmentNewsSw600dpBinding;
import com.cylara.news.home.databinding.FragmentOnboardingBinding;
import com.cylara.news.home.databinding.FragmentOnboardingSw600dpBinding;
import com.cylara.news.home.databinding.FragmentOnboardingSw600dpLandBinding;
import com.cylara.news.home.databinding.FragmentPlayerBinding;
import com.cylara.news.home.databinding.FragmentScoreCardBinding;
import com.cylara.news.home.databinding.FragmentScoresBinding;
import com.cylara.news.home.databinding.FragmentSearchBindingImpl;
import com.cylara.news.home.databinding.FragmentSearchNewsBindingImpl;
import com.cylara.news.home.databinding.FragmentSectionBindingImpl;
import com.cylara.news.home.databinding.FragmentSplashBindingImpl;
import com.cylara.news.home.databinding.FragmentTopNewsBindingImpl;
import com.cylara.news.home.databinding.FragmentUnknownBinding;
import com.cylara.news.home.databinding.FragmentVideoDetailBinding;
import com.cylara.news.home.databinding.FragmentVideoDetailSw600dpLandBinding;
import com.cylara.news.home.databinding.FragmentVideoHubBinding;
import com.cylara.news.home.databinding.FragmentWarTopDialogBindingImpl;
import com.cylara.news.home.databinding.FragmentWarTopDialogSw600dpBinding;
import com.cylara.news.home.databinding.FragmentWarTopDialogSw600dpLandBinding;
import com.cylara.news.home.databinding.FragmentWatchBinding;
import com.cylara.news.home.databinding.FragmentWeatherBinding;
import com.cylara.news.home.databinding.FragmentWeatherForecastBinding;
import com.cylara.news.home.databinding.FragmentWeatherForecastSw600dpBinding;
import com.cylara.news.home.databinding.FragmentWeatherSw600dpBinding;
import com.cylara.news.home.databinding.HomeTabLayoutBinding;
import com.cylara.news.home.databinding.HomeTabLayoutSw600dpBinding;
import com.cylara.news.home.databinding.LatestHeaderBinding;
import com.cylara.news.home.databinding.LayerListItemBinding;
import com.cylara.news.home.databinding.LayourTeamPickerViewBinding;
import com.cylara.news.home.databinding.LayoutBoxAdBindingImpl;
import com.cylara.news.home.databinding.LayoutChartBinding;
import com.cylara.news.home.databinding.LayoutDatePickerViewBinding;
import com.cylara.news.home.databinding.LayoutFirebaseInappCardBinding;
import com.cylara.news.home.databinding.LayoutFirebaseInappCardSw600dpBinding;
import com.cylara.news.home.databinding.LayoutInappMessageLcbCardViewBinding;
import com.cylara.news.home.databinding.LayoutInappMessageViewBinding;
import com.cylara.news.home.databinding.LayoutInappMessagesBinding;
import com.cylara.news.home.databinding.LayoutLiveEventsBinding;
import com.cylara.news.home.databinding.LayoutLiveGameCardViewBinding;
import com.cylara.news.home.databinding.LayoutLoadingScoreCardBinding;
import com.cylara.news.home.databinding.LayoutLocationBinding;
import com.cylara.news.home.databinding.LayoutLocationsListBinding;
import com.cylara.news.home.databinding.LayoutLocationsListItemBinding;
import com.cylara.news.home.databinding.LayoutLocationsSearchSuggestionsBinding;
import com.cylara.news.home.databinding.LayoutLocationsSearchSuggestionsItemBinding;
import com.cylara.news.home.databinding.LayoutMapTypeBinding;
import com.cylara.news.home.databinding.LayoutMapsRadarGridItemBinding;
import com.cylara.news.home.databinding.LayoutMenuItemBinding;
import com.cylara.news.home.databinding.LayoutNextVideoCardBinding;
import com.cylara.news.home.databinding.LayoutNextVideoCardSw600dpBinding;
import com.cylara.news.home.databinding.LayoutOnboardingAlertListItemBinding;
import com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBinding;
import com.cylara.news.home.databinding.LayoutOverlayTransparencyBinding;
import com.cylara.news.home.databinding.LayoutRadarLayerBinding;
import com.cylara.news.home.databinding.LayoutRadarOverlayBinding;
import com.cylara.news.home.databinding.LayoutRadarTimelineBinding;
import com.cylara.news.home.databinding.LayoutRadarTimelinePopupBinding;
import com.cylara.news.home.databinding.LayoutRadarTimelineSelectorBinding;
import com.cylara.news.home.databinding.LayoutRadarTitleBinding;
import com.cylara.news.home.databinding.LayoutScoreCardBinding;
import com.cylara.news.home.databinding.LayoutSearchBarBinding;
import com.cylara.news.home.databinding.LayoutSearchBinding;
import com.cylara.news.home.databinding.LayoutSearchResultsHeaderBinding;
import com.cylara.news.home.databinding.LayoutSearchSw600dpBinding;
import com.cylara.news.home.databinding.LayoutSubMenuItemBinding;
import com.cylara.news.home.databinding.LayoutTeamHeaderBinding;
import com.cylara.news.home.databinding.LayoutToolbarBinding;
import com.cylara.news.home.databinding.LayoutUpNextAccordionViewBinding;
import com.cylara.news.home.databinding.LayoutVideoEndCardBinding;
import com.cylara.news.home.databinding.LayoutVideoEndCardFullscreenBinding;
import com.cylara.news.home.databinding.LayoutVideoEndCardFullscreenLandBinding;
import com.cylara.news.home.databinding.LayoutVideoEndCardLandBinding;
import com.cylara.news.home.databinding.LayoutVideoEndCardSw600dpBinding;
import com.cylara.news.home.databinding.LayoutWeatherAlertSettingsBinding;
import com.cylara.news.home.databinding.LayoutWeatherAlertTabsBinding;
import com.cylara.news.home.databinding.LayoutWeatherDayForecastItemBinding;
import com.cylara.news.home.databinding.LayoutWeatherForecastViewBinding;
import com.cylara.news.home.databinding.LayoutWeatherGraphSelectionBinding;
import com.cylara.news.home.databinding.LayoutWeatherLayerLocationViewGuidelineBinding;
import com.cylara.news.home.databinding.LayoutWeatherLayerLocationViewGuidelineSw600dpBinding;
import com.cylara.news.home.databinding.LayoutWeatherLocationButtonsBinding;
import com.cylara.news.home.databinding.LayoutWebviewBinding;
import com.cylara.news.home.databinding.LiveGameCardItemBinding;
import com.cylara.news.home.databinding.LoadStateItemBindingImpl;
import com.cylara.news.home.databinding.NoScoresAvailableViewBinding;
import com.cylara.news.home.databinding.RecentSearchItemsBinding;
import com.cylara.news.home.databinding.RecommendHeaderBinding;
import com.cylara.news.home.databinding.RecommendationVideoCardBinding;
import com.cylara.news.home.databinding.RecommendationVideoCardSw600dpLandBinding;
import com.cylara.news.home.databinding.RetryViewBinding;
import com.cylara.news.home.databinding.RsnActivityOnboardingBinding;
import com.cylara.news.home.databinding.RsnActivityOnboardingSw600dpBinding;
import com.cylara.news.home.databinding.ScoreTabLayoutBinding;
import com.cylara.news.home.databinding.SectionHeaderBinding;
import com.cylara.news.home.databinding.SeeMoreCtaBinding;
import com.cylara.news.home.databinding.SettingsFragmentBinding;
import com.cylara.news.home.databinding.ShimmerFastBinding;
import com.cylara.news.home.databinding.ShimmerHomeBinding;
import com.cylara.news.home.databinding.ShimmerHomeSw600dpBinding;
import com.cylara.news.home.databinding.ShimmerOnboardingBinding;
import com.cylara.news.home.databinding.ShimmerOnboardingSw600dpBinding;
import com.cylara.news.home.databinding.SportHeaderBinding;
import com.cylara.news.home.databinding.TeamPickerBinding;
import com.cylara.news.home.databinding.TeamPickerListItemBinding;
import com.cylara.news.home.databinding.ToggleLayerListItemBinding;
import com.cylara.news.home.databinding.TrendingCardItemBinding;
import com.cylara.news.home.databinding.UnkownItemBinding;
import com.cylara.news.home.databinding.UpNextVideoCardBinding;
import com.cylara.news.home.databinding.VideoDetailLeadVideoTextBinding;
import com.cylara.news.home.databinding.WatchReadFloatingLayoutBinding;
import com.cylara.news.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with no per-instance state, so separate
 * instances behave identically. Several tables must stay in step whenever a layout is added,
 * renamed or given another resource-folder variant: the puts in layoutIndexes, the case labels in
 * the three bindLayoutsPart methods and in the View[] overload, and the tag keys in
 * InnerLayoutIdLookup. A mismatch between them shows up as a null binding, a 0 layout id or an
 * IllegalArgumentException at inflation time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates an R.layout resource id, which is a large and arbitrary integer, into an index from
   * 1 to 126 that the switch statements use as case labels. The capacity equals the 126 puts
   * below. SparseIntArray.get returns 0 for a missing key, and no layout is given 0, so 0 stands
   * for "not a layout of this mapper" in both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(126);

  static {
    // Indexes run from 1 upward in the alphabetical order of the layout names, with no gaps. The
    // value given here must equal the case label that constructs this layout's binding. Its size
    // decides which bindLayoutsPart method owns the layout: indexes 1 to 50 go to part one, 51 to
    // 100 to part two, and 101 onward to part three.
    layoutIndexes.put(R.layout.activity_detail, 1);
    layoutIndexes.put(R.layout.activity_gallery, 2);
    layoutIndexes.put(R.layout.activity_home, 3);
    // One index serves every resource folder of a layout. activity_onboarding has three tagged
    // variants (default, sw600dp and sw600dp-land) but a single R.layout id, so the variant is not
    // chosen here. It is chosen later, from the root view's tag.
    layoutIndexes.put(R.layout.activity_onboarding, 4);
    layoutIndexes.put(R.layout.alert_card, 5);
    layoutIndexes.put(R.layout.alert_card_header, 6);
    layoutIndexes.put(R.layout.article_native_components, 7);
    layoutIndexes.put(R.layout.compose_view, 8);
    layoutIndexes.put(R.layout.content_card_large, 9);
    layoutIndexes.put(R.layout.content_card_latest_small, 10);
    layoutIndexes.put(R.layout.content_card_live_stream_item, 11);
    layoutIndexes.put(R.layout.content_card_medium, 12);
    layoutIndexes.put(R.layout.content_card_small, 13);
    layoutIndexes.put(R.layout.content_card_video_carousel, 14);
    layoutIndexes.put(R.layout.content_card_video_carousel_item, 15);
    layoutIndexes.put(R.layout.content_card_video_large, 16);
    layoutIndexes.put(R.layout.content_card_video_latest, 17);
    layoutIndexes.put(R.layout.content_card_xlarge, 18);
    layoutIndexes.put(R.layout.continuing_coverage_header, 19);
    layoutIndexes.put(R.layout.date_picker_list_item, 20);
    layoutIndexes.put(R.layout.fragment_add_location, 21);
    layoutIndexes.put(R.layout.fragment_alert_inbox, 22);
    layoutIndexes.put(R.layout.fragment_alert_tag_list, 23);
    layoutIndexes.put(R.layout.fragment_article_detail, 24);
    layoutIndexes.put(R.layout.fragment_browser, 25);
    layoutIndexes.put(R.layout.fragment_debug_settings, 26);
    layoutIndexes.put(R.layout.fragment_detail, 27);
    layoutIndexes.put(R.layout.fragment_gallery, 28);
    layoutIndexes.put(R.layout.fragment_gallery_detail, 29);
    layoutIndexes.put(R.layout.fragment_graph_type_selector, 30);
    layoutIndexes.put(R.layout.fragment_home, 31);
    layoutIndexes.put(R.layout.fragment_latest_news, 32);
    layoutIndexes.put(R.layout.fragment_location_settings, 33);
    layoutIndexes.put(R.layout.fragment_map_layer_settings, 34);
    layoutIndexes.put(R.layout.fragment_message_dialog, 35);
    layoutIndexes.put(R.layout.fragment_news, 36);
    layoutIndexes.put(R.layout.fragment_onboarding, 37);
    layoutIndexes.put(R.layout.fragment_player, 38);
    layoutIndexes.put(R.layout.fragment_score_card, 39);
    layoutIndexes.put(R.layout.fragment_scores, 40);
    layoutIndexes.put(R.layout.fragment_search, 41);
    layoutIndexes.put(R.layout.fragment_search_news, 42);
    layoutIndexes.put(R.layout.fragment_section, 43);
    layoutIndexes.put(R.layout.fragment_splash, 44);
    layoutIndexes.put(R.layout.fragment_top_news, 45);
    layoutIndexes.put(R.layout.fragment_unknown, 46);
    layoutIndexes.put(R.layout.fragment_video_detail, 47);
    layoutIndexes.put(R.layout.fragment_video_hub, 48);
    layoutIndexes.put(R.layout.fragment_war_top_dialog, 49);
    layoutIndexes.put(R.layout.fragment_watch, 50);
    // 51 is the first index past the part-one boundary: (51 - 1) / 50 = 1, so fragment_weather is
    // bound in bindLayoutsPartTwo. Renumbering that moves an entry across a multiple of 50 also
    // requires moving its case into the neighbouring part method.
    layoutIndexes.put(R.layout.fragment_weather, 51);
    layoutIndexes.put(R.layout.fragment_weather_forecast, 52);
    layoutIndexes.put(R.layout.home_tab_layout, 53);
    layoutIndexes.put(R.layout.latest_header, 54);
    layoutIndexes.put(R.layout.layer_list_item, 55);
    layoutIndexes.put(R.layout.layour_team_picker_view, 56);
    layoutIndexes.put(R.layout.layout_box_ad, 57);
    layoutIndexes.put(R.layout.layout_chart, 58);
    layoutIndexes.put(R.layout.layout_date_picker_view, 59);
    layoutIndexes.put(R.layout.layout_firebase_inapp_card, 60);
    layoutIndexes.put(R.layout.layout_inapp_message_lcb_card_view, 61);
    layoutIndexes.put(R.layout.layout_inapp_message_view, 62);
    layoutIndexes.put(R.layout.layout_inapp_messages, 63);
    layoutIndexes.put(R.layout.layout_live_events, 64);
    layoutIndexes.put(R.layout.layout_live_game_card_view, 65);
    layoutIndexes.put(R.layout.layout_loading_score_card, 66);
    layoutIndexes.put(R.layout.layout_location, 67);
    // Index 68 is one of the seven layouts that also have a case in the View[] overload of
    // getDataBinder; the others are 70, 92, 95, 96, 98 and 99. Their binding classes are
    // constructed from a View array in both overloads.
    layoutIndexes.put(R.layout.layout_locations_list, 68);
    layoutIndexes.put(R.layout.layout_locations_list_item, 69);
    layoutIndexes.put(R.layout.layout_locations_search_suggestions, 70);
    layoutIndexes.put(R.layout.layout_locations_search_suggestions_item, 71);
    layoutIndexes.put(R.layout.layout_map_type, 72);
    layoutIndexes.put(R.layout.layout_maps_radar_grid_item, 73);
    layoutIndexes.put(R.layout.layout_menu_item, 74);
    layoutIndexes.put(R.layout.layout_next_video_card, 75);
    layoutIndexes.put(R.layout.layout_onboarding_alert_list_item, 76);
    layoutIndexes.put(R.layout.layout_onboarding_alert_tag_item, 77);
    layoutIndexes.put(R.layout.layout_overlay_transparency, 78);
    layoutIndexes.put(R.layout.layout_radar_layer, 79);
    layoutIndexes.put(R.layout.layout_radar_overlay, 80);
    layoutIndexes.put(R.layout.layout_radar_timeline, 81);
    layoutIndexes.put(R.layout.layout_radar_timeline_popup, 82);
    layoutIndexes.put(R.layout.layout_radar_timeline_selector, 83);
    layoutIndexes.put(R.layout.layout_radar_title, 84);
    layoutIndexes.put(R.layout.layout_score_card, 85);
    layoutIndexes.put(R.layout.layout_search, 86);
    layoutIndexes.put(R.layout.layout_search_bar, 87);
    layoutIndexes.put(R.layout.layout_search_results_header, 88);
    layoutIndexes.put(R.layout.layout_sub_menu_item, 89);
    layoutIndexes.put(R.layout.layout_team_header, 90);
    layoutIndexes.put(R.layout.layout_toolbar, 91);
    layoutIndexes.put(R.layout.layout_up_next_accordion_view, 92);
    layoutIndexes.put(R.layout.layout_video_end_card, 93);
    layoutIndexes.put(R.layout.layout_video_end_card_fullscreen, 94);
    layoutIndexes.put(R.layout.layout_weather_alert_settings, 95);
    layoutIndexes.put(R.layout.layout_weather_alert_tabs, 96);
    layoutIndexes.put(R.layout.layout_weather_day_forecast_item, 97);
    layoutIndexes.put(R.layout.layout_weather_forecast_view, 98);
    layoutIndexes.put(R.layout.layout_weather_graph_selection, 99);
    layoutIndexes.put(R.layout.layout_weather_layer_location_view_guideline, 100);
    // 101 is the first index handled by bindLayoutsPartThree: (101 - 1) / 50 = 2. Index 100, just
    // above it, gives 99 / 50 = 1 and stays in part two.
    layoutIndexes.put(R.layout.layout_weather_location_buttons, 101);
    layoutIndexes.put(R.layout.layout_webview, 102);
    layoutIndexes.put(R.layout.live_game_card_item, 103);
    layoutIndexes.put(R.layout.load_state_item, 104);
    layoutIndexes.put(R.layout.no_scores_available_view, 105);
    layoutIndexes.put(R.layout.recent_search_items, 106);
    layoutIndexes.put(R.layout.recommend_header, 107);
    layoutIndexes.put(R.layout.recommendation_video_card, 108);
    layoutIndexes.put(R.layout.retry_view, 109);
    layoutIndexes.put(R.layout.rsn_activity_onboarding, 110);
    layoutIndexes.put(R.layout.score_tab_layout, 111);
    layoutIndexes.put(R.layout.section_header, 112);
    layoutIndexes.put(R.layout.see_more_cta, 113);
    layoutIndexes.put(R.layout.settings_fragment, 114);
    layoutIndexes.put(R.layout.shimmer_fast, 115);
    layoutIndexes.put(R.layout.shimmer_home, 116);
    layoutIndexes.put(R.layout.shimmer_onboarding, 117);
    layoutIndexes.put(R.layout.sport_header, 118);
    layoutIndexes.put(R.layout.team_picker, 119);
    layoutIndexes.put(R.layout.team_picker_list_item, 120);
    layoutIndexes.put(R.layout.toggle_layer_list_item, 121);
    layoutIndexes.put(R.layout.trending_card_item, 122);
    layoutIndexes.put(R.layout.unkown_item, 123);
    layoutIndexes.put(R.layout.up_next_video_card, 124);
    layoutIndexes.put(R.layout.video_detail_lead_video_text, 125);
    // 126 is the highest index and matches the SparseIntArray capacity. (126 - 1) / 50 = 2, and
    // quotient 2 keeps applying up to index 150. Index 151 would give quotient 3, which has no
    // case in getDataBinder's switch.
    layoutIndexes.put(R.layout.watch_read_floating_layout, 126);
  }

  /**
   * Builds the binding for a layout inflated with a single root view, applying three checks in
   * order. The layout id must be in layoutIndexes, the view must carry a tag, and that tag must
   * equal the tag string of one of the layout's resource-folder variants. An id not listed here
   * yields null rather than an exception, so a caller can try another mapper. A listed id whose
   * view has a missing or unmatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put into layoutIndexes comes back as 0. For example, the id of a layout belonging
    // to another package's mapper gives 0 here, and the method returns null at the end without
    // reading the view's tag.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Stored indexes start at 1, so this test separates listed layouts from the 0 that
    // SparseIntArray returns on a miss.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be listed, so this mapper never requires a
      // tag on views of layouts it does not own.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag cannot be matched to any folder variant. It
      // fails here with a RuntimeException, before the per-layout IllegalArgumentException in the
      // part methods could be reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout indexes are split into groups of 50 per binding method
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers indexes 1 to 50; for example, fragment_watch at index 50 gives (50 -
        // 1) / 50 = 0.
        case 0: {
          return bindLayoutsPartOne(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers indexes 51 to 100. fragment_weather at 51 gives 50 / 50 = 1, and
        // layout_weather_layer_location_view_guideline at 100 gives 99 / 50 = 1.
        case 1: {
          return bindLayoutsPartTwo(component, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers indexes 101 to 150, of which 101 to 126 are used;
        // watch_read_floating_layout at 126 gives 125 / 50 = 2.
        case 2: {
          return bindLayoutsPartThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in layoutIndexes. Every stored index lies between 1 and
    // 126, so the switch above always hits a case, and each part method has a case for every index
    // in its range that either returns or throws. A listed layout id therefore never falls through
    // to this line.
    return null;
  }

  /**
   * Handles indexes 1 to 50. Each case compares the tag with the tag strings of that layout's
   * folders and constructs the matching binding from the shared component and the root view. Any
   * other value throws IllegalArgumentException, naming the layout and quoting the tag. The method
   * is public, so a direct call with an index outside 1 to 50 returns null. A direct call with a
   * null tag throws with "Received: null", because a string literal's equals returns false for
   * null.
   */
  public final ViewDataBinding bindLayoutsPartOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the index from layoutIndexes, not the R.layout id. Passing a raw resource id
    // here matches no case and returns null.
    switch(internalId) {
      // Each case block either returns or throws, so no case falls through into the next one.
      case 1:{
        if ("layout/activity_detail_0".equals(tag)) {
          return new ActivityDetailBindingImpl(component, view);
        }
        // The message includes the received tag, so a tag from an unexpected folder, such as a
        // "layout-land/..." string for this layout, is visible in the failure.
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      case 2:{
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case 3:{
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 4:{
        // The activity_onboarding variants are tested one literal at a time. Each literal is a
        // distinct string compared exactly, so at most one branch can match, and the order of the
        // checks does not change the result. A view whose tag is
        // "layout-sw600dp/activity_onboarding_0" gets ActivityOnboardingSw600dpBinding.
        if ("layout-sw600dp/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingSw600dpBinding(component, view);
        }
        // The landscape smallest-width 600dp variant is bound with
        // ActivityOnboardingSw600dpLandBinding.
        if ("layout-sw600dp-land/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingSw600dpLandBinding(component, view);
        }
        // The default "layout/" folder is checked last here. Because the comparison is exact, it
        // is not a fallback: a tag naming a folder that is not listed for this layout still ends
        // in the throw below.
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case 5:{
        if ("layout/alert_card_0".equals(tag)) {
          return new AlertCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_card is invalid. Received: " + tag);
      }
      case 6:{
        if ("layout/alert_card_header_0".equals(tag)) {
          return new AlertCardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_card_header is invalid. Received: " + tag);
      }
      case 7:{
        if ("layout/article_native_components_0".equals(tag)) {
          return new ArticleNativeComponentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_native_components is invalid. Received: " + tag);
      }
      case 8:{
        if ("layout/compose_view_0".equals(tag)) {
          return new ComposeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_view is invalid. Received: " + tag);
      }
      case 9:{
        if ("layout/content_card_large_0".equals(tag)) {
          return new ContentCardLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_large is invalid. Received: " + tag);
      }
      case 10:{
        if ("layout/content_card_latest_small_0".equals(tag)) {
          return new ContentCardLatestSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_latest_small is invalid. Received: " + tag);
      }
      case 11:{
        if ("layout/content_card_live_stream_item_0".equals(tag)) {
          return new ContentCardLiveStreamItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_live_stream_item is invalid. Received: " + tag);
      }
      case 12:{
        if ("layout/content_card_medium_0".equals(tag)) {
          return new ContentCardMediumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_medium is invalid. Received: " + tag);
      }
      case 13:{
        if ("layout/content_card_small_0".equals(tag)) {
          return new ContentCardSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_small is invalid. Received: " + tag);
      }
      case 14:{
        if ("layout/content_card_video_carousel_0".equals(tag)) {
          return new ContentCardVideoCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_video_carousel is invalid. Received: " + tag);
      }
      case 15:{
        if ("layout/content_card_video_carousel_item_0".equals(tag)) {
          return new ContentCardVideoCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_video_carousel_item is invalid. Received: " + tag);
      }
      case 16:{
        if ("layout/content_card_video_large_0".equals(tag)) {
          return new ContentCardVideoLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_video_large is invalid. Received: " + tag);
      }
      // content_card_video_latest has two folders. A tag of
      // "layout-sw600dp/content_card_video_latest_0" builds ContentCardVideoLatestSw600dpBinding,
      // and "layout/content_card_video_latest_0" builds ContentCardVideoLatestBinding. Both are
      // returned as ViewDataBinding, so a caller that needs the folder-specific class has to check
      // or cast the result.
      case 17:{
        if ("layout-sw600dp/content_card_video_latest_0".equals(tag)) {
          return new ContentCardVideoLatestSw600dpBinding(component, view);
        }
        if ("layout/content_card_video_latest_0".equals(tag)) {
          return new ContentCardVideoLatestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_video_latest is invalid. Received: " + tag);
      }
      case 18:{
        if ("layout/content_card_xlarge_0".equals(tag)) {
          return new ContentCardXlargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_card_xlarge is invalid. Received: " + tag);
      }
      case 19:{
        if ("layout/continuing_coverage_header_0".equals(tag)) {
          return new ContinuingCoverageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for continuing_coverage_header is invalid. Received: " + tag);
      }
      case 20:{
        if ("layout/date_picker_list_item_0".equals(tag)) {
          return new DatePickerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_picker_list_item is invalid. Received: " + tag);
      }
      // Here the default folder is tested before sw600dp, the reverse of case 17. The order does
      // not matter because each comparison is exact.
      case 21:{
        if ("layout/fragment_add_location_0".equals(tag)) {
          return new FragmentAddLocationBinding(component, view);
        }
        if ("layout-sw600dp/fragment_add_location_0".equals(tag)) {
          return new FragmentAddLocationSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_location is invalid. Received: " + tag);
      }
      case 22:{
        if ("layout/fragment_alert_inbox_0".equals(tag)) {
          return new FragmentAlertInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_inbox is invalid. Received: " + tag);
      }
      case 23:{
        if ("layout/fragment_alert_tag_list_0".equals(tag)) {
          return new FragmentAlertTagListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_tag_list is invalid. Received: " + tag);
      }
      case 24:{
        if ("layout/fragment_article_detail_0".equals(tag)) {
          return new FragmentArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
      }
      case 25:{
        if ("layout/fragment_browser_0".equals(tag)) {
          return new FragmentBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
      }
      case 26:{
        if ("layout/fragment_debug_settings_0".equals(tag)) {
          return new FragmentDebugSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_settings is invalid. Received: " + tag);
      }
      case 27:{
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case 28:{
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case 29:{
        if ("layout/fragment_gallery_detail_0".equals(tag)) {
          return new FragmentGalleryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_detail is invalid. Received: " + tag);
      }
      case 30:{
        if ("layout/fragment_graph_type_selector_0".equals(tag)) {
          return new FragmentGraphTypeSelectorBinding(component, view);
        }
        if ("layout-sw600dp/fragment_graph_type_selector_0".equals(tag)) {
          return new FragmentGraphTypeSelectorSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_graph_type_selector is invalid. Received: " + tag);
      }
      case 31:{
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 32:{
        if ("layout/fragment_latest_news_0".equals(tag)) {
          return new FragmentLatestNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_news is invalid. Received: " + tag);
      }
      case 33:{
        if ("layout/fragment_location_settings_0".equals(tag)) {
          return new FragmentLocationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_settings is invalid. Received: " + tag);
      }
      case 34:{
        if ("layout/fragment_map_layer_settings_0".equals(tag)) {
          return new FragmentMapLayerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_layer_settings is invalid. Received: " + tag);
      }
      case 35:{
        if ("layout/fragment_message_dialog_0".equals(tag)) {
          return new FragmentMessageDialogBinding(component, view);
        }
        if ("layout-sw600dp/fragment_message_dialog_0".equals(tag)) {
          return new FragmentMessageDialogSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_dialog is invalid. Received: " + tag);
      }
      case 36:{
        if ("layout-sw600dp/fragment_news_0".equals(tag)) {
          return new FragmentNewsSw600dpBinding(component, view);
        }
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      // fragment_onboarding has three variants, and the sw600dp-land literal is checked first. A
      // view tagged "layout-sw600dp-land/fragment_onboarding_0" gets
      // FragmentOnboardingSw600dpLandBinding, while "layout-sw600dp/fragment_onboarding_0" only
      // matches at the third check.
      case 37:{
        if ("layout-sw600dp-land/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingSw600dpLandBinding(component, view);
        }
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBinding(component, view);
        }
        if ("layout-sw600dp/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case 38:{
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case 39:{
        if ("layout/fragment_score_card_0".equals(tag)) {
          return new FragmentScoreCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_score_card is invalid. Received: " + tag);
      }
      case 40:{
        if ("layout/fragment_scores_0".equals(tag)) {
          return new FragmentScoresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scores is invalid. Received: " + tag);
      }
      case 41:{
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 42:{
        if ("layout/fragment_search_news_0".equals(tag)) {
          return new FragmentSearchNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_news is invalid. Received: " + tag);
      }
      case 43:{
        if ("layout/fragment_section_0".equals(tag)) {
          return new FragmentSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
      }
      case 44:{
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case 45:{
        if ("layout/fragment_top_news_0".equals(tag)) {
          return new FragmentTopNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_news is invalid. Received: " + tag);
      }
      case 46:{
        if ("layout/fragment_unknown_0".equals(tag)) {
          return new FragmentUnknownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unknown is invalid. Received: " + tag);
      }
      // fragment_video_detail accepts only the sw600dp-land and default folders. A tag of
      // "layout-sw600dp/fragment_video_detail_0" matches neither literal and reaches the throw
      // below.
      case 47:{
        if ("layout-sw600dp-land/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailSw600dpLandBinding(component, view);
        }
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case 48:{
        if ("layout/fragment_video_hub_0".equals(tag)) {
          return new FragmentVideoHubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_hub is invalid. Received: " + tag);
      }
      case 49:{
        // fragment_war_top_dialog has three variants. The default-folder class is
        // FragmentWarTopDialogBindingImpl.
        if ("layout-sw600dp-land/fragment_war_top_dialog_0".equals(tag)) {
          return new FragmentWarTopDialogSw600dpLandBinding(component, view);
        }
        if ("layout/fragment_war_top_dialog_0".equals(tag)) {
          return new FragmentWarTopDialogBindingImpl(component, view);
        }
        // The plain sw600dp variant is tested last. A "layout-sw600dp/fragment_war_top_dialog_0"
        // tag fails the two checks above and builds FragmentWarTopDialogSw600dpBinding.
        if ("layout-sw600dp/fragment_war_top_dialog_0".equals(tag)) {
          return new FragmentWarTopDialogSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_war_top_dialog is invalid. Received: " + tag);
      }
      // Index 50 is the last case of this method. Its neighbour 51 lives in bindLayoutsPartTwo,
      // matching the (index - 1) / 50 split in getDataBinder.
      case 50:{
        if ("layout/fragment_watch_0".equals(tag)) {
          return new FragmentWatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder never passes such a value
    // here, because it routes by the same range.
    return null;
  }

  /**
   * Handles indexes 51 to 100 with the same exact-tag rules as bindLayoutsPartOne. Seven of its
   * layouts (68, 70, 92, 95, 96, 98 and 99) have binding classes constructed from a View array.
   * For those, this single-view path wraps the one root view in a one-element array.
   */
  public final ViewDataBinding bindLayoutsPartTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels here must stay within 51 to 100; a label outside that range would never be
    // reached from getDataBinder.
    switch(internalId) {
      // fragment_weather accepts the default and sw600dp folders. A tag of
      // "layout-sw600dp/fragment_weather_0" builds FragmentWeatherSw600dpBinding.
      case 51:{
        if ("layout/fragment_weather_0".equals(tag)) {
          return new FragmentWeatherBinding(component, view);
        }
        if ("layout-sw600dp/fragment_weather_0".equals(tag)) {
          return new FragmentWeatherSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      case 52:{
        if ("layout-sw600dp/fragment_weather_forecast_0".equals(tag)) {
          return new FragmentWeatherForecastSw600dpBinding(component, view);
        }
        if ("layout/fragment_weather_forecast_0".equals(tag)) {
          return new FragmentWeatherForecastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_forecast is invalid. Received: " + tag);
      }
      case 53:{
        if ("layout-sw600dp/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutSw600dpBinding(component, view);
        }
        if ("layout/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
      }
      case 54:{
        if ("layout/latest_header_0".equals(tag)) {
          return new LatestHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for latest_header is invalid. Received: " + tag);
      }
      case 55:{
        if ("layout/layer_list_item_0".equals(tag)) {
          return new LayerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layer_list_item is invalid. Received: " + tag);
      }
      case 56:{
        // The name layour_team_picker_view must match character for character in the tag literal,
        // the R.layout field and the InnerLayoutIdLookup key, since all three are compared or
        // looked up exactly.
        if ("layout/layour_team_picker_view_0".equals(tag)) {
          return new LayourTeamPickerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layour_team_picker_view is invalid. Received: " + tag);
      }
      case 57:{
        if ("layout/layout_box_ad_0".equals(tag)) {
          return new LayoutBoxAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_box_ad is invalid. Received: " + tag);
      }
      case 58:{
        if ("layout/layout_chart_0".equals(tag)) {
          return new LayoutChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart is invalid. Received: " + tag);
      }
      case 59:{
        if ("layout/layout_date_picker_view_0".equals(tag)) {
          return new LayoutDatePickerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_picker_view is invalid. Received: " + tag);
      }
      case 60:{
        if ("layout-sw600dp/layout_firebase_inapp_card_0".equals(tag)) {
          return new LayoutFirebaseInappCardSw600dpBinding(component, view);
        }
        if ("layout/layout_firebase_inapp_card_0".equals(tag)) {
          return new LayoutFirebaseInappCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_firebase_inapp_card is invalid. Received: " + tag);
      }
      case 61:{
        if ("layout/layout_inapp_message_lcb_card_view_0".equals(tag)) {
          return new LayoutInappMessageLcbCardViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inapp_message_lcb_card_view is invalid. Received: " + tag);
      }
      case 62:{
        if ("layout/layout_inapp_message_view_0".equals(tag)) {
          return new LayoutInappMessageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inapp_message_view is invalid. Received: " + tag);
      }
      case 63:{
        if ("layout/layout_inapp_messages_0".equals(tag)) {
          return new LayoutInappMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inapp_messages is invalid. Received: " + tag);
      }
      case 64:{
        if ("layout/layout_live_events_0".equals(tag)) {
          return new LayoutLiveEventsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_events is invalid. Received: " + tag);
      }
      case 65:{
        if ("layout/layout_live_game_card_view_0".equals(tag)) {
          return new LayoutLiveGameCardViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_game_card_view is invalid. Received: " + tag);
      }
      case 66:{
        if ("layout/layout_loading_score_card_0".equals(tag)) {
          return new LayoutLoadingScoreCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_score_card is invalid. Received: " + tag);
      }
      case 67:{
        if ("layout/layout_location_0".equals(tag)) {
          return new LayoutLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location is invalid. Received: " + tag);
      }
      case 68:{
        if ("layout/layout_locations_list_0".equals(tag)) {
          // This binding is built from a View[], so the single-view call passes new View[]{view}.
          // The same class is also built under case 68 of the View[] overload, which passes the
          // caller's full array.
          return new LayoutLocationsListBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_locations_list is invalid. Received: " + tag);
      }
      case 69:{
        if ("layout/layout_locations_list_item_0".equals(tag)) {
          return new LayoutLocationsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_locations_list_item is invalid. Received: " + tag);
      }
      case 70:{
        if ("layout/layout_locations_search_suggestions_0".equals(tag)) {
          // As in case 68, the lone root view is wrapped in a one-element array for a binding that
          // takes a View[]. The View[] overload handles this layout under the same index 70 with
          // the caller's whole array.
          return new LayoutLocationsSearchSuggestionsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_locations_search_suggestions is invalid. Received: " + tag);
      }
      case 71:{
        if ("layout/layout_locations_search_suggestions_item_0".equals(tag)) {
          return new LayoutLocationsSearchSuggestionsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_locations_search_suggestions_item is invalid. Received: " + tag);
      }
      case 72:{
        if ("layout/layout_map_type_0".equals(tag)) {
          return new LayoutMapTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_type is invalid. Received: " + tag);
      }
      case 73:{
        if ("layout/layout_maps_radar_grid_item_0".equals(tag)) {
          return new LayoutMapsRadarGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maps_radar_grid_item is invalid. Received: " + tag);
      }
      case 74:{
        if ("layout/layout_menu_item_0".equals(tag)) {
          return new LayoutMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
      }
      case 75:{
        if ("layout-sw600dp/layout_next_video_card_0".equals(tag)) {
          return new LayoutNextVideoCardSw600dpBinding(component, view);
        }
        if ("layout/layout_next_video_card_0".equals(tag)) {
          return new LayoutNextVideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_video_card is invalid. Received: " + tag);
      }
      case 76:{
        if ("layout/layout_onboarding_alert_list_item_0".equals(tag)) {
          return new LayoutOnboardingAlertListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_onboarding_alert_list_item is invalid. Received: " + tag);
      }
      case 77:{
        if ("layout/layout_onboarding_alert_tag_item_0".equals(tag)) {
          return new LayoutOnboardingAlertTagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_onboarding_alert_tag_item is invalid. Received: " + tag);
      }
      case 78:{
        if ("layout/layout_overlay_transparency_0".equals(tag)) {
          return new LayoutOverlayTransparencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_overlay_transparency is invalid. Received: " + tag);
      }
      case 79:{
        if ("layout/layout_radar_layer_0".equals(tag)) {
          return new LayoutRadarLayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radar_layer is invalid. Received: " + tag);
      }
      case 80:{
        if ("layout/layout_radar_overlay_0".equals(tag)) {
          return new LayoutRadarOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radar_overlay is invalid. Received: " + tag);
      }
      case 81:{
        if ("layout/layout_radar_timeline_0".equals(tag)) {
          return new LayoutRadarTimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radar_timeline is invalid. Received: " + tag);
      }
      case 82:{
        if ("layout/layout_radar_timeline_popup_0".equals(tag)) {
          return new LayoutRadarTimelinePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radar_timeline_popup is invalid. Received: " + tag);
      }
      case 83:{
        if ("layout/layout_radar_timeline_selector_0".equals(tag)) {
          return new LayoutRadarTimelineSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radar_timeline_selector is invalid. Received: " + tag);
      }
      case 84:{
        if ("layout/layout_radar_title_0".equals(tag)) {
          return new LayoutRadarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radar_title is invalid. Received: " + tag);
      }
      case 85:{
        if ("layout/layout_score_card_0".equals(tag)) {
          return new LayoutScoreCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_score_card is invalid. Received: " + tag);
      }
      case 86:{
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBinding(component, view);
        }
        if ("layout-sw600dp/layout_search_0".equals(tag)) {
          return new LayoutSearchSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      }
      case 87:{
        if ("layout/layout_search_bar_0".equals(tag)) {
          return new LayoutSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
      }
      case 88:{
        if ("layout/layout_search_results_header_0".equals(tag)) {
          return new LayoutSearchResultsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_results_header is invalid. Received: " + tag);
      }
      case 89:{
        if ("layout/layout_sub_menu_item_0".equals(tag)) {
          return new LayoutSubMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_menu_item is invalid. Received: " + tag);
      }
      case 90:{
        if ("layout/layout_team_header_0".equals(tag)) {
          return new LayoutTeamHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_team_header is invalid. Received: " + tag);
      }
      case 91:{
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case 92:{
        if ("layout/layout_up_next_accordion_view_0".equals(tag)) {
          // Index 92 is the third array-built binding. The wrapping here and case 92 of the View[]
          // overload must construct the same class from the same tag.
          return new LayoutUpNextAccordionViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_up_next_accordion_view is invalid. Received: " + tag);
      }
      case 93:{
        // layout_video_end_card is the one layout in this method with three folders, including a
        // plain "layout-land" variant. A tag of "layout-land/layout_video_end_card_0" builds
        // LayoutVideoEndCardLandBinding, the sw600dp tag builds the Sw600dp class, and the default
        // tag builds LayoutVideoEndCardBinding.
        if ("layout-land/layout_video_end_card_0".equals(tag)) {
          return new LayoutVideoEndCardLandBinding(component, view);
        }
        if ("layout-sw600dp/layout_video_end_card_0".equals(tag)) {
          return new LayoutVideoEndCardSw600dpBinding(component, view);
        }
        if ("layout/layout_video_end_card_0".equals(tag)) {
          return new LayoutVideoEndCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_end_card is invalid. Received: " + tag);
      }
      case 94:{
        // layout_video_end_card_fullscreen has only the default and "layout-land" folders. There
        // is no sw600dp literal, so a tag from such a folder fails here.
        if ("layout/layout_video_end_card_fullscreen_0".equals(tag)) {
          return new LayoutVideoEndCardFullscreenBinding(component, view);
        }
        if ("layout-land/layout_video_end_card_fullscreen_0".equals(tag)) {
          return new LayoutVideoEndCardFullscreenLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_end_card_fullscreen is invalid. Received: " + tag);
      }
      case 95:{
        if ("layout/layout_weather_alert_settings_0".equals(tag)) {
          // Indexes 95, 96, 98 and 99 all use the View[] constructor. Each has a matching case in
          // the View[] overload of getDataBinder, where the caller's whole array is passed instead
          // of a single wrapped view.
          return new LayoutWeatherAlertSettingsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_weather_alert_settings is invalid. Received: " + tag);
      }
      case 96:{
        if ("layout/layout_weather_alert_tabs_0".equals(tag)) {
          return new LayoutWeatherAlertTabsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_weather_alert_tabs is invalid. Received: " + tag);
      }
      case 97:{
        if ("layout/layout_weather_day_forecast_item_0".equals(tag)) {
          return new LayoutWeatherDayForecastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_weather_day_forecast_item is invalid. Received: " + tag);
      }
      case 98:{
        if ("layout/layout_weather_forecast_view_0".equals(tag)) {
          return new LayoutWeatherForecastViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_weather_forecast_view is invalid. Received: " + tag);
      }
      case 99:{
        if ("layout/layout_weather_graph_selection_0".equals(tag)) {
          return new LayoutWeatherGraphSelectionBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_weather_graph_selection is invalid. Received: " + tag);
      }
      // Index 100 is the last case of this method, since (100 - 1) / 50 = 1. Its two accepted
      // folders are sw600dp and default.
      case 100:{
        if ("layout-sw600dp/layout_weather_layer_location_view_guideline_0".equals(tag)) {
          return new LayoutWeatherLayerLocationViewGuidelineSw600dpBinding(component, view);
        }
        if ("layout/layout_weather_layer_location_view_guideline_0".equals(tag)) {
          return new LayoutWeatherLayerLocationViewGuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_weather_layer_location_view_guideline is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId outside 51 to 100, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles indexes 101 to 126 with the same exact-tag rules. No layout in this range is built
   * from a View array, so every binding here takes the single root view.
   */
  public final ViewDataBinding bindLayoutsPartThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 101 is the first case of this method; getDataBinder computes (101 - 1) / 50 = 2 for it.
      case 101:{
        if ("layout/layout_weather_location_buttons_0".equals(tag)) {
          return new LayoutWeatherLocationButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_weather_location_buttons is invalid. Received: " + tag);
      }
      case 102:{
        if ("layout/layout_webview_0".equals(tag)) {
          return new LayoutWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
      }
      case 103:{
        if ("layout/live_game_card_item_0".equals(tag)) {
          return new LiveGameCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_game_card_item is invalid. Received: " + tag);
      }
      case 104:{
        if ("layout/load_state_item_0".equals(tag)) {
          return new LoadStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for load_state_item is invalid. Received: " + tag);
      }
      case 105:{
        if ("layout/no_scores_available_view_0".equals(tag)) {
          return new NoScoresAvailableViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_scores_available_view is invalid. Received: " + tag);
      }
      case 106:{
        if ("layout/recent_search_items_0".equals(tag)) {
          return new RecentSearchItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_search_items is invalid. Received: " + tag);
      }
      case 107:{
        if ("layout/recommend_header_0".equals(tag)) {
          return new RecommendHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_header is invalid. Received: " + tag);
      }
      case 108:{
        // The landscape smallest-width 600dp variant of recommendation_video_card is bound with
        // RecommendationVideoCardSw600dpLandBinding.
        if ("layout-sw600dp-land/recommendation_video_card_0".equals(tag)) {
          return new RecommendationVideoCardSw600dpLandBinding(component, view);
        }
        // There is no plain sw600dp literal for recommendation_video_card. A
        // "layout-sw600dp/recommendation_video_card_0" tag matches neither check and reaches the
        // throw.
        if ("layout/recommendation_video_card_0".equals(tag)) {
          return new RecommendationVideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_video_card is invalid. Received: " + tag);
      }
      case 109:{
        if ("layout/retry_view_0".equals(tag)) {
          return new RetryViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for retry_view is invalid. Received: " + tag);
      }
      // rsn_activity_onboarding has default and sw600dp folders but, unlike activity_onboarding,
      // no sw600dp-land variant. A "layout-sw600dp-land/rsn_activity_onboarding_0" tag is
      // therefore rejected.
      case 110:{
        if ("layout/rsn_activity_onboarding_0".equals(tag)) {
          return new RsnActivityOnboardingBinding(component, view);
        }
        if ("layout-sw600dp/rsn_activity_onboarding_0".equals(tag)) {
          return new RsnActivityOnboardingSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rsn_activity_onboarding is invalid. Received: " + tag);
      }
      case 111:{
        if ("layout/score_tab_layout_0".equals(tag)) {
          return new ScoreTabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for score_tab_layout is invalid. Received: " + tag);
      }
      case 112:{
        if ("layout/section_header_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
      }
      case 113:{
        if ("layout/see_more_cta_0".equals(tag)) {
          return new SeeMoreCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for see_more_cta is invalid. Received: " + tag);
      }
      case 114:{
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case 115:{
        if ("layout/shimmer_fast_0".equals(tag)) {
          return new ShimmerFastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_fast is invalid. Received: " + tag);
      }
      // shimmer_home accepts "layout/shimmer_home_0" and "layout-sw600dp/shimmer_home_0". Both map
      // to R.layout.shimmer_home in InnerLayoutIdLookup, so getLayoutId cannot tell the two
      // folders apart, while this method can.
      case 116:{
        if ("layout/shimmer_home_0".equals(tag)) {
          return new ShimmerHomeBinding(component, view);
        }
        if ("layout-sw600dp/shimmer_home_0".equals(tag)) {
          return new ShimmerHomeSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_home is invalid. Received: " + tag);
      }
      case 117:{
        if ("layout-sw600dp/shimmer_onboarding_0".equals(tag)) {
          return new ShimmerOnboardingSw600dpBinding(component, view);
        }
        if ("layout/shimmer_onboarding_0".equals(tag)) {
          return new ShimmerOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_onboarding is invalid. Received: " + tag);
      }
      case 118:{
        if ("layout/sport_header_0".equals(tag)) {
          return new SportHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_header is invalid. Received: " + tag);
      }
      case 119:{
        if ("layout/team_picker_0".equals(tag)) {
          return new TeamPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for team_picker is invalid. Received: " + tag);
      }
      case 120:{
        if ("layout/team_picker_list_item_0".equals(tag)) {
          return new TeamPickerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for team_picker_list_item is invalid. Received: " + tag);
      }
      case 121:{
        if ("layout/toggle_layer_list_item_0".equals(tag)) {
          return new ToggleLayerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toggle_layer_list_item is invalid. Received: " + tag);
      }
      case 122:{
        if ("layout/trending_card_item_0".equals(tag)) {
          return new TrendingCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trending_card_item is invalid. Received: " + tag);
      }
      // unkown_item is spelled exactly as its resource name. The tag literal, the R.layout field
      // and the lookup key all use that spelling, and changing one alone breaks the match.
      case 123:{
        if ("layout/unkown_item_0".equals(tag)) {
          return new UnkownItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unkown_item is invalid. Received: " + tag);
      }
      case 124:{
        if ("layout/up_next_video_card_0".equals(tag)) {
          return new UpNextVideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for up_next_video_card is invalid. Received: " + tag);
      }
      case 125:{
        if ("layout/video_detail_lead_video_text_0".equals(tag)) {
          return new VideoDetailLeadVideoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_detail_lead_video_text is invalid. Received: " + tag);
      }
      // 126 is the highest index. A layout added after it needs a case here, a put in
      // layoutIndexes with index 127, and its tag strings in InnerLayoutIdLookup.
      case 126:{
        if ("layout/watch_read_floating_layout_0".equals(tag)) {
          return new WatchReadFloatingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for watch_read_floating_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 101 to 126.
    return null;
  }

  /**
   * Builds the binding for a layout whose inflation yields several root views. It has cases only
   * for the seven layouts whose bindings take a View array. Any other listed layout, such as
   * fragment_home at index 31, returns null from this overload even though the single-view
   * overload binds it. The switch uses the index directly, without the (index - 1) / 50 grouping.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an id not listed in layoutIndexes gives 0 and
    // ends in the null return.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and compared. The tags of views[1] onward are not
      // checked here, and the whole array, including the first view, goes to the binding
      // constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on the first view throws before any case
        // is chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Case 68 passes the caller's array unchanged, whereas the single-view overload builds a
        // one-element array for the same constructor. With two root views, the binding sees both
        // only when called through this path.
        case 68:{
          if ("layout/layout_locations_list_0".equals(tag)) {
            return new LayoutLocationsListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_locations_list is invalid. Received: " + tag);
        }
        case 70:{
          if ("layout/layout_locations_search_suggestions_0".equals(tag)) {
            return new LayoutLocationsSearchSuggestionsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_locations_search_suggestions is invalid. Received: " + tag);
        }
        case 92:{
          if ("layout/layout_up_next_accordion_view_0".equals(tag)) {
            return new LayoutUpNextAccordionViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_up_next_accordion_view is invalid. Received: " + tag);
        }
        // Indexes 95 and 96 are separate layouts. Passing views tagged
        // "layout/layout_weather_alert_tabs_0" together with the layout id of
        // layout_weather_alert_settings reaches this case and throws, because the tag belongs to
        // index 96.
        case 95:{
          if ("layout/layout_weather_alert_settings_0".equals(tag)) {
            return new LayoutWeatherAlertSettingsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_weather_alert_settings is invalid. Received: " + tag);
        }
        case 96:{
          if ("layout/layout_weather_alert_tabs_0".equals(tag)) {
            return new LayoutWeatherAlertTabsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_weather_alert_tabs is invalid. Received: " + tag);
        }
        case 98:{
          if ("layout/layout_weather_forecast_view_0".equals(tag)) {
            return new LayoutWeatherForecastViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_weather_forecast_view is invalid. Received: " + tag);
        }
        case 99:{
          if ("layout/layout_weather_graph_selection_0".equals(tag)) {
            return new LayoutWeatherGraphSelectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_weather_graph_selection is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unlisted layout id, and for any listed layout other than the seven
    // array-built ones.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to the R.layout id. A layout with several folders has
   * several tags mapping to one id, so the folder is lost here. For example,
   * "layout/fragment_onboarding_0", "layout-sw600dp/fragment_onboarding_0" and
   * "layout-sw600dp-land/fragment_onboarding_0" all return R.layout.fragment_onboarding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so a caller cannot distinguish the
    // two.
    if (tag == null) {
      return 0;
    }
    // HashMap.get needs the full tag, including the folder prefix and the _0 suffix.
    // "fragment_home" alone, or "layout/fragment_home", yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because converting a null Integer to int would throw
    // NullPointerException; a miss becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup; for example, 19 gives "model"
   * and 32 gives "viewModel". SparseArray.get returns null for an id without an entry, so a
   * negative id or an id above 33 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers this one depends on: the androidx baseAdapters mapper and four
   * DataBinderMapperImpl classes under com.cylara.news. Each call builds new instances and a new
   * list, so changing the returned list affects only that caller's copy.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls below, so the list does not grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This class shares its simple name with the mappers it lists, so each one is written with its
    // fully qualified name to avoid a clash with com.cylara.news.home.DataBinderMapperImpl.
    result.add(new com.cylara.news.DataBinderMapperImpl());
    result.add(new com.cylara.news.network.DataBinderMapperImpl());
    result.add(new com.cylara.news.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.news.weather.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. The ids 0 to 33 are dense, so each id in that range
   * has exactly one name.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 34 equals the ids 0 to 33 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is "_all", the only name here that starts with an underscore. Ids 1 to 33 follow the
      // alphabetical order of their names, from "ads" to "weatherAlertsEnabled".
      sKeys.put(0, "_all");
      sKeys.put(1, "ads");
      sKeys.put(2, "alertHeader");
      sKeys.put(3, "article");
      sKeys.put(4, "card");
      sKeys.put(5, "customHtml");
      sKeys.put(6, "datePickerViewModel");
      sKeys.put(7, "deescalatingHeader");
      sKeys.put(8, "disclaimer");
      sKeys.put(9, "header");
      sKeys.put(10, "hourlyViewModel");
      sKeys.put(11, "inAppArticle");
      sKeys.put(12, "inAppMessage");
      sKeys.put(13, "lightingAlertsEnabled");
      sKeys.put(14, "listener");
      sKeys.put(15, "liveEvents");
      sKeys.put(16, "liveGamesViewModel");
      sKeys.put(17, "locationSave");
      sKeys.put(18, "message");
      sKeys.put(19, "model");
      sKeys.put(20, "post");
      sKeys.put(21, "precipitationAlertsEnabled");
      sKeys.put(22, "sectionHeader");
      sKeys.put(23, "severeWeatherAlertsEnabled");
      sKeys.put(24, "slide");
      sKeys.put(25, "team");
      sKeys.put(26, "teamPicker");
      sKeys.put(27, "tenDayForecast");
      sKeys.put(28, "videoArticle");
      sKeys.put(29, "videoCarousel");
      sKeys.put(30, "videoCarouselCta");
      sKeys.put(31, "videoViewModel");
      sKeys.put(32, "viewModel");
      // 33 is the highest id: convertBrIdToString(33) returns "weatherAlertsEnabled", and 34
      // returns null.
      sKeys.put(33, "weatherAlertsEnabled");
    }
  }

  /**
   * Maps every accepted tag string to its R.layout id, with one key per layout folder. A layout
   * with three folders, such as fragment_war_top_dialog, has three keys that all point to the same
   * id. The keys must be the same literals that the bindLayoutsPart methods compare against. A tag
   * present here but missing from a case would pass getLayoutId and then throw in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 152 entries are put below: 126 tags in the default "layout/" folder, one per layout, plus 26
     * tags for sw600dp, sw600dp-land and land folders. The initial capacity is set to that count.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(152);

    static {
      // Keys follow the same alphabetical layout order as layoutIndexes, with a layout's folder
      // variants grouped together. The order of the puts has no effect on lookups, since every key
      // is distinct.
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      // The three activity_onboarding keys resolve to one id.
      // getLayoutId("layout-sw600dp-land/activity_onboarding_0") returns
      // R.layout.activity_onboarding, which layoutIndexes then maps to index 4.
      sKeys.put("layout-sw600dp/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout-sw600dp-land/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/alert_card_0", R.layout.alert_card);
      sKeys.put("layout/alert_card_header_0", R.layout.alert_card_header);
      sKeys.put("layout/article_native_components_0", R.layout.article_native_components);
      sKeys.put("layout/compose_view_0", R.layout.compose_view);
      sKeys.put("layout/content_card_large_0", R.layout.content_card_large);
      sKeys.put("layout/content_card_latest_small_0", R.layout.content_card_latest_small);
      sKeys.put("layout/content_card_live_stream_item_0", R.layout.content_card_live_stream_item);
      sKeys.put("layout/content_card_medium_0", R.layout.content_card_medium);
      sKeys.put("layout/content_card_small_0", R.layout.content_card_small);
      sKeys.put("layout/content_card_video_carousel_0", R.layout.content_card_video_carousel);
      sKeys.put("layout/content_card_video_carousel_item_0", R.layout.content_card_video_carousel_item);
      sKeys.put("layout/content_card_video_large_0", R.layout.content_card_video_large);
      sKeys.put("layout-sw600dp/content_card_video_latest_0", R.layout.content_card_video_latest);
      sKeys.put("layout/content_card_video_latest_0", R.layout.content_card_video_latest);
      sKeys.put("layout/content_card_xlarge_0", R.layout.content_card_xlarge);
      sKeys.put("layout/continuing_coverage_header_0", R.layout.continuing_coverage_header);
      sKeys.put("layout/date_picker_list_item_0", R.layout.date_picker_list_item);
      sKeys.put("layout/fragment_add_location_0", R.layout.fragment_add_location);
      sKeys.put("layout-sw600dp/fragment_add_location_0", R.layout.fragment_add_location);
      sKeys.put("layout/fragment_alert_inbox_0", R.layout.fragment_alert_inbox);
      sKeys.put("layout/fragment_alert_tag_list_0", R.layout.fragment_alert_tag_list);
      sKeys.put("layout/fragment_article_detail_0", R.layout.fragment_article_detail);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_debug_settings_0", R.layout.fragment_debug_settings);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_detail_0", R.layout.fragment_gallery_detail);
      sKeys.put("layout/fragment_graph_type_selector_0", R.layout.fragment_graph_type_selector);
      sKeys.put("layout-sw600dp/fragment_graph_type_selector_0", R.layout.fragment_graph_type_selector);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_latest_news_0", R.layout.fragment_latest_news);
      sKeys.put("layout/fragment_location_settings_0", R.layout.fragment_location_settings);
      sKeys.put("layout/fragment_map_layer_settings_0", R.layout.fragment_map_layer_settings);
      sKeys.put("layout/fragment_message_dialog_0", R.layout.fragment_message_dialog);
      sKeys.put("layout-sw600dp/fragment_message_dialog_0", R.layout.fragment_message_dialog);
      sKeys.put("layout-sw600dp/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout-sw600dp-land/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout-sw600dp/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_score_card_0", R.layout.fragment_score_card);
      sKeys.put("layout/fragment_scores_0", R.layout.fragment_scores);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_news_0", R.layout.fragment_search_news);
      sKeys.put("layout/fragment_section_0", R.layout.fragment_section);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_top_news_0", R.layout.fragment_top_news);
      sKeys.put("layout/fragment_unknown_0", R.layout.fragment_unknown);
      sKeys.put("layout-sw600dp-land/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_hub_0", R.layout.fragment_video_hub);
      sKeys.put("layout-sw600dp-land/fragment_war_top_dialog_0", R.layout.fragment_war_top_dialog);
      sKeys.put("layout/fragment_war_top_dialog_0", R.layout.fragment_war_top_dialog);
      sKeys.put("layout-sw600dp/fragment_war_top_dialog_0", R.layout.fragment_war_top_dialog);
      sKeys.put("layout/fragment_watch_0", R.layout.fragment_watch);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout-sw600dp/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout-sw600dp/fragment_weather_forecast_0", R.layout.fragment_weather_forecast);
      sKeys.put("layout/fragment_weather_forecast_0", R.layout.fragment_weather_forecast);
      sKeys.put("layout-sw600dp/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/latest_header_0", R.layout.latest_header);
      sKeys.put("layout/layer_list_item_0", R.layout.layer_list_item);
      sKeys.put("layout/layour_team_picker_view_0", R.layout.layour_team_picker_view);
      sKeys.put("layout/layout_box_ad_0", R.layout.layout_box_ad);
      sKeys.put("layout/layout_chart_0", R.layout.layout_chart);
      sKeys.put("layout/layout_date_picker_view_0", R.layout.layout_date_picker_view);
      sKeys.put("layout-sw600dp/layout_firebase_inapp_card_0", R.layout.layout_firebase_inapp_card);
      sKeys.put("layout/layout_firebase_inapp_card_0", R.layout.layout_firebase_inapp_card);
      sKeys.put("layout/layout_inapp_message_lcb_card_view_0", R.layout.layout_inapp_message_lcb_card_view);
      sKeys.put("layout/layout_inapp_message_view_0", R.layout.layout_inapp_message_view);
      sKeys.put("layout/layout_inapp_messages_0", R.layout.layout_inapp_messages);
      sKeys.put("layout/layout_live_events_0", R.layout.layout_live_events);
      sKeys.put("layout/layout_live_game_card_view_0", R.layout.layout_live_game_card_view);
      sKeys.put("layout/layout_loading_score_card_0", R.layout.layout_loading_score_card);
      sKeys.put("layout/layout_location_0", R.layout.layout_location);
      sKeys.put("layout/layout_locations_list_0", R.layout.layout_locations_list);
      sKeys.put("layout/layout_locations_list_item_0", R.layout.layout_locations_list_item);
      sKeys.put("layout/layout_locations_search_suggestions_0", R.layout.layout_locations_search_suggestions);
      sKeys.put("layout/layout_locations_search_suggestions_item_0", R.layout.layout_locations_search_suggestions_item);
      sKeys.put("layout/layout_map_type_0", R.layout.layout_map_type);
      sKeys.put("layout/layout_maps_radar_grid_item_0", R.layout.layout_maps_radar_grid_item);
      sKeys.put("layout/layout_menu_item_0", R.layout.layout_menu_item);
      sKeys.put("layout-sw600dp/layout_next_video_card_0", R.layout.layout_next_video_card);
      sKeys.put("layout/layout_next_video_card_0", R.layout.layout_next_video_card);
      sKeys.put("layout/layout_onboarding_alert_list_item_0", R.layout.layout_onboarding_alert_list_item);
      sKeys.put("layout/layout_onboarding_alert_tag_item_0", R.layout.layout_onboarding_alert_tag_item);
      sKeys.put("layout/layout_overlay_transparency_0", R.layout.layout_overlay_transparency);
      sKeys.put("layout/layout_radar_layer_0", R.layout.layout_radar_layer);
      sKeys.put("layout/layout_radar_overlay_0", R.layout.layout_radar_overlay);
      sKeys.put("layout/layout_radar_timeline_0", R.layout.layout_radar_timeline);
      sKeys.put("layout/layout_radar_timeline_popup_0", R.layout.layout_radar_timeline_popup);
      sKeys.put("layout/layout_radar_timeline_selector_0", R.layout.layout_radar_timeline_selector);
      sKeys.put("layout/layout_radar_title_0", R.layout.layout_radar_title);
      sKeys.put("layout/layout_score_card_0", R.layout.layout_score_card);
      sKeys.put("layout/layout_search_0", R.layout.layout_search);
      sKeys.put("layout-sw600dp/layout_search_0", R.layout.layout_search);
      sKeys.put("layout/layout_search_bar_0", R.layout.layout_search_bar);
      sKeys.put("layout/layout_search_results_header_0", R.layout.layout_search_results_header);
      sKeys.put("layout/layout_sub_menu_item_0", R.layout.layout_sub_menu_item);
      sKeys.put("layout/layout_team_header_0", R.layout.layout_team_header);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_up_next_accordion_view_0", R.layout.layout_up_next_accordion_view);
      // layout_video_end_card has three keys, one each for the land, sw600dp and default folders,
      // matching the three checks in case 93.
      sKeys.put("layout-land/layout_video_end_card_0", R.layout.layout_video_end_card);
      sKeys.put("layout-sw600dp/layout_video_end_card_0", R.layout.layout_video_end_card);
      sKeys.put("layout/layout_video_end_card_0", R.layout.layout_video_end_card);
      sKeys.put("layout/layout_video_end_card_fullscreen_0", R.layout.layout_video_end_card_fullscreen);
      sKeys.put("layout-land/layout_video_end_card_fullscreen_0", R.layout.layout_video_end_card_fullscreen);
      sKeys.put("layout/layout_weather_alert_settings_0", R.layout.layout_weather_alert_settings);
      sKeys.put("layout/layout_weather_alert_tabs_0", R.layout.layout_weather_alert_tabs);
      sKeys.put("layout/layout_weather_day_forecast_item_0", R.layout.layout_weather_day_forecast_item);
      sKeys.put("layout/layout_weather_forecast_view_0", R.layout.layout_weather_forecast_view);
      sKeys.put("layout/layout_weather_graph_selection_0", R.layout.layout_weather_graph_selection);
      sKeys.put("layout-sw600dp/layout_weather_layer_location_view_guideline_0", R.layout.layout_weather_layer_location_view_guideline);
      sKeys.put("layout/layout_weather_layer_location_view_guideline_0", R.layout.layout_weather_layer_location_view_guideline);
      sKeys.put("layout/layout_weather_location_buttons_0", R.layout.layout_weather_location_buttons);
      sKeys.put("layout/layout_webview_0", R.layout.layout_webview);
      sKeys.put("layout/live_game_card_item_0", R.layout.live_game_card_item);
      sKeys.put("layout/load_state_item_0", R.layout.load_state_item);
      sKeys.put("layout/no_scores_available_view_0", R.layout.no_scores_available_view);
      sKeys.put("layout/recent_search_items_0", R.layout.recent_search_items);
      sKeys.put("layout/recommend_header_0", R.layout.recommend_header);
      sKeys.put("layout-sw600dp-land/recommendation_video_card_0", R.layout.recommendation_video_card);
      sKeys.put("layout/recommendation_video_card_0", R.layout.recommendation_video_card);
      sKeys.put("layout/retry_view_0", R.layout.retry_view);
      sKeys.put("layout/rsn_activity_onboarding_0", R.layout.rsn_activity_onboarding);
      sKeys.put("layout-sw600dp/rsn_activity_onboarding_0", R.layout.rsn_activity_onboarding);
      sKeys.put("layout/score_tab_layout_0", R.layout.score_tab_layout);
      sKeys.put("layout/section_header_0", R.layout.section_header);
      sKeys.put("layout/see_more_cta_0", R.layout.see_more_cta);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/shimmer_fast_0", R.layout.shimmer_fast);
      sKeys.put("layout/shimmer_home_0", R.layout.shimmer_home);
      sKeys.put("layout-sw600dp/shimmer_home_0", R.layout.shimmer_home);
      sKeys.put("layout-sw600dp/shimmer_onboarding_0", R.layout.shimmer_onboarding);
      sKeys.put("layout/shimmer_onboarding_0", R.layout.shimmer_onboarding);
      sKeys.put("layout/sport_header_0", R.layout.sport_header);
      sKeys.put("layout/team_picker_0", R.layout.team_picker);
      sKeys.put("layout/team_picker_list_item_0", R.layout.team_picker_list_item);
      sKeys.put("layout/toggle_layer_list_item_0", R.layout.toggle_layer_list_item);
      sKeys.put("layout/trending_card_item_0", R.layout.trending_card_item);
      sKeys.put("layout/unkown_item_0", R.layout.unkown_item);
      sKeys.put("layout/up_next_video_card_0", R.layout.up_next_video_card);
      sKeys.put("layout/video_detail_lead_video_text_0", R.layout.video_detail_lead_video_text);
      // This is the last key, for index 126. Each of the 126 layouts in layoutIndexes has at least
      // its default "layout/" tag in this map.
      sKeys.put("layout/watch_read_floating_layout_0", R.layout.watch_read_floating_layout);
    }
  }
}
