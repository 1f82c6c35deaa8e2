/*
 * Declares one integer constant for each named drawable image, shape or selector, so code can pick
 * an image by a fixed number instead of by a string name. The class has no methods beyond an empty
 * constructor and keeps no state. The values rise by one from each line to the next, from
 * 2130837504 at the first field to 2130838030 at the last, so the 527 fields hold 527 distinct
 * numbers and no two names share a value. The names run in character order, not in numeric or
 * layout order, and each value follows that order.
 */
package com.lanlelio.android.sixcity;

/**
 * Final, so it cannot be subclassed, and every member is a static compile-time constant. Java
 * copies such constants into any class that reads them when that class is compiled. A caller
 * compiled against one copy of this table keeps the old numbers until it is compiled again, even
 * if a value here changes. Because the values are constant expressions, they can also serve as
 * case labels in a switch.
 */
public final class R$drawable {
    /**
     * The lowest value in the table; each later field equals this value plus the number of fields
     * before it. For example, wheel_val, with 526 fields before it, is 2130837504 + 526 =
     * 2130838030.
     */
    public static final int above_shadow = 2130837504;
    /**
     * Four stems (bottom, middle, single, top), each with normal, pressed and selector forms, fill
     * twelve adjacent values from 2130837505 to 2130837516. Because the order follows the names,
     * bottom comes first and top comes last, whatever their places on screen.
     */
    public static final int actionsheet_bottom_normal = 2130837505;
    public static final int actionsheet_bottom_pressed = 2130837506;
    public static final int actionsheet_bottom_selector = 2130837507;
    public static final int actionsheet_middle_normal = 2130837508;
    public static final int actionsheet_middle_pressed = 2130837509;
    public static final int actionsheet_middle_selector = 2130837510;
    public static final int actionsheet_single_normal = 2130837511;
    public static final int actionsheet_single_pressed = 2130837512;
    public static final int actionsheet_single_selector = 2130837513;
    public static final int actionsheet_top_normal = 2130837514;
    public static final int actionsheet_top_pressed = 2130837515;
    public static final int actionsheet_top_selector = 2130837516;
    /**
     * These single entries sit between the actionsheet run and the btg_ run only because of where
     * their names fall in sort order. The numbers 2130837517 to 2130837520 carry no grouping of
     * their own.
     */
    public static final int arrow_down = 2130837517;
    public static final int arrow_search_view = 2130837518;
    public static final int below_shadow = 2130837519;
    public static final int bg_numpicker_middle = 2130837520;
    /**
     * The btg_ run takes 66 adjacent values, 2130837521 through 2130837586. The prefix is kept as
     * it stands. Within the run, the bg_, btn_, icon_, line_, logo and text_ names follow one
     * another in character order.
     */
    public static final int btg_bg_dialog = 2130837521;
    public static final int btg_bg_guide = 2130837522;
    public static final int btg_bg_tag_left = 2130837523;
    public static final int btg_bg_tag_right = 2130837524;
    public static final int btg_btn_arrow = 2130837525;
    /**
     * The blue and white rect entries each come as a plain, normal and pressed triple, and the
     * three values in each are adjacent: 2130837526 to 2130837528 and 2130837541 to 2130837543.
     */
    public static final int btg_btn_blue_rect = 2130837526;
    public static final int btg_btn_blue_rect_normal = 2130837527;
    public static final int btg_btn_blue_rect_pressed = 2130837528;
    public static final int btg_btn_cross = 2130837529;
    public static final int btg_btn_exchange = 2130837530;
    public static final int btg_btn_fab = 2130837531;
    /**
     * The four priority buttons take the values 2130837532 + k for priority k from 0 to 3. For
     * example, btg_btn_priority_2 is 2130837534. This arithmetic holds only while no other name
     * sorts between them.
     */
    public static final int btg_btn_priority_0 = 2130837532;
    public static final int btg_btn_priority_1 = 2130837533;
    public static final int btg_btn_priority_2 = 2130837534;
    public static final int btg_btn_priority_3 = 2130837535;
    public static final int btg_btn_publish = 2130837536;
    public static final int btg_btn_report = 2130837537;
    public static final int btg_btn_tick = 2130837538;
    public static final int btg_btn_user = 2130837539;
    public static final int btg_btn_white_rect = 2130837540;
    public static final int btg_btn_white_rect_normal = 2130837541;
    public static final int btg_btn_white_rect_pressed = 2130837542;
    public static final int btg_icon_account = 2130837543;
    public static final int btg_icon_arrow_normal = 2130837544;
    public static final int btg_icon_arrow_selected = 2130837545;
    /**
     * The submit icon and its pressed form are adjacent, 2130837546 and 2130837547, matching the
     * normal and pressed pairs around them.
     */
    public static final int btg_icon_assistivebutton_submit = 2130837546;
    public static final int btg_icon_assistivebutton_submit_pressed = 2130837547;
    public static final int btg_icon_captcha = 2130837548;
    public static final int btg_icon_checkmark = 2130837549;
    public static final int btg_icon_cross_normal = 2130837550;
    public static final int btg_icon_cross_pressed = 2130837551;
    public static final int btg_icon_exchange_normal = 2130837552;
    public static final int btg_icon_exchange_pressed = 2130837553;
    public static final int btg_icon_invoker_normal = 2130837554;
    public static final int btg_icon_invoker_pressed = 2130837555;
    public static final int btg_icon_issue_type_bug = 2130837556;
    public static final int btg_icon_issue_type_improve = 2130837557;
    public static final int btg_icon_password = 2130837558;
    /**
     * Each priority level k from 0 to 3 has full, normal and selected icons. The normal icon is
     * 2130837560 + 3k: k = 0 gives 2130837560, and k = 3 gives 2130837569. The full icon is one
     * below that number and the selected icon one above it.
     */
    public static final int btg_icon_priority_0_full = 2130837559;
    public static final int btg_icon_priority_0_normal = 2130837560;
    public static final int btg_icon_priority_0_selected = 2130837561;
    public static final int btg_icon_priority_1_full = 2130837562;
    public static final int btg_icon_priority_1_normal = 2130837563;
    public static final int btg_icon_priority_1_selected = 2130837564;
    public static final int btg_icon_priority_2_full = 2130837565;
    public static final int btg_icon_priority_2_normal = 2130837566;
    public static final int btg_icon_priority_2_selected = 2130837567;
    public static final int btg_icon_priority_3_full = 2130837568;
    public static final int btg_icon_priority_3_normal = 2130837569;
    public static final int btg_icon_priority_3_selected = 2130837570;
    public static final int btg_icon_report_normal = 2130837571;
    public static final int btg_icon_report_pressed = 2130837572;
    public static final int btg_icon_tag_pin = 2130837573;
    public static final int btg_icon_tag_priority = 2130837574;
    public static final int btg_icon_tick_normal = 2130837575;
    public static final int btg_icon_tick_pressed = 2130837576;
    /**
     * The three tips tags take 2130837577 to 2130837579, so tag n maps to 2130837576 + n.
     */
    public static final int btg_icon_tips_tag_1 = 2130837577;
    public static final int btg_icon_tips_tag_2 = 2130837578;
    public static final int btg_icon_tips_tag_3 = 2130837579;
    public static final int btg_icon_user_normal = 2130837580;
    public static final int btg_icon_user_pressed = 2130837581;
    public static final int btg_line_horizontal = 2130837582;
    public static final int btg_line_vertical = 2130837583;
    public static final int btg_logo = 2130837584;
    public static final int btg_text_black = 2130837585;
    public static final int btg_text_white = 2130837586;
    /**
     * The btn_ run starts here at 2130837587 and ends with btn_up at 2130837625. Several entries
     * come in enabled and disabled pairs, such as add and add_disable, or minus and minus_disable,
     * with the disabled value one higher.
     */
    public static final int btn_add = 2130837587;
    public static final int btn_add_disable = 2130837588;
    public static final int btn_add_link = 2130837589;
    public static final int btn_add_order = 2130837590;
    /**
     * Pressed forms sit one value above their normal forms here, as they do in most pairs in this
     * table, because "normal" sorts before "pressed".
     */
    public static final int btn_back_normal = 2130837591;
    public static final int btn_back_pressed = 2130837592;
    public static final int btn_bg_grey = 2130837593;
    public static final int btn_cart = 2130837594;
    public static final int btn_copy = 2130837595;
    public static final int btn_delete = 2130837596;
    /**
     * Back and forward each have a plain entry and an invalid entry. Back takes 2130837597 and
     * 2130837598, and forward takes 2130837599 and 2130837600. The matching selectors appear much
     * later, at 2130837969 and 2130837970.
     */
    public static final int btn_explorer_back = 2130837597;
    public static final int btn_explorer_back_invalid = 2130837598;
    public static final int btn_explorer_forward = 2130837599;
    public static final int btn_explorer_forward_invalid = 2130837600;
    public static final int btn_grey = 2130837601;
    public static final int btn_login_black = 2130837602;
    public static final int btn_login_grey = 2130837603;
    /**
     * The two login names on this line and the next differ only by one underscore. They are
     * separate constants, 2130837604 and 2130837605, so code must use the exact spelling it means.
     * The underscore form comes first because '_' sorts before 'w'.
     */
    public static final int btn_login_wechat = 2130837604;
    public static final int btn_loginwechat = 2130837605;
    public static final int btn_minus = 2130837606;
    public static final int btn_minus_disable = 2130837607;
    public static final int btn_more = 2130837608;
    /**
     * Off and on sort alphabetically, so off (2130837609) comes before on (2130837610).
     */
    public static final int btn_off = 2130837609;
    public static final int btn_on = 2130837610;
    public static final int btn_order_service = 2130837611;
    public static final int btn_red = 2130837612;
    public static final int btn_refresh = 2130837613;
    public static final int btn_reload = 2130837614;
    public static final int btn_selector = 2130837615;
    public static final int btn_service = 2130837616;
    public static final int btn_setting = 2130837617;
    public static final int btn_share = 2130837618;
    /**
     * The three sku states take 2130837619 to 2130837621. select_unable sorts before selected
     * because '_' comes before 'e', so the selected value ends up last.
     */
    public static final int btn_sku_normal = 2130837619;
    public static final int btn_sku_select_unable = 2130837620;
    public static final int btn_sku_selected = 2130837621;
    /**
     * titleclose and its _on form are adjacent at 2130837622 and 2130837623. The selector that
     * names them sits at 2130837973.
     */
    public static final int btn_titleclose = 2130837622;
    public static final int btn_titleclose_on = 2130837623;
    public static final int btn_translate = 2130837624;
    public static final int btn_up = 2130837625;
    /**
     * Names that start with "button" come after every "btn_" name because 'u' sorts after 't'.
     * This puts them at 2130837626 and 2130837627, after btn_up.
     */
    public static final int button_back_searcharray = 2130837626;
    public static final int button_back_searcharray_enable = 2130837627;
    public static final int check_red = 2130837628;
    public static final int circle_grey = 2130837629;
    /**
     * These mixed names fill 2130837628 to 2130837635 between the button entries and the ease_
     * run. The ptr flip and rotate entries are adjacent at 2130837632 and 2130837633.
     */
    public static final int circlebtn_bg = 2130837630;
    public static final int custom_tab_indicator_divider = 2130837631;
    public static final int default_ptr_flip = 2130837632;
    public static final int default_ptr_rotate = 2130837633;
    public static final int delete_expression = 2130837634;
    public static final int dialog_register_bg = 2130837635;
    /**
     * The ease_ run is the largest block: 131 adjacent values from 2130837636 to 2130837766. It
     * holds chat, list, search, record and video entries, all in character order by name.
     */
    public static final int ease_app_panel_video_icon = 2130837636;
    public static final int ease_appitem_del_btn_normal = 2130837637;
    public static final int ease_appitem_del_btn_pressed = 2130837638;
    public static final int ease_back = 2130837639;
    public static final int ease_blue_add = 2130837640;
    /**
     * The blue normal shape, blue pressed shape and blue selector fill three adjacent values from
     * 2130837641. The same normal, pressed, selector pattern repeats for image, location, send and
     * takepic further down.
     */
    public static final int ease_btn_blue_normal_shape = 2130837641;
    public static final int ease_btn_blue_pressed_shape = 2130837642;
    public static final int ease_btn_blue_selector = 2130837643;
    public static final int ease_btn_cancel_bj = 2130837644;
    public static final int ease_btn_cancel_normal_shape = 2130837645;
    public static final int ease_btn_cancel_pressed_shape = 2130837646;
    public static final int ease_chat_edit_normal = 2130837647;
    public static final int ease_chat_face_normal = 2130837648;
    public static final int ease_chat_face_pressed = 2130837649;
    public static final int ease_chat_image_normal = 2130837650;
    public static final int ease_chat_image_pressed = 2130837651;
    public static final int ease_chat_image_selector = 2130837652;
    public static final int ease_chat_item_file = 2130837653;
    public static final int ease_chat_location_normal = 2130837654;
    public static final int ease_chat_location_pressed = 2130837655;
    public static final int ease_chat_location_selector = 2130837656;
    public static final int ease_chat_press_speak_btn = 2130837657;
    public static final int ease_chat_press_speak_btn_normal = 2130837658;
    public static final int ease_chat_press_speak_btn_pressed = 2130837659;
    public static final int ease_chat_send_btn_normal = 2130837660;
    public static final int ease_chat_send_btn_pressed = 2130837661;
    public static final int ease_chat_send_btn_selector = 2130837662;
    public static final int ease_chat_takepic_normal = 2130837663;
    public static final int ease_chat_takepic_pressed = 2130837664;
    public static final int ease_chat_takepic_selector = 2130837665;
    public static final int ease_chat_video_call_receive = 2130837666;
    public static final int ease_chat_video_call_self = 2130837667;
    public static final int ease_chat_video_mask_to = 2130837668;
    public static final int ease_chat_voice_call_receive = 2130837669;
    public static final int ease_chat_voice_call_self = 2130837670;
    /**
     * The chatfrom background names take 2130837671 to 2130837673. The plain name sorts before its
     * _focused and _normal forms because it is shorter.
     */
    public static final int ease_chatfrom_bg = 2130837671;
    public static final int ease_chatfrom_bg_focused = 2130837672;
    public static final int ease_chatfrom_bg_normal = 2130837673;
    /**
     * The playing entry is followed by three frames, f1 to f3, at 2130837675 to 2130837677. Frame
     * n is 2130837674 + n. The chatto set below repeats the same layout from 2130837689.
     */
    public static final int ease_chatfrom_voice_playing = 2130837674;
    public static final int ease_chatfrom_voice_playing_f1 = 2130837675;
    public static final int ease_chatfrom_voice_playing_f2 = 2130837676;
    public static final int ease_chatfrom_voice_playing_f3 = 2130837677;
    public static final int ease_chatting_biaoqing_btn_enable = 2130837678;
    public static final int ease_chatting_biaoqing_btn_normal = 2130837679;
    /**
     * The keyboard and voice setmode buttons each come as a plain, normal and pressed triple. They
     * take 2130837680 to 2130837682 and 2130837683 to 2130837685.
     */
    public static final int ease_chatting_setmode_keyboard_btn = 2130837680;
    public static final int ease_chatting_setmode_keyboard_btn_normal = 2130837681;
    public static final int ease_chatting_setmode_keyboard_btn_pressed = 2130837682;
    public static final int ease_chatting_setmode_voice_btn = 2130837683;
    public static final int ease_chatting_setmode_voice_btn_normal = 2130837684;
    public static final int ease_chatting_setmode_voice_btn_pressed = 2130837685;
    public static final int ease_chatto_bg = 2130837686;
    public static final int ease_chatto_bg_focused = 2130837687;
    public static final int ease_chatto_bg_normal = 2130837688;
    public static final int ease_chatto_voice_playing = 2130837689;
    public static final int ease_chatto_voice_playing_f1 = 2130837690;
    public static final int ease_chatto_voice_playing_f2 = 2130837691;
    public static final int ease_chatto_voice_playing_f3 = 2130837692;
    public static final int ease_close_icon = 2130837693;
    public static final int ease_common_tab_bg = 2130837694;
    public static final int ease_contact_list_normal = 2130837695;
    public static final int ease_contact_list_selected = 2130837696;
    public static final int ease_conversation_normal = 2130837697;
    public static final int ease_conversation_selected = 2130837698;
    public static final int ease_default_avatar = 2130837699;
    public static final int ease_default_expression = 2130837700;
    public static final int ease_default_image = 2130837701;
    public static final int ease_delete_expression = 2130837702;
    /**
     * The selected and unselected dots are adjacent at 2130837703 and 2130837704, and selected
     * comes first in name order.
     */
    public static final int ease_dot_emojicon_selected = 2130837703;
    public static final int ease_dot_emojicon_unselected = 2130837704;
    /**
     * The three checkbox states are gray_on, off and on. They fill 2130837705 to 2130837707, and
     * gray_on comes first because 'g' sorts before 'o'.
     */
    public static final int ease_dx_checkbox_gray_on = 2130837705;
    public static final int ease_dx_checkbox_off = 2130837706;
    public static final int ease_dx_checkbox_on = 2130837707;
    public static final int ease_edit_text_bg = 2130837708;
    public static final int ease_group_icon = 2130837709;
    public static final int ease_groups_icon = 2130837710;
    public static final int ease_icon_marka = 2130837711;
    public static final int ease_input_bar_bg_active = 2130837712;
    public static final int ease_input_bar_bg_normal = 2130837713;
    public static final int ease_location_msg = 2130837714;
    public static final int ease_login_error_icon = 2130837715;
    /**
     * The six listitem names run from 2130837716 to 2130837721. The shorter names come before the
     * longer names that start with them, so listitem_grey is followed by listitem_grey_normal.
     */
    public static final int ease_mm_listitem = 2130837716;
    public static final int ease_mm_listitem_disable = 2130837717;
    public static final int ease_mm_listitem_grey = 2130837718;
    public static final int ease_mm_listitem_grey_normal = 2130837719;
    public static final int ease_mm_listitem_pressed = 2130837720;
    public static final int ease_mm_listitem_simple = 2130837721;
    public static final int ease_mm_title_back = 2130837722;
    public static final int ease_mm_title_remove = 2130837723;
    /**
     * fail_resend, fail_resend_pressed and failed_resend are three separate constants at
     * 2130837724 to 2130837726. Names that look alike still map to different images here.
     */
    public static final int ease_msg_state_fail_resend = 2130837724;
    public static final int ease_msg_state_fail_resend_pressed = 2130837725;
    public static final int ease_msg_state_failed_resend = 2130837726;
    public static final int ease_new_friends_icon = 2130837727;
    public static final int ease_open_icon = 2130837728;
    /**
     * The fourteen record frames use two-digit suffixes, so name order matches numeric order.
     * Frame n is 2130837728 + n: frame 1 is 2130837729, and frame 14 is 2130837742. That makes it
     * possible to step through frames by adding to the first value.
     */
    public static final int ease_record_animate_01 = 2130837729;
    public static final int ease_record_animate_02 = 2130837730;
    public static final int ease_record_animate_03 = 2130837731;
    public static final int ease_record_animate_04 = 2130837732;
    public static final int ease_record_animate_05 = 2130837733;
    public static final int ease_record_animate_06 = 2130837734;
    public static final int ease_record_animate_07 = 2130837735;
    public static final int ease_record_animate_08 = 2130837736;
    public static final int ease_record_animate_09 = 2130837737;
    public static final int ease_record_animate_10 = 2130837738;
    public static final int ease_record_animate_11 = 2130837739;
    public static final int ease_record_animate_12 = 2130837740;
    public static final int ease_record_animate_13 = 2130837741;
    public static final int ease_record_animate_14 = 2130837742;
    public static final int ease_recording_hint_bg = 2130837743;
    public static final int ease_recording_text_hint_bg = 2130837744;
    public static final int ease_seabar_input = 2130837745;
    public static final int ease_search_bar_icon_normal = 2130837746;
    /**
     * The clear entries come as plain, normal and pressed, at 2130837747 to 2130837749.
     */
    public static final int ease_search_clear = 2130837747;
    public static final int ease_search_clear_normal = 2130837748;
    public static final int ease_search_clear_pressed = 2130837749;
    public static final int ease_settings_normal = 2130837750;
    public static final int ease_settings_selected = 2130837751;
    public static final int ease_show_head_toast_bg = 2130837752;
    public static final int ease_sidebar_background_pressed = 2130837753;
    public static final int ease_slidetab_bg_press = 2130837754;
    public static final int ease_timestampe_bg = 2130837755;
    public static final int ease_to_group_details_normal = 2130837756;
    public static final int ease_type_select_btn = 2130837757;
    public static final int ease_type_select_btn_nor = 2130837758;
    public static final int ease_type_select_btn_pressed = 2130837759;
    public static final int ease_unread_count_bg = 2130837760;
    public static final int ease_unread_dot = 2130837761;
    /**
     * These video entries, followed by voice_unread, end the ease_ run at 2130837766.
     */
    public static final int ease_video_download_btn_nor = 2130837762;
    public static final int ease_video_play_btn_small_nor = 2130837763;
    public static final int ease_video_recorder_start_btn = 2130837764;
    public static final int ease_video_recorder_stop_btn = 2130837765;
    public static final int ease_voice_unread = 2130837766;
    /**
     * The edit backgrounds take 2130837767 to 2130837769 and sit between the ease_ and ee_ blocks.
     */
    public static final int edit_backgroud = 2130837767;
    public static final int edit_bg_grey = 2130837768;
    public static final int edit_login_grey = 2130837769;
    /**
     * The ee_ suffixes have no leading zero, so the names sort as text: ee_1, ee_10 to ee_19, then
     * ee_2, ee_20 and onward. As a result, ee_2 is 2130837781, eleven above ee_1 at 2130837770,
     * and ee_9 is the last entry at 2130837804. Adding n to the first value does not give ee_n, so
     * each entry has to be named directly.
     */
    public static final int ee_1 = 2130837770;
    public static final int ee_10 = 2130837771;
    public static final int ee_11 = 2130837772;
    public static final int ee_12 = 2130837773;
    public static final int ee_13 = 2130837774;
    public static final int ee_14 = 2130837775;
    public static final int ee_15 = 2130837776;
    public static final int ee_16 = 2130837777;
    public static final int ee_17 = 2130837778;
    public static final int ee_18 = 2130837779;
    public static final int ee_19 = 2130837780;
    /**
     * ee_2 sits between ee_19 and ee_20 here, rather than right after ee_1.
     */
    public static final int ee_2 = 2130837781;
    public static final int ee_20 = 2130837782;
    public static final int ee_21 = 2130837783;
    public static final int ee_22 = 2130837784;
    public static final int ee_23 = 2130837785;
    public static final int ee_24 = 2130837786;
    public static final int ee_25 = 2130837787;
    public static final int ee_26 = 2130837788;
    public static final int ee_27 = 2130837789;
    public static final int ee_28 = 2130837790;
    public static final int ee_29 = 2130837791;
    /**
     * ee_3 follows ee_29 for the same text-order reason, with the value 2130837792.
     */
    public static final int ee_3 = 2130837792;
    public static final int ee_30 = 2130837793;
    public static final int ee_31 = 2130837794;
    public static final int ee_32 = 2130837795;
    public static final int ee_33 = 2130837796;
    public static final int ee_34 = 2130837797;
    public static final int ee_35 = 2130837798;
    public static final int ee_4 = 2130837799;
    public static final int ee_5 = 2130837800;
    public static final int ee_6 = 2130837801;
    public static final int ee_7 = 2130837802;
    public static final int ee_8 = 2130837803;
    public static final int ee_9 = 2130837804;
    /**
     * The em_ run takes seventeen adjacent values, 2130837805 to 2130837821. The prefix is kept as
     * it stands.
     */
    public static final int em_bg_button_satisfaction = 2130837805;
    public static final int em_bg_prompt_item = 2130837806;
    public static final int em_bg_rl_satisfaction = 2130837807;
    public static final int em_bg_sumbit_button = 2130837808;
    public static final int em_common_tab_bg = 2130837809;
    public static final int em_context_menu_item_bg = 2130837810;
    public static final int em_edit_text_bg = 2130837811;
    /**
     * The two star icons are adjacent, normal at 2130837812 and select at 2130837813.
     */
    public static final int em_icon_star_normal = 2130837812;
    public static final int em_icon_star_select = 2130837813;
    public static final int em_icon_title_back = 2130837814;
    public static final int em_icon_wenhao = 2130837815;
    public static final int em_menu_msg_text_color = 2130837816;
    public static final int em_ratingbar_drawable = 2130837817;
    public static final int em_shape_input_bg = 2130837818;
    public static final int em_slidetab_bg_press = 2130837819;
    public static final int em_timestampe_bg = 2130837820;
    /**
     * The plain and _gray expander entries are adjacent at 2130837821 and 2130837822.
     */
    public static final int expander_open_holo_light = 2130837821;
    public static final int expander_open_holo_light_gray = 2130837822;
    /**
     * The two flag entries take 2130837823 and 2130837824.
     */
    public static final int flag_malaysia = 2130837823;
    public static final int flag_singapore = 2130837824;
    public static final int gesture_cancel_text_color = 2130837825;
    /**
     * The three gesture node states are normal, pressed and wrong, at 2130837826 to 2130837828. A
     * similar pair of lock pattern nodes appears at 2130837928.
     */
    public static final int gesture_node_normal = 2130837826;
    public static final int gesture_node_pressed = 2130837827;
    public static final int gesture_node_wrong = 2130837828;
    public static final int gray_backgroud = 2130837829;
    public static final int greyrounded_half_bg = 2130837830;
    /**
     * The two app icon names are adjacent at 2130837831 and 2130837832, and ic_launcher sorts
     * first because '_' comes before 'o'.
     */
    public static final int ic_launcher = 2130837831;
    public static final int icon = 2130837832;
    public static final int icon_add = 2130837833;
    public static final int icon_alipay_pay = 2130837834;
    public static final int icon_btn_buy = 2130837835;
    public static final int icon_btn_to = 2130837836;
    public static final int icon_btn_to_white = 2130837837;
    /**
     * Many icon_ names come in a plain and a variant pair, such as cart and cart_choosed or
     * cartcheck and cartcheck_on. The variant is always one value above its plain form, because
     * the longer name sorts right after the shorter one.
     */
    public static final int icon_cart = 2130837838;
    public static final int icon_cart_choosed = 2130837839;
    public static final int icon_cartcheck = 2130837840;
    public static final int icon_cartcheck_on = 2130837841;
    public static final int icon_close = 2130837842;
    public static final int icon_collect = 2130837843;
    /**
     * The contact icons come as plain and _gray pairs, for example 2130837844 and 2130837845.
     */
    public static final int icon_email = 2130837844;
    public static final int icon_email_gray = 2130837845;
    public static final int icon_facebook = 2130837846;
    public static final int icon_facebook_gray = 2130837847;
    public static final int icon_fail = 2130837848;
    public static final int icon_fold = 2130837849;
    public static final int icon_img_loading = 2130837850;
    public static final int icon_invitation = 2130837851;
    public static final int icon_like = 2130837852;
    public static final int icon_liked = 2130837853;
    public static final int icon_link = 2130837854;
    public static final int icon_my = 2130837855;
    public static final int icon_my_choosed = 2130837856;
    /**
     * The three delivery icons are all, mistake and storage. Each has an _on form directly after
     * it, filling 2130837857 to 2130837862.
     */
    public static final int icon_mydelivery_all = 2130837857;
    public static final int icon_mydelivery_all_on = 2130837858;
    public static final int icon_mydelivery_mistake = 2130837859;
    public static final int icon_mydelivery_mistake_on = 2130837860;
    public static final int icon_mydelivery_storage = 2130837861;
    public static final int icon_mydelivery_storage_on = 2130837862;
    /**
     * The high and low number picker icons each come as normal and press forms, at 2130837863 to
     * 2130837866. The selectors named after them sit at 2130837976 and 2130837977.
     */
    public static final int icon_numpicker_high_normal = 2130837863;
    public static final int icon_numpicker_high_press = 2130837864;
    public static final int icon_numpicker_low_normal = 2130837865;
    public static final int icon_numpicker_low_press = 2130837866;
    public static final int icon_order = 2130837867;
    public static final int icon_order_cart = 2130837868;
    public static final int icon_paypal_pay = 2130837869;
    public static final int icon_phone = 2130837870;
    public static final int icon_phone_gray = 2130837871;
    /**
     * The photo icons take four values, 2130837872 to 2130837875: plain, err, gray and normal.
     * shape_bg_photo_err and shape_bg_photo_frame appear later at 2130837987 and 2130837988.
     */
    public static final int icon_photo = 2130837872;
    public static final int icon_photo_err = 2130837873;
    public static final int icon_photo_gray = 2130837874;
    public static final int icon_photo_normal = 2130837875;
    public static final int icon_ratingstart = 2130837876;
    public static final int icon_review = 2130837877;
    public static final int icon_search_view = 2130837878;
    public static final int icon_select = 2130837879;
    public static final int icon_select_done = 2130837880;
    public static final int icon_service = 2130837881;
    public static final int icon_shopping = 2130837882;
    public static final int icon_shopping_choosed = 2130837883;
    public static final int icon_shopping_order_success = 2130837884;
    public static final int icon_show = 2130837885;
    public static final int icon_show_choosed = 2130837886;
    public static final int icon_sign_out = 2130837887;
    public static final int icon_slide_arrow = 2130837888;
    public static final int icon_spend = 2130837889;
    public static final int icon_star = 2130837890;
    public static final int icon_star_on = 2130837891;
    public static final int icon_success = 2130837892;
    public static final int icon_system = 2130837893;
    public static final int icon_tip_arrow = 2130837894;
    public static final int icon_title_search = 2130837895;
    /**
     * Triangle and unfold follow each other here. The fold icon comes earlier, at 2130837849,
     * because 'f' sorts before 'u'.
     */
    public static final int icon_triangle = 2130837896;
    public static final int icon_unfold = 2130837897;
    public static final int icon_wechat = 2130837898;
    public static final int icon_wechat_gray = 2130837899;
    public static final int icon_wechat_pay = 2130837900;
    /**
     * The six city images take 2130837901 to 2130837906 in name order.
     */
    public static final int image_hongkong = 2130837901;
    public static final int image_italy = 2130837902;
    public static final int image_newyork = 2130837903;
    public static final int image_paris = 2130837904;
    public static final int image_seoul = 2130837905;
    public static final int image_tokyo = 2130837906;
    public static final int img_bg = 2130837907;
    public static final int img_bulb = 2130837908;
    public static final int img_order = 2130837909;
    public static final int indicator_arrow = 2130837910;
    public static final int indicator_bg_bottom = 2130837911;
    public static final int indicator_bg_top = 2130837912;
    /**
     * The iocn_ spelling stands as written. It sorts after indicator_ because 'o' comes after 'n',
     * and it takes 2130837913.
     */
    public static final int iocn_add_white = 2130837913;
    public static final int launch_image = 2130837914;
    public static final int line_choosed = 2130837915;
    /**
     * The twelve loading frames use two-digit suffixes, so frame n is 2130837915 + n. Frame 1 is
     * 2130837916, and frame 12 is 2130837927.
     */
    public static final int loading_01 = 2130837916;
    public static final int loading_02 = 2130837917;
    public static final int loading_03 = 2130837918;
    public static final int loading_04 = 2130837919;
    public static final int loading_05 = 2130837920;
    public static final int loading_06 = 2130837921;
    public static final int loading_07 = 2130837922;
    public static final int loading_08 = 2130837923;
    public static final int loading_09 = 2130837924;
    public static final int loading_10 = 2130837925;
    public static final int loading_11 = 2130837926;
    public static final int loading_12 = 2130837927;
    public static final int lock_pattern_node_normal = 2130837928;
    public static final int lock_pattern_node_pressed = 2130837929;
    /**
     * The three default logos are adjacent, from 2130837930 to 2130837932.
     */
    public static final int logo_default = 2130837930;
    public static final int logo_product_default = 2130837931;
    public static final int logo_web_default = 2130837932;
    public static final int mytextview = 2130837933;
    public static final int order_default = 2130837934;
    public static final int point_normal = 2130837935;
    public static final int point_selected = 2130837936;
    public static final int pointer_triangle = 2130837937;
    public static final int process_arrow = 2130837938;
    /**
     * The six default profile images follow the same pattern, with entry n at 2130837938 + n.
     * Entry 1 is 2130837939, and entry 6 is 2130837944.
     */
    public static final int profile_default_01 = 2130837939;
    public static final int profile_default_02 = 2130837940;
    public static final int profile_default_03 = 2130837941;
    public static final int profile_default_04 = 2130837942;
    public static final int profile_default_05 = 2130837943;
    public static final int profile_default_06 = 2130837944;
    public static final int progress_icon_small = 2130837945;
    public static final int progress_medium = 2130837946;
    public static final int progress_order_success = 2130837947;
    public static final int progressbar_color = 2130837948;
    public static final int progressbar_drawable = 2130837949;
    /**
     * Both the purchasing_ and the purchsing_ spellings are separate constants and must be used
     * exactly as written. They take 2130837950 to 2130837954.
     */
    public static final int purchasing_child_cancel = 2130837950;
    public static final int purchasing_child_waiting = 2130837951;
    public static final int purchsing_type_cancel = 2130837952;
    public static final int purchsing_type_completed = 2130837953;
    public static final int purchsing_type_ok = 2130837954;
    /**
     * These names fill 2130837955 to 2130837963, between the purchase entries and the select_
     * names.
     */
    public static final int radio_disable = 2130837955;
    public static final int radiobutton_order_line = 2130837956;
    public static final int red_backgourd = 2130837957;
    public static final int red_line = 2130837958;
    public static final int redrounded_half_bg = 2130837959;
    public static final int screen = 2130837960;
    public static final int search_del = 2130837961;
    public static final int search_del_on = 2130837962;
    /**
     * select, select_btn_constant and select_done take 2130837963 to 2130837965. The longer
     * selector_ names come after them.
     */
    public static final int select = 2130837963;
    public static final int select_btn_constant = 2130837964;
    public static final int select_done = 2130837965;
    /**
     * The selector_ run takes seventeen adjacent values, from 2130837966 to 2130837982.
     */
    public static final int selector_bg_radio_left = 2130837966;
    public static final int selector_bg_radio_middle = 2130837967;
    public static final int selector_bg_radio_right = 2130837968;
    public static final int selector_btn_explorer_back = 2130837969;
    public static final int selector_btn_explorer_forward = 2130837970;
    public static final int selector_btn_more = 2130837971;
    public static final int selector_btn_searcharray_back = 2130837972;
    public static final int selector_btn_titleclose = 2130837973;
    public static final int selector_icon_cartcheck = 2130837974;
    public static final int selector_list_item = 2130837975;
    public static final int selector_numpicker_high = 2130837976;
    public static final int selector_numpicker_low = 2130837977;
    public static final int selector_radio_textcolor = 2130837978;
    public static final int selector_search_delete = 2130837979;
    public static final int selector_shoppingcart_submit_checkbox = 2130837980;
    public static final int selector_tabtext = 2130837981;
    public static final int selector_text_white_gray = 2130837982;
    /**
     * Names starting with shap_ come before every shape_ name because '_' sorts before 'e'. These
     * two take 2130837983 and 2130837984.
     */
    public static final int shap_shoppingcart_changebutton = 2130837983;
    public static final int shap_shoppingcart_deletebutton = 2130837984;
    public static final int shape_active_confirm = 2130837985;
    public static final int shape_bg_circle_red = 2130837986;
    public static final int shape_bg_photo_err = 2130837987;
    public static final int shape_bg_photo_frame = 2130837988;
    public static final int shape_bg_white_frame = 2130837989;
    public static final int shape_cancle_gray_cricle = 2130837990;
    public static final int shape_circle_gray_left_top_bottom_coner = 2130837991;
    public static final int shape_circle_pink = 2130837992;
    public static final int shape_circle_pink_oneconer = 2130837993;
    public static final int shape_dialog_bg = 2130837994;
    public static final int shape_dialog_transparent = 2130837995;
    public static final int shape_edit_bg_rectangle = 2130837996;
    public static final int shape_edit_gray_cricle = 2130837997;
    public static final int shape_edit_gray_cricle_frame = 2130837998;
    public static final int shape_pink_half = 2130837999;
    /**
     * shape_redcircle_5 takes 2130838000. The trailing digit is part of the name only and does not
     * change the value.
     */
    public static final int shape_redcircle_5 = 2130838000;
    public static final int shape_right_bottom_coner = 2130838001;
    public static final int shape_title_searchet = 2130838002;
    public static final int shape_unable_active_confirm = 2130838003;
    /**
     * spinner_bg and the tab_ entries fill 2130838004 to 2130838007.
     */
    public static final int spinner_bg = 2130838004;
    public static final int tab_indicator = 2130838005;
    public static final int tab_line = 2130838006;
    public static final int tab_pointer_triangle = 2130838007;
    /**
     * This feedback run takes thirteen values, 2130838008 to 2130838020. Its three audio frames
     * take 2130838012 to 2130838014, so frame n is 2130838011 + n.
     */
    public static final int umeng_fb_action_replay = 2130838008;
    public static final int umeng_fb_arrow_right = 2130838009;
    public static final int umeng_fb_audio_dialog_cancel = 2130838010;
    public static final int umeng_fb_audio_dialog_content = 2130838011;
    public static final int umeng_fb_audio_play_01 = 2130838012;
    public static final int umeng_fb_audio_play_02 = 2130838013;
    public static final int umeng_fb_audio_play_03 = 2130838014;
    public static final int umeng_fb_audio_play_bg = 2130838015;
    public static final int umeng_fb_help_tab_bg = 2130838016;
    public static final int umeng_fb_keyboard = 2130838017;
    public static final int umeng_fb_plus = 2130838018;
    public static final int umeng_fb_record = 2130838019;
    public static final int umeng_fb_round_white_bg = 2130838020;
    /**
     * user_logo takes 2130838021, between the feedback run and the vpi__ run.
     */
    public static final int user_logo = 2130838021;
    /**
     * The vpi__ names use a double underscore, which must be kept when they are referenced. The
     * seven tab entries take 2130838022 to 2130838028, and the plain tab_indicator comes first.
     */
    public static final int vpi__tab_indicator = 2130838022;
    public static final int vpi__tab_selected_focused_holo = 2130838023;
    public static final int vpi__tab_selected_holo = 2130838024;
    public static final int vpi__tab_selected_pressed_holo = 2130838025;
    public static final int vpi__tab_unselected_focused_holo = 2130838026;
    public static final int vpi__tab_unselected_holo = 2130838027;
    public static final int vpi__tab_unselected_pressed_holo = 2130838028;
    /**
     * The last two values are 2130838029 and 2130838030. The highest value is 16645617 below
     * Integer.MAX_VALUE (2147483647), so every constant is a positive int.
     */
    public static final int wheel_bg = 2130838029;
    public static final int wheel_val = 2130838030;

    /**
     * Public and empty. Every member is static, so an instance adds nothing, and code reads the
     * constants through the class name.
     */
    public R$drawable() {
    }
}
