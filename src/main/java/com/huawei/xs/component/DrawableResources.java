/*
 * Holds a flat table of named int constants that other code reads as fixed identifiers; the class
 * has no methods and no mutable state. Most fields get their value in the declaration itself,
 * which makes them compile-time constants that javac copies into any class that reads them.
 * Twenty-five fields are declared blank and only receive their value in the static block at the
 * end, so reads of those go through this class at run time and first trigger its one-time
 * initialization. Values climb with the names, from 2130837504 for album to 2130838661 for
 * welcome_screen_content_4, and the blank ones fill the slots between their neighbours.
 */
package com.huawei.xs.component;

/**
 * Declared final, so no subclass can add or shadow constants. No constructor is written, so Java
 * supplies a public no-argument one, but an instance would hold nothing because all members are
 * static. Reading an initialized field never runs this class's initialization, because javac
 * inlines the value; the first read of a blank-final field does run it.
 */
public final class DrawableResources {
    /**
     * Lowest value in the table. The next initialized field,
     * base_png_001_alert_dialog_down_normal, holds 2130837518, which is 14 higher. The three blank
     * fields declared in between take 2130837515, 2130837516 and 2130837517 in the static block,
     * so no field here uses 2130837505 through 2130837514.
     */
    public static final int album = 2130837504;
    /**
     * Blank final: it has no initializer here and receives 2130837515 in the static block. Unlike
     * the initialized fields, it is not a constant expression. javac does not copy its value into
     * other classes, it cannot appear as a case label in a switch, and reading it from elsewhere
     * makes the JVM run this class's static initialization first.
     */
    public static final int base_layerlist_001_face;
    /**
     * Set to 2130837516 in the static block, one above base_layerlist_001_face. The three
     * base_layerlist names therefore occupy the consecutive run 2130837515, 2130837516 and
     * 2130837517, ending just below the first base_png value.
     */
    public static final int base_layerlist_001_face_programmer;
    public static final int base_layerlist_001_face_seals;
    /**
     * The twelve base_png fields run consecutively, and their three-digit suffix tracks the value:
     * suffix n gives 2130837517 + n. For example, 001 gives 2130837518 and 012 gives 2130837529,
     * the value held by base_png_012_alert_dialog_mid_info_bg.
     */
    public static final int base_png_001_alert_dialog_down_normal = 2130837518;
    public static final int base_png_002_alert_dialog_down_press = 2130837519;
    /**
     * Left and right button backgrounds come as normal/press pairs on adjacent values: left is
     * 2130837520/2130837521 and right is 2130837522/2130837523. Within each pair the press id is
     * the normal id plus one.
     */
    public static final int base_png_003_alert_dialog_left_button_bg_normal = 2130837520;
    public static final int base_png_004_alert_dialog_left_button_bg_press = 2130837521;
    public static final int base_png_005_alert_dialog_right_button_bg_normal = 2130837522;
    public static final int base_png_006_alert_dialog_right_button_bg_press = 2130837523;
    public static final int base_png_007_alert_dialog_mid_normal = 2130837524;
    public static final int base_png_008_alert_dialog_mid_press = 2130837525;
    public static final int base_png_009_popup_dialog_button_press = 2130837526;
    public static final int base_png_010_popup_dialog_bg = 2130837527;
    public static final int base_png_011_popup_dialog_button_normal = 2130837528;
    public static final int base_png_012_alert_dialog_mid_info_bg = 2130837529;
    /**
     * The base_selector fields continue straight after the last base_png value, and suffix n gives
     * 2130837529 + n across the whole set. For example, 001 is 2130837530, 006 is 2130837535 and
     * 011 is 2130837540. The 007 entry keeps this pattern even though its value is set in the
     * static block rather than here.
     */
    public static final int base_selector_001_white_button = 2130837530;
    public static final int base_selector_002_search_bar_clear_button = 2130837531;
    public static final int base_selector_003_red_button = 2130837532;
    public static final int base_selector_004_green_button = 2130837533;
    public static final int base_selector_005_radio_button = 2130837534;
    public static final int base_selector_006_gray_green_button = 2130837535;
    /**
     * Blank final set to 2130837536 in the static block, which is 2130837529 + 7, so it fits the
     * base_selector numbering. It is not a constant expression, so a switch that uses neighbouring
     * selector ids as case labels cannot list this one. Matching it needs a run-time comparison
     * such as an if.
     */
    public static final int base_selector_007_alert_dialog_down_selector;
    public static final int base_selector_008_alert_dialog_mid_selector = 2130837537;
    public static final int base_selector_009_alert_dialog_left_selector = 2130837538;
    public static final int base_selector_010_alert_dialog_right_selector = 2130837539;
    public static final int base_selector_011_text_color = 2130837540;
    /**
     * The btn_bg values follow name order, not state order: normal 2130837541, selector
     * 2130837542, disable 2130837543, press 2130837544. Treating the press id as normal + 1 would
     * land on the selector here.
     */
    public static final int btn_bg_normal = 2130837541;
    public static final int btn_bg_selector = 2130837542;
    public static final int btn_disable_bg = 2130837543;
    public static final int btn_press_bg = 2130837544;
    public static final int button_answer_normal = 2130837545;
    public static final int call_action_bg = 2130837546;
    public static final int call_action_hold = 2130837547;
    public static final int call_avatar_loading = 2130837548;
    public static final int call_avatar_transfer = 2130837549;
    public static final int call_bg = 2130837550;
    /**
     * The call_button colours come as base/press pairs: blue 2130837551/2130837552, green
     * 2130837553/2130837554, hide 2130837555/2130837556, red 2130837557/2130837558. The red family
     * then adds red_press_small at 2130837559 before red_small at 2130837560, so for the small red
     * button the press id comes before the plain one.
     */
    public static final int call_button_blue = 2130837551;
    public static final int call_button_blue_press = 2130837552;
    public static final int call_button_green = 2130837553;
    public static final int call_button_green_press = 2130837554;
    public static final int call_button_hide = 2130837555;
    public static final int call_button_hide_press = 2130837556;
    public static final int call_button_red = 2130837557;
    public static final int call_button_red_press = 2130837558;
    public static final int call_button_red_press_small = 2130837559;
    public static final int call_button_red_small = 2130837560;
    /**
     * The three calling frames are consecutive (2130837561, 2130837562, 2130837563), so frame k is
     * 2130837560 + k for k from 1 to 3. call_calling_failure follows at 2130837564, so an index of
     * 4 would land on the failure id rather than on a fourth frame.
     */
    public static final int call_calling_1 = 2130837561;
    public static final int call_calling_2 = 2130837562;
    public static final int call_calling_3 = 2130837563;
    public static final int call_calling_failure = 2130837564;
    public static final int call_calling_icon = 2130837565;
    public static final int call_connecting_2x = 2130837566;
    /**
     * call_contrl_add has two disable variants: plain disable at 2130837568 and
     * disable_coming_soon at 2130837569, followed by disable_coming_soon_bg at 2130837570. They
     * are separate ids, so choosing one does not give the other.
     */
    public static final int call_contrl_add = 2130837567;
    public static final int call_contrl_add_disable = 2130837568;
    public static final int call_contrl_add_disable_coming_soon = 2130837569;
    public static final int call_contrl_add_disable_coming_soon_bg = 2130837570;
    public static final int call_contrl_broad = 2130837571;
    public static final int call_contrl_broad_disable = 2130837572;
    /**
     * Eight call_contrl_button ids run from 2130837573 to 2130837580 in name order: disable,
     * disable_old, normal, normal_2, normal_old, press, press_2, press_old. Matching normal and
     * press variants sit three apart: normal 2130837575 and press 2130837578, normal_2 2130837576
     * and press_2 2130837579, normal_old 2130837577 and press_old 2130837580.
     */
    public static final int call_contrl_button_disable = 2130837573;
    public static final int call_contrl_button_disable_old = 2130837574;
    public static final int call_contrl_button_normal = 2130837575;
    public static final int call_contrl_button_normal_2 = 2130837576;
    public static final int call_contrl_button_normal_old = 2130837577;
    public static final int call_contrl_button_press = 2130837578;
    public static final int call_contrl_button_press_2 = 2130837579;
    public static final int call_contrl_button_press_old = 2130837580;
    public static final int call_contrl_call = 2130837581;
    /**
     * The camera selector id, 2130837582, comes before the camera_switch ids it sits beside
     * (2130837583 to 2130837587), because values follow name order. A selector is therefore not
     * always the last id of its family.
     */
    public static final int call_contrl_camera_selector = 2130837582;
    public static final int call_contrl_camera_switch = 2130837583;
    public static final int call_contrl_camera_switch_bg = 2130837584;
    public static final int call_contrl_camera_switch_bg_press = 2130837585;
    public static final int call_contrl_camera_switch_normal = 2130837586;
    public static final int call_contrl_camera_switch_press = 2130837587;
    public static final int call_contrl_cs_call = 2130837588;
    public static final int call_contrl_dia = 2130837589;
    public static final int call_contrl_dia_normal = 2130837590;
    public static final int call_contrl_dia_press = 2130837591;
    public static final int call_contrl_dia_selector = 2130837592;
    public static final int call_contrl_hidden = 2130837593;
    public static final int call_contrl_hidden_disable_coming_soon = 2130837594;
    public static final int call_contrl_merge = 2130837595;
    /**
     * Mute, speaker and video each run base, then disable where present, then normal, press and
     * selector. Mute covers 2130837596 to 2130837599. Speaker covers 2130837600 to 2130837604,
     * with disable at 2130837601. Video covers 2130837609 to 2130837613, with disable at
     * 2130837610. In these three groups the selector is the last id, three or four above the base.
     */
    public static final int call_contrl_mute = 2130837596;
    public static final int call_contrl_mute_normal = 2130837597;
    public static final int call_contrl_mute_press = 2130837598;
    public static final int call_contrl_mute_selector = 2130837599;
    public static final int call_contrl_speaker = 2130837600;
    public static final int call_contrl_speaker_disable = 2130837601;
    public static final int call_contrl_speaker_normal = 2130837602;
    public static final int call_contrl_speaker_press = 2130837603;
    public static final int call_contrl_speaker_selector = 2130837604;
    public static final int call_contrl_switchtovioce_selector = 2130837605;
    /**
     * The transfer control is a plain triple with no base or disable entry: normal 2130837606,
     * press 2130837607, selector 2130837608.
     */
    public static final int call_contrl_transfer_normal = 2130837606;
    public static final int call_contrl_transfer_press = 2130837607;
    public static final int call_contrl_transfer_selector = 2130837608;
    public static final int call_contrl_video = 2130837609;
    public static final int call_contrl_video_disable = 2130837610;
    public static final int call_contrl_video_normal = 2130837611;
    public static final int call_contrl_video_press = 2130837612;
    public static final int call_contrl_video_selector = 2130837613;
    /**
     * The twelve dtmf ids are consecutive, and the two-digit suffix maps to the value as
     * 2130837613 + nn. For example, 01 gives 2130837614 and 12 gives 2130837625. The ids can
     * therefore be reached by adding an index from 1 to 12 to 2130837613.
     */
    public static final int call_dtmf_01 = 2130837614;
    public static final int call_dtmf_02 = 2130837615;
    public static final int call_dtmf_03 = 2130837616;
    public static final int call_dtmf_04 = 2130837617;
    public static final int call_dtmf_05 = 2130837618;
    public static final int call_dtmf_06 = 2130837619;
    public static final int call_dtmf_07 = 2130837620;
    public static final int call_dtmf_08 = 2130837621;
    public static final int call_dtmf_09 = 2130837622;
    public static final int call_dtmf_10 = 2130837623;
    public static final int call_dtmf_11 = 2130837624;
    public static final int call_dtmf_12 = 2130837625;
    /**
     * call_hang_up (2130837626) and call_hang_up_2x (2130837627) are distinct ids. The _2x suffix
     * is part of the name and does not change how the value is looked up.
     */
    public static final int call_hang_up = 2130837626;
    public static final int call_hang_up_2x = 2130837627;
    public static final int call_incomming_audio_answer_selector = 2130837628;
    /**
     * The many_people ids run from 2130837629 to 2130837633: avatar, bg, bg_up, chairman_2x and
     * list_bg, all in name order.
     */
    public static final int call_many_people_avatar = 2130837629;
    public static final int call_many_people_bg = 2130837630;
    public static final int call_many_people_bg_up = 2130837631;
    public static final int call_many_people_chairman_2x = 2130837632;
    public static final int call_many_people_list_bg = 2130837633;
    public static final int call_merge_black_bg = 2130837634;
    public static final int call_multi_video_calling_failure = 2130837635;
    public static final int call_multi_video_participant_list_bg = 2130837636;
    public static final int call_multi_video_show_participants_selector = 2130837637;
    /**
     * The call_signal ids form three colour blocks of four: green 2130837638 to 2130837641, red
     * 2130837642 to 2130837645, yellow 2130837646 to 2130837649. Within a block the order is
     * plain, large, middle, small, and the same size is 4 apart between colours. For example,
     * call_signal_yellow_small is 2130837649, which is green_small 2130837641 plus 8.
     */
    public static final int call_signal_green = 2130837638;
    public static final int call_signal_green_large = 2130837639;
    public static final int call_signal_green_middle = 2130837640;
    public static final int call_signal_green_small = 2130837641;
    public static final int call_signal_red = 2130837642;
    public static final int call_signal_red_large = 2130837643;
    public static final int call_signal_red_middle = 2130837644;
    public static final int call_signal_red_small = 2130837645;
    public static final int call_signal_yellow = 2130837646;
    public static final int call_signal_yellow_large = 2130837647;
    public static final int call_signal_yellow_middle = 2130837648;
    public static final int call_signal_yellow_small = 2130837649;
    /**
     * call_tab_normal (2130837650) and call_tab_selected (2130837651) are adjacent, so selected is
     * normal + 1.
     */
    public static final int call_tab_normal = 2130837650;
    public static final int call_tab_selected = 2130837651;
    /**
     * call_tips_bg is 2130837652 and the next field, call_transfer_call, is 2130837654. No field
     * in this class holds 2130837653, so the values are not gapless, and the number of fields
     * cannot be derived from the first and last ids.
     */
    public static final int call_tips_bg = 2130837652;
    public static final int call_transfer_call = 2130837654;
    public static final int call_video_icon = 2130837655;
    public static final int call_video_many_people_chairman = 2130837656;
    /**
     * The eight chat_list marks fill 2130837657 to 2130837664 in name order: file, location,
     * mute_icon, picture, ptt, top, vcard, video.
     */
    public static final int chat_list_file_mark = 2130837657;
    public static final int chat_list_location_mark = 2130837658;
    public static final int chat_list_mute_icon = 2130837659;
    public static final int chat_list_picture_mark = 2130837660;
    public static final int chat_list_ptt_mark = 2130837661;
    public static final int chat_list_top_mark = 2130837662;
    public static final int chat_list_vcard_mark = 2130837663;
    public static final int chat_list_video_mark = 2130837664;
    public static final int common_alert_dialog_button_selector1 = 2130837665;
    public static final int common_alert_dialog_button_selector2 = 2130837666;
    public static final int common_alphabetical_index_favorites = 2130837667;
    public static final int common_alphabetical_index_search = 2130837668;
    public static final int common_arrow = 2130837669;
    /**
     * The five blank_page ids are consecutive from 2130837670 (contacts) to 2130837674
     * (nothing_found), with loading, no_calllog and no_message in between.
     */
    public static final int common_blank_page_contacts = 2130837670;
    public static final int common_blank_page_loading = 2130837671;
    public static final int common_blank_page_no_calllog = 2130837672;
    public static final int common_blank_page_no_message = 2130837673;
    public static final int common_blank_page_nothing_found = 2130837674;
    public static final int common_blue_btn_selector = 2130837675;
    /**
     * The button families differ in shape. Blue has only normal 2130837676 and press 2130837677,
     * plus a separate common_blue_btn_selector at 2130837675. Red and white each have disable,
     * normal, press and selector in that order (red 2130837680 to 2130837683, white 2130837684 to
     * 2130837687). Gray has only a selector, at 2130837679.
     */
    public static final int common_button_blue_normal = 2130837676;
    public static final int common_button_blue_press = 2130837677;
    public static final int common_button_disable = 2130837678;
    public static final int common_button_gray_selector = 2130837679;
    public static final int common_button_red_disable = 2130837680;
    public static final int common_button_red_normal = 2130837681;
    public static final int common_button_red_press = 2130837682;
    public static final int common_button_red_selector = 2130837683;
    public static final int common_button_white_disable = 2130837684;
    public static final int common_button_white_normal = 2130837685;
    public static final int common_button_white_press = 2130837686;
    public static final int common_button_white_selector = 2130837687;
    /**
     * The default avatars a to e are consecutive from 2130837689, so letter k (a = 0) gives
     * 2130837689 + k. No field holds 2130837688, the value between common_button_white_selector
     * (2130837687) and avatar a.
     */
    public static final int common_default_avatar_a = 2130837689;
    public static final int common_default_avatar_b = 2130837690;
    public static final int common_default_avatar_c = 2130837691;
    public static final int common_default_avatar_d = 2130837692;
    /**
     * Blank final set to 2130837693 in the static block, which is 2130837689 + 4 and keeps the
     * avatar run unbroken. Code choosing an avatar by a computed index can still reach it, but it
     * cannot be a switch case label.
     */
    public static final int common_default_avatar_e;
    public static final int common_default_rcs = 2130837694;
    /**
     * common_delete_button (2130837695) and common_detele_button (2130837700) are different fields
     * with different values, as are their _press partners (2130837696 and 2130837701). Picking one
     * by name does not give the other's id.
     */
    public static final int common_delete_button = 2130837695;
    public static final int common_delete_button_press = 2130837696;
    public static final int common_delete_call_log_normal = 2130837697;
    public static final int common_delete_call_log_press = 2130837698;
    public static final int common_delete_call_log_selector = 2130837699;
    public static final int common_detele_button = 2130837700;
    public static final int common_detele_button_press = 2130837701;
    /**
     * The floating button ids run disable 2130837702, normal 2130837703, press 2130837704,
     * followed by common_floating_down_bg at 2130837705.
     */
    public static final int common_floating_button_disable = 2130837702;
    public static final int common_floating_button_normal = 2130837703;
    public static final int common_floating_button_press = 2130837704;
    public static final int common_floating_down_bg = 2130837705;
    /**
     * Blank final set to 2130837706 in the static block, filling the slot between
     * common_floating_down_bg (2130837705) and common_group_message (2130837707).
     */
    public static final int common_floating_middle_bg;
    public static final int common_group_message = 2130837707;
    public static final int common_head_area = 2130837708;
    public static final int common_head_bg = 2130837709;
    public static final int common_input_background = 2130837710;
    public static final int common_input_delete_normal = 2130837711;
    public static final int common_input_delete_press = 2130837712;
    public static final int common_input_delete_selector = 2130837713;
    public static final int common_link_text_selector = 2130837714;
    /**
     * The list background is a plain triple: bg 2130837715, press 2130837716, selector 2130837717.
     */
    public static final int common_list_bg = 2130837715;
    public static final int common_list_bg_press = 2130837716;
    public static final int common_list_bg_selector = 2130837717;
    public static final int common_list_country_bg_press = 2130837718;
    public static final int common_list_delete_bg = 2130837719;
    public static final int common_list_delete_icon = 2130837720;
    public static final int common_list_delete_icon_press = 2130837721;
    public static final int common_list_delete_selector = 2130837722;
    public static final int common_list_divide_line = 2130837723;
    public static final int common_listview_item_bg_selector = 2130837724;
    public static final int common_login_bg = 2130837725;
    public static final int common_logo = 2130837726;
    public static final int common_logo_notify = 2130837727;
    public static final int common_notification = 2130837728;
    public static final int common_press_select_left_selector = 2130837729;
    public static final int common_press_select_middle_selector = 2130837730;
    public static final int common_press_select_no_arrow_left_selector = 2130837731;
    public static final int common_press_select_no_arrow_middle_selector = 2130837732;
    public static final int common_press_select_no_arrow_right_selector = 2130837733;
    public static final int common_press_select_right_selector = 2130837734;
    public static final int common_press_select_single_left_selector = 2130837735;
    public static final int common_press_select_single_right_selector = 2130837736;
    public static final int common_press_select_single_selector = 2130837737;
    /**
     * Most pressselect entries pair a base with its _press on the next value. For example, left is
     * 2130837738 with left_press 2130837739, and no_arrow_right is 2130837746 with
     * no_arrow_right_press 2130837747.
     */
    public static final int common_pressselect_left = 2130837738;
    public static final int common_pressselect_left_press = 2130837739;
    public static final int common_pressselect_middle = 2130837740;
    public static final int common_pressselect_middle_press = 2130837741;
    public static final int common_pressselect_no_arrow_left = 2130837742;
    public static final int common_pressselect_no_arrow_left_press = 2130837743;
    public static final int common_pressselect_no_arrow_middle = 2130837744;
    public static final int common_pressselect_no_arrow_middle_press = 2130837745;
    public static final int common_pressselect_no_arrow_right = 2130837746;
    public static final int common_pressselect_no_arrow_right_press = 2130837747;
    public static final int common_pressselect_right = 2130837748;
    public static final int common_pressselect_right_press = 2130837749;
    /**
     * The single group breaks the press = base + 1 rule: single is 2130837750, but single_press is
     * 2130837753, because single_left (2130837751) and single_left_press (2130837752) sort between
     * them. single_right and single_right_press follow at 2130837754 and 2130837755.
     */
    public static final int common_pressselect_single = 2130837750;
    public static final int common_pressselect_single_left = 2130837751;
    public static final int common_pressselect_single_left_press = 2130837752;
    public static final int common_pressselect_single_press = 2130837753;
    public static final int common_pressselect_single_right = 2130837754;
    public static final int common_pressselect_single_right_press = 2130837755;
    public static final int common_red_btn_selector = 2130837756;
    /**
     * Blank final set to 2130837757 in the static block, between common_red_btn_selector
     * (2130837756) and common_search_bg (2130837758).
     */
    public static final int common_search;
    public static final int common_search_bg = 2130837758;
    /**
     * The search delete control is a triple, normal 2130837759, press 2130837760 and selector
     * 2130837761, followed by common_search_frame at 2130837762.
     */
    public static final int common_search_delete_normal = 2130837759;
    public static final int common_search_delete_press = 2130837760;
    public static final int common_search_delete_selector = 2130837761;
    public static final int common_search_frame = 2130837762;
    public static final int common_section_head = 2130837763;
    public static final int common_selected = 2130837764;
    public static final int common_selected_non = 2130837765;
    /**
     * The tab ids do not all pair neatly. keypad (2130837773) has two press variants, down_press
     * 2130837774 and up_press 2130837775. more (2130837776) is followed by more_message_point
     * (2130837777) before more_press (2130837778), so more_press is two above more.
     */
    public static final int common_tab_assist = 2130837766;
    public static final int common_tab_assist_press = 2130837767;
    public static final int common_tab_bg = 2130837768;
    public static final int common_tab_chat = 2130837769;
    public static final int common_tab_chat_press = 2130837770;
    public static final int common_tab_contact = 2130837771;
    public static final int common_tab_contact_press = 2130837772;
    public static final int common_tab_keypad = 2130837773;
    public static final int common_tab_keypad_down_press = 2130837774;
    public static final int common_tab_keypad_up_press = 2130837775;
    public static final int common_tab_more = 2130837776;
    public static final int common_tab_more_message_point = 2130837777;
    public static final int common_tab_more_press = 2130837778;
    public static final int common_text_tips_dot = 2130837779;
    public static final int common_tips_bg = 2130837780;
    public static final int common_tips_complete = 2130837781;
    public static final int common_tips_error_icon = 2130837782;
    public static final int common_tips_list_divide_line = 2130837783;
    public static final int common_tips_login_ongoing = 2130837784;
    public static final int common_tips_pull_down_bg = 2130837785;
    public static final int common_tips_ring_loading = 2130837786;
    /**
     * The two title-arrow selectors sit at 2130837787 and 2130837788, well ahead of the
     * common_tittle_arrow images at 2130837816 to 2130837819. The tittle names sort after all the
     * title names.
     */
    public static final int common_title_arrow_down_selector = 2130837787;
    public static final int common_title_arrow_up_selector = 2130837788;
    public static final int common_title_back = 2130837789;
    public static final int common_title_back_press = 2130837790;
    public static final int common_title_back_selector = 2130837791;
    public static final int common_title_bar_back_btn_bg_selector = 2130837792;
    /**
     * common_title_bar_back_btn_bg_selector is 2130837792 and common_title_bg is 2130837795. No
     * field in this class holds 2130837793 or 2130837794.
     */
    public static final int common_title_bg = 2130837795;
    /**
     * The cancel, choose_photo, create, more and refresh title controls are each a
     * base/press/selector triple on three adjacent values. For example, cancel is 2130837796,
     * 2130837797, 2130837798 and refresh is 2130837812, 2130837813, 2130837814.
     */
    public static final int common_title_cancel = 2130837796;
    public static final int common_title_cancel_press = 2130837797;
    public static final int common_title_cancel_selector = 2130837798;
    public static final int common_title_choose_photo = 2130837799;
    public static final int common_title_choose_photo_press = 2130837800;
    public static final int common_title_choose_photo_selector = 2130837801;
    public static final int common_title_create = 2130837802;
    public static final int common_title_create_press = 2130837803;
    public static final int common_title_create_selector = 2130837804;
    /**
     * The done control has four ids, with disable sorting before press: done 2130837805,
     * done_disable 2130837806, done_press 2130837807, done_selector 2130837808. Here the press id
     * is base + 2 rather than base + 1.
     */
    public static final int common_title_done = 2130837805;
    public static final int common_title_done_disable = 2130837806;
    public static final int common_title_done_press = 2130837807;
    public static final int common_title_done_selector = 2130837808;
    public static final int common_title_more = 2130837809;
    public static final int common_title_more_press = 2130837810;
    public static final int common_title_more_selector = 2130837811;
    public static final int common_title_refresh = 2130837812;
    public static final int common_title_refresh_press = 2130837813;
    public static final int common_title_refresh_selector = 2130837814;
    /**
     * common_title_sure_selector (2130837815) has no base or press field of the same stem in this
     * class.
     */
    public static final int common_title_sure_selector = 2130837815;
    /**
     * The arrow images pair normal with press: down normal 2130837816 and press 2130837817, up
     * normal 2130837818 and press 2130837819.
     */
    public static final int common_tittle_arrow_down_normal = 2130837816;
    public static final int common_tittle_arrow_down_press = 2130837817;
    public static final int common_tittle_arrow_up_normal = 2130837818;
    public static final int common_tittle_arrow_up_press = 2130837819;
    public static final int common_unread = 2130837820;
    public static final int common_unselected = 2130837821;
    /**
     * The contact_001 and contact_002 prefixes continue one run from 2130837822 to 2130837827. The
     * numeric prefix does not reset the values.
     */
    public static final int contact_001_search_edit_bg = 2130837822;
    public static final int contact_001_search_icon = 2130837823;
    public static final int contact_002_add_contact_button = 2130837824;
    public static final int contact_002_arrowhead_right = 2130837825;
    public static final int contact_002_bg = 2130837826;
    public static final int contact_002_search_result = 2130837827;
    public static final int contact_add_favourite_selector = 2130837828;
    public static final int contact_add_new_bg_selector = 2130837829;
    public static final int contact_background1 = 2130837830;
    /**
     * The contact_call ids run in, in_missed, normal, out, press from 2130837831 to 2130837835.
     * The contact_video ids at 2130837869 to 2130837873 use the same five suffixes in the same
     * order, so each video id is its call counterpart plus 38. For example, out is 2130837834 for
     * call and 2130837872 for video.
     */
    public static final int contact_call_in = 2130837831;
    public static final int contact_call_in_missed = 2130837832;
    public static final int contact_call_normal = 2130837833;
    public static final int contact_call_out = 2130837834;
    public static final int contact_call_press = 2130837835;
    public static final int contact_column_favorites = 2130837836;
    public static final int contact_contact_choose = 2130837837;
    /**
     * Each contact_detail control (call, im, video) lists normal, press and selector in that
     * order. Only im adds a disable id, at 2130837841, which sorts before its normal id at
     * 2130837842.
     */
    public static final int contact_detail_call_normal = 2130837838;
    public static final int contact_detail_call_press = 2130837839;
    public static final int contact_detail_call_selector = 2130837840;
    public static final int contact_detail_im_disable = 2130837841;
    public static final int contact_detail_im_normal = 2130837842;
    public static final int contact_detail_im_press = 2130837843;
    public static final int contact_detail_im_selector = 2130837844;
    public static final int contact_detail_video_normal = 2130837845;
    public static final int contact_detail_video_press = 2130837846;
    public static final int contact_detail_video_selector = 2130837847;
    /**
     * The favourites tab is normal 2130837848, selected 2130837849, selector 2130837850. The
     * contact_info and contact_recent tabs have the same shape at 2130837857 to 2130837859 and
     * 2130837865 to 2130837867.
     */
    public static final int contact_favorites_normal = 2130837848;
    public static final int contact_favorites_selected = 2130837849;
    public static final int contact_favorites_selector = 2130837850;
    public static final int contact_group_choose = 2130837851;
    public static final int contact_group_manual = 2130837852;
    public static final int contact_group_message = 2130837853;
    public static final int contact_head_area = 2130837854;
    public static final int contact_im_normal = 2130837855;
    public static final int contact_im_press = 2130837856;
    public static final int contact_info_normal = 2130837857;
    public static final int contact_info_selected = 2130837858;
    public static final int contact_info_selector = 2130837859;
    /**
     * contact_ip_message is 2130837860 and the next field, contact_rcs_team_icon, is 2130837864.
     * No field in this class holds 2130837861 through 2130837863.
     */
    public static final int contact_ip_message = 2130837860;
    public static final int contact_rcs_team_icon = 2130837864;
    public static final int contact_recent_normal = 2130837865;
    public static final int contact_recent_selected = 2130837866;
    public static final int contact_recent_selector = 2130837867;
    public static final int contact_selector_003_add_contact = 2130837868;
    /**
     * These are the video counterparts of the contact_call ids, each 38 higher. For example,
     * contact_video_in is 2130837869 and contact_call_in is 2130837831.
     */
    public static final int contact_video_in = 2130837869;
    public static final int contact_video_in_missed = 2130837870;
    public static final int contact_video_normal = 2130837871;
    public static final int contact_video_out = 2130837872;
    public static final int contact_video_press = 2130837873;
    public static final int contacts_add_new_normal = 2130837874;
    public static final int contacts_add_new_press = 2130837875;
    public static final int contacts_selector_011_title_text = 2130837876;
    /**
     * The ten dail_002 digit selectors run in digit order, so digit d gives 2130837877 + d. For
     * example, 0 is 2130837877 and 9 is 2130837886. The bg, star and well selectors follow at
     * 2130837887, 2130837888 and 2130837889, so adding 10 to the base lands on the bg selector,
     * not on a key.
     */
    public static final int dail_002_dail_number_0_selector = 2130837877;
    public static final int dail_002_dail_number_1_selector = 2130837878;
    public static final int dail_002_dail_number_2_selector = 2130837879;
    public static final int dail_002_dail_number_3_selector = 2130837880;
    public static final int dail_002_dail_number_4_selector = 2130837881;
    public static final int dail_002_dail_number_5_selector = 2130837882;
    public static final int dail_002_dail_number_6_selector = 2130837883;
    public static final int dail_002_dail_number_7_selector = 2130837884;
    public static final int dail_002_dail_number_8_selector = 2130837885;
    public static final int dail_002_dail_number_9_selector = 2130837886;
    public static final int dail_002_dail_number_bg_selector = 2130837887;
    public static final int dail_002_dail_number_star_selector = 2130837888;
    public static final int dail_002_dail_number_well_selector = 2130837889;
    public static final int dail_audio_002_number_selector = 2130837890;
    public static final int dail_audio_002_text_color_selector = 2130837891;
    public static final int dail_audio_003_contact_selector = 2130837892;
    public static final int dail_audio_003_keyboard_selector = 2130837893;
    public static final int dail_audio_003_video_selector = 2130837894;
    /**
     * The dail_call_button ids span 2130837895 to 2130837901 in name order: button, left_normal,
     * left_press, press, right_normal, right_press, selector. The press id for the plain button is
     * therefore base + 3.
     */
    public static final int dail_call_button = 2130837895;
    public static final int dail_call_button_left_normal = 2130837896;
    public static final int dail_call_button_left_press = 2130837897;
    public static final int dail_call_button_press = 2130837898;
    public static final int dail_call_button_right_normal = 2130837899;
    public static final int dail_call_button_right_press = 2130837900;
    public static final int dail_call_button_selector = 2130837901;
    public static final int dail_call_icon = 2130837902;
    /**
     * The call-log markers dail_call_in, in_missed and out (2130837903 to 2130837905) match
     * dail_video_in, in_missed and out (2130837937 to 2130837939). Each video id is the call id
     * plus 34.
     */
    public static final int dail_call_in = 2130837903;
    public static final int dail_call_in_missed = 2130837904;
    public static final int dail_call_out = 2130837905;
    public static final int dail_display_bg = 2130837906;
    public static final int dail_list_arrow = 2130837907;
    public static final int dail_list_arrow_press = 2130837908;
    /**
     * The twelve dail_number ids are consecutive, so nn gives 2130837908 + nn. For example, 01 is
     * 2130837909 and 12 is 2130837920. dail_number_button and dail_number_button_bg then take
     * 2130837921 and 2130837922, directly above the twelfth number.
     */
    public static final int dail_number_01 = 2130837909;
    public static final int dail_number_02 = 2130837910;
    public static final int dail_number_03 = 2130837911;
    public static final int dail_number_04 = 2130837912;
    public static final int dail_number_05 = 2130837913;
    public static final int dail_number_06 = 2130837914;
    public static final int dail_number_07 = 2130837915;
    public static final int dail_number_08 = 2130837916;
    public static final int dail_number_09 = 2130837917;
    public static final int dail_number_10 = 2130837918;
    public static final int dail_number_11 = 2130837919;
    public static final int dail_number_12 = 2130837920;
    public static final int dail_number_button = 2130837921;
    public static final int dail_number_button_bg = 2130837922;
    /**
     * The twelve press ids are consecutive, and nn gives 2130837922 + nn. Each press id is its
     * plain dail_number id plus 14. For example, press_05 is 2130837927 and dail_number_05 is
     * 2130837913.
     */
    public static final int dail_number_press_01 = 2130837923;
    public static final int dail_number_press_02 = 2130837924;
    public static final int dail_number_press_03 = 2130837925;
    public static final int dail_number_press_04 = 2130837926;
    public static final int dail_number_press_05 = 2130837927;
    public static final int dail_number_press_06 = 2130837928;
    public static final int dail_number_press_07 = 2130837929;
    public static final int dail_number_press_08 = 2130837930;
    public static final int dail_number_press_09 = 2130837931;
    public static final int dail_number_press_10 = 2130837932;
    public static final int dail_number_press_11 = 2130837933;
    public static final int dail_number_press_12 = 2130837934;
    public static final int dail_video_button_selector = 2130837935;
    public static final int dail_video_icon = 2130837936;
    public static final int dail_video_in = 2130837937;
    public static final int dail_video_in_missed = 2130837938;
    public static final int dail_video_out = 2130837939;
    public static final int detail_head_bg = 2130837940;
    public static final int dial_001_title_bg = 2130837941;
    public static final int dial_002_call_log_press = 2130837942;
    public static final int dial_003_6_delete_selector = 2130837943;
    public static final int dial_audio_001_call_sign = 2130837944;
    /**
     * The five numbered signal levels run from 01_06 at 2130837945 to 05_06 at 2130837949, so
     * level k is 2130837944 + k. The no_06 entry follows at 2130837950. 2130837944 is
     * dial_audio_001_call_sign, not a level.
     */
    public static final int dial_audio_001_call_signal_01_06 = 2130837945;
    public static final int dial_audio_001_call_signal_02_06 = 2130837946;
    public static final int dial_audio_001_call_signal_03_06 = 2130837947;
    public static final int dial_audio_001_call_signal_04_06 = 2130837948;
    public static final int dial_audio_001_call_signal_05_06 = 2130837949;
    public static final int dial_audio_001_call_signal_no_06 = 2130837950;
    public static final int dial_audio_002_picture_frame = 2130837951;
    /**
     * Two dial controls share one shape: normal or base, then press, then selector on adjacent
     * values. dial_call_add is 2130837952 to 2130837954. dial_multi_party_call is 2130837958 to
     * 2130837960 and dial_multi_party_im is 2130837961 to 2130837963.
     */
    public static final int dial_call_add = 2130837952;
    public static final int dial_call_add_press = 2130837953;
    public static final int dial_call_add_selector = 2130837954;
    public static final int dial_call_log_icon = 2130837955;
    public static final int dial_cs_003_selector = 2130837956;
    public static final int dial_list_arrow_selector = 2130837957;
    public static final int dial_multi_party_call_normal = 2130837958;
    public static final int dial_multi_party_call_press = 2130837959;
    public static final int dial_multi_party_call_selector = 2130837960;
    public static final int dial_multi_party_im_normal = 2130837961;
    public static final int dial_multi_party_im_press = 2130837962;
    public static final int dial_multi_party_im_selector = 2130837963;
    /**
     * The twelve dial_video_003 selectors span 2130837964 to 2130837975 in name order. hungup1 and
     * hungup2 are separate ids, 2130837971 and 2130837972.
     */
    public static final int dial_video_003_button_selector = 2130837964;
    public static final int dial_video_003_call_blue_selector = 2130837965;
    public static final int dial_video_003_call_green_selector = 2130837966;
    public static final int dial_video_003_call_hidden_selector = 2130837967;
    public static final int dial_video_003_call_red_selector = 2130837968;
    public static final int dial_video_003_call_red_small_selector = 2130837969;
    public static final int dial_video_003_camera_switch_selector = 2130837970;
    public static final int dial_video_003_hungup1_selector = 2130837971;
    public static final int dial_video_003_hungup2_selector = 2130837972;
    public static final int dial_video_003_notkeep_status_selector = 2130837973;
    public static final int dial_video_003_selector = 2130837974;
    public static final int dial_video_003_video_answer_selector = 2130837975;
    /**
     * The voice_mail control is normal 2130837976, press 2130837977, selector 2130837978.
     */
    public static final int dial_voice_mail_normal = 2130837976;
    public static final int dial_voice_mail_press = 2130837977;
    public static final int dial_voice_mail_selector = 2130837978;
    public static final int expression_programmer_list = 2130837979;
    public static final int expression_seals_list = 2130837980;
    /**
     * The three page selectors are consecutive from 2130837981, so page k is 2130837980 + k for k
     * from 1 to 3.
     */
    public static final int face_ecpression_page1_selector = 2130837981;
    public static final int face_ecpression_page2_selector = 2130837982;
    public static final int face_ecpression_page3_selector = 2130837983;
    public static final int facebook = 2130837984;
    public static final int favorites_add = 2130837985;
    public static final int favorites_add_press = 2130837986;
    public static final int favorites_delete = 2130837987;
    public static final int favorites_delete_one = 2130837988;
    public static final int friends_addpress = 2130837989;
    public static final int gray_background = 2130837990;
    public static final int hot_application_zsdx_icon = 2130837991;
    /**
     * The im_001 picture preview ids run title_bg 2130837992, previous_normal 2130837993,
     * previous_press 2130837994. The chat and group chat management pairs follow at 2130837995 to
     * 2130837998.
     */
    public static final int im_001_picture_preview_title_bg = 2130837992;
    public static final int im_001_picture_preview_title_previous_normal = 2130837993;
    public static final int im_001_picture_preview_title_previous_press = 2130837994;
    public static final int im_001_title_chat_management_normal = 2130837995;
    public static final int im_001_title_chat_management_press = 2130837996;
    public static final int im_001_title_group_chat_management_normal = 2130837997;
    public static final int im_001_title_group_chat_management_press = 2130837998;
    public static final int im_002_add_contact_normal = 2130837999;
    public static final int im_002_add_contact_press = 2130838000;
    public static final int im_002_call_log_bg = 2130838001;
    public static final int im_002_file_normal = 2130838002;
    public static final int im_002_file_press = 2130838003;
    public static final int im_002_infrom_bg = 2130838004;
    public static final int im_002_picture_download_failed_big_icon = 2130838005;
    public static final int im_002_picture_download_failed_icon = 2130838006;
    public static final int im_002_receive_file_normal = 2130838007;
    public static final int im_002_receive_file_press = 2130838008;
    public static final int im_002_receive_im_normal = 2130838009;
    public static final int im_002_receive_im_pressed = 2130838010;
    public static final int im_002_send_bubble_unsuccessful_normal = 2130838011;
    public static final int im_002_send_bubble_unsuccessful_press = 2130838012;
    public static final int im_002_send_im_map = 2130838013;
    public static final int im_002_send_im_normal = 2130838014;
    public static final int im_002_send_im_pressed = 2130838015;
    /**
     * The fourteen loading frames 00 to 13 are consecutive, and frame n gives 2130838016 + n. For
     * example, 00 is 2130838016 and 13 is 2130838029. An index of 14 would reach
     * im_002_send_video_bubble_delete_normal at 2130838030.
     */
    public static final int im_002_send_image_loading_00 = 2130838016;
    public static final int im_002_send_image_loading_01 = 2130838017;
    public static final int im_002_send_image_loading_02 = 2130838018;
    public static final int im_002_send_image_loading_03 = 2130838019;
    public static final int im_002_send_image_loading_04 = 2130838020;
    public static final int im_002_send_image_loading_05 = 2130838021;
    public static final int im_002_send_image_loading_06 = 2130838022;
    public static final int im_002_send_image_loading_07 = 2130838023;
    public static final int im_002_send_image_loading_08 = 2130838024;
    public static final int im_002_send_image_loading_09 = 2130838025;
    public static final int im_002_send_image_loading_10 = 2130838026;
    public static final int im_002_send_image_loading_11 = 2130838027;
    public static final int im_002_send_image_loading_12 = 2130838028;
    public static final int im_002_send_image_loading_13 = 2130838029;
    public static final int im_002_send_video_bubble_delete_normal = 2130838030;
    public static final int im_002_send_video_bubble_delete_press = 2130838031;
    public static final int im_002_talk_bg = 2130838032;
    public static final int im_002_time_bg = 2130838033;
    public static final int im_002_video_cannot_get_bitmap_icon = 2130838034;
    public static final int im_002_video_download_failed_icon = 2130838035;
    public static final int im_002_video_middle_bubble_receive = 2130838036;
    public static final int im_002_video_middle_bubble_send = 2130838037;
    public static final int im_002_video_time_running_icon = 2130838038;
    public static final int im_002_voice_cancel = 2130838039;
    public static final int im_002_voice_not_read = 2130838040;
    /**
     * The twelve voice_power levels are consecutive, and level n gives 2130838040 + n. For
     * example, 01 is 2130838041 and 12 is 2130838052. The next id, 2130838053, is
     * im_002_voice_short, not a thirteenth level.
     */
    public static final int im_002_voice_power_01 = 2130838041;
    public static final int im_002_voice_power_02 = 2130838042;
    public static final int im_002_voice_power_03 = 2130838043;
    public static final int im_002_voice_power_04 = 2130838044;
    public static final int im_002_voice_power_05 = 2130838045;
    public static final int im_002_voice_power_06 = 2130838046;
    public static final int im_002_voice_power_07 = 2130838047;
    public static final int im_002_voice_power_08 = 2130838048;
    public static final int im_002_voice_power_09 = 2130838049;
    public static final int im_002_voice_power_10 = 2130838050;
    public static final int im_002_voice_power_11 = 2130838051;
    public static final int im_002_voice_power_12 = 2130838052;
    public static final int im_002_voice_short = 2130838053;
    public static final int im_002_voice_stop = 2130838054;
    public static final int im_003_image_send_bg = 2130838055;
    public static final int im_003_ptt_normal = 2130838056;
    public static final int im_003_ptt_pressed = 2130838057;
    public static final int im_003_shooting_video_broadcast = 2130838058;
    public static final int im_003_shooting_video_recording = 2130838059;
    public static final int im_003_shooting_video_stop = 2130838060;
    public static final int im_003_video_record_bg = 2130838061;
    public static final int im_004_input_box = 2130838062;
    public static final int im_004_more_initiate_call = 2130838063;
    public static final int im_004_more_initiate_video = 2130838064;
    public static final int im_004_more_send_bg_normal = 2130838065;
    public static final int im_004_more_send_bg_pressed = 2130838066;
    public static final int im_004_more_send_expression = 2130838067;
    public static final int im_004_more_send_file = 2130838068;
    public static final int im_004_more_send_image = 2130838069;
    public static final int im_004_more_send_location = 2130838070;
    public static final int im_004_more_send_vcard = 2130838071;
    public static final int im_004_more_send_video = 2130838072;
    public static final int im_004_more_send_voice = 2130838073;
    public static final int im_button_bg = 2130838074;
    public static final int im_button_divide_line = 2130838075;
    public static final int im_choose_mood_down_line_bg = 2130838076;
    public static final int im_choose_photo_down_bg = 2130838077;
    public static final int im_expression_button_disable = 2130838078;
    public static final int im_expression_button_normal = 2130838079;
    public static final int im_expression_button_press = 2130838080;
    public static final int im_expression_button_selector = 2130838081;
    public static final int im_expression_divide_line = 2130838082;
    public static final int im_expression_selected = 2130838083;
    public static final int im_expression_unselected = 2130838084;
    /**
     * The im_face names from applause to zy fill the 56 values 2130838085 through 2130838140 with
     * no gap, since there are 56 fields spanning a range of exactly 55. The delete entry among
     * them gets its value in the static block.
     */
    public static final int im_face_applause = 2130838085;
    public static final int im_face_ax = 2130838086;
    public static final int im_face_beer = 2130838087;
    public static final int im_face_bhys = 2130838088;
    public static final int im_face_bighug = 2130838089;
    public static final int im_face_broken_heart = 2130838090;
    public static final int im_face_bs = 2130838091;
    public static final int im_face_bz = 2130838092;
    public static final int im_face_cake = 2130838093;
    public static final int im_face_clock = 2130838094;
    public static final int im_face_danxin = 2130838095;
    /**
     * Blank final set to 2130838096 in the static block. It sits in the middle of the face run,
     * between im_face_danxin (2130838095) and im_face_dx (2130838097), so index-based walks over
     * the faces include it.
     */
    public static final int im_face_delete;
    public static final int im_face_dx = 2130838097;
    public static final int im_face_em = 2130838098;
    public static final int im_face_email = 2130838099;
    public static final int im_face_film = 2130838100;
    public static final int im_face_fn = 2130838101;
    public static final int im_face_gb = 2130838102;
    public static final int im_face_gift = 2130838103;
    public static final int im_face_id = 2130838104;
    public static final int im_face_jy = 2130838105;
    public static final int im_face_kf = 2130838106;
    public static final int im_face_kl = 2130838107;
    public static final int im_face_ku = 2130838108;
    public static final int im_face_kun = 2130838109;
    public static final int im_face_lzx = 2130838110;
    public static final int im_face_money = 2130838111;
    public static final int im_face_music = 2130838112;
    public static final int im_face_party = 2130838113;
    public static final int im_face_penguin = 2130838114;
    public static final int im_face_phone = 2130838115;
    public static final int im_face_pig = 2130838116;
    public static final int im_face_pirate = 2130838117;
    public static final int im_face_pizza = 2130838118;
    public static final int im_face_plane = 2130838119;
    public static final int im_face_qw = 2130838120;
    public static final int im_face_rain_cloud = 2130838121;
    public static final int im_face_rock = 2130838122;
    public static final int im_face_rose = 2130838123;
    public static final int im_face_sb = 2130838124;
    public static final int im_face_sdz = 2130838125;
    public static final int im_face_sheep = 2130838126;
    public static final int im_face_silly = 2130838127;
    public static final int im_face_sk = 2130838128;
    public static final int im_face_star = 2130838129;
    public static final int im_face_sun = 2130838130;
    public static final int im_face_sw = 2130838131;
    public static final int im_face_sx = 2130838132;
    public static final int im_face_ts = 2130838133;
    public static final int im_face_tst = 2130838134;
    public static final int im_face_umbrella = 2130838135;
    public static final int im_face_wave = 2130838136;
    public static final int im_face_wp = 2130838137;
    public static final int im_face_yh = 2130838138;
    public static final int im_face_yqmm = 2130838139;
    public static final int im_face_zy = 2130838140;
    public static final int im_file_icon = 2130838141;
    public static final int im_file_receive_button_normal = 2130838142;
    public static final int im_file_receive_button_press = 2130838143;
    public static final int im_file_receive_button_selector = 2130838144;
    /**
     * Blank final set to 2130838145 in the static block, between im_file_receive_button_selector
     * (2130838144) and im_group_message_video_button_normal (2130838146).
     */
    public static final int im_gif_loading;
    public static final int im_group_message_video_button_normal = 2130838146;
    public static final int im_group_message_video_button_press = 2130838147;
    public static final int im_group_message_video_button_selector = 2130838148;
    public static final int im_group_message_video_time_bg = 2130838149;
    public static final int im_group_send_bg_normal = 2130838150;
    public static final int im_group_send_bg_press = 2130838151;
    public static final int im_group_send_down_bg = 2130838152;
    public static final int im_group_send_location_bg = 2130838153;
    public static final int im_group_send_up_bg = 2130838154;
    public static final int im_groupchat_send_location_bg = 2130838155;
    public static final int im_keyboar_button_normal = 2130838156;
    public static final int im_keyboar_button_press = 2130838157;
    public static final int im_list_group_2_head = 2130838158;
    public static final int im_list_group_4_head = 2130838159;
    public static final int im_list_group_head = 2130838160;
    public static final int im_list_group_number_bg = 2130838161;
    public static final int im_map = 2130838162;
    public static final int im_map_bg = 2130838163;
    public static final int im_map_current_position = 2130838164;
    public static final int im_map_location_button_normal = 2130838165;
    public static final int im_map_location_button_press = 2130838166;
    public static final int im_map_location_button_selector = 2130838167;
    public static final int im_map_pin = 2130838168;
    public static final int im_map_target_position = 2130838169;
    /**
     * The im_more entries mostly run base, press, selector on adjacent values, as with call at
     * 2130838173 to 2130838175. Where a coming_soon variant exists, it sorts between base and
     * press. For example, file is 2130838179, file_coming_soon 2130838180, file_press 2130838181
     * and file_selector 2130838182, so there the press id is base + 2.
     */
    public static final int im_more_button_disable = 2130838170;
    public static final int im_more_button_normal = 2130838171;
    public static final int im_more_button_press = 2130838172;
    public static final int im_more_call = 2130838173;
    public static final int im_more_call_press = 2130838174;
    public static final int im_more_call_selector = 2130838175;
    public static final int im_more_camera = 2130838176;
    public static final int im_more_camera_press = 2130838177;
    public static final int im_more_camera_selector = 2130838178;
    public static final int im_more_file = 2130838179;
    public static final int im_more_file_coming_soon = 2130838180;
    public static final int im_more_file_press = 2130838181;
    public static final int im_more_file_selector = 2130838182;
    public static final int im_more_ip = 2130838183;
    public static final int im_more_ip_coming_soon = 2130838184;
    public static final int im_more_ip_press = 2130838185;
    public static final int im_more_ip_selector = 2130838186;
    public static final int im_more_map = 2130838187;
    public static final int im_more_map_press = 2130838188;
    public static final int im_more_map_selector = 2130838189;
    public static final int im_more_multiparty_call = 2130838190;
    public static final int im_more_multiparty_call_coming_soon = 2130838191;
    public static final int im_more_multiparty_call_press = 2130838192;
    public static final int im_more_multiparty_call_selector = 2130838193;
    public static final int im_more_photo = 2130838194;
    public static final int im_more_photo_press = 2130838195;
    public static final int im_more_photo_selector = 2130838196;
    public static final int im_more_record_video = 2130838197;
    public static final int im_more_record_video_press = 2130838198;
    public static final int im_more_record_video_selector = 2130838199;
    public static final int im_more_share_camera = 2130838200;
    public static final int im_more_share_camera_press = 2130838201;
    public static final int im_more_share_camera_selector = 2130838202;
    public static final int im_more_vcall = 2130838203;
    public static final int im_more_vcall_press = 2130838204;
    public static final int im_more_vcall_selector = 2130838205;
    public static final int im_more_vcard = 2130838206;
    public static final int im_more_vcard_coming_soon = 2130838207;
    public static final int im_more_vcard_press = 2130838208;
    public static final int im_more_vcard_selector = 2130838209;
    public static final int im_more_video = 2130838210;
    public static final int im_more_video_press = 2130838211;
    public static final int im_more_video_selector = 2130838212;
    public static final int im_mute_icon = 2130838213;
    public static final int im_original_select_bg = 2130838214;
    public static final int im_original_selected = 2130838215;
    /**
     * The eight programmer expressions are consecutive, so n gives 2130838215 + n: 1 is 2130838216
     * and 8 is 2130838223. selected and unselected follow at 2130838224 and 2130838225. The
     * matching gif n is 2130838225 + n, exactly 10 above expression n.
     */
    public static final int im_programmer_expression_1 = 2130838216;
    public static final int im_programmer_expression_2 = 2130838217;
    public static final int im_programmer_expression_3 = 2130838218;
    public static final int im_programmer_expression_4 = 2130838219;
    public static final int im_programmer_expression_5 = 2130838220;
    public static final int im_programmer_expression_6 = 2130838221;
    public static final int im_programmer_expression_7 = 2130838222;
    public static final int im_programmer_expression_8 = 2130838223;
    public static final int im_programmer_expression_selected = 2130838224;
    public static final int im_programmer_expression_unselected = 2130838225;
    /**
     * Blank finals im_programmer_gif_1 to _8 get 2130838226 to 2130838233 in the static block. For
     * example, gif_3 is 2130838228, which is im_programmer_expression_3 (2130838218) plus 10.
     * Because they are blank, none of them can be a switch case label.
     */
    public static final int im_programmer_gif_1;
    public static final int im_programmer_gif_2;
    public static final int im_programmer_gif_3;
    public static final int im_programmer_gif_4;
    public static final int im_programmer_gif_5;
    public static final int im_programmer_gif_6;
    public static final int im_programmer_gif_7;
    public static final int im_programmer_gif_8;
    public static final int im_progress_bar_bg = 2130838234;
    public static final int im_progress_delete_normal = 2130838235;
    public static final int im_progress_delete_press = 2130838236;
    public static final int im_progress_delete_selector = 2130838237;
    public static final int im_progress_down = 2130838238;
    public static final int im_progress_up = 2130838239;
    public static final int im_ptt_button = 2130838240;
    public static final int im_ptt_button_press = 2130838241;
    public static final int im_ptt_recording_schedule = 2130838242;
    public static final int im_ptt_recording_schedule_warning = 2130838243;
    public static final int im_readed = 2130838244;
    public static final int im_receive_action = 2130838245;
    public static final int im_receive_map_bubble_normal = 2130838246;
    public static final int im_receive_map_bubble_press = 2130838247;
    public static final int im_receive_photo_bubble_normal = 2130838248;
    public static final int im_receive_photo_bubble_press = 2130838249;
    public static final int im_receive_photo_bubble_up = 2130838250;
    public static final int im_receive_sound = 2130838251;
    /**
     * The three receive sound_playing frames are consecutive at 2130838252 to 2130838254. The send
     * frames at 2130838298 to 2130838300 use the same 01 to 03 suffixes, each 46 higher.
     */
    public static final int im_receive_sound_playing_01 = 2130838252;
    public static final int im_receive_sound_playing_02 = 2130838253;
    public static final int im_receive_sound_playing_03 = 2130838254;
    public static final int im_receive_txt_bubble_normal = 2130838255;
    public static final int im_receive_txt_bubble_press = 2130838256;
    public static final int im_receive_vcard_bubble_normal = 2130838257;
    public static final int im_receive_vcard_bubble_press = 2130838258;
    public static final int im_receive_voice_bubble_normal = 2130838259;
    public static final int im_receive_voice_bubble_press = 2130838260;
    /**
     * The seals expressions repeat the programmer layout: n gives 2130838260 + n (1 is 2130838261,
     * 8 is 2130838268), selected and unselected follow at 2130838269 and 2130838270, and the gif
     * for expression n is 10 higher.
     */
    public static final int im_seals_expression_1 = 2130838261;
    public static final int im_seals_expression_2 = 2130838262;
    public static final int im_seals_expression_3 = 2130838263;
    public static final int im_seals_expression_4 = 2130838264;
    public static final int im_seals_expression_5 = 2130838265;
    public static final int im_seals_expression_6 = 2130838266;
    public static final int im_seals_expression_7 = 2130838267;
    public static final int im_seals_expression_8 = 2130838268;
    public static final int im_seals_expression_selected = 2130838269;
    public static final int im_seals_expression_unselected = 2130838270;
    /**
     * Blank finals im_seals_gif_1 to _8 get 2130838271 to 2130838278 in the static block. For
     * example, gif_1 is 2130838271, which is im_seals_expression_1 (2130838261) plus 10.
     */
    public static final int im_seals_gif_1;
    public static final int im_seals_gif_2;
    public static final int im_seals_gif_3;
    public static final int im_seals_gif_4;
    public static final int im_seals_gif_5;
    public static final int im_seals_gif_6;
    public static final int im_seals_gif_7;
    public static final int im_seals_gif_8;
    /**
     * The send button control runs disable, normal, press, selector at 2130838279 to 2130838282.
     * The send_failed triple follows at 2130838283 to 2130838285.
     */
    public static final int im_send_button_disable = 2130838279;
    public static final int im_send_button_normal = 2130838280;
    public static final int im_send_button_press = 2130838281;
    public static final int im_send_button_selector = 2130838282;
    public static final int im_send_failed = 2130838283;
    public static final int im_send_failed_press = 2130838284;
    public static final int im_send_failed_selector = 2130838285;
    /**
     * The im_send_ip failure pair is failed 2130838287 and failed_press 2130838288, directly after
     * the plain send_ip at 2130838286.
     */
    public static final int im_send_ip = 2130838286;
    public static final int im_send_ip_failed = 2130838287;
    public static final int im_send_ip_failed_press = 2130838288;
    public static final int im_send_map_bubble_normal = 2130838289;
    public static final int im_send_map_bubble_press = 2130838290;
    public static final int im_send_photo_bubble_normal = 2130838291;
    public static final int im_send_photo_bubble_press = 2130838292;
    public static final int im_send_photo_bubble_up = 2130838293;
    public static final int im_send_photo_current = 2130838294;
    public static final int im_send_photo_current_press = 2130838295;
    public static final int im_send_photo_current_selector = 2130838296;
    public static final int im_send_sound = 2130838297;
    public static final int im_send_sound_playing_01 = 2130838298;
    public static final int im_send_sound_playing_02 = 2130838299;
    public static final int im_send_sound_playing_03 = 2130838300;
    public static final int im_send_txt_bubble_normal = 2130838301;
    public static final int im_send_txt_bubble_press = 2130838302;
    public static final int im_send_vcard_bubble_normal = 2130838303;
    public static final int im_send_vcard_bubble_press = 2130838304;
    public static final int im_send_voice_bubble_normal = 2130838305;
    public static final int im_send_voice_bubble_press = 2130838306;
    public static final int im_sent_success = 2130838307;
    public static final int im_sound_button_disable = 2130838308;
    public static final int im_sound_button_normal = 2130838309;
    public static final int im_sound_button_press = 2130838310;
    public static final int im_tab_normal = 2130838311;
    public static final int im_tab_press = 2130838312;
    public static final int im_time_bg = 2130838313;
    public static final int im_vcard_head_bg = 2130838314;
    /**
     * The left and right video buttons each pair a base with press (2130838315 and 2130838316 for
     * left, 2130838317 and 2130838318 for right). Their two selectors come afterwards at
     * 2130838319 and 2130838320.
     */
    public static final int im_video_button_left = 2130838315;
    public static final int im_video_button_left_press = 2130838316;
    public static final int im_video_button_right = 2130838317;
    public static final int im_video_button_right_press = 2130838318;
    public static final int im_video_button_selector_left = 2130838319;
    public static final int im_video_button_selector_right = 2130838320;
    public static final int im_video_play_normal = 2130838321;
    public static final int im_video_play_press = 2130838322;
    public static final int im_video_play_selector = 2130838323;
    public static final int im_video_send_time_bg = 2130838324;
    public static final int im_video_send_time_left_bg = 2130838325;
    public static final int im_video_send_time_right_bg = 2130838326;
    public static final int im_video_time_bg = 2130838327;
    public static final int im_word_button_normal = 2130838328;
    public static final int im_word_button_press = 2130838329;
    public static final int line = 2130838330;
    /**
     * The lock icon triple runs normal 2130838331, select 2130838332, selector 2130838333. The
     * next field, login_002_account_selector, is 2130838335, and no field in this class holds
     * 2130838334.
     */
    public static final int lock_icon_normal = 2130838331;
    public static final int lock_icon_select = 2130838332;
    public static final int lock_icon_selector = 2130838333;
    public static final int login_002_account_selector = 2130838335;
    public static final int login_002_login_button_selector = 2130838336;
    public static final int login_002_password_selector = 2130838337;
    /**
     * The login account and password fields pair normal with selected on adjacent values: account
     * is 2130838338 and 2130838339, password is 2130838341 and 2130838342.
     */
    public static final int login_account_normal = 2130838338;
    public static final int login_account_selected = 2130838339;
    public static final int login_country_code_bg_selector = 2130838340;
    public static final int login_password_normal = 2130838341;
    public static final int login_password_selected = 2130838342;
    public static final int login_rcs_logo = 2130838343;
    public static final int login_tab_normal = 2130838344;
    public static final int login_tab_selected = 2130838345;
    public static final int login_tips_bg = 2130838346;
    public static final int main_001_back_normal = 2130838347;
    public static final int main_001_back_press = 2130838348;
    public static final int main_001_delete_nomal = 2130838349;
    public static final int main_001_delete_press = 2130838350;
    public static final int main_001_drawer_shadow = 2130838351;
    public static final int main_001_left_menu_bottom_bg = 2130838352;
    public static final int main_001_more_normal = 2130838353;
    public static final int main_001_more_press = 2130838354;
    public static final int main_001_title_add_contact_normal = 2130838355;
    public static final int main_001_title_add_contact_press = 2130838356;
    public static final int main_002_alert_dialog_public_icon = 2130838357;
    public static final int main_002_arrowhead_right = 2130838358;
    public static final int main_002_audio = 2130838359;
    public static final int main_002_avatar_keepout = 2130838360;
    public static final int main_002_busy = 2130838361;
    public static final int main_002_detail_apeak_line = 2130838362;
    public static final int main_002_detail_plane_line = 2130838363;
    public static final int main_002_edit_text_bg = 2130838364;
    public static final int main_002_floating_window_line = 2130838365;
    public static final int main_002_message_notice_background = 2130838366;
    public static final int main_002_offline = 2130838367;
    public static final int main_002_online = 2130838368;
    public static final int main_002_public_divide_line_bg = 2130838369;
    public static final int main_002_uncall = 2130838370;
    public static final int main_002_unread_message = 2130838371;
    public static final int main_003_group = 2130838372;
    public static final int main_003_group_press = 2130838373;
    public static final int main_003_message = 2130838374;
    public static final int main_003_message_point = 2130838375;
    public static final int main_003_metting = 2130838376;
    public static final int main_003_metting_press = 2130838377;
    public static final int main_004_logout_normal = 2130838378;
    public static final int main_004_logout_press = 2130838379;
    public static final int main_004_setting_normal = 2130838380;
    public static final int main_004_setting_press = 2130838381;
    public static final int main_004_side_bar_blue_bg = 2130838382;
    public static final int main_004_side_bar_logout_normal_bg = 2130838383;
    public static final int main_004_side_bar_logout_press_bg = 2130838384;
    /**
     * The main_selector suffixes are not spaced like their values: 003 is 2130838385, 007 is
     * 2130838386, and 014 is 2130838392.
     */
    public static final int main_selector_003_tab_groups = 2130838385;
    public static final int main_selector_007_back = 2130838386;
    public static final int main_selector_008_more = 2130838387;
    public static final int main_selector_010_title_right_button = 2130838388;
    public static final int main_selector_011_title_text = 2130838389;
    public static final int main_selector_012_logout = 2130838390;
    public static final int main_selector_013_logout_bg = 2130838391;
    public static final int main_selector_014_setting = 2130838392;
    /**
     * main_tab_more_message_selector is 2130838396, three above main_selector_014_setting at
     * 2130838392. map_titlebar_text_selector follows at 2130838398. No field in this class holds
     * 2130838393 through 2130838395 or 2130838397.
     */
    public static final int main_tab_more_message_selector = 2130838396;
    public static final int map_titlebar_text_selector = 2130838398;
    public static final int meet_002_addcontact_batton = 2130838399;
    public static final int meet_002_arrowhead_01 = 2130838400;
    public static final int meet_002_arrowhead_02 = 2130838401;
    public static final int meet_002_select_nomal = 2130838402;
    public static final int meet_002_select_press = 2130838403;
    public static final int message_add_member_selector = 2130838404;
    public static final int message_background = 2130838405;
    public static final int messaging_bg_001_show_time = 2130838406;
    /**
     * The three message status icons sort by name, not by delivery order: delivered 2130838407,
     * has_been_read 2130838408, sent 2130838409.
     */
    public static final int messaging_icon_001_001_status_delivered = 2130838407;
    public static final int messaging_icon_001_002_status_has_been_read = 2130838408;
    public static final int messaging_icon_001_003_status_sent = 2130838409;
    public static final int messaging_icon_001_conversation_top = 2130838410;
    public static final int messaging_selector_001_image_preview_title_back = 2130838411;
    public static final int messaging_selector_002_single_chat = 2130838412;
    public static final int messaging_selector_003_group_chat = 2130838413;
    /**
     * The messaging_selector suffixes map to values unevenly. 003 is 2130838413 and 005 is
     * 2130838414, and 009_2 (2130838418) sorts before 009 (2130838419). From 010 upward, suffix n
     * gives 2130838410 + n. For example, 010 is 2130838420 and 035 is 2130838445.
     */
    public static final int messaging_selector_005_face_input_page_indicator = 2130838414;
    public static final int messaging_selector_006_msg_state = 2130838415;
    public static final int messaging_selector_007_attach_page_indicator = 2130838416;
    public static final int messaging_selector_008_ptt_mic = 2130838417;
    public static final int messaging_selector_009_2_keyboard = 2130838418;
    public static final int messaging_selector_009_keyboard = 2130838419;
    public static final int messaging_selector_010_failed_retry = 2130838420;
    public static final int messaging_selector_011_loading_progress = 2130838421;
    public static final int messaging_selector_012_voice_power = 2130838422;
    public static final int messaging_selector_013_take_video = 2130838423;
    public static final int messaging_selector_014_ptt_playing_left = 2130838424;
    public static final int messaging_selector_015_ptt_playing_right = 2130838425;
    public static final int messaging_selector_016_more_functions = 2130838426;
    public static final int messaging_selector_017_function_item = 2130838427;
    public static final int messaging_selector_018_send_button = 2130838428;
    public static final int messaging_selector_019_send_common_bubble = 2130838429;
    public static final int messaging_selector_020_send_file_bubble = 2130838430;
    public static final int messaging_selector_021_receive_common_bubble = 2130838431;
    public static final int messaging_selector_022_receive_file_bubble = 2130838432;
    public static final int messaging_selector_023_cancel_running = 2130838433;
    public static final int messaging_selector_024_left_button = 2130838434;
    public static final int messaging_selector_025_send_photo_bubble = 2130838435;
    public static final int messaging_selector_026_receive_photo_bubble = 2130838436;
    public static final int messaging_selector_027_face = 2130838437;
    public static final int messaging_selector_028_receive_ptt_bubble = 2130838438;
    public static final int messaging_selector_029_send_ptt_bubble = 2130838439;
    public static final int messaging_selector_030_send_map_bubble = 2130838440;
    public static final int messaging_selector_031_receive_map_bubble = 2130838441;
    public static final int messaging_selector_032_cancel_send_mass_message = 2130838442;
    public static final int messaging_selector_033_select_one_mass_log = 2130838443;
    public static final int messaging_selector_034_send_vcard_bubble = 2130838444;
    public static final int messaging_selector_035_recevie_vcard_bubble = 2130838445;
    public static final int messaging_shape_001_round_corner = 2130838446;
    /**
     * The sigal_anim ids form three colour blocks of six frames: green 2130838447 to 2130838452,
     * red 2130838453 to 2130838458, yellow 2130838459 to 2130838464. The same frame number is 6
     * apart between colours. For example, red frame 4 is 2130838456, which is green frame 4
     * (2130838450) plus 6.
     */
    public static final int mobile_green_sigal_anim_1 = 2130838447;
    public static final int mobile_green_sigal_anim_2 = 2130838448;
    public static final int mobile_green_sigal_anim_3 = 2130838449;
    public static final int mobile_green_sigal_anim_4 = 2130838450;
    public static final int mobile_green_sigal_anim_5 = 2130838451;
    public static final int mobile_green_sigal_anim_6 = 2130838452;
    public static final int mobile_red_sigal_anim_1 = 2130838453;
    public static final int mobile_red_sigal_anim_2 = 2130838454;
    public static final int mobile_red_sigal_anim_3 = 2130838455;
    public static final int mobile_red_sigal_anim_4 = 2130838456;
    public static final int mobile_red_sigal_anim_5 = 2130838457;
    public static final int mobile_red_sigal_anim_6 = 2130838458;
    public static final int mobile_yellow_sigal_anim_1 = 2130838459;
    public static final int mobile_yellow_sigal_anim_2 = 2130838460;
    public static final int mobile_yellow_sigal_anim_3 = 2130838461;
    public static final int mobile_yellow_sigal_anim_4 = 2130838462;
    public static final int mobile_yellow_sigal_anim_5 = 2130838463;
    public static final int mobile_yellow_sigal_anim_6 = 2130838464;
    public static final int more_about_application_icon = 2130838465;
    public static final int more_about_extension_tv_icon = 2130838466;
    public static final int more_about_rcs_icon = 2130838467;
    public static final int more_add_button = 2130838468;
    public static final int more_add_button_press = 2130838469;
    public static final int more_call_message_icon = 2130838470;
    public static final int more_coming_soon = 2130838471;
    /**
     * more_detele_button (2130838472) and more_detele_head (2130838474) each have a _press entry
     * on the next value, 2130838473 and 2130838475.
     */
    public static final int more_detele_button = 2130838472;
    public static final int more_detele_button_press = 2130838473;
    public static final int more_detele_head = 2130838474;
    public static final int more_detele_head_press = 2130838475;
    public static final int more_divide_line_bg = 2130838476;
    public static final int more_empty_icon = 2130838477;
    public static final int more_favorites_icon = 2130838478;
    public static final int more_favorites_icon_press = 2130838479;
    public static final int more_gift = 2130838480;
    public static final int more_gift_icon = 2130838481;
    public static final int more_gift_press = 2130838482;
    public static final int more_gift_red = 2130838483;
    public static final int more_head_bg = 2130838484;
    public static final int more_head_setting = 2130838485;
    public static final int more_head_setting_press = 2130838486;
    public static final int more_home_bg = 2130838487;
    public static final int more_list_message_delete = 2130838488;
    public static final int more_list_message_normal = 2130838489;
    public static final int more_list_message_selector = 2130838490;
    public static final int more_logout_icon = 2130838491;
    public static final int more_mayknow_icon = 2130838492;
    public static final int more_mayknow_icon_press = 2130838493;
    public static final int more_mayknown_head_bg = 2130838494;
    public static final int more_mayknown_save_button = 2130838495;
    public static final int more_mayknown_save_button_press = 2130838496;
    public static final int more_message_bg = 2130838497;
    public static final int more_message_checkbox = 2130838498;
    public static final int more_message_gift_selector = 2130838499;
    public static final int more_message_missed_call_selector = 2130838500;
    public static final int more_message_red_point = 2130838501;
    public static final int more_message_system_message_selector = 2130838502;
    public static final int more_missed_call = 2130838503;
    public static final int more_missed_call_icon = 2130838504;
    public static final int more_missed_call_press = 2130838505;
    public static final int more_missed_call_red = 2130838506;
    public static final int more_new = 2130838507;
    /**
     * more_off (2130838508), more_on (2130838509) and more_on_action (2130838510) are three
     * separate ids. Off sorts before on, so off is on − 1.
     */
    public static final int more_off = 2130838508;
    public static final int more_on = 2130838509;
    public static final int more_on_action = 2130838510;
    public static final int more_profile_button_other = 2130838511;
    public static final int more_profile_button_other_press = 2130838512;
    public static final int more_profile_edit_expression = 2130838513;
    public static final int more_profile_edit_expression_press = 2130838514;
    public static final int more_profile_facebook = 2130838515;
    public static final int more_profile_facebook_press = 2130838516;
    public static final int more_rewards_guide_tips = 2130838517;
    public static final int more_right_title_share_selector = 2130838518;
    public static final int more_selector_000_func_others = 2130838519;
    public static final int more_selector_001_func_mayknown = 2130838520;
    public static final int more_selector_002_func_secret = 2130838521;
    public static final int more_selector_003_func_settings = 2130838522;
    public static final int more_selector_004_func_favorites = 2130838523;
    public static final int more_selector_005_may_known = 2130838524;
    public static final int more_selector_006_edit_face = 2130838525;
    public static final int more_selector_007_upload_contact = 2130838526;
    public static final int more_selector_008_restore_contact = 2130838527;
    public static final int more_sendcontacttotv_icon = 2130838528;
    public static final int more_settings_aboutrcs_logo = 2130838529;
    public static final int more_settings_contactsmanagements_restore_icon = 2130838530;
    public static final int more_settings_contactsmanagements_restore_icon_press = 2130838531;
    public static final int more_settings_contactsmanagements_upload_icon = 2130838532;
    public static final int more_settings_contactsmanagements_upload_icon_press = 2130838533;
    public static final int more_settings_icon = 2130838534;
    public static final int more_settings_icon_press = 2130838535;
    public static final int more_settings_plugs_facebook_icon = 2130838536;
    public static final int more_settings_plugs_facebook_icon_press = 2130838537;
    public static final int more_share = 2130838538;
    public static final int more_share_press = 2130838539;
    public static final int more_share_to_friends_icon = 2130838540;
    public static final int more_switch_button = 2130838541;
    public static final int more_system = 2130838542;
    public static final int more_system_message_icon = 2130838543;
    public static final int more_system_press = 2130838544;
    public static final int more_system_red = 2130838545;
    public static final int more_title_message = 2130838546;
    public static final int more_title_message_press = 2130838547;
    public static final int more_title_message_red_point = 2130838548;
    public static final int more_title_message_red_point_selector = 2130838549;
    public static final int more_title_message_selector = 2130838550;
    public static final int more_title_share = 2130838551;
    public static final int more_title_share_press = 2130838552;
    public static final int more_title_share_selector = 2130838553;
    public static final int more_white_bg = 2130838554;
    public static final int more_whocanseeme_icon = 2130838555;
    public static final int more_whocanseeme_icon_press = 2130838556;
    public static final int more_wonderful_bg = 2130838557;
    public static final int multi_call_participant_call_animation = 2130838558;
    public static final int multi_video_call_participant_call_animation = 2130838559;
    public static final int new_friends = 2130838560;
    public static final int new_friends_red = 2130838561;
    public static final int new_friends_red_02 = 2130838562;
    public static final int phone_contacts = 2130838563;
    public static final int phone_icon_normal = 2130838564;
    public static final int phone_icon_select = 2130838565;
    public static final int phone_icon_selector = 2130838566;
    public static final int phonecontacts_detial_tips = 2130838567;
    public static final int pres_facebook = 2130838568;
    public static final int pres_sina = 2130838569;
    public static final int pres_twitter = 2130838570;
    /**
     * progressbar_1 and progressbar_2 are 2130838571 and 2130838572. The ptt schedule bar and its
     * warning variant follow at 2130838573 and 2130838574.
     */
    public static final int progressbar_1 = 2130838571;
    public static final int progressbar_2 = 2130838572;
    public static final int progressbar_ptt_schedule = 2130838573;
    public static final int progressbar_ptt_schedule_warning = 2130838574;
    public static final int prompt_bg = 2130838575;
    /**
     * The qos_info ids follow name order, down 2130838576, middle 2130838577, up 2130838578,
     * rather than any visual top-to-bottom order.
     */
    public static final int qos_info_down = 2130838576;
    public static final int qos_info_middle = 2130838577;
    public static final int qos_info_up = 2130838578;
    public static final int radio_normal = 2130838579;
    public static final int radio_selected = 2130838580;
    public static final int rectangle_bg = 2130838581;
    public static final int red_point = 2130838582;
    /**
     * refresh, refreshing and refreshing_anim are consecutive at 2130838583 to 2130838585.
     */
    public static final int refresh = 2130838583;
    public static final int refreshing = 2130838584;
    public static final int refreshing_anim = 2130838585;
    public static final int share_alert_dialog_button_selector = 2130838586;
    public static final int share_app_android = 2130838587;
    public static final int share_app_comesoon = 2130838588;
    public static final int share_app_iphone = 2130838589;
    public static final int share_button_bg = 2130838590;
    public static final int share_button_bg_press = 2130838591;
    public static final int share_copy = 2130838592;
    public static final int share_friends = 2130838593;
    public static final int share_friends_later = 2130838594;
    public static final int share_message = 2130838595;
    public static final int share_message_later = 2130838596;
    public static final int share_wechat = 2130838597;
    public static final int share_wechat_later = 2130838598;
    public static final int shared_to_wx = 2130838599;
    public static final int sign_up_btn_bg = 2130838600;
    public static final int signup_normal = 2130838601;
    public static final int signup_press = 2130838602;
    /**
     * The switch button on id (2130838603) is one below the off id (2130838604), the reverse of
     * more_on and more_off.
     */
    public static final int switch_button_001_on = 2130838603;
    public static final int switch_button_002_off = 2130838604;
    public static final int temp = 2130838605;
    public static final int title_bottom_diliver = 2130838606;
    /**
     * toast_send_success is 2130838608 and the next field, ua_rlv_di_list_head, is 2130838610. No
     * field in this class holds 2130838609.
     */
    public static final int toast_send_failed = 2130838607;
    public static final int toast_send_success = 2130838608;
    public static final int ua_rlv_di_list_head = 2130838610;
    public static final int ua_rlv_list_head_bluearrow = 2130838611;
    public static final int video_animation_bg = 2130838612;
    public static final int video_animation_icon = 2130838613;
    public static final int video_button_red = 2130838614;
    public static final int video_button_red_press = 2130838615;
    public static final int video_call_contrl_answer_bg = 2130838616;
    public static final int video_call_contrl_answer_bg_press = 2130838617;
    /**
     * video_call_contrl_answer_switchtovioce_nor (2130838618) and _normal (2130838619) are
     * different fields with different values. Code must use the exact name it means, since the two
     * ids are not interchangeable.
     */
    public static final int video_call_contrl_answer_switchtovioce_nor = 2130838618;
    public static final int video_call_contrl_answer_switchtovioce_normal = 2130838619;
    public static final int video_call_contrl_answer_switchtovioce_press = 2130838620;
    public static final int video_call_contrl_answer_video = 2130838621;
    public static final int video_call_contrl_answer_video_press = 2130838622;
    public static final int video_call_contrl_answer_video_selector = 2130838623;
    public static final int video_call_contrl_answer_voice = 2130838624;
    /**
     * The end controls run from 2130838625 to 2130838631: end, end2, end_bg, end_bg_2,
     * end_bg_press, end_bg_press_2, end_small. The press variant of end_bg_2 is therefore end_bg_2
     * + 2, not + 1.
     */
    public static final int video_call_contrl_end = 2130838625;
    public static final int video_call_contrl_end2 = 2130838626;
    public static final int video_call_contrl_end_bg = 2130838627;
    public static final int video_call_contrl_end_bg_2 = 2130838628;
    public static final int video_call_contrl_end_bg_press = 2130838629;
    public static final int video_call_contrl_end_bg_press_2 = 2130838630;
    public static final int video_call_contrl_end_small = 2130838631;
    public static final int video_chairman_management = 2130838632;
    public static final int video_chairman_management_press = 2130838633;
    public static final int video_contrl_button_switch = 2130838634;
    public static final int video_contrl_button_switch_press = 2130838635;
    public static final int video_mute_big = 2130838636;
    public static final int video_mute_small = 2130838637;
    public static final int video_shadow_bg_down = 2130838638;
    public static final int video_shadow_bg_up = 2130838639;
    public static final int video_small_screen_frame_bg = 2130838640;
    /**
     * The videocall frames 1 to 3 are consecutive at 2130838641 to 2130838643, followed by failure
     * at 2130838644 and connecting at 2130838645. Frame k is 2130838640 + k for k from 1 to 3.
     */
    public static final int videocall_calling_1 = 2130838641;
    public static final int videocall_calling_2 = 2130838642;
    public static final int videocall_calling_3 = 2130838643;
    public static final int videocall_calling_failure = 2130838644;
    public static final int videocall_connecting = 2130838645;
    /**
     * The voicecall frames continue straight after videocall_connecting. The first frame's field
     * is named voicecall_calling_1x (2130838646), while frames 2 and 3 are _2 and _3 (2130838647,
     * 2130838648). A name built by appending 1 to voicecall_calling_ matches no field here.
     */
    public static final int voicecall_calling_1x = 2130838646;
    public static final int voicecall_calling_2 = 2130838647;
    public static final int voicecall_calling_3 = 2130838648;
    public static final int voicecall_connecting = 2130838649;
    /**
     * welcome1 to welcome3 are consecutive at 2130838650 to 2130838652, ahead of the
     * welcome_screen names, which start at 2130838653.
     */
    public static final int welcome1 = 2130838650;
    public static final int welcome2 = 2130838651;
    public static final int welcome3 = 2130838652;
    public static final int welcome_screen_1 = 2130838653;
    public static final int welcome_screen_3 = 2130838654;
    public static final int welcome_screen_3_logo = 2130838655;
    /**
     * welcome_screen_3_logo is 2130838655 and welcome_screen_button_normal is 2130838657. No field
     * in this class holds 2130838656, so the button ids are not logo + 1.
     */
    public static final int welcome_screen_button_normal = 2130838657;
    public static final int welcome_screen_button_press = 2130838658;
    public static final int welcome_screen_content_2 = 2130838659;
    public static final int welcome_screen_content_3 = 2130838660;
    /**
     * Highest value in the table, 1157 above album's 2130837504. There are gaps, so fewer than
     * 1158 fields use this range.
     */
    public static final int welcome_screen_content_4 = 2130838661;

    static {
        // Runs once, during this class's initialization, and gives each of the 25 blank-final
        // fields its only value. Java rejects the class at compile time if any blank static final
        // is left unassigned here or assigned twice. The assignments go in rising value order,
        // matching each field's slot among its declared neighbours.
        base_layerlist_001_face = 2130837515;
        base_layerlist_001_face_programmer = 2130837516;
        base_layerlist_001_face_seals = 2130837517;
        // 2130837536 sits between base_selector_006_gray_green_button (2130837535) and
        // base_selector_008_alert_dialog_mid_selector (2130837537).
        base_selector_007_alert_dialog_down_selector = 2130837536;
        // The next five assignments each fill a single slot between two initialized neighbours.
        // For example, common_default_avatar_e gets 2130837693, between avatar_d at 2130837692 and
        // common_default_rcs at 2130837694.
        common_default_avatar_e = 2130837693;
        common_floating_middle_bg = 2130837706;
        common_search = 2130837757;
        im_face_delete = 2130838096;
        im_gif_loading = 2130838145;
        // These eight values are consecutive, so gif n is 2130838225 + n. The run sits right after
        // im_programmer_expression_unselected (2130838225) and ends just below im_progress_bar_bg
        // (2130838234).
        im_programmer_gif_1 = 2130838226;
        im_programmer_gif_2 = 2130838227;
        im_programmer_gif_3 = 2130838228;
        im_programmer_gif_4 = 2130838229;
        im_programmer_gif_5 = 2130838230;
        im_programmer_gif_6 = 2130838231;
        im_programmer_gif_7 = 2130838232;
        im_programmer_gif_8 = 2130838233;
        // These eight values are consecutive, so gif n is 2130838270 + n. The run sits right after
        // im_seals_expression_unselected (2130838270) and ends just below im_send_button_disable
        // (2130838279).
        im_seals_gif_1 = 2130838271;
        im_seals_gif_2 = 2130838272;
        im_seals_gif_3 = 2130838273;
        im_seals_gif_4 = 2130838274;
        im_seals_gif_5 = 2130838275;
        im_seals_gif_6 = 2130838276;
        im_seals_gif_7 = 2130838277;
        // Last assignment of the block. After it, all 25 blank finals hold their values, and any
        // class reading them sees these values rather than the default 0.
        im_seals_gif_8 = 2130838278;
    }
}
