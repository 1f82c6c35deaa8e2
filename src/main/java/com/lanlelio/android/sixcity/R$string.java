/*
 * Holds the integer identifiers of the app's string resources as compile-time constants, one
 * public static final int per named text entry, so other code can refer to a string by name and
 * pass the number to a resource lookup instead of embedding the text. The class has no methods and
 * no mutable state; its only behaviour is the values themselves. Each field is a constant variable
 * with a literal initializer, so javac copies the number into every class that reads it, and a
 * change here reaches those classes only after they are recompiled. All values lie between
 * 2131165184 and 2131165983 and form three runs: a low run up to 2131165294, a btg_ run from
 * 2131165295 to 2131165327, and a high run from 2131165328 up.
 */
package com.lanlelio.android.sixcity;

/**
 * Declared final and given only static fields, so it works purely as a namespace: creating an
 * instance gains nothing, and no subclass can add or hide identifiers. Because every field is a
 * compile-time constant, code can use these names as case labels in a switch. That compiles only
 * while the labels in one switch carry distinct values, so if two fields were given the same
 * number, both names would select the same entry and such a switch would stop compiling.
 */
public final class R$string {
    /**
     * Opens the high run at 2131165328. Under the standard Android layout of a resource id
     * (package byte, type byte, 16-bit entry index), this is 0x7F070090: package 0x7F, type 0x07,
     * entry 0x90. That entry is 144 above 2131165184 (0x7F070000), the lowest value in the class.
     * In this run, names starting with a capital letter take the lower numbers, because ASCII
     * sorts 'A' to 'Z' below 'a' to 'z'. For example, Whether_to_send holds 2131165420 and
     * active_code_hint holds 2131165421.
     */
    public static final int Add_a_button_was_clicked = 2131165328;
    public static final int Add_a_friend = 2131165329;
    public static final int Add_group_members_fail = 2131165330;
    public static final int Agree_with_failure = 2131165331;
    public static final int Agreed_to_your_group_chat_application = 2131165332;
    /**
     * Lowest value in the class, 2131165184, which is 0x7F070000 with entry index 0. Low-run
     * fields like this one are interleaved alphabetically with high-run fields rather than
     * grouped, so the numbers do not rise line by line. Current_version holds 2131165185, one
     * above this field, yet the line between them holds 2131165333. To find neighbours by value,
     * sort on the number, not on the position in the file.
     */
    public static final int Application_and_notify = 2131165184;
    public static final int Apply_to_the_group_of = 2131165333;
    public static final int Are_agree_with = 2131165334;
    public static final int Are_connected_to_each_other = 2131165335;
    public static final int Are_logged_out = 2131165336;
    public static final int Are_moving_to_blacklist = 2131165337;
    public static final int Are_removed = 2131165338;
    public static final int Cant_chat_with_yourself = 2131165339;
    public static final int Change_the_group_name = 2131165340;
    public static final int Confirm_password_cannot_be_empty = 2131165341;
    public static final int Connection_failure = 2131165342;
    public static final int Current_version = 2131165185;
    public static final int Delete_failed = 2131165343;
    public static final int Delete_the_contact = 2131165344;
    public static final int Did_not_download = 2131165345;
    public static final int Dissolve_group_chat_tofail = 2131165346;
    public static final int Download_the_pictures = 2131165347;
    public static final int Download_the_pictures_new = 2131165348;
    public static final int Empty_the_chat_record = 2131165186;
    public static final int Exit_the_group_chat = 2131165187;
    /**
     * Exit_the_group_chat_failure (2131165349) and Exit_the_group_chat just above (2131165187) are
     * separate fields whose names share a prefix. Their ids differ by 162 and select different
     * entries, so picking the wrong one shows a different text without any compile-time or
     * run-time error.
     */
    public static final int Exit_the_group_chat_failure = 2131165349;
    public static final int Failed_to_create_groups = 2131165350;
    public static final int Failed_to_download_file = 2131165351;
    public static final int Failed_to_get_group_chat_information = 2131165352;
    public static final int Failed_to_join_the_group_chat = 2131165353;
    public static final int File_does_not_exist = 2131165354;
    /**
     * Java identifiers are case-sensitive, so Group_chat here and group_chat further down are two
     * fields with two ids, 2131165188 and 2131165250. Both sit in the low run, 62 entries apart.
     * Changing the case of a letter when referring to one of them either fails to compile or
     * silently selects the other entry.
     */
    public static final int Group_chat = 2131165188;
    public static final int Group_chat_information = 2131165189;
    public static final int Group_chat_profile = 2131165190;
    public static final int Group_name_cannot_be_empty = 2131165355;
    public static final int Group_of_Lord = 2131165191;
    public static final int Hands_free = 2131165192;
    public static final int Has_agreed_to = 2131165356;
    public static final int Has_agreed_to_your_friend_request = 2131165357;
    public static final int Has_been_cancelled = 2131165358;
    public static final int Has_refused_to = 2131165359;
    public static final int Have_downloaded = 2131165360;
    public static final int In_the_call = 2131165361;
    public static final int Into_the_blacklist = 2131165362;
    public static final int Introduction = 2131165193;
    public static final int Invite_you_to_join_a_group_chat = 2131165363;
    public static final int Is_download_voice_click_later = 2131165364;
    public static final int Is_landing = 2131165365;
    public static final int Is_moved_into_blacklist = 2131165366;
    public static final int Is_not_yet_connected_to_the_server = 2131165367;
    public static final int Is_sending_a_request = 2131165368;
    public static final int Is_the_registered = 2131165369;
    public static final int Is_to_create_a_group_chat = 2131165370;
    public static final int Is_unblock = 2131165371;
    public static final int Join_the_group_chat = 2131165372;
    public static final int Log_Upload_failed = 2131165373;
    public static final int Log_uploaded_successfully = 2131165374;
    public static final int Login_failed = 2131165375;
    public static final int Logoff_notification = 2131165376;
    public static final int Making_sure_your_location = 2131165377;
    public static final int Modify_the_group_name_successful = 2131165378;
    public static final int Move_into_blacklist_failure = 2131165379;
    public static final int Move_into_blacklist_success = 2131165380;
    public static final int Move_into_the_blacklist_new = 2131165381;
    public static final int Network_error = 2131165382;
    public static final int Not_Set = 2131165194;
    public static final int Open_group_chat = 2131165195;
    public static final int Open_group_members_invited = 2131165196;
    public static final int Open_the_equipment_failure = 2131165383;
    /**
     * OrderProcessing and OrderWaitingSend (2131165384 and 2131165385) have no order_ prefix. They
     * are distinct from order_OrderProcessing (2131165607) and order_ProductWaitingSend
     * (2131165616) further down. The two processing ids differ by 223 and nothing in this class
     * links them, so code that shows a status must name the exact field it wants.
     */
    public static final int OrderProcessing = 2131165384;
    public static final int OrderWaitingSend = 2131165385;
    public static final int Password_cannot_be_empty = 2131165386;
    public static final int Please_enter_a_username = 2131165197;
    public static final int RMB = 2131165387;
    public static final int Recording_without_permission = 2131165388;
    public static final int Refused = 2131165389;
    public static final int Registered_successfully = 2131165390;
    public static final int Registration_failed = 2131165391;
    public static final int Remove_the_notification = 2131165392;
    public static final int Removed_from_the_failure = 2131165393;
    public static final int Request_add_buddy_failure = 2131165394;
    public static final int Request_to_add_you_as_a_friend = 2131165395;
    public static final int Request_to_join = 2131165396;
    public static final int Select_the_contact = 2131165198;
    public static final int Send_the_following_pictures = 2131165397;
    public static final int Send_voice_need_sdcard_support = 2131165398;
    public static final int Shielding_of_the_message = 2131165199;
    public static final int Sync_Groups_From_Server = 2131165399;
    public static final int The_delete_button_is_clicked = 2131165400;
    public static final int The_file_is_not_greater_than_10_m = 2131165401;
    public static final int The_new_group_chat = 2131165200;
    public static final int The_other_is_hang_up = 2131165402;
    public static final int The_other_is_not_online = 2131165403;
    public static final int The_other_is_on_the_phone = 2131165404;
    /**
     * This field and The_other_is_on_the_phone_please hold consecutive ids, 2131165404 and
     * 2131165405, only because their names sort next to each other. Adjacent numbers imply no
     * relation between the texts, and code must not reach one entry by adding or subtracting 1
     * from another.
     */
    public static final int The_other_is_on_the_phone_please = 2131165405;
    public static final int The_other_party_did_not_answer = 2131165406;
    /**
     * The_other_party_did_not_answer_new (2131165407) is its own entry, one above
     * The_other_party_did_not_answer (2131165406). It is also separate from did_not_answer
     * (2131165500) further down. A suffix such as _new only makes a distinct name; it shares
     * nothing with the shorter field.
     */
    public static final int The_other_party_did_not_answer_new = 2131165407;
    public static final int The_other_party_has_refused_to = 2131165408;
    public static final int The_other_party_is_not_online = 2131165409;
    public static final int The_other_party_refused_to_accept = 2131165410;
    public static final int The_recording_time_is_too_short = 2131165411;
    public static final int The_video_to_start = 2131165412;
    public static final int This_user_is_already_your_friend = 2131165413;
    public static final int To_join_the_chat = 2131165201;
    public static final int Two_input_password = 2131165414;
    public static final int Upload_the_log = 2131165202;
    public static final int User_already_exists = 2131165415;
    public static final int User_name_cannot_be_empty = 2131165416;
    public static final int Version_number_is_wrong = 2131165417;
    public static final int Video_footage = 2131165418;
    public static final int Whether_the_public = 2131165203;
    public static final int Whether_to_empty_all_chats = 2131165419;
    public static final int Whether_to_send = 2131165420;
    /**
     * The active_code_ group holds four consecutive ids, 2131165421 to 2131165424, followed by
     * active_timer_60 at 2131165425. Because each id rests on sort order, inserting a name that
     * sorts between two of these would push every later high-run id up by one.
     */
    public static final int active_code_hint = 2131165421;
    public static final int active_code_reply = 2131165422;
    public static final int active_code_send = 2131165423;
    public static final int active_code_send_failed = 2131165424;
    public static final int active_timer_60 = 2131165425;
    public static final int activity_name = 2131165426;
    public static final int add_cart_success = 2131165427;
    public static final int add_friend = 2131165204;
    public static final int add_public_chat_room = 2131165428;
    public static final int add_public_group_chat = 2131165429;
    public static final int address_add_address_hint = 2131165430;
    public static final int address_add_card = 2131165431;
    public static final int address_add_card_hint = 2131165432;
    public static final int address_add_card_other = 2131165433;
    public static final int address_add_card_positive = 2131165434;
    public static final int address_add_card_tip = 2131165435;
    public static final int address_add_card_tip_bottom = 2131165436;
    public static final int address_add_city_hint = 2131165437;
    public static final int address_add_code_hint = 2131165438;
    public static final int address_add_default = 2131165439;
    public static final int address_add_name_hint = 2131165440;
    public static final int address_add_name_tip = 2131165441;
    public static final int address_add_phone_hint = 2131165442;
    public static final int address_add_success = 2131165443;
    public static final int address_add_title = 2131165444;
    /**
     * address_book sits in the low run at 2131165205. string_address_Book further down holds
     * 2131165797, and the address_add_ group runs from 2131165430 to 2131165444. Despite the
     * shared words, these are unrelated entries, and each one's text can change without affecting
     * the others.
     */
    public static final int address_book = 2131165205;
    public static final int address_change_success = 2131165445;
    public static final int address_edit_title = 2131165446;
    public static final int agree = 2131165206;
    public static final int answer = 2131165207;
    /**
     * app_name (2131165447), activity_name (2131165426) and launcher_name (2131165565) are three
     * separate ids. Reading one of them never yields the text stored under another, so a label
     * change must be made on the entry the calling code actually names.
     */
    public static final int app_name = 2131165447;
    /**
     * Holds only the id 2131165448 of a string entry, not the key text. The text lives in the
     * resource data and is read at run time through this id, so editing that data changes the
     * value seen by callers while this number stays the same. The same applies to easemob_appkey
     * (2131165511), umeng_appkey (2131165929) and wx_appid (2131165981). These are four different
     * entries, and code that reads one does not see text stored under another.
     */
    public static final int appkey = 2131165448;
    public static final int are_empty_group_of_news = 2131165449;
    public static final int attach_file = 2131165208;
    public static final int attach_location = 2131165209;
    public static final int attach_picture = 2131165210;
    public static final int attach_smile = 2131165211;
    public static final int attach_take_pic = 2131165212;
    public static final int attach_video = 2131165450;
    public static final int attach_video_call = 2131165451;
    public static final int attach_voice_call = 2131165213;
    public static final int back = 2131165214;
    public static final int balance_recent_record = 2131165452;
    public static final int be_removing = 2131165453;
    public static final int being_added = 2131165454;
    public static final int bind = 2131165455;
    public static final int bind_failed = 2131165456;
    public static final int bind_not = 2131165457;
    public static final int bind_phone_change = 2131165458;
    public static final int bind_phone_title = 2131165459;
    public static final int bind_success = 2131165460;
    public static final int bind_wechat = 2131165461;
    public static final int bind_wechat_change = 2131165462;
    public static final int bind_wechat_uninstall = 2131165463;
    public static final int black_item = 2131165215;
    public static final int blacklist = 2131165216;
    public static final int book_black = 2131165217;
    public static final int box_choose = 2131165464;
    /**
     * Starts the btg_ run, 33 fields on lines that each hold one more than the line before, from
     * 2131165295 to 2131165327. The run is contiguous and sits between the low run, which ends at
     * 2131165294 with yangshengqi, and the high run, which starts at 2131165328. Worked:
     * 2131165295 − 2131165184 = 111, so this field is entry 0x6F.
     */
    public static final int btg_global_cancel = 2131165295;
    public static final int btg_global_confirm = 2131165296;
    public static final int btg_global_error = 2131165297;
    public static final int btg_global_got_it = 2131165298;
    public static final int btg_guide_sub_0 = 2131165299;
    public static final int btg_guide_sub_1 = 2131165300;
    public static final int btg_guide_sub_2 = 2131165301;
    public static final int btg_guide_sub_3 = 2131165302;
    public static final int btg_login_captcha = 2131165303;
    public static final int btg_login_captcha_needed = 2131165304;
    public static final int btg_login_do = 2131165305;
    public static final int btg_login_failed = 2131165306;
    public static final int btg_login_password = 2131165307;
    public static final int btg_login_password_empty = 2131165308;
    public static final int btg_login_progress = 2131165309;
    public static final int btg_login_succeed = 2131165310;
    public static final int btg_login_username = 2131165311;
    public static final int btg_login_username_empty = 2131165312;
    public static final int btg_logout_confirm = 2131165313;
    public static final int btg_logout_do = 2131165314;
    public static final int btg_logout_my_issue = 2131165315;
    public static final int btg_logout_title = 2131165316;
    public static final int btg_report_discard_alert = 2131165317;
    public static final int btg_report_start = 2131165318;
    public static final int btg_report_tag_bug = 2131165319;
    public static final int btg_report_tag_hint = 2131165320;
    public static final int btg_report_tag_improve = 2131165321;
    public static final int btg_restart_log_title = 2131165322;
    public static final int btg_tag_menu_delete = 2131165323;
    public static final int btg_tag_menu_edit = 2131165324;
    public static final int btg_tag_menu_info = 2131165325;
    public static final int btg_tag_num_max = 2131165326;
    /**
     * Last btg_ value, 2131165327. btg_tag_num_max just above holds 2131165326, one lower, because
     * "max" sorts before "min". Ids follow the spelling of names, not their meaning, so the
     * relative size of two ids says nothing about the texts.
     */
    public static final int btg_tag_num_min = 2131165327;
    /**
     * The button_ fields belong to the low run and hold 2131165218 to 2131165225 in name order.
     * button_cancel (2131165219) is a different entry from cancel (2131165226), cancle
     * (2131165467), dl_cancel (2131165502) and btg_global_cancel (2131165295).
     */
    public static final int button_add = 2131165218;
    public static final int button_cancel = 2131165219;
    public static final int button_logout = 2131165220;
    public static final int button_pushtotalk = 2131165221;
    public static final int button_save = 2131165222;
    public static final int button_search = 2131165223;
    public static final int button_send = 2131165224;
    public static final int button_uploadlog = 2131165225;
    public static final int call_duration = 2131165465;
    public static final int can_not_connect_chat_server_connection = 2131165466;
    /**
     * cancle (2131165467, high run) and cancel on the next line (2131165226, low run) differ by
     * two letters and by 241 in value. Both names compile, so code written with one spelling shows
     * that entry's text and never the other's.
     */
    public static final int cancle = 2131165467;
    public static final int cancel = 2131165226;
    public static final int cant_find_pictures = 2131165468;
    public static final int card_photo_change = 2131165469;
    public static final int card_photo_other = 2131165470;
    public static final int card_photo_positive = 2131165471;
    public static final int card_photo_upload = 2131165472;
    public static final int cart_amzon_limit = 2131165473;
    public static final int cart_freight = 2131165474;
    public static final int cart_jp_limit = 2131165475;
    public static final int cart_modify_success = 2131165476;
    public static final int cart_num_limit = 2131165477;
    public static final int cart_us_limit = 2131165478;
    public static final int change_the_group_name_failed_please = 2131165479;
    public static final int chat_room = 2131165480;
    public static final int chatroom_allow_owner_leave = 2131165481;
    public static final int chatset = 2131165227;
    public static final int chatting_is_dissolution = 2131165482;
    public static final int clear_all_records = 2131165228;
    public static final int clear_records = 2131165229;
    public static final int company_name = 2131165483;
    /**
     * confirm (2131165484) is one of several distinct confirmation ids. The others include
     * string_confirm (2131165813), string_Confirm (2131165767), btg_global_confirm (2131165296)
     * and confirm_forward_to (2131165230). The two string_ variants differ only in letter case and
     * are 46 apart.
     */
    public static final int confirm = 2131165484;
    public static final int confirm_forward_to = 2131165230;
    public static final int confirm_resend = 2131165231;
    public static final int confirm_the_members = 2131165485;
    public static final int confirmpassword = 2131165232;
    public static final int connect_conflict = 2131165233;
    public static final int connect_customer = 2131165486;
    public static final int connect_failuer_toast = 2131165234;
    public static final int copy = 2131165235;
    public static final int copy_link_buy = 2131165487;
    public static final int copy_link_cart_tip = 2131165488;
    public static final int copy_link_txt = 2131165489;
    public static final int copy_message = 2131165236;
    public static final int currency = 2131165490;
    public static final int curreny_limit = 2131165491;
    public static final int customer_account = 2131165492;
    public static final int customernumber = 2131165493;
    public static final int data_err = 2131165494;
    public static final int decimal_format = 2131165495;
    public static final int delete = 2131165237;
    public static final int delete_conversation = 2131165496;
    public static final int delete_conversation_messages = 2131165497;
    public static final int delete_message = 2131165238;
    public static final int delete_video = 2131165239;
    public static final int delete_voice = 2131165240;
    public static final int deleting = 2131165498;
    public static final int determine = 2131165499;
    public static final int diagnose = 2131165241;
    public static final int did_not_answer = 2131165500;
    public static final int direct_call = 2131165501;
    public static final int dismiss_group = 2131165242;
    public static final int dissolution_group_hint = 2131165243;
    public static final int dl_cancel = 2131165502;
    public static final int dl_msg_local_upload = 2131165503;
    public static final int dl_msg_take_photo = 2131165504;
    public static final int dl_ok = 2131165505;
    public static final int dl_title_upload_photo = 2131165506;
    public static final int dl_update_nick = 2131165507;
    public static final int dl_update_photo = 2131165508;
    public static final int dl_waiting = 2131165509;
    public static final int downwaiting = 2131165244;
    public static final int dynamic_expression = 2131165510;
    public static final int ease_user_remove = 2131165245;
    public static final int easemob_appkey = 2131165511;
    public static final int em_user_remove = 2131165512;
    /**
     * The err_ group runs from 2131165513 to 2131165520. err_data (2131165513) and data_err
     * (2131165494) use the same words in a different order and are 19 apart. serverErr
     * (2131165728), jsonErr (2131165564) and unknowErr (2131165967) stand apart from this group
     * because their names sort elsewhere.
     */
    public static final int err_data = 2131165513;
    public static final int err_network = 2131165514;
    public static final int err_phone = 2131165515;
    public static final int err_product_url = 2131165516;
    public static final int err_request = 2131165517;
    public static final int err_server = 2131165518;
    public static final int err_timeout = 2131165519;
    public static final int err_user = 2131165520;
    public static final int error_request_address = 2131165521;
    public static final int error_send_invalid_content = 2131165522;
    public static final int error_send_not_in_the_group = 2131165523;
    public static final int exit_application_click = 2131165524;
    public static final int exit_group = 2131165246;
    public static final int exit_group_hint = 2131165247;
    public static final int express_detail_title = 2131165525;
    public static final int expression = 2131165526;
    public static final int failed_to_load_data = 2131165527;
    public static final int failed_to_move_into = 2131165528;
    public static final int feedback = 2131165529;
    public static final int feedback_networktype_3g = 2131165530;
    public static final int feedback_networktype_wifi = 2131165531;
    public static final int feedback_versioninfo = 2131165532;
    public static final int file = 2131165248;
    public static final int firm_detail_description = 2131165533;
    public static final int firm_detail_title = 2131165534;
    public static final int firm_select = 2131165535;
    public static final int forward = 2131165249;
    public static final int get_failed_please_check = 2131165536;
    public static final int gorup_not_found = 2131165537;
    public static final int group_chat = 2131165250;
    public static final int group_id = 2131165538;
    public static final int group_is_blocked = 2131165539;
    public static final int group_name = 2131165251;
    public static final int group_not_existed = 2131165540;
    public static final int group_of_shielding = 2131165541;
    public static final int group_search_failed = 2131165542;
    public static final int hang_up = 2131165252;
    public static final int hanging_up = 2131165543;
    public static final int have_connected_with = 2131165544;
    public static final int have_you_removed = 2131165545;
    public static final int hint_leave_message = 2131165546;
    public static final int history_record = 2131165547;
    public static final int home_item_price = 2131165548;
    public static final int home_title = 2131165549;
    public static final int illegal_user_name = 2131165550;
    public static final int incorrect_email = 2131165551;
    public static final int input_new_nick_hint = 2131165552;
    public static final int is_contact_customer = 2131165553;
    public static final int is_contact_customer_failure = 2131165554;
    public static final int is_contact_customer_failure_seconed = 2131165555;
    public static final int is_down_please_wait = 2131165253;
    public static final int is_modify_the_group_name = 2131165556;
    public static final int is_quit_the_group_chat = 2131165557;
    public static final int item_group_package_id = 2131165558;
    public static final int item_group_package_tv = 2131165559;
    public static final int item_merge_box_info = 2131165560;
    public static final int item_package_products = 2131165561;
    public static final int item_priceAndamount = 2131165562;
    public static final int item_ship_products = 2131165563;
    public static final int jsonErr = 2131165564;
    public static final int launcher_name = 2131165565;
    public static final int list_is_for = 2131165566;
    public static final int loading = 2131165567;
    public static final int location_message = 2131165254;
    public static final int location_prefix = 2131165255;
    public static final int location_recv = 2131165256;
    public static final int log = 2131165568;
    public static final int login = 2131165257;
    public static final int login_failure_failed = 2131165569;
    public static final int login_user_nick = 2131165570;
    public static final int login_wechat = 2131165571;
    public static final int logout = 2131165258;
    public static final int logout_hint = 2131165259;
    /**
     * The double underscore in md__drawerClosedIndicatorDesc and md__drawerOpenIndicatorDesc is
     * part of each identifier. These two hold 2131165572 and 2131165573, and code must spell them
     * exactly, since Java treats md__x and md_x as unrelated names.
     */
    public static final int md__drawerClosedIndicatorDesc = 2131165572;
    public static final int md__drawerOpenIndicatorDesc = 2131165573;
    public static final int merge_box_amount = 2131165574;
    public static final int merge_box_amount_limit = 2131165575;
    public static final int merge_box_num = 2131165576;
    public static final int merge_box_select = 2131165577;
    public static final int merge_box_title = 2131165578;
    public static final int merge_box_weight = 2131165579;
    public static final int merge_box_weight_limit = 2131165580;
    public static final int message_pay_order_failed = 2131165581;
    public static final int message_pay_package_failed = 2131165582;
    public static final int message_pay_replenish_failed = 2131165583;
    public static final int move_out_backlist = 2131165584;
    public static final int move_up_to_cancel = 2131165260;
    public static final int mute = 2131165261;
    /**
     * Several fields carry network in their names, among them net_err (2131165585),
     * network_anomalies (2131165586), network_isnot_available (2131165262), network_unavailable
     * (2131165263), Network_error (2131165382), err_network (2131165514) and string_Network_error
     * (2131165775). Each is a separate entry, so changing one text leaves the others as they were.
     */
    public static final int net_err = 2131165585;
    public static final int network_anomalies = 2131165586;
    public static final int network_isnot_available = 2131165262;
    public static final int network_unavailable = 2131165263;
    public static final int newchat = 2131165264;
    public static final int newnotify = 2131165265;
    public static final int nick_service = 2131165587;
    public static final int nickname = 2131165588;
    public static final int nickname_description = 2131165589;
    public static final int no_more_messages = 2131165590;
    public static final int not_add_myself = 2131165591;
    public static final int not_connect_server = 2131165592;
    /**
     * not_connect_server (2131165592) and not_connect_to_server (2131165593) are consecutive but
     * separate. Is_not_yet_connected_to_the_server (2131165367) and
     * can_not_connect_chat_server_connection (2131165466) are two more distinct entries on a
     * similar theme.
     */
    public static final int not_connect_to_server = 2131165593;
    public static final int not_delete_myself = 2131165594;
    public static final int not_download = 2131165266;
    public static final int notify = 2131165267;
    public static final int now_refresh_list = 2131165268;
    public static final int null_code = 2131165595;
    public static final int null_email = 2131165596;
    public static final int null_emailOrPhone = 2131165597;
    public static final int null_phone = 2131165598;
    public static final int null_product_price = 2131165599;
    public static final int null_product_sku = 2131165600;
    public static final int null_product_url = 2131165601;
    public static final int null_psw = 2131165602;
    public static final int null_search_key = 2131165603;
    public static final int ok = 2131165604;
    /**
     * The order_ group spans 25 lines, from 2131165605 to 2131165629, with each line one above the
     * last. The first 13 names, up to order_ProductWarehouse at 2131165617, carry status-like
     * suffixes. Code that picks one of these by status must name the field; nothing in this class
     * maps a status to an id.
     */
    public static final int order_OrderCancelled = 2131165605;
    public static final int order_OrderPending = 2131165606;
    public static final int order_OrderProcessing = 2131165607;
    public static final int order_OrderWaitingBuy = 2131165608;
    public static final int order_ProductCancelled = 2131165609;
    public static final int order_ProductComplete = 2131165610;
    public static final int order_ProductPending = 2131165611;
    public static final int order_ProductProcessing = 2131165612;
    public static final int order_ProductSend = 2131165613;
    public static final int order_ProductShipping = 2131165614;
    public static final int order_ProductWaitingBuy = 2131165615;
    public static final int order_ProductWaitingSend = 2131165616;
    public static final int order_ProductWarehouse = 2131165617;
    public static final int order_btn_cancle = 2131165618;
    public static final int order_btn_pay = 2131165619;
    public static final int order_cancled_delete = 2131165620;
    public static final int order_detail_title = 2131165621;
    public static final int order_id_str = 2131165622;
    public static final int order_replenishment = 2131165623;
    public static final int order_success_info = 2131165624;
    public static final int order_success_process = 2131165625;
    public static final int order_success_title = 2131165626;
    public static final int order_success_tv = 2131165627;
    public static final int order_total = 2131165628;
    public static final int order_total_pay = 2131165629;
    /**
     * The package_ group covers 2131165630 to 2131165646, 17 consecutive fields.
     * package_submint_transport (2131165640) and package_submit (2131165641) are neighbours only
     * through sort order and refer to unrelated entries.
     */
    public static final int package_PackageSend = 2131165630;
    public static final int package_PackageWarehouse = 2131165631;
    public static final int package_card = 2131165632;
    public static final int package_detail_company = 2131165633;
    public static final int package_detail_time = 2131165634;
    public static final int package_detail_title = 2131165635;
    public static final int package_detail_weight = 2131165636;
    public static final int package_id = 2131165637;
    public static final int package_pay = 2131165638;
    public static final int package_road = 2131165639;
    public static final int package_submint_transport = 2131165640;
    public static final int package_submit = 2131165641;
    public static final int package_submit_box = 2131165642;
    public static final int package_submit_select_box = 2131165643;
    public static final int package_submit_success = 2131165644;
    public static final int package_submit_way = 2131165645;
    public static final int package_time = 2131165646;
    public static final int password = 2131165269;
    /**
     * The pay_ group holds ten consecutive ids, 2131165647 to 2131165656. pay_cancle here is not
     * the same entry as order_btn_cancle (2131165618), replenish_cancle (2131165707) or
     * ship_cancle (2131165741), although the suffixes match.
     */
    public static final int pay_cancle = 2131165647;
    public static final int pay_failed = 2131165648;
    public static final int pay_info = 2131165649;
    public static final int pay_info_failed = 2131165650;
    public static final int pay_procress = 2131165651;
    public static final int pay_score = 2131165652;
    public static final int pay_score_balance = 2131165653;
    public static final int pay_score_use = 2131165654;
    public static final int pay_submitorder = 2131165655;
    public static final int pay_sucess = 2131165656;
    public static final int people = 2131165657;
    public static final int picture = 2131165270;
    public static final int please_check = 2131165658;
    public static final int please_set_the_current = 2131165659;
    public static final int pop_after_sales = 2131165660;
    public static final int pop_pre_sales = 2131165661;
    /**
     * The pref_ group holds 14 consecutive ids, 2131165662 to 2131165675. Like every field here,
     * these identify text entries only; nothing in this class stores a preference value or
     * default.
     */
    public static final int pref_default_display_name = 2131165662;
    public static final int pref_description_social_recommendations = 2131165663;
    public static final int pref_header_data_sync = 2131165664;
    public static final int pref_header_general = 2131165665;
    public static final int pref_header_notifications = 2131165666;
    public static final int pref_ringtone_silent = 2131165667;
    public static final int pref_title_add_friends_to_messages = 2131165668;
    public static final int pref_title_display_name = 2131165669;
    public static final int pref_title_new_message_notifications = 2131165670;
    public static final int pref_title_ringtone = 2131165671;
    public static final int pref_title_social_recommendations = 2131165672;
    public static final int pref_title_sync_frequency = 2131165673;
    public static final int pref_title_system_sync_settings = 2131165674;
    public static final int pref_title_vibrate = 2131165675;
    public static final int product_detail_my_buy = 2131165676;
    public static final int product_freight_non = 2131165677;
    public static final int product_freight_non_tip = 2131165678;
    public static final int product_hint_freight = 2131165679;
    public static final int product_hint_price = 2131165680;
    public static final int product_hint_remark = 2131165681;
    public static final int product_hint_sku = 2131165682;
    public static final int product_hint_url = 2131165683;
    public static final int product_rate_tv = 2131165684;
    public static final int prompt = 2131165271;
    public static final int psw_change_failed = 2131165685;
    public static final int psw_changed = 2131165686;
    /**
     * The six pull_to_refresh_ fields occupy 2131165687 to 2131165692. The from_bottom_ variants
     * sort first, so they take the three lower numbers even though their names are longer.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131165687;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165688;
    public static final int pull_to_refresh_from_bottom_release_label = 2131165689;
    public static final int pull_to_refresh_pull_label = 2131165690;
    public static final int pull_to_refresh_refreshing_label = 2131165691;
    public static final int pull_to_refresh_release_label = 2131165692;
    public static final int push_nick = 2131165693;
    public static final int receive_the_passthrough = 2131165694;
    public static final int recharge_alipay = 2131165695;
    public static final int recharge_pay = 2131165696;
    public static final int recharge_title = 2131165697;
    public static final int recharge_tv = 2131165698;
    public static final int recharge_wx = 2131165699;
    public static final int recoding_fail = 2131165272;
    public static final int recording_video = 2131165273;
    public static final int refreshing_group_list = 2131165700;
    public static final int register = 2131165274;
    public static final int register_active_btn = 2131165701;
    public static final int registration_failed_without_permission = 2131165702;
    public static final int relay_call = 2131165703;
    public static final int release_to_cancel = 2131165275;
    public static final int remove_group_of = 2131165704;
    public static final int replenish_alipay = 2131165705;
    public static final int replenish_balance = 2131165706;
    public static final int replenish_cancle = 2131165707;
    public static final int replenish_need = 2131165708;
    public static final int replenish_reason = 2131165709;
    public static final int replenish_reason_cancle = 2131165710;
    public static final int replenish_submit = 2131165711;
    public static final int replenish_wx = 2131165712;
    public static final int resend = 2131165276;
    public static final int robot_chat = 2131165713;
    public static final int save = 2131165277;
    public static final int save_new_nickname = 2131165714;
    public static final int save_setting = 2131165715;
    public static final int score_balance = 2131165716;
    public static final int score_balance_str = 2131165717;
    public static final int score_in_title = 2131165718;
    public static final int score_out_title = 2131165719;
    public static final int sd_card_does_not_exist = 2131165720;
    public static final int search = 2131165278;
    public static final int search_header = 2131165279;
    public static final int search_new = 2131165721;
    public static final int search_pubic_group = 2131165722;
    public static final int searching = 2131165723;
    public static final int select_contacts = 2131165280;
    public static final int select_express_country = 2131165724;
    public static final int send_fail = 2131165281;
    public static final int send_failure_please = 2131165725;
    public static final int send_successful = 2131165726;
    public static final int send_the_request_is = 2131165727;
    public static final int serverErr = 2131165728;
    public static final int service_activity_title = 2131165729;
    public static final int service_send_failed = 2131165730;
    public static final int service_send_tip = 2131165731;
    public static final int service_title = 2131165732;
    public static final int session = 2131165282;
    public static final int set = 2131165283;
    public static final int set_nick = 2131165733;
    public static final int setting = 2131165284;
    public static final int setting_need_restart = 2131165734;
    public static final int setting_nickname = 2131165735;
    public static final int shake = 2131165285;
    /**
     * The ship_ group holds 19 consecutive ids, 2131165736 to 2131165754. Capitalised suffixes
     * such as ship_Cancelled (2131165736) sort before lowercase ones, so ship_Cancelled and
     * ship_cancle (2131165741) are two entries five apart.
     */
    public static final int ship_Cancelled = 2131165736;
    public static final int ship_Complete = 2131165737;
    public static final int ship_ShipPending = 2131165738;
    public static final int ship_ShipWating = 2131165739;
    public static final int ship_Shipping = 2131165740;
    public static final int ship_cancle = 2131165741;
    public static final int ship_company_first_g = 2131165742;
    public static final int ship_company_g = 2131165743;
    public static final int ship_company_step_g = 2131165744;
    public static final int ship_company_title = 2131165745;
    public static final int ship_confirmed = 2131165746;
    public static final int ship_detail_title = 2131165747;
    public static final int ship_express = 2131165748;
    public static final int ship_express_null = 2131165749;
    public static final int ship_express_url = 2131165750;
    public static final int ship_id = 2131165751;
    public static final int ship_pay = 2131165752;
    public static final int ship_pay_info = 2131165753;
    public static final int ship_replenish = 2131165754;
    public static final int shopping = 2131165755;
    /**
     * Starts the string_ run, 135 fields from 2131165756 to 2131165890. Worked: 2131165756 −
     * 2131165184 = 572 = 0x23C, so this is entry 0x7F07023C. Names with a capital after the prefix
     * come first, which is why string_About here and string_about (2131165794) are 38 apart.
     */
    public static final int string_About = 2131165756;
    public static final int string_Add_Address = 2131165757;
    public static final int string_All = 2131165758;
    public static final int string_All_records = 2131165759;
    public static final int string_Amount = 2131165760;
    public static final int string_CAPTCHA = 2131165761;
    public static final int string_Carriage = 2131165762;
    public static final int string_Carriage_Free = 2131165763;
    public static final int string_Check = 2131165764;
    public static final int string_Checkout = 2131165765;
    public static final int string_Choose_a_Photo = 2131165766;
    public static final int string_Confirm = 2131165767;
    public static final int string_Confirm_receipt = 2131165768;
    public static final int string_Currency = 2131165769;
    public static final int string_Feedback = 2131165770;
    public static final int string_Income = 2131165771;
    public static final int string_Log_out = 2131165772;
    public static final int string_My_Account = 2131165773;
    public static final int string_My_Order = 2131165774;
    public static final int string_Network_error = 2131165775;
    public static final int string_Notification = 2131165776;
    public static final int string_Order_pending = 2131165777;
    public static final int string_Payout = 2131165778;
    public static final int string_Prompt = 2131165779;
    public static final int string_Purchase = 2131165780;
    public static final int string_Rating = 2131165781;
    public static final int string_Recent_record = 2131165782;
    public static final int string_Recharge = 2131165783;
    public static final int string_Refresh = 2131165784;
    public static final int string_Save = 2131165785;
    public static final int string_Searching_history = 2131165786;
    public static final int string_Select_search_site = 2131165787;
    public static final int string_Send_CAPTCHA = 2131165788;
    public static final int string_Send_out = 2131165789;
    public static final int string_Take_Photo = 2131165790;
    public static final int string_Update = 2131165791;
    /**
     * string_Yes holds 2131165792. string_yes further down holds 2131165890, 98 higher. The two
     * differ only in the case of one letter, and neither is linked to ok (2131165604) or dl_ok
     * (2131165505).
     */
    public static final int string_Yes = 2131165792;
    public static final int string_Your_other_requirements = 2131165793;
    public static final int string_about = 2131165794;
    public static final int string_account_balance = 2131165795;
    public static final int string_accounts = 2131165796;
    public static final int string_address_Book = 2131165797;
    public static final int string_all = 2131165798;
    public static final int string_all_Order = 2131165799;
    public static final int string_all_sites = 2131165800;
    public static final int string_amount_null = 2131165801;
    public static final int string_and = 2131165802;
    public static final int string_app_version = 2131165803;
    public static final int string_back = 2131165804;
    public static final int string_balance = 2131165805;
    public static final int string_cancel_order = 2131165806;
    public static final int string_cancel_shipment = 2131165807;
    public static final int string_cart = 2131165808;
    public static final int string_change_Password = 2131165809;
    public static final int string_clear = 2131165810;
    public static final int string_clear_history = 2131165811;
    public static final int string_company = 2131165812;
    public static final int string_confirm = 2131165813;
    public static final int string_confirmPayPal = 2131165814;
    public static final int string_confirm_receipt = 2131165815;
    public static final int string_copy2 = 2131165816;
    public static final int string_copy_failed = 2131165817;
    public static final int string_copy_success = 2131165818;
    public static final int string_default = 2131165819;
    public static final int string_delete = 2131165820;
    public static final int string_depot_pay = 2131165821;
    public static final int string_done = 2131165822;
    public static final int string_edit = 2131165823;
    public static final int string_excluding_international_freight = 2131165824;
    public static final int string_forgetpassword = 2131165825;
    public static final int string_id = 2131165826;
    public static final int string_inclusion = 2131165827;
    public static final int string_info_service = 2131165828;
    public static final int string_international_freight = 2131165829;
    public static final int string_isExit = 2131165830;
    public static final int string_login = 2131165831;
    public static final int string_modify = 2131165832;
    public static final int string_modify_pass = 2131165833;
    public static final int string_modify_submit = 2131165834;
    public static final int string_my_points = 2131165835;
    public static final int string_new_password = 2131165836;
    public static final int string_nickname = 2131165837;
    public static final int string_nickname_null = 2131165838;
    public static final int string_no = 2131165839;
    public static final int string_not_null = 2131165840;
    public static final int string_null_cart = 2131165841;
    public static final int string_on_pay = 2131165842;
    public static final int string_onpay = 2131165843;
    public static final int string_order_total = 2131165844;
    public static final int string_orders = 2131165845;
    public static final int string_original_password = 2131165846;
    public static final int string_package_weight1 = 2131165847;
    public static final int string_package_weight2 = 2131165848;
    public static final int string_packages = 2131165849;
    public static final int string_pass = 2131165850;
    /**
     * Four phone-number names follow one another: string_phone (2131165851), string_phoneNumber
     * (2131165852), string_phone_number (2131165853) and string_phonenumber (2131165854).
     * Uppercase 'N' sorts before '_', which sorts before lowercase 'n', and that gives this order.
     * Each is a separate entry.
     */
    public static final int string_phone = 2131165851;
    public static final int string_phoneNumber = 2131165852;
    public static final int string_phone_number = 2131165853;
    public static final int string_phonenumber = 2131165854;
    public static final int string_point = 2131165855;
    public static final int string_product_null = 2131165856;
    public static final int string_product_url = 2131165857;
    public static final int string_put_into_Cart = 2131165858;
    public static final int string_recipients = 2131165859;
    public static final int string_register = 2131165860;
    public static final int string_search_hint = 2131165861;
    public static final int string_select_tip = 2131165862;
    public static final int string_send_again = 2131165863;
    public static final int string_service_message = 2131165864;
    public static final int string_set = 2131165865;
    public static final int string_set_default_address = 2131165866;
    public static final int string_ship_id = 2131165867;
    public static final int string_ship_time = 2131165868;
    public static final int string_shipping = 2131165869;
    public static final int string_shoping_text = 2131165870;
    public static final int string_shopping = 2131165871;
    public static final int string_singlse_time = 2131165872;
    public static final int string_sku = 2131165873;
    public static final int string_spread_all = 2131165874;
    public static final int string_still_need_to_pay = 2131165875;
    public static final int string_stop = 2131165876;
    public static final int string_submint_order = 2131165877;
    public static final int string_submit_depot = 2131165878;
    public static final int string_submitpackage_hint = 2131165879;
    public static final int string_system_msg = 2131165880;
    public static final int string_translation = 2131165881;
    public static final int string_transport_company = 2131165882;
    public static final int string_update = 2131165883;
    public static final int string_update_ing = 2131165884;
    public static final int string_url_incorrect = 2131165885;
    public static final int string_warehouse = 2131165886;
    public static final int string_website = 2131165887;
    public static final int string_wechat = 2131165888;
    public static final int string_wechat_login = 2131165889;
    public static final int string_yes = 2131165890;
    public static final int submit_order_phone = 2131165891;
    public static final int submit_order_phone_err = 2131165892;
    public static final int submit_order_phone_hint = 2131165893;
    public static final int submit_order_phone_null = 2131165894;
    public static final int submit_order_success = 2131165895;
    public static final int sure_restart = 2131165896;
    public static final int sure_to_empty_this = 2131165897;
    public static final int system_is_regist = 2131165898;
    public static final int temporary_does_not = 2131165899;
    /**
     * text_ack_msg (2131165286) and text_delivered_msg (2131165287) belong to the low run.
     * text_color on the next line holds 2131165900 from the high run, so fields in one visible
     * group can come from different runs.
     */
    public static final int text_ack_msg = 2131165286;
    public static final int text_color = 2131165900;
    public static final int text_delivered_msg = 2131165287;
    public static final int text_fahuo = 2131165901;
    public static final int text_kuaidi = 2131165902;
    public static final int text_weight = 2131165903;
    public static final int the_current_group = 2131165904;
    public static final int the_current_network = 2131165905;
    /**
     * The tip_ group spans nine consecutive ids, 2131165906 to 2131165914, and title_ follows at
     * once from 2131165915 to 2131165922. Each has its own entry, so a tip_ text and a title_ text
     * with similar names can hold different wording.
     */
    public static final int tip_btn_evaluation = 2131165906;
    public static final int tip_btn_sumbit = 2131165907;
    public static final int tip_buy = 2131165908;
    public static final int tip_confirm_service = 2131165909;
    public static final int tip_eval = 2131165910;
    public static final int tip_pay_failed = 2131165911;
    public static final int tip_request_fail = 2131165912;
    public static final int tip_title = 2131165913;
    public static final int tip_wating = 2131165914;
    public static final int title_activity_first = 2131165915;
    public static final int title_activity_shop_details = 2131165916;
    public static final int title_activity_update_cart = 2131165917;
    public static final int title_replenish = 2131165918;
    public static final int title_satifisfaction_eval = 2131165919;
    public static final int title_submitorder = 2131165920;
    public static final int title_text = 2131165921;
    public static final int title_user_profile = 2131165922;
    /**
     * The toast_ fields hold 2131165923 to 2131165928. toast_updatephoto_fail (2131165927) is
     * separate from user_icon_upload_failed (2131165975) and card_photo_upload (2131165472), even
     * though all three mention an upload or photo.
     */
    public static final int toast_nick_not_isnull = 2131165923;
    public static final int toast_no_support = 2131165924;
    public static final int toast_updatenick_fail = 2131165925;
    public static final int toast_updatenick_success = 2131165926;
    public static final int toast_updatephoto_fail = 2131165927;
    public static final int toast_updatephoto_success = 2131165928;
    public static final int umeng_appkey = 2131165929;
    /**
     * Starts the umeng_fb_ run of 36 fields, 2131165930 to 2131165965, one per line. Worked:
     * 2131165930 − 2131165184 = 746 = 0x2EA. umeng_appkey on the line above (2131165929) sorts
     * before this run only because "appkey" sorts before "fb".
     */
    public static final int umeng_fb_back = 2131165930;
    public static final int umeng_fb_change_contact_title = 2131165931;
    public static final int umeng_fb_contact_email = 2131165932;
    public static final int umeng_fb_contact_info = 2131165933;
    public static final int umeng_fb_contact_info_hint = 2131165934;
    public static final int umeng_fb_contact_key_email = 2131165935;
    public static final int umeng_fb_contact_key_other = 2131165936;
    public static final int umeng_fb_contact_key_phone = 2131165937;
    public static final int umeng_fb_contact_key_qq = 2131165938;
    public static final int umeng_fb_contact_other = 2131165939;
    public static final int umeng_fb_contact_phone = 2131165940;
    public static final int umeng_fb_contact_qq = 2131165941;
    public static final int umeng_fb_contact_save = 2131165942;
    public static final int umeng_fb_count_down = 2131165943;
    public static final int umeng_fb_feedback = 2131165944;
    public static final int umeng_fb_no_record_permission = 2131165945;
    /**
     * umeng_fb_notification_content_formatter_multiple_msg (2131165946) and its _single_msg
     * neighbour (2131165947) are two entries. Code that picks between them must choose the id
     * itself; this class holds no count or plural logic.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131165946;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131165947;
    public static final int umeng_fb_notification_ticker_text = 2131165948;
    public static final int umeng_fb_please_select_picture = 2131165949;
    public static final int umeng_fb_press_speech = 2131165950;
    public static final int umeng_fb_record_fail = 2131165951;
    public static final int umeng_fb_record_time_short = 2131165952;
    public static final int umeng_fb_release_cancel = 2131165953;
    public static final int umeng_fb_release_send = 2131165954;
    public static final int umeng_fb_reply_content_default = 2131165955;
    public static final int umeng_fb_send = 2131165956;
    public static final int umeng_fb_send_fail = 2131165957;
    public static final int umeng_fb_sending = 2131165958;
    public static final int umeng_fb_slide_up_cancel = 2131165959;
    /**
     * The four umeng_fb_time_ fields hold 2131165960 to 2131165963. Any placeholders in the text
     * of these entries live in the resource data, so a caller that formats them must pass
     * arguments that match that text, not these numbers.
     */
    public static final int umeng_fb_time_minutes_ago = 2131165960;
    public static final int umeng_fb_time_pre_year_format = 2131165961;
    public static final int umeng_fb_time_right_now = 2131165962;
    public static final int umeng_fb_time_this_year_format = 2131165963;
    public static final int umeng_fb_title = 2131165964;
    public static final int umeng_fb_write_contact_title = 2131165965;
    /**
     * unable_to_connect is in the low run at 2131165288. It sits among high-run neighbours such as
     * unable_to_get_loaction (2131165966), so its small value reflects which run it belongs to,
     * not its alphabetical position.
     */
    public static final int unable_to_connect = 2131165288;
    public static final int unable_to_get_loaction = 2131165966;
    public static final int unknowErr = 2131165967;
    public static final int update_black_list = 2131165968;
    public static final int update_black_list_failed = 2131165969;
    /**
     * The update_ fields hold 2131165968 to 2131165974 and pair most names with a _failed twin one
     * higher. For example, update_groups is 2131165972 and update_groups_failed is 2131165973.
     */
    public static final int update_contact_list = 2131165970;
    public static final int update_contact_list_failed = 2131165971;
    public static final int update_groups = 2131165972;
    public static final int update_groups_failed = 2131165973;
    public static final int update_install = 2131165974;
    public static final int user_card = 2131165289;
    public static final int user_icon_upload_failed = 2131165975;
    public static final int user_icon_upload_success = 2131165976;
    public static final int user_name = 2131165290;
    public static final int value_add_btn = 2131165977;
    public static final int value_add_tv = 2131165978;
    /**
     * video (2131165291), voice (2131165292) and voice_call (2131165293) are low-run ids that lie
     * next to one another. voice_prefix (2131165979) belongs to the high run, 687 above voice.
     */
    public static final int video = 2131165291;
    public static final int voice = 2131165292;
    public static final int voice_call = 2131165293;
    public static final int voice_prefix = 2131165979;
    public static final int weight = 2131165980;
    /**
     * wx_appid holds 2131165981, and wx_no on the next line holds 2131165982. As with the other
     * key-named fields, this number picks a stored text entry and holds no key itself.
     */
    public static final int wx_appid = 2131165981;
    public static final int wx_no = 2131165982;
    /**
     * yangshengqi holds 2131165294, the top of the low run. The btg_ run starts one value higher,
     * at 2131165295.
     */
    public static final int yangshengqi = 2131165294;
    /**
     * Highest value in the class, 2131165983, which is 0x7F07031F (799 entries above 0x7F070000).
     * The top byte 0x7F is below 0x80, so every id here is a positive int, well under
     * Integer.MAX_VALUE (2147483647). A number added by hand that reuses any value already held
     * above would make two names select the same entry.
     */
    public static final int you_are_group = 2131165983;
}
