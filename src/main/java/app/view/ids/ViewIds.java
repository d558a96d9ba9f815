/*
 * Declares 152 named int constants and nothing else: no methods and no state that changes. The
 * names appear in character-code order, where uppercase letters sort before the underscore and the
 * underscore sorts before lowercase letters. The values rise strictly in that same order, from
 * 2131230731 to 2131230994, so no two constants share a value. Each one is a compile-time
 * constant, so Java copies the number into every class that reads it and accepts it as a switch
 * case label. After a value changes here, those classes must be recompiled to see the new number.
 */
package app.view.ids;

/**
 * Id resource constants.
 */
public final class ViewIds {
    /**
     * action_bar holds the lowest value. It and the next eighteen names, through
     * activity_chooser_view_content, use every value from 2131230731 to 2131230749 with no gap.
     */
    public static final int action_bar = 2131230731;
    public static final int action_bar_activity_content = 2131230732;
    public static final int action_bar_container = 2131230733;
    public static final int action_bar_root = 2131230734;
    public static final int action_bar_spinner = 2131230735;
    public static final int action_bar_subtitle = 2131230736;
    public static final int action_bar_title = 2131230737;
    public static final int action_container = 2131230738;
    public static final int action_context_bar = 2131230739;
    public static final int action_divider = 2131230740;
    public static final int action_image = 2131230741;
    public static final int action_menu_divider = 2131230742;
    public static final int action_menu_presenter = 2131230743;
    public static final int action_mode_bar = 2131230744;
    public static final int action_mode_bar_stub = 2131230745;
    public static final int action_mode_close_button = 2131230746;
    public static final int action_text = 2131230747;
    public static final int actions = 2131230748;
    public static final int activity_chooser_view_content = 2131230749;
    /**
     * The value 2131230750 is skipped before add, the first of many gaps between neighbours. A
     * number inside a gap equals none of these constants, so comparing it against this class finds
     * no match.
     */
    public static final int add = 2131230751;
    public static final int alertTitle = 2131230752;
    public static final int async = 2131230755;
    public static final int auto = 2131230756;
    public static final int blocking = 2131230760;
    public static final int bottom = 2131230761;
    public static final int buttonPanel = 2131230773;
    public static final int center = 2131230778;
    public static final int checkbox = 2131230781;
    public static final int chronometer = 2131230782;
    /**
     * container through design_navigation_view, thirteen names, run without gaps from 2131230786
     * to 2131230798. edit_query then resumes at 2131230800, after a one-value gap.
     */
    public static final int container = 2131230786;
    public static final int content = 2131230787;
    public static final int contentPanel = 2131230788;
    public static final int coordinator = 2131230789;
    public static final int custom = 2131230790;
    public static final int customPanel = 2131230791;
    public static final int decor_content_parent = 2131230792;
    public static final int default_activity_button = 2131230793;
    public static final int design_bottom_sheet = 2131230794;
    public static final int design_menu_item_action_area = 2131230795;
    public static final int design_menu_item_action_area_stub = 2131230796;
    public static final int design_menu_item_text = 2131230797;
    public static final int design_navigation_view = 2131230798;
    public static final int edit_query = 2131230800;
    public static final int end = 2131230805;
    public static final int expand_activities_button = 2131230810;
    public static final int expanded_menu = 2131230811;
    public static final int fill = 2131230813;
    public static final int filled = 2131230816;
    public static final int fixed = 2131230817;
    public static final int forever = 2131230820;
    public static final int ghost_view = 2131230824;
    public static final int group_divider = 2131230826;
    public static final int home = 2131230827;
    public static final int icon = 2131230830;
    public static final int icon_group = 2131230831;
    public static final int image = 2131230834;
    public static final int info = 2131230844;
    public static final int italic = 2131230846;
    public static final int item_touch_helper_previous_elevation = 2131230847;
    public static final int labeled = 2131230863;
    public static final int largeLabel = 2131230864;
    public static final int left = 2131230865;
    /**
     * line1 and line3 are neighbours both in name order and in value, at 2131230866 and
     * 2131230867.
     */
    public static final int line1 = 2131230866;
    public static final int line3 = 2131230867;
    public static final int listMode = 2131230868;
    /**
     * listMode sorts before list_item because uppercase M (code 77) comes before the underscore
     * (code 95). parentPanel and parent_matrix, and scrollView and scrollable, follow the same
     * rule, and in each pair the earlier name also has the smaller value.
     */
    public static final int list_item = 2131230869;
    public static final int masked = 2131230871;
    public static final int message = 2131230873;
    public static final int mini = 2131230875;
    public static final int mtrl_child_content_container = 2131230877;
    public static final int mtrl_internal_children_alpha_tag = 2131230878;
    public static final int multiply = 2131230879;
    public static final int navigation_header_container = 2131230881;
    public static final int none = 2131230883;
    public static final int normal = 2131230884;
    /**
     * The three notification names take consecutive values starting at 2131230885. A name that is
     * a prefix of another sorts first, as notification_main_column does before
     * notification_main_column_container.
     */
    public static final int notification_background = 2131230885;
    public static final int notification_main_column = 2131230886;
    public static final int notification_main_column_container = 2131230887;
    public static final int outline = 2131230889;
    public static final int parallax = 2131230890;
    public static final int parentPanel = 2131230891;
    public static final int parent_matrix = 2131230892;
    public static final int pin = 2131230896;
    public static final int progress_circular = 2131230897;
    public static final int progress_horizontal = 2131230898;
    public static final int radio = 2131230899;
    public static final int right = 2131230904;
    public static final int right_icon = 2131230905;
    public static final int right_side = 2131230906;
    public static final int save_image_matrix = 2131230911;
    public static final int save_non_transition_alpha = 2131230912;
    public static final int save_scale_type = 2131230913;
    public static final int screen = 2131230914;
    /**
     * scrollIndicatorDown through search_voice_btn, fourteen names, take the consecutive values
     * 2131230916 to 2131230929. This is the longest unbroken run after the opening one.
     */
    public static final int scrollIndicatorDown = 2131230916;
    public static final int scrollIndicatorUp = 2131230917;
    public static final int scrollView = 2131230918;
    public static final int scrollable = 2131230919;
    public static final int search_badge = 2131230920;
    public static final int search_bar = 2131230921;
    public static final int search_button = 2131230922;
    public static final int search_close_btn = 2131230923;
    public static final int search_edit_frame = 2131230924;
    public static final int search_go_btn = 2131230925;
    public static final int search_mag_icon = 2131230926;
    public static final int search_plate = 2131230927;
    public static final int search_src_text = 2131230928;
    public static final int search_voice_btn = 2131230929;
    public static final int select_dialog_listview = 2131230931;
    public static final int selected = 2131230932;
    public static final int shortcut = 2131230936;
    public static final int smallLabel = 2131230940;
    public static final int snackbar_action = 2131230941;
    public static final int snackbar_text = 2131230942;
    public static final int spacer = 2131230945;
    public static final int split_action_bar = 2131230946;
    public static final int src_atop = 2131230947;
    public static final int src_in = 2131230948;
    public static final int src_over = 2131230949;
    public static final int start = 2131230950;
    public static final int stretch = 2131230953;
    public static final int submenuarrow = 2131230954;
    public static final int submit_area = 2131230955;
    public static final int tabMode = 2131230956;
    public static final int tag_transition_group = 2131230957;
    public static final int tag_unhandled_key_event_manager = 2131230958;
    public static final int tag_unhandled_key_listeners = 2131230959;
    public static final int text = 2131230960;
    public static final int text2 = 2131230961;
    public static final int textSpacerNoButtons = 2131230962;
    public static final int textSpacerNoTitle = 2131230963;
    public static final int text_input_password_toggle = 2131230965;
    /**
     * textinput_counter follows text_input_password_toggle because the underscore (95) sorts
     * before lowercase i (105). Their values, 2131230965 and 2131230966, keep the same order.
     */
    public static final int textinput_counter = 2131230966;
    public static final int textinput_error = 2131230967;
    public static final int textinput_helper_text = 2131230968;
    public static final int time = 2131230969;
    public static final int title = 2131230970;
    public static final int titleDividerNoCustom = 2131230971;
    public static final int title_template = 2131230972;
    /**
     * top through transition_transform, eight names, run without gaps from 2131230975 to
     * 2131230982.
     */
    public static final int top = 2131230975;
    public static final int topPanel = 2131230976;
    public static final int touch_outside = 2131230977;
    public static final int transition_current_scene = 2131230978;
    public static final int transition_layout_save = 2131230979;
    public static final int transition_position = 2131230980;
    public static final int transition_scene_layoutid_cache = 2131230981;
    public static final int transition_transform = 2131230982;
    /**
     * uniform at 2131230986 follows a three-value gap after transition_transform at 2131230982.
     */
    public static final int uniform = 2131230986;
    public static final int unlabeled = 2131230987;
    public static final int up = 2131230988;
    public static final int view_offset_helper = 2131230990;
    public static final int visible = 2131230991;
    /**
     * wrap_content holds the highest value. The 152 constants therefore spread across 264 possible
     * numbers, from 2131230731 to 2131230994, leaving 112 values in gaps that match no name here.
     */
    public static final int wrap_content = 2131230994;
}
