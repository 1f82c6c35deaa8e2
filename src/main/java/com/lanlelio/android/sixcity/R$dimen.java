/*
 * Holds the int id of each dimension resource, one public static final field per name, for code
 * that asks Android's Resources for a margin, padding, text size or view size. Every value has the
 * Android resource id shape: high byte 0x7f for the app's own package, next byte 0x06 for this
 * resource type, and the low 16 bits for the entry index. Each index from 0x7f060000 to 0x7f06007d
 * is used by exactly one field, so no two names resolve to the same dimension. There are no
 * methods and no mutable state, so nothing here depends on call order.
 */
package com.lanlelio.android.sixcity;

/**
 * Every field is a compile-time constant, so by Java's rules code that reads one embeds the number
 * itself and can use it as a switch case label. A value changed here reaches such code only when
 * that code is compiled again, and it must still match the entry of the same name in the app's
 * resource table.
 */
public final class R$dimen {
    /**
     * Declaration order does not follow id order: these first two fields take entries 0x02 and
     * 0x03, while image_thumbnail_size, declared below, holds entry 0x00.
     */
    public static final int activity_horizontal_margin = 0x7f060002;
    public static final int activity_vertical_margin = 0x7f060003;
    public static final int addressinfo_address_height = 0x7f060004;
    public static final int addressinfo_default_height = 0x7f060005;
    /**
     * defaultMargin holds entry 0x34, between the chat entries above (0x2f to 0x33) and the
     * indicator defaults (from 0x35), and not beside the margin-numbered fields, which start at
     * 0x51.
     */
    public static final int defaultMargin = 0x7f060034;
    public static final int image_thumbnail_size = 0x7f060000;
    public static final int image_thumbnail_spacing = 0x7f060001;
    public static final int padding4 = 0x7f06005f;
    public static final int padding5 = 0x7f060060;
    public static final int shopDetailDrawablePadding = 0x7f060062;
    public static final int shopDetailPadding20 = 0x7f060063;
    /**
     * The number in a text_size name does not order the ids: text_size9 holds 0x7f060073, one
     * above text_size32 at 0x7f060072, so an id cannot be worked out from the size in the name.
     */
    public static final int text_size10 = 0x7f060066;
    public static final int text_size11 = 0x7f060067;
    public static final int text_size12 = 0x7f060068;
    public static final int text_size13 = 0x7f060069;
    public static final int text_size14 = 0x7f06006a;
    public static final int text_size15 = 0x7f06006b;
    public static final int text_size16 = 0x7f06006c;
    public static final int text_size17 = 0x7f06006d;
    public static final int text_size18 = 0x7f06006e;
    public static final int text_size20 = 0x7f06006f;
    public static final int text_size22 = 0x7f060070;
    public static final int text_size24 = 0x7f060071;
    public static final int text_size32 = 0x7f060072;
    public static final int text_size9 = 0x7f060073;
    public static final int title_line = 0x7f060074;
    public static final int titlebar_height = 0x7f060075;
    public static final int view_lint = 0x7f06007d;

    // 聊天
    public static final int call_button_padding_left = 0x7f06002f;
    public static final int call_button_padding_right = 0x7f060030;
    public static final int call_button_padding_vertical = 0x7f060031;
    public static final int chat_nick_margin_left = 0x7f060032;
    public static final int chat_nick_text_size = 0x7f060033;

    //emaildialog
    public static final int emaildialog_btnheight = 0x7f060042;
    public static final int emaildialog_btnwidght = 0x7f060043;

    /**
     * dialog
     */
    public static final int high100 = 0x7f06004b;
    public static final int high45 = 0x7f06004c;
    public static final int high82 = 0x7f06004d;

    /**
     * guide
     */
    public static final int guide_font_size = 0x7f060046;

    /**
     * ad
     */
    public static final int field_margin_right = 0x7f060044;
    public static final int field_textsize = 0x7f060045;

    /**
     * The margin ids run 0x51 to 0x5d in text order of the name (margin1, margin10, margin100,
     * margin120, margin13 and so on), which puts margin6 at 0x5b after margin50 at 0x5a.
     */
    public static final int margin1 = 0x7f060051;
    public static final int margin10 = 0x7f060052;
    public static final int margin100 = 0x7f060053;
    public static final int margin120 = 0x7f060054;
    public static final int margin13 = 0x7f060055;
    public static final int margin15 = 0x7f060056;
    public static final int margin20 = 0x7f060057;
    public static final int margin30 = 0x7f060058;
    public static final int margin40 = 0x7f060059;
    public static final int margin50 = 0x7f06005a;
    public static final int margin6 = 0x7f06005b;
    public static final int margin60 = 0x7f06005c;
    public static final int margin80 = 0x7f06005d;
    /**
     * size_avatar holds 0x65 and is not numbered with the margins around it; margin_chat_activity
     * below holds 0x5e.
     */
    public static final int size_avatar = 0x7f060065;
    public static final int margin_chat_activity = 0x7f06005e;

    /**
     * addcartdialog
     */
    public static final int height_row_weixin = 0x7f060049;
    public static final int height_top_bar = 0x7f06004a;

    /**
     * index
     */
    public static final int padding_search_bar = 0x7f060061;
    public static final int header_footer_left_right_padding = 0x7f060047;
    public static final int header_footer_top_bottom_padding = 0x7f060048;
    public static final int indicator_corner_radius = 0x7f06004e;
    public static final int indicator_internal_padding = 0x7f06004f;
    public static final int indicator_right_padding = 0x7f060050;

    /**
     * bottom tab
     */
    public static final int bottom_tab_font_size = 0x7f060006;
    public static final int bottom_tab_padding_drawable = 0x7f060007;

    /**
     * btg guide
     */
    public static final int btg_guide_view_width = 0x7f060019;
    /**
     * Although declared second, btg_guide_button_height has the lower id, 0x18, and
     * btg_guide_view_width has 0x19.
     */
    public static final int btg_guide_button_height = 0x7f060018;

    /**
     * btg global
     */
    public static final int btg_global_margin_tiny = 0x7f060017;
    /**
     * The margins are declared from tiny to great while their ids fall from 0x17 to 0x14, so id
     * order says nothing about which margin is larger.
     */
    public static final int btg_global_margin_standard = 0x7f060016;
    public static final int btg_global_margin_large = 0x7f060015;
    public static final int btg_global_margin_great = 0x7f060014;
    public static final int btg_global_font_standard = 0x7f060013;
    /**
     * The font ids run big 0x0e, grand 0x0f, great 0x10, large 0x11, less_big 0x12, standard 0x13,
     * which is text order of the suffix, not the order of declaration here.
     */
    public static final int btg_global_font_big = 0x7f06000e;
    public static final int btg_global_font_large = 0x7f060011;
    public static final int btg_global_font_great = 0x7f060010;
    public static final int btg_global_font_less_big = 0x7f060012;
    public static final int btg_global_font_grand = 0x7f06000f;

    /**
     * btg report
     */
    public static final int btg_report_top_height = 0x7f06002b;
    public static final int btg_report_member_icon_size = 0x7f060026;
    public static final int btg_report_tag_state_text_width = 0x7f06002a;
    public static final int btg_report_dialog_width = 0x7f060025;
    public static final int btg_report_dialog_height = 0x7f060022;
    public static final int btg_report_dialog_margin_top = 0x7f060023;
    public static final int btg_report_dialog_btn_height = 0x7f060020;
    public static final int btg_report_dialog_btn_width = 0x7f060021;
    public static final int btg_report_dialog_picker_height = 0x7f060024;
    public static final int btg_report_member_item_width = 0x7f060028;
    public static final int btg_report_member_item_height = 0x7f060027;
    public static final int btg_report_tag_assignee_size = 0x7f060029;

    /**
     * btg tag
     */
    public static final int btg_tag_height_max = 0x7f06002c;
    public static final int btg_tag_ripple_size = 0x7f06002e;
    public static final int btg_tag_ripple_foreground_size = 0x7f06002d;

    /**
     * btg login
     */
    public static final int btg_login_margin_top = 0x7f06001e;
    public static final int btg_login_logo_width = 0x7f06001d;
    public static final int btg_login_logo_height = 0x7f06001c;
    public static final int btg_login_dialog_width = 0x7f06001b;
    public static final int btg_login_text_height = 0x7f06001f;
    public static final int btg_login_captcha_width = 0x7f06001a;

    /**
     * btg global float menu
     */
    public static final int btg_fab_menu_base_size = 0x7f06000a;
    public static final int btg_fab_menu_item_size = 0x7f06000c;
    public static final int btg_fab_menu_item_spacing = 0x7f06000d;
    public static final int btg_fab_menu_item_overshoot = 0x7f06000b;
    public static final int btg_fab_action_offset = 0x7f060008;
    public static final int btg_fab_action_size = 0x7f060009;

    /**
     * material design summary indicator
     */
    public static final int default_line_indicator_stroke_width = 0x7f060039;
    /**
     * The line, circle and title indicator defaults fill 0x35 to 0x41 without gaps.
     */
    public static final int default_line_indicator_gap_width = 0x7f060037;
    public static final int default_line_indicator_line_width = 0x7f060038;
    public static final int default_circle_indicator_radius = 0x7f060035;
    public static final int default_circle_indicator_stroke_width = 0x7f060036;
    public static final int default_title_indicator_clip_padding = 0x7f06003a;
    public static final int default_title_indicator_footer_indicator_height = 0x7f06003b;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f06003c;
    public static final int default_title_indicator_footer_line_height = 0x7f06003d;
    public static final int default_title_indicator_footer_padding = 0x7f06003e;
    public static final int default_title_indicator_text_size = 0x7f06003f;
    public static final int default_title_indicator_title_padding = 0x7f060040;
    public static final int default_title_indicator_top_padding = 0x7f060041;

    /**
     * 环信
     */
    public static final int sidebar_text_size = 0x7f060064;
    // umeng android_feedback
    public static final int umeng_fb_record_btn_text_size = 0x7f06007b;
    /**
     * The umeng_fb entries span 0x76 to 0x7c, and view_lint, declared near the top, holds 0x7d,
     * the highest id in this class.
     */
    public static final int umeng_fb_item_time_size = 0x7f060079;
    public static final int umeng_fb_item_line_height = 0x7f060078;
    public static final int umeng_fb_item_height = 0x7f060077;
    public static final int umeng_fb_item_content_size = 0x7f060076;
    public static final int umeng_fb_spinner_padding_left = 0x7f06007c;
    public static final int umeng_fb_normal_size = 0x7f06007a;
}
