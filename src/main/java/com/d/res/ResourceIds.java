/*
 * Holds int resource identifiers grouped into three nested classes, for colors, strings and views.
 * SnackbarManager passes these identifiers to Android lookups: ContextCompat.getColor,
 * Context.getString and View.findViewById. Within each class the values ascend but skip numbers in
 * places. In each class exactly one member is a blank final assigned in a static initializer
 * rather than in its declaration. That member is therefore not a compile-time constant and is read
 * from the field when the class is initialized.
 */
package com.d.res;

public final class ResourceIds {

  /**
   * Color identifiers; the shown snackbar code reads only default_background, which Builder hands
   * to ContextCompat.getColor for its default background.
   */
  public static final class ColorIds {

    public static final int abc_background_cache_hint_selector_material_dark
        = 2131034112;
    public static final int abc_background_cache_hint_selector_material_light
        = 2131034113;
    public static final int abc_btn_colored_borderless_text_material
        = 2131034114;
    public static final int abc_btn_colored_text_material
        = 2131034115;
    public static final int abc_color_highlight_material
        = 2131034116;
    public static final int abc_hint_foreground_material_dark
        = 2131034117;
    public static final int abc_hint_foreground_material_light
        = 2131034118;
    public static final int abc_input_method_navigation_guard
        = 2131034119;
    public static final int abc_primary_text_disable_only_material_dark
        = 2131034120;
    public static final int abc_primary_text_disable_only_material_light
        = 2131034121;
    public static final int abc_primary_text_material_dark
        = 2131034122;
    public static final int abc_primary_text_material_light
        = 2131034123;
    public static final int abc_search_url_text
        = 2131034124;
    public static final int abc_search_url_text_normal
        = 2131034125;
    public static final int abc_search_url_text_pressed
        = 2131034126;
    public static final int abc_search_url_text_selected
        = 2131034127;
    public static final int abc_secondary_text_material_dark
        = 2131034128;
    public static final int abc_secondary_text_material_light
        = 2131034129;
    public static final int abc_tint_btn_checkable
        = 2131034130;
    public static final int abc_tint_default
        = 2131034131;
    public static final int abc_tint_edittext
        = 2131034132;
    public static final int abc_tint_seek_thumb
        = 2131034133;
    public static final int abc_tint_spinner
        = 2131034134;
    public static final int abc_tint_switch_track
        = 2131034135;
    /**
     * The numbering jumps here from the value of abc_tint_switch_track to four higher, so ids are
     * ordered but not contiguous and one id must never be derived from another by adding an
     * offset.
     */
    public static final int accent_material_dark
        = 2131034139;
    public static final int accent_material_light
        = 2131034140;
    public static final int background_floating_material_dark
        = 2131034141;
    public static final int background_floating_material_light
        = 2131034142;
    public static final int background_material_dark
        = 2131034143;
    public static final int background_material_light
        = 2131034144;
    public static final int bright_foreground_disabled_material_dark
        = 2131034147;
    public static final int bright_foreground_disabled_material_light
        = 2131034148;
    public static final int bright_foreground_inverse_material_dark
        = 2131034149;
    public static final int bright_foreground_inverse_material_light
        = 2131034150;
    public static final int bright_foreground_material_dark
        = 2131034151;
    public static final int bright_foreground_material_light
        = 2131034152;
    public static final int button_material_dark
        = 2131034153;
    public static final int button_material_light
        = 2131034154;
    /**
     * Blank final, assigned once in the static block at the end of ColorIds. Because of that it is
     * not a constant variable, so code that uses it reads this field at run time instead of having
     * the number copied into its own class file.
     */
    public static final int default_background;
    public static final int design_bottom_navigation_shadow_color
        = 2131034193;
    public static final int design_error
        = 2131034194;
    public static final int design_fab_shadow_end_color
        = 2131034195;
    public static final int design_fab_shadow_mid_color
        = 2131034196;
    public static final int design_fab_shadow_start_color
        = 2131034197;
    public static final int design_fab_stroke_end_inner_color
        = 2131034198;
    public static final int design_fab_stroke_end_outer_color
        = 2131034199;
    public static final int design_fab_stroke_top_inner_color
        = 2131034200;
    public static final int design_fab_stroke_top_outer_color
        = 2131034201;
    public static final int design_snackbar_background_color
        = 2131034202;
    public static final int design_tint_password_toggle
        = 2131034203;
    public static final int dim_foreground_disabled_material_dark
        = 2131034205;
    public static final int dim_foreground_disabled_material_light
        = 2131034206;
    public static final int dim_foreground_material_dark
        = 2131034207;
    public static final int dim_foreground_material_light
        = 2131034208;
    public static final int foreground_material_dark
        = 2131034211;
    public static final int foreground_material_light
        = 2131034212;
    /**
     * Ids stay in ascending order across the whole class, including the block-assigned
     * default_background, whose value sits between button_material_light and
     * design_bottom_navigation_shadow_color.
     */
    public static final int green_500
        = 2131034213;
    public static final int highlighted_text_material_dark
        = 2131034219;
    public static final int highlighted_text_material_light
        = 2131034220;
    public static final int material_blue_grey_800
        = 2131034221;
    public static final int material_blue_grey_900
        = 2131034222;
    public static final int material_blue_grey_950
        = 2131034223;
    public static final int material_deep_teal_200
        = 2131034224;
    public static final int material_deep_teal_500
        = 2131034225;
    public static final int material_grey_100
        = 2131034226;
    public static final int material_grey_300
        = 2131034227;
    public static final int material_grey_50
        = 2131034228;
    public static final int material_grey_600
        = 2131034229;
    public static final int material_grey_800
        = 2131034230;
    public static final int material_grey_850
        = 2131034231;
    public static final int material_grey_900
        = 2131034232;
    public static final int notification_action_color_filter
        = 2131034244;
    public static final int notification_icon_bg_color
        = 2131034245;
    public static final int notification_material_background_media_default_color
        = 2131034246;
    public static final int primary_dark_material_dark
        = 2131034249;
    public static final int primary_dark_material_light
        = 2131034250;
    public static final int primary_material_dark
        = 2131034251;
    public static final int primary_material_light
        = 2131034252;
    public static final int primary_text_default_material_dark
        = 2131034253;
    public static final int primary_text_default_material_light
        = 2131034254;
    public static final int primary_text_disabled_material_dark
        = 2131034255;
    public static final int primary_text_disabled_material_light
        = 2131034256;
    public static final int red_500
        = 2131034257;
    public static final int ripple_material_dark
        = 2131034258;
    public static final int ripple_material_light
        = 2131034259;
    public static final int secondary_text_default_material_dark
        = 2131034260;
    public static final int secondary_text_default_material_light
        = 2131034261;
    public static final int secondary_text_disabled_material_dark
        = 2131034262;
    public static final int secondary_text_disabled_material_light
        = 2131034263;
    public static final int switch_thumb_disabled_material_dark
        = 2131034264;
    public static final int switch_thumb_disabled_material_light
        = 2131034265;
    public static final int switch_thumb_material_dark
        = 2131034266;
    public static final int switch_thumb_material_light
        = 2131034267;
    public static final int switch_thumb_normal_material_dark
        = 2131034268;
    public static final int switch_thumb_normal_material_light
        = 2131034269;
    public static final int yellow_700
        = 2131034277;

    static {
      // Runs exactly once, when ColorIds is first initialized, before any read of
      // default_background can see the field.
      default_background = 2131034192;
    }
  }

  /**
   * String identifiers; Builder passes default_action to Context.getString to get the label its
   * action starts with.
   */
  public static final class StringIds {

    public static final int abc_action_bar_home_description =
        2131623936;
    public static final int abc_action_bar_home_description_format =
        2131623937;
    public static final int abc_action_bar_home_subtitle_description_format =
        2131623938;
    public static final int abc_action_bar_up_description =
        2131623939;
    public static final int abc_action_menu_overflow_description =
        2131623940;
    public static final int abc_action_mode_done =
        2131623941;
    public static final int abc_activity_chooser_view_see_all =
        2131623942;
    public static final int abc_activitychooserview_choose_application =
        2131623943;
    public static final int abc_capital_off =
        2131623944;
    public static final int abc_capital_on =
        2131623945;
    public static final int abc_font_family_body_1_material =
        2131623946;
    public static final int abc_font_family_body_2_material =
        2131623947;
    public static final int abc_font_family_button_material =
        2131623948;
    public static final int abc_font_family_caption_material =
        2131623949;
    public static final int abc_font_family_display_1_material =
        2131623950;
    public static final int abc_font_family_display_2_material =
        2131623951;
    public static final int abc_font_family_display_3_material =
        2131623952;
    public static final int abc_font_family_display_4_material =
        2131623953;
    public static final int abc_font_family_headline_material =
        2131623954;
    public static final int abc_font_family_menu_material =
        2131623955;
    public static final int abc_font_family_subhead_material =
        2131623956;
    public static final int abc_font_family_title_material =
        2131623957;
    public static final int abc_search_hint =
        2131623958;
    public static final int abc_searchview_description_clear =
        2131623959;
    public static final int abc_searchview_description_query =
        2131623960;
    public static final int abc_searchview_description_search =
        2131623961;
    public static final int abc_searchview_description_submit =
        2131623962;
    public static final int abc_searchview_description_voice =
        2131623963;
    public static final int abc_shareactionprovider_share_with =
        2131623964;
    public static final int abc_shareactionprovider_share_with_application =
        2131623965;
    public static final int abc_toolbar_collapse_description =
        2131623966;
    /**
     * Another gap in the sequence: the value jumps from abc_toolbar_collapse_description's by more
     * than one, so these ids are not contiguous either.
     */
    public static final int appbar_scrolling_view_behavior =
        2131623992;
    public static final int bottom_sheet_behavior =
        2131623994;
    public static final int character_counter_pattern =
        2131624004;
    /**
     * Blank final like ColorIds.default_background; it is assigned in this class's static block,
     * so it is not inlined as a compile-time constant.
     */
    public static final int default_action;
    public static final int password_toggle_content_description =
        2131624111;
    public static final int path_password_eye =
        2131624112;
    public static final int path_password_eye_mask_strike_through =
        2131624113;
    public static final int path_password_eye_mask_visible =
        2131624114;
    public static final int path_password_strike_through =
        2131624115;
    public static final int search_menu_title =
        2131624146;
    public static final int status_bar_notification_info_overflow =
        2131624150;

    static {
      // Executes when StringIds is initialized, giving default_action its single assignment.
      default_action = 2131624068;
    }
  }

  /**
   * View identifiers; SnackbarManager.show looks up snackbar_text inside the snackbar's view and
   * casts the result to TextView.
   */
  public static final class ViewIds {

    public static final int action0 = 2131230739;
    public static final int action_bar = 2131230740;
    public static final int action_bar_activity_content = 2131230741;
    public static final int action_bar_container = 2131230742;
    public static final int action_bar_root = 2131230743;
    public static final int action_bar_spinner = 2131230744;
    public static final int action_bar_subtitle = 2131230745;
    public static final int action_bar_title = 2131230746;
    public static final int action_container = 2131230747;
    public static final int action_context_bar = 2131230748;
    public static final int action_divider = 2131230751;
    public static final int action_image = 2131230753;
    public static final int action_menu_divider = 2131230754;
    public static final int action_menu_presenter = 2131230755;
    public static final int action_mode_bar = 2131230756;
    public static final int action_mode_bar_stub = 2131230757;
    public static final int action_mode_close_button = 2131230758;
    public static final int action_text = 2131230764;
    public static final int actions = 2131230765;
    public static final int activity_chooser_view_content = 2131230766;
    public static final int add = 2131230770;
    public static final int alertTitle = 2131230773;
    public static final int all = 2131230776;
    public static final int always = 2131230777;
    public static final int auto = 2131230781;
    public static final int beginning = 2131230783;
    public static final int bottom = 2131230786;
    public static final int buttonPanel = 2131230793;
    public static final int cancel_action = 2131230800;
    public static final int center = 2131230802;
    public static final int center_horizontal = 2131230803;
    public static final int center_vertical = 2131230804;
    public static final int checkbox = 2131230806;
    public static final int chronometer = 2131230807;
    public static final int clip_horizontal = 2131230808;
    public static final int clip_vertical = 2131230809;
    public static final int collapseActionView = 2131230810;
    public static final int contentPanel = 2131230830;
    public static final int custom = 2131230844;
    public static final int customPanel = 2131230845;
    public static final int decor_content_parent = 2131230850;
    public static final int default_activity_button = 2131230851;
    public static final int design_bottom_sheet = 2131230854;
    public static final int design_menu_item_action_area = 2131230855;
    public static final int design_menu_item_action_area_stub = 2131230856;
    public static final int design_menu_item_text = 2131230857;
    public static final int design_navigation_view = 2131230858;
    public static final int disableHome = 2131230866;
    public static final int edit_query = 2131230876;
    public static final int end = 2131230878;
    public static final int end_padder = 2131230879;
    public static final int enterAlways = 2131230880;
    public static final int enterAlwaysCollapsed = 2131230881;
    public static final int exitUntilCollapsed = 2131230882;
    public static final int expand_activities_button = 2131230883;
    public static final int expanded_menu = 2131230884;
    public static final int fill = 2131230891;
    public static final int fill_horizontal = 2131230892;
    public static final int fill_vertical = 2131230893;
    public static final int fixed = 2131230895;
    public static final int home = 2131230911;
    public static final int homeAsUp = 2131230912;
    public static final int icon = 2131230915;
    public static final int icon_group = 2131230916;
    public static final int ifRoom = 2131230919;
    public static final int image = 2131230920;
    public static final int info = 2131230929;
    public static final int item_touch_helper_previous_elevation = 2131230944;
    public static final int largeLabel = 2131230948;
    public static final int left = 2131230950;
    public static final int line1 = 2131230955;
    public static final int line3 = 2131230956;
    public static final int listMode = 2131230962;
    public static final int list_item = 2131230963;
    public static final int masked = 2131230967;
    public static final int media_actions = 2131230969;
    public static final int middle = 2131230976;
    public static final int mini = 2131230977;
    public static final int multiply = 2131230982;
    public static final int navigation_header_container = 2131230988;
    public static final int never = 2131230990;
    public static final int none = 2131230997;
    public static final int normal = 2131230998;
    public static final int notification_background = 2131230999;
    public static final int notification_main_column = 2131231000;
    public static final int notification_main_column_container = 2131231001;
    public static final int parallax = 2131231011;
    public static final int parentPanel = 2131231012;
    public static final int pin = 2131231018;
    public static final int progress_circular = 2131231021;
    public static final int progress_horizontal = 2131231022;
    public static final int radio = 2131231023;
    public static final int right = 2131231037;
    public static final int right_icon = 2131231038;
    public static final int right_side = 2131231039;
    public static final int screen = 2131231045;
    public static final int scroll = 2131231046;
    public static final int scrollIndicatorDown = 2131231047;
    public static final int scrollIndicatorUp = 2131231048;
    public static final int scrollView = 2131231049;
    public static final int scrollable = 2131231051;
    public static final int search_badge = 2131231052;
    public static final int search_bar = 2131231053;
    public static final int search_button = 2131231054;
    public static final int search_close_btn = 2131231055;
    public static final int search_edit_frame = 2131231056;
    public static final int search_go_btn = 2131231057;
    public static final int search_mag_icon = 2131231058;
    public static final int search_plate = 2131231059;
    public static final int search_src_text = 2131231060;
    public static final int search_voice_btn = 2131231062;
    public static final int select_dialog_listview = 2131231068;
    public static final int shortcut = 2131231070;
    public static final int showCustom = 2131231071;
    public static final int showHome = 2131231072;
    public static final int showTitle = 2131231073;
    public static final int smallLabel = 2131231076;
    public static final int snackbar_action = 2131231077;
    /**
     * Blank final assigned in the static block below. Its value lies between snackbar_action and
     * snap, keeping the class's ascending order.
     */
    public static final int snackbar_text;
    public static final int snap = 2131231079;
    public static final int spacer = 2131231080;
    public static final int split_action_bar = 2131231085;
    public static final int src_atop = 2131231086;
    public static final int src_in = 2131231087;
    public static final int src_over = 2131231088;
    public static final int start = 2131231090;
    public static final int status_bar_latest_event_content = 2131231091;
    public static final int submenuarrow = 2131231092;
    public static final int submit_area = 2131231094;
    public static final int tabMode = 2131231099;
    public static final int text = 2131231100;
    public static final int text2 = 2131231102;
    public static final int textSpacerNoButtons = 2131231103;
    public static final int textSpacerNoTitle = 2131231104;
    public static final int text_input_password_toggle = 2131231113;
    public static final int textinput_counter = 2131231120;
    public static final int textinput_error = 2131231121;
    public static final int time = 2131231126;
    public static final int title = 2131231127;
    public static final int titleDividerNoCustom = 2131231129;
    public static final int title_template = 2131231133;
    public static final int top = 2131231135;
    public static final int topPanel = 2131231136;
    public static final int touch_outside = 2131231137;
    public static final int transition_current_scene = 2131231138;
    public static final int transition_scene_layoutid_cache = 2131231141;
    public static final int up = 2131231163;
    public static final int useLogo = 2131231165;
    public static final int view_offset_helper = 2131231167;
    public static final int visible = 2131231168;
    public static final int withText = 2131231170;
    public static final int wrap_content = 2131231171;

    static {
      // The only assignment of snackbar_text, made when ViewIds is initialized.
      snackbar_text = 2131231078;
    }
  }
}
