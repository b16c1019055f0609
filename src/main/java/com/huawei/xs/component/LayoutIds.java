/*
 * Holds named int constants, one per field, that callers refer to by name instead of by literal
 * number; there are no methods, no changing state and no call order to keep. Each field is a
 * static final int set from a literal, so javac copies its value into every class that reads it,
 * and callers see a changed value only once they are recompiled. Names are listed in ascending
 * character order and the values rise strictly down the list, so no two constants here share a
 * value.
 */
package com.huawei.xs.component;

/**
 * Final and made only of static fields, so members are read through the class name. Java accepts
 * two constants with equal values, so keeping values distinct depends only on the numbers as
 * written.
 */
public final class LayoutIds {
    /**
     * First and smallest value, 2130903044. From here through base_xsw_search_bar at 2130903082,
     * each constant is exactly one above the previous, giving 39 values with no gaps.
     */
    public static final int base_xsp_dialog_001_alert_base = 2130903044;
    public static final int base_xsp_dialog_002_alert_1_button = 2130903045;
    public static final int base_xsp_dialog_002_no_title_alert_1_button = 2130903046;
    public static final int base_xsp_dialog_003_alert_2_button = 2130903047;
    public static final int base_xsp_dialog_004_select = 2130903048;
    public static final int base_xsp_dialog_005_progress_with_text = 2130903049;
    public static final int base_xsp_dialog_006_edit_text = 2130903050;
    public static final int base_xsp_dialog_007_with_listview = 2130903051;
    public static final int base_xsp_dialog_008_with_timepicker = 2130903052;
    public static final int base_xsp_dialog_009_with_datepicker = 2130903053;
    /**
     * one_2_button sorts before one_button because the character '2' precedes 'b'. Its value,
     * 2130903054, is one below the value of one_button.
     */
    public static final int base_xsp_dialog_010_with_one_2_button = 2130903054;
    public static final int base_xsp_dialog_010_with_one_button = 2130903055;
    public static final int base_xsp_dialog_010_with_progress = 2130903056;
    public static final int base_xsp_dialog_011_with_two_button = 2130903057;
    public static final int base_xsp_dialog_012_with_one_button_done = 2130903058;
    public static final int base_xsp_dialog_confrim = 2130903059;
    public static final int base_xsp_dialog_window = 2130903060;
    public static final int base_xsp_dialog_with_edit_text = 2130903061;
    public static final int base_xsp_fragment_container = 2130903062;
    public static final int base_xsp_item_001_textview = 2130903063;
    public static final int base_xsp_popwindow_001_down_up = 2130903064;
    public static final int base_xsp_popwindow_002_title_with_options = 2130903065;
    public static final int base_xsp_popwindow_choose = 2130903066;
    public static final int base_xsp_popwindow_dialog = 2130903067;
    public static final int base_xsp_popwindow_title_filter = 2130903068;
    public static final int base_xsp_tips_bar = 2130903069;
    public static final int base_xsp_view_001_edit_text = 2130903070;
    public static final int base_xsp_view_002_info_item = 2130903071;
    /**
     * The _leftimg and _transverse names extend _info_item and follow it in name order at
     * 2130903072 and 2130903073.
     */
    public static final int base_xsp_view_002_info_item_leftimg = 2130903072;
    public static final int base_xsp_view_002_info_item_transverse = 2130903073;
    public static final int base_xsp_view_003_title_bar = 2130903074;
    public static final int base_xsp_view_004_sliding_pane_item = 2130903075;
    public static final int base_xsp_view_005_refresh_list_footer = 2130903076;
    public static final int base_xsp_view_006_refresh_list_header = 2130903077;
    /**
     * The base_xsw names follow every base_xsp name because 'p' sorts before 'w'. The one-step run
     * continues at 2130903078.
     */
    public static final int base_xsw_blank_list_item = 2130903078;
    public static final int base_xsw_function_item = 2130903079;
    public static final int base_xsw_group_contact_portrait_image = 2130903080;
    public static final int base_xsw_input_box = 2130903081;
    public static final int base_xsw_search_bar = 2130903082;
    /**
     * First gap: this is 2130903083 and the next constant is 2130903085, so 2130903084 belongs to
     * no name in this class. A constant's position in the list cannot be turned into its value by
     * counting.
     */
    public static final int call_activity_001_main = 2130903083;
    public static final int call_activity_002_calllog_detail = 2130903085;
    public static final int call_activity_03_mwi_detail = 2130903086;
    public static final int call_activity_calllog_content = 2130903087;
    /**
     * call_audio_ sorts ahead of call_fragment_ because 'a' precedes 'f'. Its value, 2130903089,
     * comes after a second one-step gap following 2130903087.
     */
    public static final int call_audio_fragment_007_bottom_frame_menu_layout_contain_layout_keyboard = 2130903089;
    public static final int call_fragment_001_top_frame = 2130903090;
    public static final int call_fragment_002_content_frame_audio_outgoing = 2130903091;
    public static final int call_fragment_003_content_frame_video_outgoing = 2130903092;
    public static final int call_fragment_004_bottom_frame_keyboard = 2130903093;
    public static final int call_fragment_004_bottom_frame_menu_layout_video_incoming = 2130903094;
    public static final int call_fragment_004_bottom_frame_menu_layout_video_outgoing = 2130903095;
    public static final int call_fragment_004_bottom_frame_outgoing = 2130903096;
    /**
     * A name that is a prefix of another sorts first, so outgoing at 2130903096 comes just before
     * outgoing_multi_video at 2130903097.
     */
    public static final int call_fragment_004_bottom_frame_outgoing_multi_video = 2130903097;
    public static final int call_fragment_005_bottom_frame_audio_incoming = 2130903098;
    public static final int call_fragment_005_bottom_frame_audio_incoming_for = 2130903099;
    /**
     * These three are ordered by the first word after menu_layout_ ('a', 'h', 'v') and take
     * 2130903100 to 2130903102.
     */
    public static final int call_fragment_006_bottom_frame_menu_layout_audio_answer_incoming_video = 2130903100;
    public static final int call_fragment_006_bottom_frame_menu_layout_hungup_incoming_video = 2130903101;
    public static final int call_fragment_006_bottom_frame_menu_layout_video_answer_incoming_video = 2130903102;
    public static final int call_fragment_006_bottom_frame_video_incoming = 2130903103;
    /**
     * The plain menu_layout name precedes its contain variants because it is their prefix. The
     * contain group then runs from 2130903105 to 2130903136 without gaps.
     */
    public static final int call_fragment_007_bottom_frame_menu_layout = 2130903104;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain1 = 2130903105;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain1_3pty = 2130903106;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain1_3pty_ect = 2130903107;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2 = 2130903108;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2_3pty = 2130903109;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2_3pty_ect = 2130903110;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2_3pty_no_add_friend = 2130903111;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2_no_add_friend = 2130903112;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2_only_ect = 2130903113;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain3 = 2130903114;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain3_3pty_ect_no_add_friend = 2130903115;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain3_3pty_no_add_friend = 2130903116;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain3_ect = 2130903117;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain4 = 2130903118;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain5 = 2130903119;
    /**
     * contain5 at 2130903119 precedes contain_cs at 2130903120 because digits sort before the
     * underscore.
     */
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_cs = 2130903120;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_add_call = 2130903121;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_call_transfer = 2130903122;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_contact = 2130903123;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hidden = 2130903124;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hungup_1_video = 2130903125;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hungup_2_video = 2130903126;
    /**
     * A name ending in contain_layout_keyboard appears under three prefixes, at 2130903089,
     * 2130903127 and 2130903149. Each is its own constant with its own value.
     */
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_keyboard = 2130903127;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_loudspeaker = 2130903128;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_mute = 2130903129;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_mute_video = 2130903130;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video = 2130903131;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video_answer = 2130903132;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video_hungup = 2130903133;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_merge_call = 2130903134;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_term = 2130903135;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_term_small = 2130903136;
    /**
     * multi follows menu_layout because 'u' sorts after 'e'. The four multi-call menus therefore
     * take 2130903137 to 2130903140, straight after contain_term_small.
     */
    public static final int call_fragment_007_bottom_frame_multi_call_menu_layout_contain1 = 2130903137;
    public static final int call_fragment_007_bottom_frame_multi_call_menu_layout_contain2 = 2130903138;
    public static final int call_fragment_007_bottom_frame_multi_video_call_menu_layout_contain1 = 2130903139;
    public static final int call_fragment_007_bottom_frame_multi_video_call_menu_layout_contain2 = 2130903140;
    public static final int call_fragment_008_conn_exception_1 = 2130903141;
    public static final int call_fragment_008_conn_exception_2 = 2130903142;
    public static final int call_fragment_008_conn_exception_2_bottom_audio = 2130903143;
    public static final int call_fragment_008_conn_exception_2_bottom_video = 2130903144;
    /**
     * Jump of four, from 2130903144 to 2130903148, between the last call_fragment_008 constant and
     * call_qos_info.
     */
    public static final int call_qos_info = 2130903148;
    public static final int call_video_fragment_007_bottom_frame_menu_layout_contain_layout_keyboard = 2130903149;
    public static final int call_video_fragment_007_bottom_frame_menu_layout_contain_layout_transfer = 2130903150;
    public static final int call_video_network_warnning_layout = 2130903151;
    /**
     * Gap of two (2130903151 to 2130903153) before the call_xsp group, which then climbs by one to
     * call_xsw_qos_layout at 2130903161.
     */
    public static final int call_xsp_001_calllog_list = 2130903153;
    public static final int call_xsp_002_calllog_list_item = 2130903154;
    public static final int call_xsp_003_calllog_detail_item = 2130903155;
    public static final int call_xsp_004_dial_keyboard = 2130903156;
    public static final int call_xsp_005_dtmf_keyboard = 2130903157;
    public static final int call_xsp_006_phone_info = 2130903158;
    public static final int call_xsp_007_video_show = 2130903159;
    public static final int call_xsp_009_ripple_relative_layout = 2130903160;
    public static final int call_xsw_qos_layout = 2130903161;
    /**
     * calllog_ names sort after every call_ name because '_' precedes 'l'. Likewise,
     * calllogdeletelayout follows the calllog_detail_ names because '_' precedes 'd'.
     */
    public static final int calllog_detail_imgfoot = 2130903163;
    public static final int calllog_detail_imghead = 2130903164;
    public static final int calllog_detail_infohead = 2130903165;
    public static final int calllogdeletelayout = 2130903166;
    public static final int change_password_input_account_pwd = 2130903167;
    /**
     * From here the steps widen: 2130903167 to 2130903170, 2130903171 to 2130903174, then
     * 2130903174 to 2130903179. Neighbouring constants can differ by more than one.
     */
    public static final int common_search_listview_head = 2130903170;
    public static final int common_xsw_country_choose_entrance = 2130903171;
    public static final int contact_add_favourites_button = 2130903174;
    public static final int contact_detail_layout = 2130903179;
    public static final int contact_detail_phone_layout = 2130903180;
    public static final int contact_detail_single_phone_layout = 2130903181;
    public static final int contact_empty_tips_layout = 2130903182;
    /**
     * The _new variant sits directly after its base name and one value above it: 2130903182, then
     * 2130903183.
     */
    public static final int contact_empty_tips_layout_new = 2130903183;
    public static final int contact_entrance_item = 2130903184;
    public static final int contact_favourite_item = 2130903185;
    public static final int contact_fragment_assistant_part = 2130903186;
    /**
     * Five contact_item_010 names fill 2130903190 to 2130903194 in name order. contact_item_020
     * follows at 2130903195 because '1' precedes '2'.
     */
    public static final int contact_item_010_call_message = 2130903190;
    public static final int contact_item_010_hot_application_rs = 2130903191;
    public static final int contact_item_010_phone_search_rs = 2130903192;
    public static final int contact_item_010_share_application_rs = 2130903193;
    public static final int contact_item_010_system_message = 2130903194;
    public static final int contact_item_020_contact_base_with_right_arrowhead = 2130903195;
    /**
     * This comes after the numbered contact_item_ names because digits sort before letters.
     */
    public static final int contact_item_headerview_favorites = 2130903196;
    public static final int contact_letter_divider_listview_item_part = 2130903197;
    /**
     * Wider steps follow, 2130903197 to 2130903205 and then to 2130903211, so the contact_view
     * names do not continue from this value.
     */
    public static final int contact_select_fragment = 2130903205;
    public static final int contact_view_002_search_bar = 2130903211;
    public static final int contact_view_009_drawer_handle = 2130903212;
    public static final int contact_view_010_drawer_content = 2130903213;
    public static final int contact_widget_selected_button = 2130903214;
    /**
     * The im_, input_ and login_ constants are spaced unevenly: 2130903218, 2130903223,
     * 2130903230, 2130903231.
     */
    public static final int im_attach_latest_photo_menu = 2130903218;
    public static final int input_confirm_password_layout = 2130903223;
    public static final int login_xsp_login = 2130903230;
    public static final int login_xsw_country_code_item = 2130903231;
    /**
     * Longest unbroken run: every messaging_ constant from here to
     * messaging_xsw_conversation_list_item rises by exactly one, 66 values from 2130903253 to
     * 2130903318.
     */
    public static final int messaging_activity_001_chat = 2130903253;
    public static final int messaging_activity_002_chat_settting = 2130903254;
    public static final int messaging_activity_004_select_image = 2130903255;
    public static final int messaging_activity_005_show_image = 2130903256;
    public static final int messaging_activity_006_show_video = 2130903257;
    public static final int messaging_activity_007_take_video = 2130903258;
    public static final int messaging_activity_008_download_video = 2130903259;
    /**
     * Numbered parts compare character by character, so 009_002 and 009_003 come before
     * 009_show_notice, and all three precede 010 at 2130903263.
     */
    public static final int messaging_activity_009_002_notice = 2130903260;
    public static final int messaging_activity_009_003_notice = 2130903261;
    public static final int messaging_activity_009_show_notice = 2130903262;
    public static final int messaging_activity_010_notify = 2130903263;
    public static final int messaging_activity_011_have_mass_log = 2130903264;
    public static final int messaging_activity_011_have_no_mass_log = 2130903265;
    public static final int messaging_activity_011_send_mass_message_chat = 2130903266;
    public static final int messaging_dialog_001_message_details = 2130903267;
    /**
     * These names carry three three-digit fields. With equal widths, character order matches
     * numeric order, so 002_001_009 at 2130903278 comes before 002_002_001 at 2130903279.
     */
    public static final int messaging_item_002_000_000_message = 2130903268;
    public static final int messaging_item_002_001_000_send_message = 2130903269;
    public static final int messaging_item_002_001_001_send_message_im = 2130903270;
    public static final int messaging_item_002_001_002_send_message_image = 2130903271;
    public static final int messaging_item_002_001_003_send_message_video = 2130903272;
    public static final int messaging_item_002_001_004_send_message_ptt = 2130903273;
    public static final int messaging_item_002_001_005_send_message_vcard = 2130903274;
    public static final int messaging_item_002_001_006_send_message_file = 2130903275;
    public static final int messaging_item_002_001_007_send_message_geo = 2130903276;
    public static final int messaging_item_002_001_008_send_message_sms = 2130903277;
    public static final int messaging_item_002_001_009_send_message_expression = 2130903278;
    public static final int messaging_item_002_002_001_receive_sms = 2130903279;
    public static final int messaging_item_002_002_002_receive_image = 2130903280;
    public static final int messaging_item_002_002_003_receive_video = 2130903281;
    public static final int messaging_item_002_002_004_receive_ptt = 2130903282;
    public static final int messaging_item_002_002_005_receive_vcard = 2130903283;
    public static final int messaging_item_002_002_006_receive_file = 2130903284;
    public static final int messaging_item_002_002_007_receive_geo = 2130903285;
    public static final int messaging_item_002_002_009_receive_message_expression = 2130903286;
    public static final int messaging_item_002_003_000_calllog = 2130903287;
    public static final int messaging_item_002_004_000_time_line = 2130903288;
    public static final int messaging_item_002_005_000_search_result = 2130903289;
    public static final int messaging_item_002_006_000_notice = 2130903290;
    public static final int messaging_item_003_show_image = 2130903291;
    public static final int messaging_item_004_group_receive = 2130903292;
    public static final int messaging_item_005_notice = 2130903293;
    public static final int messaging_item_006_001_mass_message_mass_file = 2130903294;
    /**
     * mass_im precedes mass_image because it is a prefix of it, giving 2130903295 and 2130903296.
     */
    public static final int messaging_item_006_001_mass_message_mass_im = 2130903295;
    public static final int messaging_item_006_001_mass_message_mass_image = 2130903296;
    public static final int messaging_item_006_001_mass_message_mass_location = 2130903297;
    public static final int messaging_item_006_001_mass_message_mass_ptt = 2130903298;
    public static final int messaging_item_006_001_mass_message_mass_vcard = 2130903299;
    public static final int messaging_item_006_001_mass_message_mass_video = 2130903300;
    /**
     * This follows the 006_001_ names, at 2130903301, because '0' sorts before 'm'.
     */
    public static final int messaging_item_006_mass_message_log = 2130903301;
    public static final int messaging_listview_001_conversation_list = 2130903302;
    public static final int messaging_listview_002_load_more = 2130903303;
    public static final int messaging_media_download_part = 2130903304;
    public static final int messaging_view_003_ptt_timer = 2130903305;
    public static final int messaging_view_004_ptt_tip = 2130903306;
    public static final int messaging_view_005_group_chat_headerview_favorites = 2130903307;
    /**
     * headview comes after headerview because at the first differing character 'e' precedes 'v'.
     */
    public static final int messaging_view_005_group_chat_headview_avatars = 2130903308;
    public static final int messaging_view_006_load_more = 2130903309;
    public static final int messaging_view_ptt_tips = 2130903310;
    public static final int messaging_xsp_002_face_gridview = 2130903311;
    public static final int messaging_xsp_002_face_input = 2130903312;
    public static final int messaging_xsp_002_face_item = 2130903313;
    public static final int messaging_xsp_003_chat_menu = 2130903314;
    public static final int messaging_xsp_003_chat_menu_item = 2130903315;
    public static final int messaging_xsp_003_chat_menu_more_page = 2130903316;
    public static final int messaging_xsw_blank_list_item = 2130903317;
    public static final int messaging_xsw_conversation_list_item = 2130903318;
    /**
     * After the messaging run the values jump from 2130903318 to 2130903356.
     */
    public static final int more_xsp_popwindow_share_for_scdx = 2130903356;
    public static final int popup_window_view_item = 2130903357;
    public static final int qrcode_activity_capture = 2130903359;
    public static final int qrcode_activity_encode = 2130903360;
    /**
     * Last and largest value, 2130903366. It is below Integer.MAX_VALUE (2147483647), so every
     * constant in this class is a positive int.
     */
    public static final int show_account_as_default_text = 2130903366;
}
