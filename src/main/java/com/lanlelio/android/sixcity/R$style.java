/*
 * Gives each style and theme name its int id, with type byte 0x08 in the app's package, for calls
 * that apply a theme, a dialog style or a window animation by id. Each entry from 0x7f080000 to
 * 0x7f08003a is used by exactly one field. Like the other id holders, the class has only
 * compile-time constants and no state.
 */
package com.lanlelio.android.sixcity;

public final class R$style {
    public static final int AnimBottom = 0x7f080006;
    public static final int AnimFade = 0x7f080007;
    public static final int AnimFade2 = 0x7f080008;
    public static final int AnimHead = 0x7f080009;
    public static final int AnimTop = 0x7f08000a;
    public static final int AnimTop2 = 0x7f08000b;
    public static final int AppBaseTheme = 0x7f08000d;
    public static final int AppTheme = 0x7f08000e;
    /**
     * Anim_style holds 0x0c while Anim_style2 holds 0x00, the lowest style id, so the trailing
     * digit does not mean a later entry.
     */
    public static final int Anim_style = 0x7f08000c;
    public static final int Anim_style2 = 0x7f080000;
    public static final int CustomTabIndicator = 0x7f08000f;
    public static final int CustomTabPageIndicator = 0x7f080010;
    public static final int CustomTabPageIndicator_Text = 0x7f080011;
    public static final int Dialog_Product_Activity = 0x7f080012;
    public static final int Dialog_TransparentFrameWindowStyle = 0x7f080013;
    public static final int Favorite_Top = 0x7f080014;
    public static final int HeadScale = 0x7f080015;
    public static final int MyAlertDialog = 0x7f080016;
    public static final int MyDialogStyle = 0x7f080017;
    public static final int MyDialogStyleBottom = 0x7f080018;
    public static final int MyDialogStyleTop = 0x7f080019;
    /**
     * MyRatingBar (0x1a) and myRatingBar (0x33) differ only in the case of the first letter. Java
     * names are case-sensitive, so these are two fields for two different styles.
     */
    public static final int MyRatingBar = 0x7f08001a;
    /**
     * Mydialog (0x1b), my_dialog (0x34) and MyDialogStyle (0x17) are likewise all separate styles.
     */
    public static final int Mydialog = 0x7f08001b;
    public static final int Pay_Record_Type_TextView = 0x7f08001c;
    public static final int Share_PopWindow_AnimStyle = 0x7f08001d;
    public static final int StyledIndicators = 0x7f08001e;
    public static final int TextAppearance_TabPageIndicator = 0x7f08001f;
    public static final int Theme_PageIndicatorDefaults = 0x7f080020;
    public static final int Theme_dialog = 0x7f080021;
    public static final int Widget = 0x7f080022;
    public static final int Widget_IconPageIndicator = 0x7f080023;
    public static final int Widget_MenuDrawer = 0x7f080024;
    public static final int Widget_TabPageIndicator = 0x7f080025;
    public static final int bottom_line_edit_text_style = 0x7f080026;
    public static final int dialog_style = 0x7f080031;
    public static final int main_tab_bottom = 0x7f080032;
    public static final int myRatingBar = 0x7f080033;
    public static final int my_dialog = 0x7f080034;
    public static final int productbigpicture_animstyle = 0x7f080035;
    public static final int progress_dialog = 0x7f080036;
    public static final int show_dialogdown_animstyle = 0x7f080037;
    public static final int show_photo_animstyle = 0x7f080038;
    public static final int horizontal_slide = 0x7f080002;
    public static final int nornal_style = 0x7f080003;
    /**
     * The ActionSheet pair holds 0x04 and 0x05, between nornal_style at 0x03 and AnimBottom at
     * 0x06.
     */
    public static final int ActionSheetDialogAnimation = 0x7f080004;
    public static final int ActionSheetDialogStyle = 0x7f080005;
    public static final int BtgAlertDialog = 0x7f080001;
    public static final int btg_tag_priority_text_light_content = 0x7f08002c;
    /**
     * 环信
     */
    public static final int chat_content_date_style = 0x7f08002d;
    public static final int chat_text_date_style = 0x7f08002e;
    public static final int chat_text_name_style = 0x7f08002f;
    public static final int devide_line_eee = 0x7f080030;

    /**
     * btg global
     */
    public static final int btg_global_text_btn_positive = 0x7f080028;
    /**
     * The negative button style holds 0x27, one below the positive one at 0x28, though it is
     * declared after it.
     */
    public static final int btg_global_text_btn_negative = 0x7f080027;
    public static final int btg_global_text_content = 0x7f080029;
    public static final int btg_global_text_gray = 0x7f08002a;

    /**
     * umeng android_feedback
     */
    public static final int umeng_fb_speech_dialog_style = 0x7f08003a;
    public static final int umeng_fb_image_dialog_anim = 0x7f080039;
    /**
     * btg_progress_dialog holds 0x2b, between btg_global_text_gray (0x2a) and
     * btg_tag_priority_text_light_content (0x2c), and not beside the umeng_fb styles at 0x39 and
     * 0x3a.
     */
    public static final int btg_progress_dialog = 0x7f08002b;
}
