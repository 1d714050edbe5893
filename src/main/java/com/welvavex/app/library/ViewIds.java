/*
 * Holds integer view identifiers as static constants in the nested Id class, so code can refer to
 * a view by a named field instead of a raw number. Almost all are fixed literals, and two copy
 * their values from R.id.
 */
package com.welvavex.app.library;

/**
 * Has only static members, so nothing here depends on an instance.
 */
public final class ViewIds {

    /**
     * Constants are sorted by name, and the literal values rise in the same order with gaps
     * between some of them. A new entry should get a value no other entry uses, otherwise two
     * names would stand for the same id.
     */
    public static final class Id {
        /**
         * Literal initialisers make these compile-time constants, which the compiler copies into
         * every class that reads them. A changed value therefore reaches a caller only after that
         * caller is recompiled.
         */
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
        public static final int action_copy = 2131230749;
        public static final int action_divider = 2131230751;
        public static final int action_image = 2131230753;
        public static final int action_menu_divider = 2131230754;
        public static final int action_menu_presenter = 2131230755;
        public static final int action_mode_bar = 2131230756;
        public static final int action_mode_bar_stub = 2131230757;
        public static final int action_mode_close_button = 2131230758;
        public static final int action_share = 2131230763;
        public static final int action_text = 2131230764;
        public static final int actions = 2131230765;
        public static final int activity_chooser_view_content = 2131230766;
        public static final int add = 2131230770;
        public static final int adjust_height = 2131230771;
        public static final int adjust_width = 2131230772;
        public static final int alertTitle = 2131230773;
        public static final int async = 2131230779;
        public static final int auto = 2131230781;
        public static final int blocking = 2131230784;
        public static final int bottom = 2131230786;
        public static final int button = 2131230792;
        public static final int buttonPanel = 2131230793;
        public static final int cancel_action = 2131230800;
        public static final int center = 2131230802;
        public static final int checkbox = 2131230806;
        public static final int chronometer = 2131230807;
        public static final int contact = 2131230824;
        public static final int container = 2131230825;
        public static final int contentPanel = 2131230830;
        public static final int coordinator = 2131230839;
        public static final int crash_reporting_present = 2131230843;
        public static final int custom = 2131230844;
        public static final int customPanel = 2131230845;
        public static final int dark = 2131230846;
        public static final int date = 2131230848;
        public static final int decor_content_parent = 2131230850;
        public static final int default_activity_button = 2131230851;
        public static final int demote_common_words = 2131230852;
        public static final int demote_rfc822_hostnames = 2131230853;
        public static final int design_bottom_sheet = 2131230854;
        public static final int design_menu_item_action_area = 2131230855;
        public static final int design_menu_item_action_area_stub = 2131230856;
        public static final int design_menu_item_text = 2131230857;
        public static final int design_navigation_view = 2131230858;
        /**
         * Unlike its neighbours, this and the next entry take their values from R.id, so they
         * follow whatever ids the resource build assigns rather than a fixed number in this file's
         * sequence.
         */
        public static final int device_info_name = R.id.device_info_name;
        public static final int device_info_prop = R.id.device_info_prop;
        public static final int edit_query = 2131230876;
        public static final int email = 2131230877;
        public static final int end = 2131230878;
        public static final int end_padder = 2131230879;
        public static final int expand_activities_button = 2131230883;
        public static final int expanded_menu = 2131230884;
        public static final int fill = 2131230891;
        public static final int fixed = 2131230895;
        public static final int forever = 2131230898;
        public static final int ghost_view = 2131230901;
        public static final int home = 2131230911;
        public static final int html = 2131230914;
        public static final int icon = 2131230915;
        public static final int icon_group = 2131230916;
        public static final int icon_only = 2131230917;
        public static final int icon_uri = 2131230918;
        public static final int image = 2131230920;
        public static final int index_entity_types = 2131230926;
        public static final int info = 2131230929;
        public static final int instant_message = 2131230931;
        public static final int intent_action = 2131230932;
        public static final int intent_activity = 2131230933;
        public static final int intent_data = 2131230934;
        public static final int intent_data_id = 2131230935;
        public static final int intent_extra_data = 2131230936;
        public static final int italic = 2131230937;
        public static final int item_touch_helper_previous_elevation = 2131230944;
        public static final int largeLabel = 2131230948;
        public static final int large_icon_uri = 2131230949;
        public static final int left = 2131230950;
        public static final int light = 2131230954;
        public static final int line1 = 2131230955;
        public static final int line3 = 2131230956;
        public static final int listMode = 2131230962;
        public static final int list_item = 2131230963;
        public static final int masked = 2131230967;
        public static final int match_global_nicknames = 2131230968;
        public static final int media_actions = 2131230969;
        public static final int message = 2131230974;
        public static final int mini = 2131230977;
        public static final int multiply = 2131230982;
        public static final int navigation_header_container = 2131230988;
        public static final int none = 2131230997;
        public static final int normal = 2131230998;
        public static final int notification_background = 2131230999;
        public static final int notification_main_column = 2131231000;
        public static final int notification_main_column_container = 2131231001;
        public static final int omnibox_title_section = 2131231002;
        public static final int omnibox_url_section = 2131231003;
        public static final int parallax = 2131231011;
        public static final int parentPanel = 2131231012;
        public static final int parent_matrix = 2131231013;
        public static final int pin = 2131231018;
        public static final int plain = 2131231019;
        public static final int progress_circular = 2131231021;
        public static final int progress_horizontal = 2131231022;
        public static final int radio = 2131231023;
        public static final int rfc822 = 2131231036;
        public static final int right = 2131231037;
        public static final int right_icon = 2131231038;
        public static final int right_side = 2131231039;
        public static final int save_image_matrix = 2131231042;
        public static final int save_non_transition_alpha = 2131231043;
        public static final int save_scale_type = 2131231044;
        public static final int screen = 2131231045;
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
        public static final int smallLabel = 2131231076;
        public static final int snackbar_action = 2131231077;
        public static final int snackbar_text = 2131231078;
        public static final int spacer = 2131231080;
        public static final int split_action_bar = 2131231085;
        public static final int src_atop = 2131231086;
        public static final int src_in = 2131231087;
        public static final int src_over = 2131231088;
        public static final int standard = 2131231089;
        public static final int start = 2131231090;
        public static final int status_bar_latest_event_content = 2131231091;
        public static final int submenuarrow = 2131231092;
        public static final int submit_area = 2131231094;
        public static final int tabMode = 2131231099;
        public static final int text = 2131231100;
        public static final int text1 = 2131231101;
        public static final int text2 = 2131231102;
        public static final int textSpacerNoButtons = 2131231103;
        public static final int textSpacerNoTitle = 2131231104;
        public static final int text_input_password_toggle = 2131231113;
        public static final int textinput_counter = 2131231120;
        public static final int textinput_error = 2131231121;
        public static final int thing_proto = 2131231124;
        public static final int time = 2131231126;
        public static final int title = 2131231127;
        public static final int titleDividerNoCustom = 2131231129;
        public static final int title_template = 2131231133;
        public static final int toolbar = 2131231134;
        public static final int top = 2131231135;
        public static final int topPanel = 2131231136;
        public static final int touch_outside = 2131231137;
        public static final int transition_current_scene = 2131231138;
        public static final int transition_layout_save = 2131231139;
        public static final int transition_position = 2131231140;
        public static final int transition_scene_layoutid_cache = 2131231141;
        public static final int transition_transform = 2131231142;
        public static final int uniform = 2131231161;
        public static final int up = 2131231163;
        public static final int url = 2131231164;
        public static final int view_offset_helper = 2131231167;
        public static final int visible = 2131231168;
        public static final int wide = 2131231169;
        public static final int wrap_content = 2131231171;
    }
}
