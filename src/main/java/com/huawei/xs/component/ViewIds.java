/*
 * Gathers view ids as named int constants on one final class that has only public static final int
 * fields and no methods or state. Most fields copy the entry of the same name from R.id. Because
 * the file imports nothing, that unqualified R must be a class in this same package. The other
 * fields hold literal integers written here, and the long run at the end holds nothing else.
 * Callers read the fields directly, such as ViewIds.btn_ok, so there is no call order to keep.
 * Changing a field here changes only the number callers compare against, not the id that any view
 * carries.
 */
package com.huawei.xs.component;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java still gives it
 * an implicit public no-argument constructor. Every field is static, so no instance is needed to
 * read one.
 */
public final class ViewIds
{
    /**
     * Each alias like this one is only as stable as the R.id field it reads. If R.id.uprow is
     * itself a compile-time constant, this field becomes one too. Javac then copies the number
     * into every class that reads ViewIds.uprow, so callers pick up a changed id only when they
     * are recompiled. If the R.id entry is removed or renamed, this initializer stops compiling.
     */
    public static final int uprow = R.id.uprow;
    
    public static final int up_left_element = R.id.up_left_element;
    
    public static final int up_center_element1 = R.id.up_center_element1;
    
    public static final int up_right_element = R.id.up_right_element;
    
    /**
     * The down-row fields mirror the up-row ones but are separate R.id entries. Renaming a field
     * on the left does not rename the layout id it reads. Only the R.id name on the right has to
     * exist exactly as written.
     */
    public static final int downrow = R.id.downrow;
    
    public static final int down_left_element = R.id.down_left_element;
    
    public static final int down_center_element1 = R.id.down_center_element1;
    
    public static final int down_right_element = R.id.down_right_element;
    
    public static final int list_foot = R.id.list_foot;
    
    public static final int ll_ua_rlv_footer = R.id.ll_ua_rlv_footer;
    
    public static final int pbar_ua_rlv_loading = R.id.pbar_ua_rlv_loading;
    
    public static final int tv_ua_rlv_msg = R.id.tv_ua_rlv_msg;
    
    public static final int arrowheader_item = R.id.arrowheader_item;
    
    /**
     * decode_bitmap and the later decode_bitmap_succeeded, decode_bitmap_failed and
     * decode_bitmap_exception are four separate R.id entries. Each takes its own value from R
     * rather than an offset from this one.
     */
    public static final int decode_bitmap = R.id.decode_bitmap;
    
    /**
     * both, midStyle and buttomStyle come from R.id, while defaltStyle, topStyle, horizontal and
     * vertical are literals in the final block. Callers read both kinds the same way, but only the
     * R.id kind follows a rebuilt resource table.
     */
    public static final int both = R.id.both;
    
    public static final int midStyle = R.id.midStyle;
    
    public static final int buttomStyle = R.id.buttomStyle;
    
    /**
     * tag_first and tag_second hold whatever values R assigns. Code that needs distinct keys gets
     * them only because R gives distinct entries distinct numbers, not from anything in this
     * class.
     */
    public static final int tag_first = R.id.tag_first;
    
    public static final int tag_second = R.id.tag_second;
    
    public static final int left_showimg = R.id.left_showimg;
    
    public static final int left_top = R.id.left_top;
    
    public static final int login_page = R.id.login_page;
    
    public static final int login_edit_account = R.id.login_edit_account;
    
    public static final int login_edit_password = R.id.login_edit_password;
    
    public static final int login_btn_login = R.id.login_btn_login;
    
    /**
     * login_country_code_content is one of several country-code ids. The login_layout_country_code
     * trio and the login_country_code_txt and loging_country_code fields further down are each
     * read from R.id on their own.
     */
    public static final int login_country_code_content = R.id.login_country_code_content;
    
    public static final int ibtn_left = R.id.ibtn_left;
    
    public static final int im_show_image_view_pager = R.id.im_show_image_view_pager;
    
    public static final int rl_image_title = R.id.rl_image_title;
    
    public static final int surfaceView = R.id.surfaceView;
    
    public static final int call_transfer = R.id.call_transfer;
    
    /**
     * video_call_outgoing_menu_1 is read from R.id, but video_call_outgoing_menu_2 in the final
     * block is the literal 2131165424. The two numbers are therefore not kept adjacent or ordered
     * by any shared source.
     */
    public static final int video_call_outgoing_menu_1 = R.id.video_call_outgoing_menu_1;
    
    public static final int buttonSend = R.id.buttonSend;
    
    public static final int im_group_layout_root = R.id.im_group_layout_root;
    
    public static final int message_setting_tips_bar = R.id.message_setting_tips_bar;
    
    public static final int cs_text_view = R.id.cs_text_view;
    
    public static final int term_text_view = R.id.term_text_view;
    
    public static final int btn_audio_answer = R.id.btn_audio_answer;
    
    /**
     * alert_dialog_message comes from R.id, while alert_dialog_message1 (2131165278) and
     * alert_dialog_message2 (2131165279) are literals at the end. That makes three unrelated
     * constants despite the shared prefix.
     */
    public static final int alert_dialog_message = R.id.alert_dialog_message;
    
    public static final int btn_confirm = R.id.btn_confirm;
    
    public static final int btn_cancel = R.id.btn_cancel;
    
    public static final int textView = R.id.textView;
    
    public static final int layout_edit_dialog_tips = R.id.layout_edit_dialog_tips;
    
    public static final int layout_edit_dialog_right_button = R.id.layout_edit_dialog_right_button;
    
    /**
     * progress_bar_layout differs from the later literals progressbar (2131165268) and
     * progressBar1 (2131166221) only in case and underscores. Java names are case-sensitive, so
     * all three are separate fields with separate values.
     */
    public static final int progress_bar_layout = R.id.progress_bar_layout;
    
    public static final int thumbnail = R.id.thumbnail;
    
    public static final int download_detail = R.id.download_detail;
    
    public static final int download_video_size_and_time = R.id.download_video_size_and_time;
    
    public static final int group_chat_status = R.id.group_chat_status;
    
    /**
     * tv_msg is an R.id alias. tv_tips_message and tv_menu_name further down are literals, so a
     * shared tv_ prefix says nothing about where a value comes from.
     */
    public static final int tv_msg = R.id.tv_msg;
    
    public static final int pb_file_layout = R.id.pb_file_layout;
    
    public static final int btnStartVideo = R.id.btnStartVideo;
    
    public static final int callLogImage = R.id.callLogImage;
    
    public static final int iv_menu_icon = R.id.iv_menu_icon;
    
    public static final int btn_selected = R.id.btn_selected;

    public static final int btn_ok = R.id.btn_ok;

    /** 二维码. */
    public static final int content_frame = R.id.content_frame;
    
    /**
     * Like content_frame above it, preview_view, viewfinder_view and the decode, quit, wait and
     * restart_preview fields through return_scan_result are plain R.id copies. Their values are
     * whatever R assigns, not small or sequential numbers, so compare against these fields rather
     * than against typed numbers.
     */
    public static final int preview_view = R.id.preview_view;
    
    public static final int viewfinder_view = R.id.viewfinder_view;
    
    public static final int decode = R.id.decode;
    
    public static final int decode_succeeded = R.id.decode_succeeded;
    
    public static final int decode_failed = R.id.decode_failed;
    
    public static final int launch_product_query = R.id.launch_product_query;
    
    public static final int decode_bitmap_failed = R.id.decode_bitmap_failed;
    
    public static final int decode_bitmap_succeeded = R.id.decode_bitmap_succeeded;
    
    /**
     * decode_bitmap_exception sits beside decode_bitmap_failed and decode_bitmap_succeeded. The
     * three outcomes are told apart only by the distinct R.id values they copy.
     */
    public static final int decode_bitmap_exception = R.id.decode_bitmap_exception;
    
    public static final int quit = R.id.quit;
		
    public static final int wait = R.id.wait;
 
    public static final int restart_preview = R.id.restart_preview;
    
    public static final int return_scan_result = R.id.return_scan_result;

    public static final int image_view = R.id.image_view;
    
    public static final int contents_text_view = R.id.contents_text_view;
    
    public static final int compress_image_view = R.id.compress_image_view;
    
    public static final int msg_ll = R.id.msg_ll;
    
    public static final int time_flag = R.id.time_flag;
    
    public static final int tvw_notice_title = R.id.tvw_notice_title;
    
    public static final int tvw_notice_time = R.id.tvw_notice_time;
    
    public static final int mass_location_detail = R.id.mass_location_detail;
    
    public static final int name_or_number = R.id.name_or_number;
    
    public static final int msg_tv_time = R.id.msg_tv_time;
    
    public static final int rlVideoTimer = R.id.rlVideoTimer;
    
    public static final int ivReceiveState = R.id.ivReceiveState;
    
    public static final int ivVideoTimeFlag = R.id.ivVideoTimeFlag;
    
    public static final int tvw_play_time = R.id.tvw_play_time;
    
    public static final int image_layout = R.id.image_layout;
    
    public static final int tvIMItemDateLayout = R.id.tvIMItemDateLayout;
    
    public static final int pbFileSend = R.id.pbFileSend;
    
    public static final int rl_file = R.id.rl_file;
    
    public static final int cancelfileSend = R.id.cancelfileSend;
    
    public static final int ivReceiveFileContent = R.id.ivReceiveFileContent;
  
    public static final  int llpttReceived = R.id.llpttReceived;
    
    public static final int account_note_txt = R.id.account_note_txt;
    
    /**
     * This field is a literal, 2131165671, not an R.id copy, so it does not change when R.id is
     * regenerated. Keeping it equal to the id a view actually carries means editing this number.
     * As a static final int with a literal initializer, it is always a compile-time constant and
     * can serve as a switch case label.
     */
    public static final int contact_note = 2131165671;
    
    public static final int divider_line = R.id.divider_line;

    /**
     * A second literal inside the aliased section, 2131165996. It is one below
     * message_chat_tips_bar (2131165997) and two below ip_message_tips_bar (2131165998) in the
     * final block.
     */
    public static final int btn_unread = 2131165996;
   
    public static final int layout_edit_dialog_title = R.id.layout_edit_dialog_title; 
    
    public static final int btn_termcallAndAnswer = R.id.btn_termcallAndAnswer;
    
    public static final int btn_answer = R.id.btn_answer;

    public static final int call_contact_icon_layout = R.id.call_contact_icon_layout;

    public static final int tv_contact_name = R.id.tv_contact_name;

    public static final int contact_mode = R.id.contact_mode;
    
    public static final int contact_recent = R.id.contact_recent;
    
    public static final int search = R.id.search; 
    
    public static final int infoscroll = R.id.infoscroll;
    
    public static final int call_date = R.id.call_date;
    
    /**
     * no_calllog_show, no_calllog_top_show and calllog_loading_txt are read from R.id. The
     * calllog_empty, calllog_layout and calllog_record_list families and calllogbar in the final
     * block are fixed literals instead.
     */
    public static final int no_calllog_show = R.id.no_calllog_show;
    
    public static final int no_calllog_top_show = R.id.no_calllog_top_show;
    
    public static final int calllog_loading_txt = R.id.calllog_loading_txt;
    
    public static final int cancel_download = R.id.cancel_download;
    
    public static final int videoplay = R.id.videoplay;
    
    public static final int imgbtn_cancel = R.id.imgbtn_cancel;
    
    public static final int bottom_bar_text = R.id.bottom_bar_text;
    
    public static final int avatarLayout = R.id.avatarLayout;

    /**
     * addChatMenu is an R.id copy, while chatMenu is the literal 2131165602 at the end. The two
     * share no value or source despite the similar names.
     */
    public static final int addChatMenu = R.id.addChatMenu;

    public static final int bottomLayout = R.id.bottomLayout;

    /**
     * addVoiceButton and addKeyboardButtonVoice come from R.id. voiceButton in the final block is
     * the literal 2131166245.
     */
    public static final int addVoiceButton = R.id.addVoiceButton;

    public static final int addKeyboardButtonVoice = R.id.addKeyboardButtonVoice;

    public static final int addFaceButton = R.id.addFaceButton;

    public static final int addKeyboardButtonFace = R.id.addKeyboardButtonFace;
    
    public static final int layout = R.id.layout;

    public static final int image_left_button = R.id.image_left_button;

    public static final int composingText = R.id.composingText;

    /**
     * messagingListView and lvMessageList are two separate R.id copies. messaging_video in the
     * final block is the literal 2131166057.
     */
    public static final int messagingListView = R.id.messagingListView;

    public static final int image_notify_button = R.id.image_notify_button;

    public static final int image_notify_button_invisible = R.id.image_notify_button_invisible;
    
    public static final int tv_title_online = R.id.tv_title_online;
    
    public static final int image_right_button = R.id.image_right_button;
    
    public static final int call_black_screen = R.id.call_black_screen;
    
    public static final int ivSendState = R.id.ivSendState;

    public static final int pbImsending = R.id.pbImsending;
    
    public static final int im_attach_latest_photo = R.id.im_attach_latest_photo;
    
    public static final int lvMessageList = R.id.lvMessageList;
    
    public static final int home_layout = R.id.home_layout;
    
    public static final int llList = R.id.llList;
    
    /**
     * call_qos_del is the only call_qos_ name read from R.id; every other call_qos_ field is a
     * literal in the final block. It is distinct from call_qos_delay and call_qos_delay_title,
     * which are not derived from it.
     */
    public static final int call_qos_del = R.id.call_qos_del;
    
    public static final int ll_top = R.id.ll_top;

    public static final int listView1 = R.id.listView1;

    public static final int tvText = R.id.tvText;

    public static final int btn_refuse = R.id.btn_refuse;

    public static final int choose_linearLayout = R.id.choose_linearLayout ;

    public static final int popupwindow_listview = R.id.popupwindow_listview ;

    /**
     * alert_dialog_button_1 and alert_dialog_button_2 are R.id copies. The space before the
     * semicolon here and on nearby lines changes nothing.
     */
    public static final int alert_dialog_button_1 = R.id.alert_dialog_button_1 ;

    public static final int alert_dialog_button_2 = R.id.alert_dialog_button_2 ;

    public static final int select_dialog_title = R.id.select_dialog_title ;

    /**
     * The ten dialog_select_item fields are individual R.id copies, not a computed range. Nothing
     * here makes their values consecutive or ordered, so code needing item n has to pick the field
     * by name or hold its own array of them rather than add n to dialog_select_item_1.
     */
    public static final int dialog_select_item_1 = R.id.dialog_select_item_1 ;

    public static final int dialog_select_item_2 = R.id.dialog_select_item_2 ;

    public static final int dialog_select_item_3 = R.id.dialog_select_item_3 ;

    public static final int dialog_select_item_4 = R.id.dialog_select_item_4 ;

    public static final int dialog_select_item_5 = R.id.dialog_select_item_5 ;

    public static final int dialog_select_item_6 = R.id.dialog_select_item_6 ;

    public static final int dialog_select_item_7 = R.id.dialog_select_item_7 ;

    public static final int dialog_select_item_8 = R.id.dialog_select_item_8 ;

    public static final int dialog_select_item_9 = R.id.dialog_select_item_9 ;

    public static final int dialog_select_item_10 = R.id.dialog_select_item_10 ;

    public static final int content_frame_view = R.id.content_frame_view ;

    /**
     * contact_detail_video and contact_detail come from R.id, as does contact_detail_tips_bar
     * further down. Each is an independent entry.
     */
    public static final int contact_detail_video = R.id.contact_detail_video;

    public static final int contact_detail = R.id.contact_detail ;

    public static final int tips_message_title = R.id.tips_message_title ;

    public static final int left_sign = R.id.left_sign ;

    public static final int right_sign = R.id.right_sign ;

    public static final int item_image = R.id.item_image ;

    public static final int calllog_root_layout = R.id.calllog_root_layout ;

    public static final int dial_root_layout = R.id.dial_root_layout ;

    public static final int dial_number_keyboard_body = R.id.dial_number_keyboard_body ;

    public static final int dial_backspace_button = R.id.dial_backspace_button ;
    
    public static final int login_layout_country_code = R.id.login_layout_country_code;
    public static final int login_txt_country_code = R.id.login_txt_country_code;
    public static final int login_country_code_arrow = R.id.login_country_code_arrow;

    public static final int search_hint = R.id.search_hint ;

    public static final int title_bar = R.id.title_bar ;

    public static final int call = R.id.call ;

    public static final int dial_number_layout = R.id.dial_number_layout ;

    /**
     * Of the keypad digit buttons, only dial_button_one and dial_button_four, with the
     * dial_one_to_three and dial_four_to_six rows, are read from R.id. Two, three, five to nine,
     * zero, star and sharp are literals at the end, so a change in R reaches these four fields
     * automatically but not the rest.
     */
    public static final int dial_one_to_three = R.id.dial_one_to_three ;

    public static final int dial_button_one = R.id.dial_button_one ;

    public static final int dial_four_to_six = R.id.dial_four_to_six ;

    public static final int dial_button_four = R.id.dial_button_four ;

    /**
     * dial_contact_number is an R.id copy. dial_contact_name (2131165531) and dial_contact_header
     * (2131165587) in the final block are literals, so the three are not kept together by one
     * source.
     */
    public static final int dial_contact_number = R.id.dial_contact_number ;

    public static final int phonetype = R.id.phonetype ;

    public static final int contact_name = R.id.contact_name ;

    public static final int number_operate = R.id.number_operate ;

    /**
     * change_password_show_account and change_password_input_old_password_inputbox are R.id
     * copies. The password_container, password_edit_inputbox and confirm_edit_inputbox literals at
     * the end (2131165801 to 2131165803) are unrelated to them.
     */
    public static final int change_password_show_account = R.id.change_password_show_account;

    public static final int change_password_input_old_password_inputbox = R.id.change_password_input_old_password_inputbox;

    public static final int contact_info = R.id.contact_info;

    public static final int info_recent_pager = R.id.info_recent_pager ;

    public static final int layout_contact_recent = R.id.layout_contact_recent ;

    public static final int scroll_recent_layout = R.id.scroll_recent_layout ;

    public static final int left_two_lable_view = R.id.left_two_lable_view ;

    public static final int phone_number = R.id.phone_number ;

    /**
     * layout_head_contact_recent comes from R.id, while head_contact_recent (2131165377) and
     * head_contact_info (2131165374) are literals at the end. Their values are not linked.
     */
    public static final int layout_head_contact_recent = R.id.layout_head_contact_recent ;

    public static final int contact_real_search_bar = R.id.contact_real_search_bar ;

    public static final int contact_select_title = R.id.contact_select_title ;

    public static final int contact_listview = R.id.contact_listview ;

    public static final int contact_select_tips = R.id.contact_select_tips ;

    public static final int empty_tips_layout = R.id.empty_tips_layout ;

    public static final int head_search = R.id.head_search ;

    /**
     * btn_keyboard_frame_hungup and btn_keyboard_frame_hidden are R.id copies. keyboard_frame
     * itself is the literal 2131165402 in the final block.
     */
    public static final int btn_keyboard_frame_hungup = R.id.btn_keyboard_frame_hungup ;

    public static final int btn_keyboard_frame_hidden = R.id.btn_keyboard_frame_hidden ;
    
    public static final int new_message_count = R.id.new_message_count ;
    
    public static final int blue_line = R.id.blue_line ;
    
    public static final int white_zone = R.id.white_zone ;
    
    public static final int contact_number = R.id.contact_number ;
    
    /**
     * text_job_title and text_company are read from R.id. text_address (2131165655), text_email
     * (2131165650), text_note (2131165670) and text_phone (2131165642) are literals, so the text_
     * fields come from two different sources.
     */
    public static final int text_job_title = R.id.text_job_title ;
    
    public static final int text_company = R.id.text_company ;
    
    public static final int layout_edit_dialog_edit_text = R.id.layout_edit_dialog_edit_text; 

    public static final int layout_edit_dialog_left_button = R.id.layout_edit_dialog_left_button; 
    public static final int fragment_container = R.id.fragment_container;

    public static final int pop_layout = R.id.pop_layout;

    /**
     * btn_1 to btn_4 here and btn_5 and btn_6 further down are six separate R.id copies. As with
     * the dialog_select_item fields, no order between their values is fixed in this file.
     */
    public static final int btn_1 = R.id.btn_1;

    public static final int btn_2 = R.id.btn_2;

    public static final int btn_3 = R.id.btn_3;

    public static final int btn_4 = R.id.btn_4;

    public static final int iv_drawer_up_icon = R.id.iv_drawer_up_icon;
    public static final int iv_drawer_down_icon = R.id.iv_drawer_down_icon;
    public static final int tv_selected_contacts_count = R.id.tv_selected_contacts_count;
    public static final int iv_add_button = R.id.iv_add_button;
    public static final int selected = R.id.selected;
    public static final int f_selected_contacts = R.id.f_selected_contacts;
    public static final int v_header_dividing_line = R.id.v_header_dividing_line;
    public static final int v_foot_dividing_line = R.id.v_foot_dividing_line;
    public static final int search_icon = R.id.search_icon;

    /**
     * new_friends_num, sliding_pane_layout and left_menu_frame are plain R.id copies.
     */
    public static final int new_friends_num = R.id.new_friends_num;

    public static final int sliding_pane_layout = R.id.sliding_pane_layout;

    public static final int left_menu_frame = R.id.left_menu_frame;

    //more
    public static final int more_feedback_layout_bottom_line = R.id.more_feedback_layout_bottom_line;

    public static final int hot_application_iv = R.id.hot_application_iv;

    public static final int hot_application_tv = R.id.hot_application_tv;

    public static final int login_country_code_txt_group_title_section = R.id.login_country_code_txt_group_title_section;
    public static final int login_country_code_txt_group_title = R.id.login_country_code_txt_group_title;
    /**
     * loging_country_code_name and loging_country_code_code read R.id entries spelled exactly that
     * way. The name on the right must match R.id as written or the line fails to compile, while
     * the field name on the left could differ.
     */
    public static final int loging_country_code_name = R.id.loging_country_code_name;
    public static final int loging_country_code_code = R.id.loging_country_code_code;
    public static final int login_country_code_img_diver_line = R.id.login_country_code_img_diver_line;

    public static final int dialog_timePicker = R.id.dialog_timePicker;

    /**
     * face_select_layout is declared between face_select_layout_1 and face_select_layout_2. No
     * field reads another, so declaration order has no effect on the values.
     */
    public static final int face_select_layout_1 = R.id.face_select_layout_1;

    public static final int face_select_layout = R.id.face_select_layout;

    public static final int face_select_layout_2 = R.id.face_select_layout_2;

    public static final int face_select_layout_3 = R.id.face_select_layout_3;

    public static final int face_page_1 = R.id.face_page_1;

    public static final int face_page_2 = R.id.face_page_2;

    public static final int face_page_3 = R.id.face_page_3;

    public static final int face_page_num_layout = R.id.face_page_num_layout;

    public static final int addFaceView = R.id.addFaceView;

    public static final int addFaceViewBg = R.id.addFaceViewBg;

    public static final int face_page_gridview = R.id.face_page_gridview;

    public static final int face_divide_line_1 = R.id.face_divide_line_1;

    public static final int face_divide_line_2 = R.id.face_divide_line_2;

    public static final int face_divide_line_3 = R.id.face_divide_line_3;

    public static final int menupages = R.id.menupages;

    public static final int faceInput = R.id.faceInput;

    public static final int ptt_layout = R.id.ptt_layout;

    public static final int ImAttachPageFlagZero = R.id.ImAttachPageFlagZero;
    public static final int ImAttachPageFlagOne = R.id.ImAttachPageFlagOne;
    public static final int lrAttachPageFlagPar = R.id.lrAttachPageFlagPar;

    /**
     * face_Text is the only face_ field given as a literal (2131166237); every other face_ field
     * in this group reads R.id. It therefore does not move when the face layout ids are
     * regenerated.
     */
    public static final int face_Text = 2131166237;

    public static final int bigImge = R.id.bigImge;

    public static final int mass_location_image = R.id.mass_location_image;

    public static final int ivChatInnerStart = R.id.ivChatInnerStart;

    public static final int iv_layer1 = R.id.iv_layer1;

    public static final int iv_layer2 = R.id.iv_layer2;

    public static final int iv_layer3 = R.id.iv_layer3;

    public static final int avatar_layout = R.id.avatar_layout;

    public static final int avatar = R.id.avatar;

    public static final int delete_btn_icon = R.id.delete_btn_icon;
    public static final int delete_btn_text = R.id.delete_btn_text;

    public static final int divider_letter_icon = R.id.divider_letter_icon;
    public static final int letter_divider = R.id.letter_divider;
    public static final int txt_divider_letter = R.id.txt_divider_letter;

    public static final int delete_avatar = R.id.delete_avatar;

    public static final int group_contact_portrait_single_member = R.id.group_contact_portrait_single_member;
    public static final int group_contact_portrait_00 = R.id.group_contact_portrait_00;
    public static final int group_contact_portrait_00_diagonal = R.id.group_contact_portrait_00_diagonal;
    public static final int group_contact_portrait_01 = R.id.group_contact_portrait_01;
    public static final int group_contact_portrait_02 = R.id.group_contact_portrait_02;
    public static final int group_contact_portrait_10 = R.id.group_contact_portrait_10;
    public static final int group_contact_portrait_11 = R.id.group_contact_portrait_11;
    public static final int group_contact_portrait_member_count = R.id.group_contact_portrait_member_count;
    public static final int group_contact_portrait_11_diagonal = R.id.group_contact_portrait_11_diagonal;

    public static final int message_setting_topickname = R.id.message_setting_topickname;

    public static final int edt_new_group_name = R.id.edt_new_group_name;

    /**
     * The reference to R.id is split after "R." across two lines. Java allows whitespace around
     * the dot, so this reads the same field an unsplit reference would.
     */
    public static final int base_xsp_view_006_refresh_list_header_contentLayout = R.
            id.base_xsp_view_006_refresh_list_header_contentLayout;
    public static final int base_xsp_view_006_refresh_list_header_arrowImageView = R.id.base_xsp_view_006_refresh_list_header_arrowImageView;
    public static final int base_xsp_view_006_refresh_list_header_progressBar = R.id.base_xsp_view_006_refresh_list_header_progressBar;
    public static final int base_xsp_view_006_refresh_list_header_tipsTextView = R.id.base_xsp_view_006_refresh_list_header_tipsTextView;
    public static final int base_xsp_view_006_refresh_list_header_lastUpdatedTextView = R.id.base_xsp_view_006_refresh_list_header_lastUpdatedTextView;

    public static final int edit = R.id.edit;
    public static final int text = R.id.text;
    public static final int btn_5 = R.id.btn_5;
    public static final int btn_6 = R.id.btn_6;

    public static final int iv_calling_content_conn = R.id.iv_calling_content_conn;
    public static final int tv_call_status = R.id.tv_call_status;
    public static final int tv_call_time = R.id.tv_call_time;
    public static final int img_animation_bg = R.id.img_animation_bg;
    public static final int iv_hold_bg1 = R.id.iv_hold_bg1;
    public static final int iv_contact_header1 = R.id.iv_contact_header1;
    public static final int fl_contact_header1 = R.id.fl_contact_header1;
    public static final int three_call_to_ect = R.id.three_call_to_ect;
    public static final int iv_hold_bg2 = R.id.iv_hold_bg2;
    public static final int iv_contact_header2 = R.id.iv_contact_header2;
    public static final int fl_contact_header2 = R.id.fl_contact_header2;
    public static final int iv_audio_to_vedio = R.id.iv_audio_to_vedio;
    public static final int call_animation_ripple_view = R.id.call_animation_ripple_view;
    /**
     * btn_termcall, btn_termcallAndAnswer and btn_conn_exception_termcall are three separate R.id
     * copies. Their common fragment does not relate their values.
     */
    public static final int btn_termcall = R.id.btn_termcall;
    public static final int btn_keepAndAnswer = R.id.btn_keepAndAnswer;
    public static final int ll_audio_2_video_incoming_bottom_frame = R.id.ll_audio_2_video_incoming_bottom_frame;
    public static final int viewPager_video_call_menu = R.id.viewPager_video_call_menu;
    public static final int layout_1 = R.id.layout_1;
    public static final int video_answer_container = R.id.video_answer_container;
    public static final int btn_video_answer = R.id.btn_video_answer;
    public static final int ll_video_call_outgoing_bottom_frame = R.id.ll_video_call_outgoing_bottom_frame;
    public static final int layout_2 = R.id.layout_2;
    /**
     * ibtn_term_call is the literal 2131165421 in the middle of R.id copies. The similarly named
     * ibtn_term at the end is a different constant, 2131165452.
     */
    public static final int ibtn_term_call = 2131165421;
    public static final int ll_audio_call_outgoing_bottom_frame = R.id.ll_audio_call_outgoing_bottom_frame;
    public static final int ll_bottom_frame_audio_outgoing = R.id.ll_bottom_frame_audio_outgoing;
    /**
     * ibtn_loudspeaker_switch comes from R.id, but ibtn_loudspeaker_switch_tv is the literal
     * 2131165441. The button id and its label id therefore follow different sources, and a change
     * in R moves only the first.
     */
    public static final int ibtn_loudspeaker_switch = R.id.ibtn_loudspeaker_switch;
    public static final int ll_bottom_frame_audio_to_video_outgoing = R.id.ll_bottom_frame_audio_to_video_outgoing;
    public static final int ibtn_cs_switch = R.id.ibtn_cs_switch;
    public static final int btn_conn_exception_answer = R.id.btn_conn_exception_answer;
    public static final int btn_conn_exception_termcall = R.id.btn_conn_exception_termcall;
    public static final int btn_conn_exception_content = R.id.btn_conn_exception_content;
    public static final int btn_conn_exception_name = R.id.btn_conn_exception_name;
    public static final int btn_conn_exception_phone = R.id.btn_conn_exception_phone;
    public static final int btn_conn_exception_rcs = R.id.btn_conn_exception_rcs;
    public static final int miss_call_count = R.id.miss_call_count;

    public static final int call_transfer_tv = R.id.call_transfer_tv;
    /**
     * This pair follows the numbering seen in the ibtn_ literals: the _tv id is exactly one above
     * its button, here 2131165434 and 2131165435.
     */
    public static final int ibtn_contact_add = 2131165434;
    public static final int ibtn_contact_add_tv = 2131165435;

    public static final int svTakeVideo = R.id.svTakeVideo;

    public static final int video_send_button = R.id.video_send_button;
    public static final int llImReceived = R.id.llImReceived;

    public static final int personLayout = R.id.personLayout;

    public static final int tvItemDetail = R.id.tvItemDetail;
    public static final int name_contact = R.id.name_contact;

    public static final int receiver_flag = R.id.receiver_flag;
    public static final int recerver_list = R.id.recerver_list;
    public static final int tv_mass_title = R.id.tv_mass_title;
    public static final int tv_mass_title_online = R.id.tv_mass_title_online;
    public static final int message_send_completed_tips = R.id.message_send_completed_tips;
    public static final int new_mass_message = R.id.new_mass_message;
	public static final int no_create_new_layout = R.id.no_create_new_layout;
    public static final int have_create_new_layout = R.id.have_create_new_layout;
    public static final int ivIcon = R.id.ivIcon;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTime = R.id.tvTime;
    public static final int linearLayout1 = R.id.linearLayout1;
    public static final int btn_agree = R.id.btn_agree;
    public static final int tvw_verification = R.id.tvw_verification;
    public static final int ivw_notice_head = R.id.ivw_notice_head;
    public static final int tvw_notice_sub_title = R.id.tvw_notice_sub_title;
    public static final int tvw_notice_desc = R.id.tvw_notice_desc;
    public static final int ivw_line = R.id.ivw_line;
    public static final int lvw_notification = R.id.lvw_notification;
    public static final int txt_verification = R.id.txt_verification;
    public static final int ivw_file = R.id.ivw_file;
    
    //图片发送
    public static final int pbImageSend = R.id.pbImageSend;
    /**
     * tvImageSendProgressValue, tvFileSendProgressValue and tvVideoSendProgressValue are separate
     * R.id copies. tvw_process_value in the final block is the literal 2131166140.
     */
    public static final int tvImageSendProgressValue = R.id.tvImageSendProgressValue;
    public static final int ivSendImageContent = R.id.ivSendImageContent;
    
    public static final int tvSMSSendContent = R.id.tvSMSSendContent;
    public static final int ivVCardAvatarLayout = R.id.ivVCardAvatarLayout;
    public static final int ivVCardAvatarBackground = R.id.ivVCardAvatarBackground;
    
    //Geo 
    public static final int layoutMapBackground = R.id.layoutMapBackground;
    public static final int ivMapLocation = R.id.ivMapLocation;
    public static final int tvMapDetailLocation = R.id.tvMapDetailLocation;
    public static final int pbLocationSending = R.id.pbLocationSending;
    
    public static final int tvInnerTime = R.id.tvInnerTime;
    
    public static final int tvInnerSize = R.id.tvInnerSize;
    public static final int ivReceiveExpressionContent = R.id.ivReceiveExpressionContent;
    
    //File
    public static final int tvFileSendProgressValue = R.id.tvFileSendProgressValue;
    public static final int pb_file = R.id.pb_file;
    
    //VCard
    public static final int pbVcardSending = R.id.pbVcardSending;
    /**
     * ivVCardAvatar, ivVCardAvatarLayout and ivVCardAvatarBackground are three independent R.id
     * entries, declared here in two places.
     */
    public static final int ivVCardAvatar = R.id.ivVCardAvatar;
    public static final int tvVcardName = R.id.tvVcardName;
    public static final int tvVcardPhone = R.id.tvVcardPhone;
       
    //Video  
    public static final int tvVideoSendProgressValue = R.id.tvVideoSendProgressValue;
    public static final int ivSendVideoContent = R.id.ivSendVideoContent;
         
    public static final int  rlSendVideoContent = R.id.rlSendVideoContent;
    /**
     * tvInnerTimeSend and tvInnerSizeSend are distinct from tvInnerTime and tvInnerSize above. All
     * four are R.id copies.
     */
    public static final int  tvInnerTimeSend = R.id.tvInnerTimeSend;
    public static final int  tvInnerSizeSend = R.id.tvInnerSizeSend; 
   
    public static final int showvideo_time_and_size = R.id.showvideo_time_and_size;
    
    
    public static final int    audio_answer_container    = R.id.audio_answer_container;
    
    public static final int takevideo_time_and_size = R.id.takevideo_time_and_size;
    public static final int tvw_process_txt = R.id.tvw_process_txt;
    
    //======Preview vidoe 
    public static final int rl_send_video = R.id.rl_send_video;
    
    
    public static final int main = R.id.main;
    
    public static final int message_setting_notification = R.id.message_setting_notification;
    
    public static final int share_txt = R.id.share_txt;
    public static final int share_iv = R.id.share_iv;
    public static final int share_gridview = R.id.share_gridview;

    /**
     * blanckview1 is the literal 2131165270. It is two below dialog_button_cancel (2131165272) and
     * three below dialog_button_confirm (2131165273) in the final block, and does not follow R.id.
     */
    public static final int blanckview1 = 2131165270;
    public static final int txt_message = R.id.txt_message;

    public static final int name = R.id.name;

    public static final int entrance_name = R.id.entrance_name;

    public static final int transparent_cover = R.id.transparent_cover;

    public static final int preview_send_video = R.id.preview_send_video;
    public static final int img_edit = R.id.img_edit;

    public static final int new_emergency_message_count = R.id.new_emergency_message_count;
    public static final int scroll_content = R.id.scroll_content;
    public static final int qosLayout = R.id.qosLayout;
    public static final int mvi_detail_lin = R.id.mvi_detail_lin;
    public static final int first_show_lay = R.id.first_show_lay;
    public static final int firstTips = R.id.firstTips;

    /**
     * In each long/short divide pair the short id is one above the long one: company 2131165662
     * and 2131165663, email 2131165652 and 2131165653. The same holds for address, phone and
     * job_title in the final block. These two short ids sit here, apart from their long partners.
     */
    public static final int company_short_divide   = 2131165663;
    public static final int email_short_divide     = 2131165653;

    /**
     * tvIMItemDate and tvIMItemDateLayout are two separate R.id copies. The tab spacing has no
     * effect.
     */
    public static final int	tvIMItemDate	= R.id.tvIMItemDate;

    public static final int address_layout = R.id.address_layout;
    public static final int company_layout = R.id.company_layout;
    
    public static final int search_edit = R.id.search_edit;

    /**
     * The more_system_ and more_call_ fields in this group are all R.id copies and carry no
     * numeric relation to one another.
     */
    public static final int more_system_time = R.id.more_system_time;
    public static final int more_call_message = R.id.more_call_message;
    public static final int more_system_message = R.id.more_system_message;
    public static final int more_call_time = R.id.more_call_time;
    public static final int more_system_message_time = R.id.more_system_message_time;
    public static final int more_system_message_bg = R.id.more_system_message_bg;
    public static final int more_system_message_rb = R.id.more_system_message_rb;
    public static final int more_system_message_image = R.id.more_system_message_image;
    public static final int more_system_message_title = R.id.more_system_message_title;
    public static final int more_system_message_tv = R.id.more_system_message_tv;
    public static final int more_call_message_layout = R.id.more_call_message_layout;
    public static final int more_call_message_time = R.id.more_call_message_time;
    public static final int more_call_message_rb = R.id.more_call_message_rb;
    public static final int more_call_message_image = R.id.more_call_message_image;
    public static final int more_call_message_tv = R.id.more_call_message_tv;

    public static final int contact_detail_tips_bar = R.id.contact_detail_tips_bar;

    /**
     * From here to the closing brace every field is a literal int. The names are listed in
     * ascending ASCII order, where uppercase sorts before the underscore and the underscore before
     * lowercase, so callLogNumber comes before call_qos_delay and imContactIcon before
     * im_group_chat_Avatar. That name order does not match the order of the values.
     */
    public static final int accept_file_button = 2131166165;
    public static final int address_long_divide = 2131165657;
    public static final int address_short_divide = 2131165658;
    /**
     * alert_dialog_message_whit_scroll (2131165250), whit_scrollbar (2131165251) and
     * alert_dialog_large_message_whit_scroll (2131165252) are consecutive numbers, although name
     * order puts them far apart.
     */
    public static final int alert_dialog_large_message_whit_scroll = 2131165252;
    public static final int alert_dialog_message1 = 2131165278;
    public static final int alert_dialog_message2 = 2131165279;
    public static final int alert_dialog_message_whit_scroll = 2131165250;
    public static final int bottom_frame_view = 2131165357;
    public static final int btn_agree_add_him = 2131166193;
    public static final int btn_video_rerecord = 2131166056;
    /**
     * button_cancel, button_send1 and button_send take 2131166032, 2131166033 and 2131166034 in
     * that numeric order, which differs from the order in which they are listed.
     */
    public static final int button_cancel = 2131166032;
    public static final int button_send = 2131166034;
    public static final int button_send1 = 2131166033;
    public static final int callLogNumber = 2131166169;
    public static final int callLogTime = 2131166170;
    /**
     * The call_qos_ literals fill 2131165478 to 2131165503 with no gap: 26 values for 26 fields,
     * starting at call_qos_title. For a plain metric the _title field is one below its value, such
     * as call_qos_delay_title 2131165479 and call_qos_delay 2131165480. The vqm_result and
     * vqm_reason groups hold three ids each, title then _flag then value: 2131165489 to 2131165491
     * and 2131165492 to 2131165494.
     */
    public static final int call_qos_delay = 2131165480;
    public static final int call_qos_delay_title = 2131165479;
    public static final int call_qos_imagesize = 2131165497;
    public static final int call_qos_imagesize_title = 2131165496;
    public static final int call_qos_jitter = 2131165482;
    public static final int call_qos_jitter_title = 2131165481;
    public static final int call_qos_lost = 2131165484;
    public static final int call_qos_lost_title = 2131165483;
    public static final int call_qos_lostdetail = 2131165503;
    public static final int call_qos_lostdetail_title = 2131165502;
    public static final int call_qos_recvbitrate = 2131165488;
    public static final int call_qos_recvbitrate_title = 2131165487;
    public static final int call_qos_recvframerate = 2131165501;
    public static final int call_qos_recvframerate_title = 2131165500;
    public static final int call_qos_sendbitrate = 2131165486;
    public static final int call_qos_sendbitrate_title = 2131165485;
    public static final int call_qos_sendframerate = 2131165499;
    public static final int call_qos_sendframerate_title = 2131165498;
    public static final int call_qos_title = 2131165478;
    public static final int call_qos_video_extend = 2131165495;
    public static final int call_qos_vqm_reason = 2131165494;
    public static final int call_qos_vqm_reason_flag = 2131165493;
    public static final int call_qos_vqm_reason_title = 2131165492;
    public static final int call_qos_vqm_result = 2131165491;
    public static final int call_qos_vqm_result_flag = 2131165490;
    public static final int call_qos_vqm_result_title = 2131165489;
    public static final int call_video_frame = 2131165399;
    public static final int call_ymd = 2131165538;
    /**
     * By value the call-log literals run calllog_empty_layout 2131165515, calllog_empty1
     * 2131165517, calllog_empty 2131165520, calllog_empty_txt 2131165521,
     * calllog_record_list_layout 2131165522, calllog_record_list 2131165523, calllog_layout
     * 2131165524 and calllog_item 2131165525. That order is not the name order used here.
     */
    public static final int calllog_empty = 2131165520;
    public static final int calllog_empty1 = 2131165517;
    public static final int calllog_empty_layout = 2131165515;
    public static final int calllog_empty_txt = 2131165521;
    public static final int calllog_item = 2131165525;
    public static final int calllog_layout = 2131165524;
    public static final int calllog_record_list = 2131165523;
    public static final int calllog_record_list_layout = 2131165522;
    public static final int calllogbar = 2131165360;
    /**
     * calltype (2131165537), call_ymd (2131165538) and longtime (2131165539) are consecutive,
     * while their names sort into three separate places in this list.
     */
    public static final int calltype = 2131165537;
    public static final int cancel = 2131166451;
    public static final int chatMenu = 2131165602;
    public static final int chat_blank_list_icon = 2131166256;
    public static final int chat_blank_list_tips = 2131166257;
    /**
     * The chat_list_ ids run from 2131166258 to 2131166267 in the order portrait, portrait_group,
     * top_mark, name_time_section, name, time, content, unread_count, img_divide_line and
     * img_divide_line_last. They follow chat_blank_list_icon and chat_blank_list_tips at
     * 2131166256 and 2131166257. chat_list_delete_btn, at 2131165977, is the one chat_list_ field
     * outside that run.
     */
    public static final int chat_list_content = 2131166264;
    public static final int chat_list_delete_btn = 2131165977;
    public static final int chat_list_img_divide_line = 2131166266;
    public static final int chat_list_img_divide_line_last = 2131166267;
    public static final int chat_list_name = 2131166262;
    public static final int chat_list_name_time_section = 2131166261;
    public static final int chat_list_portrait = 2131166258;
    public static final int chat_list_portrait_group = 2131166259;
    public static final int chat_list_time = 2131166263;
    public static final int chat_list_top_mark = 2131166260;
    public static final int chat_list_unread_count = 2131166265;
    public static final int chat_video_start = 2131166156;
    public static final int common_blank_list_icon = 2131165333;
    public static final int common_blank_list_tips = 2131165334;
    public static final int company_long_divide = 2131165662;
    public static final int compress_image_text = 2131166031;
    public static final int confirm_edit_inputbox = 2131165803;
    public static final int contact_address = 2131165656;
    public static final int contact_company = 2131165661;
    public static final int contact_email = 2131165651;
    public static final int contact_empty_tips_layout = 2131165673;
    public static final int contact_empty_tips_layout_new = 2131165678;
    public static final int contact_job_title = 2131165666;
    public static final int contact_more = 2131165709;
    public static final int copy = 2131165542;
    public static final int count_tv = 2131166200;
    public static final int damageBigImge = 2131166178;
    public static final int defaltStyle = 2131165193;
    public static final int delete_button = 2131165685;
    /**
     * By value the keypad literals are two 2131165551, three 2131165552, five 2131165555, six
     * 2131165556, seven 2131165558, eight 2131165559, nine 2131165560, star 2131165562, zero
     * 2131165563 and sharp 2131165564. dial_seven_to_nine (2131165557) and dial_star (2131165561)
     * fall between them, so dial_star and dial_button_star are two different constants.
     */
    public static final int dial_button_eight = 2131165559;
    public static final int dial_button_five = 2131165555;
    public static final int dial_button_nine = 2131165560;
    public static final int dial_button_seven = 2131165558;
    public static final int dial_button_sharp = 2131165564;
    public static final int dial_button_six = 2131165556;
    public static final int dial_button_star = 2131165562;
    public static final int dial_button_three = 2131165552;
    public static final int dial_button_two = 2131165551;
    public static final int dial_button_zero = 2131165563;
    public static final int dial_call_time = 2131165529;
    /**
     * dial_call_type (2131165527), dial_quick_call (2131165528), dial_call_time (2131165529),
     * lin_dial_contact_name (2131165530) and dial_contact_name (2131165531) form one consecutive
     * run of values.
     */
    public static final int dial_call_type = 2131165527;
    public static final int dial_contact_header = 2131165587;
    public static final int dial_contact_name = 2131165531;
    public static final int dial_dialkey = 2131165544;
    public static final int dial_keyboard_entered = 2131165547;
    public static final int dial_mwi_account = 2131165368;
    public static final int dial_quick_call = 2131165528;
    public static final int dial_seven_to_nine = 2131165557;
    public static final int dial_star = 2131165561;
    public static final int dialog_button_cancel = 2131165272;
    public static final int dialog_button_confirm = 2131165273;
    public static final int divide_line = 2131165579;
    public static final int divide_line_1 = 2131166007;
    public static final int divide_line_2 = 2131166010;
    public static final int edt_content = 2131165310;
    public static final int email_layout = 2131165649;
    public static final int email_long_divide = 2131165652;
    public static final int empty_divider_line = 2131165762;
    public static final int empty_view = 2131165679;
    public static final int favourites = 2131165198;
    public static final int filter_pop_linearLayout = 2131165299;
    public static final int flTalkRecordingTag = 2131166212;
    public static final int head_contact_info = 2131165374;
    public static final int head_contact_recent = 2131165377;
    public static final int head_info_selected = 2131165375;
    public static final int head_recent_selected = 2131165378;
    public static final int horizontal = 2131165191;
    /**
     * Each ibtn_ field in this block that has a _tv partner is exactly one below it. The pairs are
     * add_call 2131165430/431, keyboard_switch 379/380, hungup2_switch_video 439/440,
     * hidden_switch 436/437, mute_switch 442/443, mute_switch_video 444/445, video_switch 446/447,
     * merge_call 450/451 and video_transfer 504/505.
     */
    public static final int ibtn_add_call = 2131165430;
    public static final int ibtn_add_call_tv = 2131165431;
    public static final int ibtn_hidden_switch = 2131165436;
    public static final int ibtn_hidden_switch_tv = 2131165437;
    /**
     * ibtn_hungup1_switch_video (2131165438) has no _tv partner, unlike ibtn_hungup2_switch_video,
     * which sits just above it at 2131165439.
     */
    public static final int ibtn_hungup1_switch_video = 2131165438;
    public static final int ibtn_hungup2_switch_video = 2131165439;
    public static final int ibtn_hungup2_switch_video_tv = 2131165440;
    public static final int ibtn_incoming_answer_switch_video = 2131165448;
    public static final int ibtn_incoming_hungup_switch_video = 2131165449;
    public static final int ibtn_keyboard_switch = 2131165379;
    public static final int ibtn_keyboard_switch_tv = 2131165380;
    public static final int ibtn_loudspeaker_switch_tv = 2131165441;
    public static final int ibtn_merge_call = 2131165450;
    public static final int ibtn_merge_call_tv = 2131165451;
    public static final int ibtn_mute_switch = 2131165442;
    public static final int ibtn_mute_switch_tv = 2131165443;
    public static final int ibtn_mute_switch_video = 2131165444;
    public static final int ibtn_mute_switch_video_tv = 2131165445;
    public static final int ibtn_term = 2131165452;
    public static final int ibtn_video_keyboard_switch = 2131165426;
    public static final int ibtn_video_play = 2131166054;
    public static final int ibtn_video_switch = 2131165446;
    public static final int ibtn_video_switch_tv = 2131165447;
    public static final int ibtn_video_transfer = 2131165504;
    public static final int ibtn_video_transfer_tv = 2131165505;
    public static final int imContactIcon = 2131166111;
    public static final int imMessage = 2131166004;
    public static final int im_group_chat_Avatar = 2131166220;
    /**
     * The stub literals fall in three numeric runs that ignore name order. 2131166088 to
     * 2131166099 holds im_send_vs, the receive stubs without _group, sms_send, chat_notice,
     * group_receive, search_mode and call_log. 2131166102 to 2131166110 holds the other send
     * stubs, including play_send. 2131166180 to 2131166187 holds the eight _receive_group_ stubs.
     */
    public static final int im_item_call_log_stub = 2131166099;
    public static final int im_item_chat_notice_stub = 2131166096;
    public static final int im_item_expression_receive_group_stub = 2131166183;
    public static final int im_item_expression_send_stub = 2131166103;
    public static final int im_item_file_receive_group_stub = 2131166187;
    public static final int im_item_file_receive_stub = 2131166092;
    public static final int im_item_file_send_stub = 2131166110;
    public static final int im_item_geo_receive_group_stub = 2131166181;
    public static final int im_item_geo_receive_stub = 2131166090;
    public static final int im_item_geo_send_stub = 2131166109;
    public static final int im_item_group_receive_stub = 2131166097;
    public static final int im_item_im_send_stub = 2131166105;
    public static final int im_item_im_send_vs = 2131166088;
    public static final int im_item_image_receive_group_stub = 2131166182;
    public static final int im_item_image_receive_stub = 2131166091;
    public static final int im_item_image_send_stub = 2131166102;
    public static final int im_item_play_send_stub = 2131166107;
    public static final int im_item_ptt_receive_group_stub = 2131166180;
    public static final int im_item_ptt_receive_stub = 2131166089;
    public static final int im_item_ptt_send_stub = 2131166104;
    public static final int im_item_search_mode_message_stub = 2131166098;
    public static final int im_item_sms_receive_group_stub = 2131166185;
    public static final int im_item_sms_receive_stub = 2131166095;
    public static final int im_item_sms_send_stub = 2131166094;
    public static final int im_item_vcard_receive_group_stub = 2131166184;
    public static final int im_item_vcard_receive_stub = 2131166093;
    public static final int im_item_vcard_send_stub = 2131166106;
    public static final int im_item_video_receive_group_stub = 2131166186;
    public static final int im_item_video_send_stub = 2131166108;
    /**
     * im_ptt_progress and im_talk_timer are literals, while ptt_layout and llpttReceived above are
     * R.id copies. The ptt-related ids therefore come from two sources.
     */
    public static final int im_ptt_progress = 2131166244;
    public static final int im_talk_timer = 2131166211;
    public static final int imgbtn_contact_list_enter = 2131165384;
    public static final int imv_short_divider = 2131165534;
    public static final int info_recent_layout = 2131165373;
    public static final int info_selected = 2131165591;
    public static final int input_clear = 2131165347;
    public static final int input_edittext = 2131165346;
    public static final int ip_message_tips_bar = 2131165998;
    public static final int ip_message_tips_out = 2131166000;
    public static final int ip_message_tips_title = 2131165999;
    public static final int item_text = 2131165336;
    public static final int items_container = 2131165255;
    public static final int ivCancelSend = 2131166126;
    public static final int ivFileReceiveFailed = 2131166163;
    public static final int ivPTTPlay = 2131166128;
    public static final int ivReceiveImageContent = 2131166153;
    public static final int ivReceiveVideoContent = 2131166155;
    public static final int ivSendExpressionContent = 2131166150;
    public static final int ivSendFileContent = 2131166139;
    public static final int ivStartVideo = 2131166061;
    public static final int ivTalkChange = 2131166213;
    public static final int ivTalkTimerCancel = 2131166214;
    public static final int iv_image = 2131166217;
    /**
     * iv_mobile_signal1 to iv_mobile_signal6 take the consecutive values 2131165455 to 2131165460,
     * one apart, right after layout_add_contat at 2131165454. Changing one of these literals
     * breaks that run.
     */
    public static final int iv_mobile_signal1 = 2131165455;
    public static final int iv_mobile_signal2 = 2131165456;
    public static final int iv_mobile_signal3 = 2131165457;
    public static final int iv_mobile_signal4 = 2131165458;
    public static final int iv_mobile_signal5 = 2131165459;
    public static final int iv_mobile_signal6 = 2131165460;
    public static final int iv_video_process = 2131166125;
    public static final int job_title_layout = 2131165664;
    public static final int job_title_long_divide = 2131165667;
    public static final int job_title_short_divide = 2131165668;
    public static final int keyboard_frame = 2131165402;
    public static final int layout_add_contat = 2131165454;
    public static final int layout_dialog_title = 2131165248;
    public static final int layout_select_dialog_title = 2131165256;
    public static final int leftLayout = 2131166005;
    public static final int leftLine = 2131166003;
    public static final int left_layout = 2131165315;
    public static final int left_single_text = 2131165312;
    public static final int letterWidget = 2131165686;
    public static final int lin_dial_contact_name = 2131165530;
    public static final int line_divider = 2131165682;
    public static final int ll_item = 2131166087;
    public static final int ll_outgoing_bottom_frame_keyboard = 2131165401;
    public static final int ll_outgoing_bottom_frame_video_outgoing = 2131165415;
    public static final int ll_right = 2131166191;
    public static final int ll_send = 2131166028;
    public static final int ll_top_frame = 2131165381;
    public static final int longtime = 2131165539;
    public static final int main_pwd_tips_tv = 2131165804;
    /**
     * menu_share (2131166481) is one below menu_encode (2131166482), the reverse of the order in
     * which they are listed.
     */
    public static final int menu_encode = 2131166482;
    public static final int menu_share = 2131166481;
    public static final int message_chat_tips_bar = 2131165997;
    public static final int message_receiver = 2131166199;
    /**
     * These message_setting_ literals lie between 2131166019 and 2131166025, with quitGroupChat
     * next at 2131166026. They sit beside three message_setting_ fields declared earlier from
     * R.id, tips_bar, topickname and notification, so the group has two sources.
     */
    public static final int message_setting_as_groupcontact = 2131166022;
    public static final int message_setting_clear_message = 2131166025;
    public static final int message_setting_linear1 = 2131166024;
    public static final int message_setting_linear2 = 2131166019;
    public static final int message_setting_onTop = 2131166021;
    public static final int message_setting_search_message = 2131166023;
    public static final int message_showimage_tips_bar = 2131166038;
    public static final int messaging_video = 2131166057;
    public static final int mvi_drection = 2131165369;
    public static final int network_unstable_tips = 2131165506;
    public static final int notReadPtt = 2131166160;
    public static final int note_layout = 2131165669;
    public static final int note_long_divide = 2131165672;
    public static final int one_mass_log = 2131166198;
    public static final int part_info = 2131165720;
    public static final int part_name = 2131165719;
    public static final int part_portrait = 2131165718;
    public static final int password_container = 2131165801;
    public static final int password_edit_inputbox = 2131165802;
    public static final int paste = 2131165543;
    /**
     * ivCancelSend, sendPttMessage, ivPTTPlay, tvPTTDuration and pbPttSending take 2131166126 to
     * 2131166130 in that numeric order.
     */
    public static final int pbPttSending = 2131166130;
    public static final int pb_progressBarStyleSmall = 2131165507;
    public static final int phone = 2131165565;
    public static final int phone_layout = 2131165648;
    public static final int phone_long_divide = 2131165645;
    public static final int phone_short_divide = 2131165646;
    public static final int phone_status = 2131165644;
    public static final int photo_compress_layout = 2131166029;
    public static final int processRelativeLayout = 2131166124;
    public static final int progressBar1 = 2131166221;
    public static final int progress_bar_down_load_media = 2131166208;
    public static final int progressbar = 2131165268;
    public static final int ptt_tips = 2131166222;
    public static final int quitGroupChat = 2131166026;
    public static final int receive_file_progress = 2131166205;
    public static final int receive_file_statu = 2131166162;
    public static final int receiver_et = 2131166201;
    public static final int recent_selected = 2131165593;
    public static final int reject_file_button = 2131166164;
    /**
     * rightLayout (2131166006) and right_layout (2131165313), like leftLayout (2131166005) and
     * left_layout (2131165315), are distinct fields whose names differ only by case and
     * underscore.
     */
    public static final int rightLayout = 2131166006;
    public static final int right_layout = 2131165313;
    public static final int rl_top = 2131166062;
    /**
     * rl_videoCallView_remoteFrame (2131165567) is one below rl_videoCallView_localFrame
     * (2131165568). Next come video_mute_local_big, video_camera_switch_layout and
     * video_camera_switch at 2131165569 to 2131165571.
     */
    public static final int rl_videoCallView_localFrame = 2131165568;
    public static final int rl_videoCallView_remoteFrame = 2131165567;
    public static final int search_bar = 2131165348;
    public static final int search_cancel = 2131165351;
    public static final int search_clear = 2131165350;
    public static final int search_no_result = 2131165688;
    public static final int select_image_view = 2131166027;
    public static final int sendPttMessage = 2131166127;
    public static final int show_video_time = 2131166040;
    public static final int single_phone_layout = 2131165647;
    /**
     * By value the style literals run styleDefault 2131165184, styleSingle 2131165185,
     * styleMultiple 2131165186 and styleDelete 2131165187. They continue through typeUCContact
     * 2131165188, typeNativeContact 2131165189, typeOther 2131165190, horizontal 2131165191,
     * vertical 2131165192, defaltStyle 2131165193 and topStyle 2131165194.
     */
    public static final int styleDefault = 2131165184;
    public static final int styleDelete = 2131165187;
    public static final int styleMultiple = 2131165186;
    public static final int styleSingle = 2131165185;
    public static final int take_video_preview_image = 2131166048;
    public static final int term_call_container = 2131165417;
    public static final int text_address = 2131165655;
    public static final int text_email = 2131165650;
    public static final int text_note = 2131165670;
    public static final int text_phone = 2131165642;
    /**
     * tips_num_1, tips_detail_1, tips_num_2 and tips_detail_2 alternate by value from 2131165674
     * to 2131165677. That run sits just after contact_empty_tips_layout (2131165673) and before
     * contact_empty_tips_layout_new (2131165678).
     */
    public static final int tips_detail_1 = 2131165675;
    public static final int tips_detail_2 = 2131165677;
    public static final int tips_left_icon = 2131165302;
    public static final int tips_left_section = 2131165300;
    /**
     * tips_message_detail (2131165304) is a literal, whereas tips_message_title earlier is an R.id
     * copy. tips_left_section, tips_ring_loading and tips_left_icon take 2131165300 to 2131165302.
     */
    public static final int tips_message_detail = 2131165304;
    public static final int tips_num_1 = 2131165674;
    public static final int tips_num_2 = 2131165676;
    public static final int tips_ring_loading = 2131165301;
    /**
     * titleBar, titleLayout and title_layout are three literal fields with unrelated values
     * (2131166060, 2131165361, 2131165753). title_bar, read from R.id, is a fourth.
     */
    public static final int titleBar = 2131166060;
    public static final int titleLayout = 2131165361;
    public static final int title_layout = 2131165753;
    public static final int title_pop_layout = 2131165294;
    public static final int topStyle = 2131165194;
    public static final int top_frame_view = 2131165356;
    public static final int tv = 2131166449;
    public static final int tvContactName = 2131166101;
    public static final int tvDownloadFailed = 2131166179;
    public static final int tvNoticeMessage = 2131166176;
    public static final int tvPTTDuration = 2131166129;
    public static final int tvReceiveMessage = 2131166151;
    public static final int tvTalkCancle = 2131166216;
    public static final int tvTalkEndTime = 2131166215;
    public static final int tvVideoTime = 2131166051;
    /**
     * tv_title (2131165319), tv_left_button (2131165320) and tv_right_button (2131165321) are
     * consecutive, near left_single_text (2131165312), right_layout (2131165313) and left_layout
     * (2131165315).
     */
    public static final int tv_left_button = 2131165320;
    public static final int tv_menu_name = 2131166247;
    public static final int tv_right_button = 2131165321;
    public static final int tv_tips_message = 2131165508;
    public static final int tv_title = 2131165319;
    public static final int tvw_process_value = 2131166140;
    public static final int tvw_result = 2131166194;
    /**
     * txt1 to txt3 take 2131165295 to 2131165297, just above title_pop_layout (2131165294).
     * filter_pop_linearLayout follows at 2131165299.
     */
    public static final int txt1 = 2131165295;
    public static final int txt2 = 2131165296;
    public static final int txt3 = 2131165297;
    public static final int txt_content = 2131165309;
    public static final int txt_note = 2131165311;
    public static final int typeNativeContact = 2131165189;
    public static final int typeOther = 2131165190;
    public static final int typeUCContact = 2131165188;
    public static final int vertical = 2131165192;
    public static final int videoShowBigImage = 2131166058;
    public static final int video_call_background = 2131165400;
    /**
     * video_call_outgoing_menu_2 (2131165424) and viewPager_call_menu (2131165420) are literals.
     * Their counterparts video_call_outgoing_menu_1 and viewPager_video_call_menu are read from
     * R.id.
     */
    public static final int video_call_outgoing_menu_2 = 2131165424;
    public static final int video_camera_switch = 2131165571;
    public static final int video_camera_switch_layout = 2131165570;
    public static final int video_mute_local_big = 2131165569;
    public static final int viewPager_call_menu = 2131165420;
    public static final int voiceButton = 2131166245;
    public static final int warn_delete_file = 2131166167;
    /**
     * Last field of the class. With no static block and no field reading another, loading ViewIds
     * only assigns these values. Declaration order matters only for the name-sorted run of
     * literals.
     */
    public static final int whit_scrollbar = 2131165251;
}
