/*
 * Maps each layout name to the int id Android uses to inflate that layout, as passed to
 * setContentView or a LayoutInflater. Values share the 0x7f03 prefix, which stands for this app's
 * package and the layout type, and the low 16 bits are the entry index. Each index from 0x7f030000
 * to 0x7f0300d1 is used by exactly one field, so no two names inflate the same layout. The fields
 * are compile-time constants on a final class with no methods, so readers embed the numbers, and
 * there is no state or call order to keep.
 */
package com.lanlelio.android.sixcity;

public final class R$layout {
    /**
     * The activity_ layouts take entries 0x00 through 0x31 in text order of their names, ending
     * with actuvuty_accountrecharge at 0x31, directly before the base_ title layouts at 0x32 to
     * 0x34.
     */
    public static final int activity_about = 0x7f030000;
    public static final int activity_active = 0x7f030001;
    public static final int activity_address_add = 0x7f030002;
    public static final int activity_address_item = 0x7f030003;
    public static final int activity_addressmanage = 0x7f030004;
    public static final int activity_allbill = 0x7f030005;
    public static final int activity_base = 0x7f030006;
    public static final int activity_bill_item = 0x7f030007;
    public static final int activity_bind = 0x7f030008;
    public static final int activity_card_photo = 0x7f030009;
    public static final int activity_contact = 0x7f03000a;
    public static final int activity_contact_item = 0x7f03000b;
    public static final int activity_depotpay = 0x7f03000c;
    public static final int activity_express = 0x7f03000d;
    public static final int activity_feedback = 0x7f03000e;
    public static final int activity_firm_item = 0x7f03000f;
    public static final int activity_firmintroduct = 0x7f030010;
    public static final int activity_forgetpass = 0x7f030011;
    public static final int activity_fragmenttab = 0x7f030012;
    public static final int activity_layout_main = 0x7f030013;
    public static final int activity_login = 0x7f030014;
    public static final int activity_merge_box = 0x7f030015;
    public static final int activity_modifypass = 0x7f030016;
    public static final int activity_mycollection = 0x7f030017;
    public static final int activity_myorder = 0x7f030018;
    public static final int activity_myset = 0x7f030019;
    public static final int activity_nickname = 0x7f03001a;
    public static final int activity_order_item = 0x7f03001b;
    public static final int activity_orderdetail = 0x7f03001c;
    public static final int activity_packagedetail = 0x7f03001d;
    public static final int activity_point = 0x7f03001e;
    public static final int activity_product_layout = 0x7f03001f;
    public static final int activity_recharge = 0x7f030020;
    public static final int activity_replenishment = 0x7f030021;
    public static final int activity_score_detail = 0x7f030022;
    public static final int activity_score_record = 0x7f030023;
    /**
     * activity_sear (0x24) and activity_search (0x25) are two distinct layouts. Both are valid
     * ids, so using one in place of the other compiles and only shows up as the wrong screen at
     * run time.
     */
    public static final int activity_sear = 0x7f030024;
    public static final int activity_search = 0x7f030025;
    public static final int activity_searchsite = 0x7f030026;
    public static final int activity_selectfirm = 0x7f030027;
    public static final int activity_shipdetails = 0x7f030028;
    public static final int activity_shopping = 0x7f030029;
    public static final int activity_shoppingweb = 0x7f03002a;
    public static final int activity_submit_order_success = 0x7f03002b;
    public static final int activity_submitdepot = 0x7f03002c;
    public static final int activity_submitorder = 0x7f03002d;
    public static final int activity_sysmsg = 0x7f03002e;
    public static final int activity_user_crop = 0x7f03002f;
    public static final int activity_userbind = 0x7f030030;
    public static final int actuvuty_accountrecharge = 0x7f030031;
    public static final int base_search_title = 0x7f030032;
    public static final int base_title_non = 0x7f030033;
    public static final int base_title_right = 0x7f030034;
    /**
     * customprogressdialog holds 0x40, right after the btg module layouts (0x35 to 0x3f) declared
     * further down, so fields that sit together in this file need not have neighbouring ids.
     */
    public static final int customprogressdialog = 0x7f030040;
    /**
     * The dialog_ layouts fill 0x41 to 0x47, from dialog_addcart_ok to dialog_webview.
     */
    public static final int dialog_addcart_ok = 0x7f030041;
    public static final int dialog_city_wheelview = 0x7f030042;
    public static final int dialog_imagebrowser = 0x7f030043;
    public static final int dialog_register_error = 0x7f030044;
    public static final int dialog_register_ok = 0x7f030045;
    public static final int dialog_shoppingcart = 0x7f030046;
    public static final int dialog_webview = 0x7f030047;
    /**
     * fragment_ layouts fill 0x89 to 0x91, item_ layouts 0x92 to 0x9f and layout_ names 0xa0 to
     * 0xba, each group in text order of the name.
     */
    public static final int fragment_depot = 0x7f030089;
    public static final int fragment_firm = 0x7f03008a;
    public static final int fragment_home = 0x7f03008b;
    public static final int fragment_mysixcity = 0x7f03008c;
    public static final int fragment_mysixcity_item = 0x7f03008d;
    public static final int fragment_purchasing = 0x7f03008e;
    public static final int fragment_shoppingcart = 0x7f03008f;
    public static final int fragment_showphoto = 0x7f030090;
    public static final int fragment_tabbar = 0x7f030091;
    public static final int item_express_detail = 0x7f030092;
    public static final int item_menudraw = 0x7f030093;
    public static final int item_merge_box_child = 0x7f030094;
    public static final int item_merge_box_group = 0x7f030095;
    public static final int item_order_child = 0x7f030096;
    public static final int item_order_group = 0x7f030097;
    public static final int item_paymethod_layout = 0x7f030098;
    public static final int item_product_layout = 0x7f030099;
    public static final int item_score_layout = 0x7f03009a;
    public static final int item_search_history = 0x7f03009b;
    public static final int item_searchsite = 0x7f03009c;
    public static final int item_shoppingcart_home_child = 0x7f03009d;
    public static final int item_shoppingcart_home_group = 0x7f03009e;
    public static final int item_webshopping = 0x7f03009f;
    public static final int layout_btn_buy_addcart = 0x7f0300a0;
    public static final int layout_btn_order_addcart = 0x7f0300a1;
    public static final int layout_buytip_dialog = 0x7f0300a2;
    public static final int layout_copy_link = 0x7f0300a3;
    public static final int layout_cost = 0x7f0300a4;
    public static final int layout_dialog_general = 0x7f0300a5;
    public static final int layout_dialog_update = 0x7f0300a6;
    public static final int layout_msg_item = 0x7f0300a7;
    public static final int layout_order_create = 0x7f0300a8;
    public static final int layout_pay_bottom = 0x7f0300a9;
    public static final int layout_pay_other = 0x7f0300aa;
    public static final int layout_payment_item = 0x7f0300ab;
    public static final int layout_picturesliding = 0x7f0300ac;
    public static final int layout_request_err = 0x7f0300ad;
    public static final int layout_search_item = 0x7f0300ae;
    public static final int layout_search_view = 0x7f0300af;
    public static final int layout_searchsite_item = 0x7f0300b0;
    public static final int layout_servicemsg_item = 0x7f0300b1;
    public static final int layout_ship_detail_top = 0x7f0300b2;
    public static final int layout_shipwaies = 0x7f0300b3;
    public static final int layout_shopping_view = 0x7f0300b4;
    public static final int layout_sku_item = 0x7f0300b5;
    public static final int layout_submit_order_child = 0x7f0300b6;
    public static final int layout_submit_order_group = 0x7f0300b7;
    public static final int layout_system_msg_item = 0x7f0300b8;
    public static final int layout_transitorder_item = 0x7f0300b9;
    public static final int layout_widget_numpicker = 0x7f0300ba;
    /**
     * main, menu_sample, merge_box_header, popwidow_login, the two pull_to_refresh headers and
     * title_layout run 0xbb to 0xc1 in that order.
     */
    public static final int main = 0x7f0300bb;
    public static final int menu_sample = 0x7f0300bc;
    public static final int merge_box_header = 0x7f0300bd;
    public static final int popwidow_login = 0x7f0300be;
    public static final int pull_to_refresh_header_horizontal = 0x7f0300bf;
    public static final int pull_to_refresh_header_vertical = 0x7f0300c0;
    public static final int title_layout = 0x7f0300c1;
    /**
     * view_actionsheet holds 0xd1, the highest layout id, above the umeng_fb block at 0xc2 to 0xd0
     * that is declared later.
     */
    public static final int view_actionsheet = 0x7f0300d1;


    /**
     * 环信
     */
    public static final int easex_chat_prompt_item = 0x7f030079;
    /**
     * The easex_ layouts hold 0x79 to 0x7d and are separate from the ease_ layouts with the same
     * ending. For example, easex_fragment_chat is 0x7a but ease_fragment_chat is 0x52, and
     * easex_widget_chat_input_menu is 0x7c but ease_widget_chat_input_menu is 0x71.
     */
    public static final int easex_layout_chat_primary_menu = 0x7f03007b;
    public static final int easex_widget_chat_primary_menu = 0x7f03007d;
    public static final int easex_widget_chat_input_menu = 0x7f03007c;
    public static final int easex_fragment_chat = 0x7f03007a;

    /**
     * btg module
     */
    public static final int btg_activity = 0x7f030035;
    /**
     * The btg layouts fill 0x35 to 0x3f. btg_fragment_tag_edit, declared last, holds 0x39, and
     * btg_view_priority_pick holds 0x3e, one below btg_view_tag_state.
     */
    public static final int btg_fragment_guide = 0x7f030036;
    public static final int btg_fragment_login = 0x7f030037;
    public static final int btg_fragment_report = 0x7f030038;
    public static final int btg_view_fab_action = 0x7f03003a;
    public static final int btg_view_fab_bg = 0x7f03003b;
    public static final int btg_view_global_progress = 0x7f03003c;
    public static final int btg_view_member = 0x7f03003d;
    public static final int btg_view_tag_state = 0x7f03003f;
    public static final int btg_view_priority_pick = 0x7f03003e;
    public static final int btg_fragment_tag_edit = 0x7f030039;

    /**
     * umeng android_feedback
     */
    public static final int umeng_fb_activity_conversation = 0x7f0300c2;
    /**
     * The umeng_fb layouts run 0xc2 to 0xd0 in text order, so umeng_fb_activity_conversation is
     * the lowest and umeng_fb_welcome_item the highest.
     */
    public static final int umeng_fb_activity_help = 0x7f0300c3;
    public static final int umeng_fb_audio_dialog = 0x7f0300c4;
    public static final int umeng_fb_contact = 0x7f0300c5;
    public static final int umeng_fb_contact_spinner = 0x7f0300c6;
    public static final int umeng_fb_fragment = 0x7f0300c7;
    public static final int umeng_fb_fragment_question = 0x7f0300c8;
    public static final int umeng_fb_image_dialog = 0x7f0300c9;
    public static final int umeng_fb_input_contact = 0x7f0300ca;
    public static final int umeng_fb_input_conversation = 0x7f0300cb;
    public static final int umeng_fb_input_conversation_audio = 0x7f0300cc;
    public static final int umeng_fb_reply_item_audio = 0x7f0300cd;
    public static final int umeng_fb_reply_item_image = 0x7f0300ce;
    public static final int umeng_fb_reply_item_text = 0x7f0300cf;
    public static final int umeng_fb_welcome_item = 0x7f0300d0;

    /**
     * easeui 环信
     */
    public static final int ease_commom_back_btn = 0x7f03004e;
    /**
     * ease_commom_back_btn (0x4e) and em_commom_back_btn (0x80) share a suffix but are distinct
     * layouts; the ease_ block covers 0x48 to 0x78 without gaps.
     */
    public static final int ease_search_bar_with_padding = 0x7f03006f;
    public static final int ease_search_bar = 0x7f03006e;
    public static final int ease_widget_title_bar = 0x7f030077;
    // 消息item
    public static final int ease_row_sent_message = 0x7f030067;
    /**
     * The received message rows fill 0x5b to 0x63 and the sent rows fill 0x64 to 0x6c. For each
     * message kind here, the sent id is the received id plus 9, as with message at 0x5e and 0x67;
     * reaching a row by adding 9 would tie code to this exact set of ease_row_ names.
     */
    public static final int ease_row_received_message = 0x7f03005e;
    public static final int ease_row_sent_picture = 0x7f030068;
    public static final int ease_row_received_picture = 0x7f03005f;
    public static final int ease_row_sent_location = 0x7f030066;
    public static final int ease_row_received_location = 0x7f03005d;
    public static final int ease_row_sent_voice = 0x7f03006b;
    public static final int ease_row_received_voice = 0x7f030062;
    public static final int ease_row_received_voice_call = 0x7f030063;
    public static final int ease_row_sent_voice_call = 0x7f03006c;
    public static final int ease_row_sent_video = 0x7f030069;
    public static final int ease_row_received_video = 0x7f030060;
    public static final int ease_row_received_video_call = 0x7f030061;
    public static final int ease_row_sent_video_call = 0x7f03006a;
    public static final int ease_row_sent_file = 0x7f030065;
    public static final int ease_row_received_file = 0x7f03005c;
    public static final int ease_row_sent_bigexpression = 0x7f030064;
    public static final int ease_row_received_bigexpression = 0x7f03005b;
    //图片查看
    public static final int ease_activity_show_big_image = 0x7f030049;
    /**
     * The image and file viewers sit at 0x49 and 0x4a, beside ease_activity_baidumap at 0x48, the
     * lowest ease_ id.
     */
    public static final int ease_activity_show_file = 0x7f03004a;
    // 位置
    public static final int ease_activity_baidumap = 0x7f030048;
    public static final int ease_chat_menu_item = 0x7f03004c;
    //  视频
    public static final int ease_showvideo_activity = 0x7f030070;
    // chatting
    public static final int ease_widget_chat_primary_menu = 0x7f030072;
    public static final int ease_widget_chat_input_menu = 0x7f030071;
    public static final int ease_widget_voice_recorder = 0x7f030078;

    /**
     * The em_ layouts fill 0x7e to 0x88 in text order. em_row_received_picture_new (0x85) and
     * em_row_sent_picture_new (0x87) are distinct from the ease_row picture rows at 0x5f and 0x68.
     */
    public static final int em_activity_chat = 0x7f03007e;
    public static final int em_activity_satisfaction = 0x7f03007f;
    public static final int em_commom_back_btn = 0x7f030080;
    public static final int em_context_menu_for_image = 0x7f030081;
    public static final int em_context_menu_for_location = 0x7f030082;
    public static final int em_context_menu_for_text = 0x7f030083;
    public static final int em_row_received_menu = 0x7f030084;
    //图片
    public static final int em_row_received_picture_new = 0x7f030085;
    //邀请评价
    public static final int em_row_received_satisfaction = 0x7f030086;
    //图片
    public static final int em_row_sent_picture_new = 0x7f030087;
    //自己评价
    public static final int em_row_sent_satisfaction = 0x7f030088;
    // fragment  聊天界面
    public static final int ease_fragment_chat = 0x7f030052;
    /**
     * ease_layout_chat_primary_menu (0x55) and ease_widget_chat_primary_menu (0x72) are two
     * distinct layouts despite the shared ending.
     */
    public static final int ease_layout_chat_primary_menu = 0x7f030055;

    // 表情
    // 表情tab
    public static final int ease_emojicon = 0x7f030050;
    // tab
    public static final int ease_widget_emojicon_tab_bar = 0x7f030075;
    // 表情    item gv
    public static final int ease_expression_gridview = 0x7f030051;
    /**
     * ease_row_big_expression (0x57) and ease_row_expression (0x5a) are different rows; the
     * entries between them, 0x58 and 0x59, belong to ease_row_chat_history and ease_row_contact.
     */
    public static final int ease_row_big_expression = 0x7f030057;

    public static final int ease_row_expression = 0x7f03005a;
    /**
     * Four separate emoji layouts exist: ease_emojicon 0x50, ease_layout_emojicon_menu 0x56,
     * ease_widget_emojicon 0x74 and ease_widget_emojicon_tab_bar 0x75.
     */
    public static final int ease_layout_emojicon_menu = 0x7f030056;

    // 会话 fragment
    public static final int ease_fragment_conversation_list = 0x7f030054;
    /**
     * ease_conversation_item holds 0x4f, well below the conversation list fragment at 0x54.
     */
    public static final int ease_conversation_item = 0x7f03004f;
    public static final int ease_widget_switch_button = 0x7f030076;
    public static final int ease_widget_emojicon = 0x7f030074;

    // 联系人 fragment
    public static final int ease_fragment_contact_list = 0x7f030053;
    /**
     * The contact list appears as a fragment (0x53), a widget (0x73) and a row (0x59), three
     * separate layouts.
     */
    public static final int ease_widget_contact_list = 0x7f030073;
    public static final int ease_row_contact = 0x7f030059;

    // alert
    public static final int ease_alert_dialog = 0x7f03004b;

    public static final int ease_row_chat_history = 0x7f030058;

    /**
     * ease_scroll_tab_item holds 0x6d, between the last sent row (0x6c) and ease_search_bar
     * (0x6e).
     */
    public static final int ease_scroll_tab_item = 0x7f03006d;

    /**
     * ease_chat_message_list holds 0x4d, between ease_chat_menu_item (0x4c) and
     * ease_commom_back_btn (0x4e).
     */
    public static final int ease_chat_message_list = 0x7f03004d;
}
