/*
 * Holds a flat table of named int constants for player controls, downloads, track selection,
 * decoder errors and general UI text, which other code reads by name; the class has no methods or
 * state beyond these values. Each field is a static final int with a constant initializer, so the
 * Java compiler copies the value into every class that reads it. A changed number therefore only
 * reaches callers that are recompiled.
 */
package com.cylara.news.videoplayer;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers write
 * PlayerStrings.name and never need an instance.
 */
public final class PlayerStrings {
   /**
    * The abc_ group runs from 2132017320 to 2132017346, and each field adds exactly one to the one
    * before it.
    */
   public static final int abc_action_bar_home_description = 2132017320;
   public static final int abc_action_bar_up_description = 2132017321;
   public static final int abc_action_menu_overflow_description = 2132017322;
   public static final int abc_action_mode_done = 2132017323;
   public static final int abc_activity_chooser_view_see_all = 2132017324;
   public static final int abc_activitychooserview_choose_application = 2132017325;
   public static final int abc_capital_off = 2132017326;
   public static final int abc_capital_on = 2132017327;
   public static final int abc_menu_alt_shortcut_label = 2132017328;
   public static final int abc_menu_ctrl_shortcut_label = 2132017329;
   public static final int abc_menu_delete_shortcut_label = 2132017330;
   public static final int abc_menu_enter_shortcut_label = 2132017331;
   public static final int abc_menu_function_shortcut_label = 2132017332;
   public static final int abc_menu_meta_shortcut_label = 2132017333;
   public static final int abc_menu_shift_shortcut_label = 2132017334;
   public static final int abc_menu_space_shortcut_label = 2132017335;
   public static final int abc_menu_sym_shortcut_label = 2132017336;
   public static final int abc_prepend_shortcut_label = 2132017337;
   public static final int abc_search_hint = 2132017338;
   public static final int abc_searchview_description_clear = 2132017339;
   public static final int abc_searchview_description_query = 2132017340;
   public static final int abc_searchview_description_search = 2132017341;
   public static final int abc_searchview_description_submit = 2132017342;
   public static final int abc_searchview_description_voice = 2132017343;
   public static final int abc_shareactionprovider_share_with = 2132017344;
   public static final int abc_shareactionprovider_share_with_application = 2132017345;
   public static final int abc_toolbar_collapse_description = 2132017346;
   /**
    * Not contiguous with the block above: abc_toolbar_collapse_description is 2132017346 and this
    * field is 2132017349, so no code should derive one constant from another by adding an offset.
    */
   public static final int ad_control_description = 2132017349;
   public static final int androidx_startup = 2132017359;
   public static final int app_name = 2132017362;
   public static final int close = 2132017426;
   public static final int closed_captions = 2132017432;
   /**
    * The error_ names run from 2132017525 to 2132017532 but skip 2132017526, which falls between
    * error_generic and error_instantiating_decoder.
    */
   public static final int error_generic = 2132017525;
   public static final int error_instantiating_decoder = 2132017527;
   public static final int error_no_decoder = 2132017528;
   public static final int error_no_secure_decoder = 2132017529;
   public static final int error_querying_decoders = 2132017530;
   public static final int error_unsupported_audio = 2132017531;
   public static final int error_unsupported_video = 2132017532;
   /**
    * The exo_controls_ entries, 2132017534 through 2132017559, are separate values from the
    * player_controls_ entries further down, even where the suffix matches. For example,
    * exo_controls_play_description is 2132017545 but player_controls_play_description is
    * 2132017940, so the two names never compare equal as ints.
    */
   public static final int exo_controls_cc_disabled_description = 2132017534;
   public static final int exo_controls_cc_enabled_description = 2132017535;
   public static final int exo_controls_custom_playback_speed = 2132017536;
   public static final int exo_controls_fastforward_description = 2132017537;
   public static final int exo_controls_fullscreen_enter_description = 2132017538;
   public static final int exo_controls_fullscreen_exit_description = 2132017539;
   public static final int exo_controls_hide = 2132017540;
   public static final int exo_controls_next_description = 2132017541;
   public static final int exo_controls_overflow_hide_description = 2132017542;
   public static final int exo_controls_overflow_show_description = 2132017543;
   public static final int exo_controls_pause_description = 2132017544;
   public static final int exo_controls_play_description = 2132017545;
   public static final int exo_controls_playback_speed = 2132017546;
   public static final int exo_controls_previous_description = 2132017547;
   public static final int exo_controls_repeat_all_description = 2132017548;
   public static final int exo_controls_repeat_off_description = 2132017549;
   public static final int exo_controls_repeat_one_description = 2132017550;
   public static final int exo_controls_rewind_description = 2132017551;
   public static final int exo_controls_seek_bar_description = 2132017552;
   public static final int exo_controls_settings_description = 2132017553;
   public static final int exo_controls_show = 2132017554;
   public static final int exo_controls_shuffle_off_description = 2132017555;
   public static final int exo_controls_shuffle_on_description = 2132017556;
   public static final int exo_controls_stop_description = 2132017557;
   public static final int exo_controls_time_placeholder = 2132017558;
   public static final int exo_controls_vr_description = 2132017559;
   /**
    * The exo_download_ block continues the same sequence without a break, from 2132017560 to
    * 2132017568, and exo_item_list follows at 2132017569.
    */
   public static final int exo_download_completed = 2132017560;
   public static final int exo_download_description = 2132017561;
   public static final int exo_download_downloading = 2132017562;
   public static final int exo_download_failed = 2132017563;
   public static final int exo_download_notification_channel_name = 2132017564;
   public static final int exo_download_paused = 2132017565;
   public static final int exo_download_paused_for_network = 2132017566;
   public static final int exo_download_paused_for_wifi = 2132017567;
   public static final int exo_download_removing = 2132017568;
   public static final int exo_item_list = 2132017569;
   /**
    * The exo_track_ values run unbroken from 2132017570 to 2132017586, with the
    * exo_track_selection_ entries in the middle of that run, from 2132017577 to 2132017581.
    */
   public static final int exo_track_bitrate = 2132017570;
   public static final int exo_track_mono = 2132017571;
   public static final int exo_track_resolution = 2132017572;
   public static final int exo_track_role_alternate = 2132017573;
   public static final int exo_track_role_closed_captions = 2132017574;
   public static final int exo_track_role_commentary = 2132017575;
   public static final int exo_track_role_supplementary = 2132017576;
   public static final int exo_track_selection_auto = 2132017577;
   public static final int exo_track_selection_none = 2132017578;
   public static final int exo_track_selection_title_audio = 2132017579;
   public static final int exo_track_selection_title_text = 2132017580;
   public static final int exo_track_selection_title_video = 2132017581;
   public static final int exo_track_stereo = 2132017582;
   public static final int exo_track_surround = 2132017583;
   public static final int exo_track_surround_5_point_1 = 2132017584;
   public static final int exo_track_surround_7_point_1 = 2132017585;
   public static final int exo_track_unknown = 2132017586;
   /**
    * live sits apart from its neighbours, at 2132017663, between exo_track_unknown at 2132017586
    * and the player_controls_ block that starts at 2132017930.
    */
   public static final int live = 2132017663;
   /**
    * player_controls_ covers 2132017930 to 2132017944 in one unbroken run. It has mute and unmute
    * entries that exo_controls_ lacks, while next, previous, repeat, shuffle, stop, settings,
    * playback speed, time placeholder and vr appear only under exo_controls_.
    */
   public static final int player_controls_cc_disabled_description = 2132017930;
   public static final int player_controls_cc_enabled_description = 2132017931;
   public static final int player_controls_fastforward_description = 2132017932;
   public static final int player_controls_fullscreen_enter_description = 2132017933;
   public static final int player_controls_fullscreen_exit_description = 2132017934;
   public static final int player_controls_hide = 2132017935;
   public static final int player_controls_mute_description = 2132017936;
   public static final int player_controls_overflow_hide_description = 2132017937;
   public static final int player_controls_overflow_show_description = 2132017938;
   public static final int player_controls_pause_description = 2132017939;
   public static final int player_controls_play_description = 2132017940;
   public static final int player_controls_rewind_description = 2132017941;
   public static final int player_controls_seek_bar_description = 2132017942;
   public static final int player_controls_show = 2132017943;
   public static final int player_controls_unmute_description = 2132017944;
   /**
    * The last two values, 2132017981 and 2132018012, are the largest in the class and leave gaps
    * after player_controls_unmute_description and between each other.
    */
   public static final int search_menu_title = 2132017981;
   public static final int status_bar_notification_info_overflow = 2132018012;
}
