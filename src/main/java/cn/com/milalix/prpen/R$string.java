/*
 * Declares a fixed table of named int constants, one per string entry, with values from 2131165184
 * to 2131165441. The 258 fields fill that range with no gaps and no repeats, so each value maps
 * back to exactly one name. Names run mostly in alphabetical order, but values do not follow name
 * order. The abc_, UM, umeng_common_ and status_bar_ entries take the low block 2131165184 to
 * 2131165231, and the remaining entries take 2131165232 upward. The class has no behaviour, no
 * mutable state and no required call order; callers only read the constants.
 */
package cn.com.milalix.prpen;

/**
 * Each field is static final int with a literal initializer, so each is a compile-time constant.
 * Java copies the number into any class that references it when that class is compiled, and the
 * constants are legal as switch case labels. Changing a value here therefore has no effect on
 * callers that were already compiled until they are rebuilt. The class is final, so it cannot be
 * extended, but it keeps the implicit public constructor. An instance would carry nothing, since
 * every member is static.
 */
public final class R$string {
    /**
     * The abc_ entries take 2131165184 through 2131165202, nineteen consecutive values that open
     * the whole range. Since every number from 2131165184 to 2131165441 is already taken, a value
     * added anywhere must come from outside that range to stay unique.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * account_info starts the second block at 2131165232, one past UMUpdateCheck at 2131165231.
     * From here to title_activity_my_favorite, each name in list order gets the next value. The
     * one exception is status_bar_notification_info_overflow, which belongs to the low block.
     */
    public static final int account_info = 2131165232;
    public static final int action_settings = 2131165233;
    public static final int app_name = 2131165234;
    public static final int appbar_scrolling_view_behavior = 2131165235;
    public static final int baby_birthday = 2131165236;
    public static final int baby_female = 2131165237;
    public static final int baby_info = 2131165238;
    public static final int baby_male = 2131165239;
    public static final int baby_nickname = 2131165240;
    public static final int baby_sex = 2131165241;
    /**
     * btn_ok (2131165242), no (2131165307) and yes (2131165441) are separate constants with
     * separate values. Code that compares ids has to name the exact constant it means, whatever
     * the wording of the names.
     */
    public static final int btn_ok = 2131165242;
    public static final int character_counter_pattern = 2131165243;
    public static final int client_text = 2131165244;
    public static final int connect_peer_button = 2131165245;
    public static final int define_roundedimageview = 2131165246;
    public static final int detail_user_comment = 2131165247;
    public static final int dialog_setting_avastar = 2131165248;
    public static final int dialog_setting_sex = 2131165249;
    public static final int disconnect_peer_button = 2131165250;
    public static final int discover_peers_button = 2131165251;
    /**
     * empty and empty_message differ by one, at 2131165252 and 2131165253. Nothing in the table
     * ties an entry to its neighbour, so deriving an id by arithmetic, such as empty + 1, lands on
     * whatever name happens to follow in the numbering.
     */
    public static final int empty = 2131165252;
    public static final int empty_message = 2131165253;
    public static final int enable_p2p_button = 2131165254;
    public static final int ensure_password = 2131165255;
    public static final int exit = 2131165256;
    public static final int faq = 2131165257;
    public static final int feedback = 2131165258;
    public static final int female = 2131165259;
    public static final int fetch_verify_code = 2131165260;
    public static final int get_file_button = 2131165261;
    public static final int group_owner_text = 2131165262;
    public static final int label_about = 2131165263;
    public static final int label_babys = 2131165264;
    public static final int label_category_detail = 2131165265;
    public static final int label_detail = 2131165266;
    public static final int label_download = 2131165267;
    public static final int label_download_cancel = 2131165268;
    public static final int label_download_count = 2131165269;
    public static final int label_download_first = 2131165270;
    public static final int label_download_wait = 2131165271;
    public static final int label_expanse = 2131165272;
    public static final int label_favoriate = 2131165273;
    public static final int label_goto_buy = 2131165274;
    public static final int label_goto_favorite = 2131165275;
    public static final int label_goto_up_vote = 2131165276;
    public static final int label_guide = 2131165277;
    public static final int label_login = 2131165278;
    public static final int label_main = 2131165279;
    public static final int label_me = 2131165280;
    public static final int label_no_desc = 2131165281;
    public static final int label_peers = 2131165282;
    public static final int label_pen_detail = 2131165283;
    public static final int label_record_note_tip = 2131165284;
    public static final int label_register = 2131165285;
    public static final int label_reset_password = 2131165286;
    public static final int label_setting_account = 2131165287;
    public static final int label_setting_baby = 2131165288;
    public static final int label_shop = 2131165289;
    public static final int label_upgrade = 2131165290;
    public static final int label_user_add_comment = 2131165291;
    /**
     * The nine library_roundedimageview_ entries take 2131165292 through 2131165300 in name order,
     * like their neighbours in the second block. They are plain int ids with no special handling
     * here.
     */
    public static final int library_roundedimageview_author = 2131165292;
    public static final int library_roundedimageview_authorWebsite = 2131165293;
    public static final int library_roundedimageview_isOpenSource = 2131165294;
    public static final int library_roundedimageview_libraryDescription = 2131165295;
    public static final int library_roundedimageview_libraryName = 2131165296;
    public static final int library_roundedimageview_libraryVersion = 2131165297;
    public static final int library_roundedimageview_libraryWebsite = 2131165298;
    public static final int library_roundedimageview_licenseId = 2131165299;
    public static final int library_roundedimageview_repositoryLink = 2131165300;
    public static final int login = 2131165301;
    public static final int login_commit = 2131165302;
    public static final int login_forget_password = 2131165303;
    public static final int login_ignore = 2131165304;
    public static final int male = 2131165305;
    public static final int nickname = 2131165306;
    public static final int no = 2131165307;
    public static final int no_login_hint = 2131165308;
    public static final int p2p_off_warning = 2131165309;
    public static final int password = 2131165310;
    public static final int phone_number = 2131165311;
    /**
     * The four pull_to_refresh_ labels run from 2131165312 to 2131165315 in the order pull,
     * refreshing, release, tap. That is the alphabetical order of their suffixes.
     */
    public static final int pull_to_refresh_pull_label = 2131165312;
    public static final int pull_to_refresh_refreshing_label = 2131165313;
    public static final int pull_to_refresh_release_label = 2131165314;
    public static final int pull_to_refresh_tap_label = 2131165315;
    public static final int read_hot = 2131165316;
    public static final int read_more_download = 2131165317;
    public static final int read_new = 2131165318;
    public static final int register = 2131165319;
    public static final int response_error = 2131165320;
    public static final int response_failure_msg = 2131165321;
    public static final int setting = 2131165322;
    public static final int setting_account_address = 2131165323;
    public static final int setting_account_nickname = 2131165324;
    public static final int setting_account_password = 2131165325;
    public static final int setting_account_phone = 2131165326;
    public static final int setting_portrait = 2131165327;
    public static final int sex_unknow = 2131165328;
    /**
     * In name order this entry sits between sex_unknow and tab_main_find, but its value,
     * 2131165203, lies in the low block. It comes right after the last abc_ value, 2131165202, and
     * before UMAppUpdate at 2131165204. Neighbouring lines are therefore no reliable guide to a
     * value.
     */
    public static final int status_bar_notification_info_overflow = 2131165203;
    public static final int tab_main_find = 2131165329;
    public static final int tab_main_mine = 2131165330;
    public static final int tab_main_play = 2131165331;
    public static final int tab_main_read = 2131165332;
    /**
     * tb_munion_tip_download_prefix is the only entry with its prefix. It is numbered with the
     * second block at 2131165333, between tab_main_read and text_add_voice.
     */
    public static final int tb_munion_tip_download_prefix = 2131165333;
    public static final int text_add_voice = 2131165334;
    public static final int text_no_terminal_with_buy = 2131165335;
    /**
     * The twenty-two tip_ entries take 2131165336 through 2131165357 in name order. The _ok,
     * _error, _success and _failed variants of a topic are distinct constants, and nothing links a
     * success id to its failure id.
     */
    public static final int tip_add_pen = 2131165336;
    public static final int tip_add_pen_connect_state = 2131165337;
    public static final int tip_agreement_not_checked = 2131165338;
    public static final int tip_alias_not_empty = 2131165339;
    public static final int tip_ensure_sdcard_state = 2131165340;
    public static final int tip_fetch_data_failed = 2131165341;
    public static final int tip_login_password_null = 2131165342;
    public static final int tip_login_phone_number_null = 2131165343;
    public static final int tip_no_terminal = 2131165344;
    public static final int tip_not_null = 2131165345;
    public static final int tip_open_camera_fail = 2131165346;
    public static final int tip_password_not_match = 2131165347;
    public static final int tip_phone_number_format_error = 2131165348;
    public static final int tip_register_failed = 2131165349;
    public static final int tip_register_success = 2131165350;
    public static final int tip_request_failed = 2131165351;
    public static final int tip_reset_password_success = 2131165352;
    public static final int tip_resource_download_error = 2131165353;
    public static final int tip_resource_download_ok = 2131165354;
    public static final int tip_setting_error = 2131165355;
    public static final int tip_setting_ok = 2131165356;
    public static final int tip_setting_wifi = 2131165357;
    public static final int title_activity_category_detail = 2131165358;
    public static final int title_activity_my_favorite = 2131165359;
    /**
     * The umeng_common_ entries are split across both blocks. Fourteen of them take 2131165217 to
     * 2131165230 in the low block, while umeng_common_icon below takes a second-block value.
     */
    public static final int umeng_common_action_cancel = 2131165217;
    public static final int umeng_common_action_continue = 2131165218;
    public static final int umeng_common_action_info_exist = 2131165219;
    public static final int umeng_common_action_pause = 2131165220;
    public static final int umeng_common_download_failed = 2131165221;
    public static final int umeng_common_download_finish = 2131165222;
    public static final int umeng_common_download_notification_prefix = 2131165223;
    /**
     * umeng_common_icon is 2131165360, directly after title_activity_my_favorite at 2131165359
     * rather than next to its umeng_common_ neighbours. Its value cannot be inferred from its
     * prefix.
     */
    public static final int umeng_common_icon = 2131165360;
    public static final int umeng_common_info_interrupt = 2131165224;
    public static final int umeng_common_network_break_alert = 2131165225;
    public static final int umeng_common_patch_finish = 2131165226;
    public static final int umeng_common_pause_notification_prefix = 2131165227;
    public static final int umeng_common_silent_download_finish = 2131165228;
    public static final int umeng_common_start_download_notification = 2131165229;
    public static final int umeng_common_start_patch_notification = 2131165230;
    /**
     * umeng_example_home_btn_plus takes 2131165361 and is the only umeng_example_ entry. It sits
     * between umeng_common_icon and the first umeng_socialize_ value.
     */
    public static final int umeng_example_home_btn_plus = 2131165361;
    /**
     * Seventy-six umeng_socialize_ entries follow, 2131165362 through 2131165437, one per line in
     * name order. The many names ending in _key are ordinary int ids like the rest and hold no key
     * material themselves.
     */
    public static final int umeng_socialize_back = 2131165362;
    public static final int umeng_socialize_cancel_btn_str = 2131165363;
    public static final int umeng_socialize_comment = 2131165364;
    public static final int umeng_socialize_comment_detail = 2131165365;
    public static final int umeng_socialize_content_hint = 2131165366;
    public static final int umeng_socialize_friends = 2131165367;
    public static final int umeng_socialize_img_des = 2131165368;
    public static final int umeng_socialize_login = 2131165369;
    public static final int umeng_socialize_login_qq = 2131165370;
    public static final int umeng_socialize_mail = 2131165371;
    public static final int umeng_socialize_msg_hor = 2131165372;
    public static final int umeng_socialize_msg_min = 2131165373;
    public static final int umeng_socialize_msg_sec = 2131165374;
    public static final int umeng_socialize_near_At = 2131165375;
    public static final int umeng_socialize_network_break_alert = 2131165376;
    public static final int umeng_socialize_send = 2131165377;
    public static final int umeng_socialize_send_btn_str = 2131165378;
    public static final int umeng_socialize_share = 2131165379;
    public static final int umeng_socialize_share_content = 2131165380;
    public static final int umeng_socialize_sina = 2131165381;
    public static final int umeng_socialize_sms = 2131165382;
    public static final int umeng_socialize_text_add_custom_platform = 2131165383;
    public static final int umeng_socialize_text_alipay_key = 2131165384;
    public static final int umeng_socialize_text_authorize = 2131165385;
    public static final int umeng_socialize_text_choose_account = 2131165386;
    public static final int umeng_socialize_text_comment_hint = 2131165387;
    public static final int umeng_socialize_text_douban_key = 2131165388;
    public static final int umeng_socialize_text_evernote_key = 2131165389;
    public static final int umeng_socialize_text_facebook_key = 2131165390;
    public static final int umeng_socialize_text_flickr_key = 2131165391;
    public static final int umeng_socialize_text_foursquare_key = 2131165392;
    public static final int umeng_socialize_text_friend_list = 2131165393;
    public static final int umeng_socialize_text_googleplus_key = 2131165394;
    public static final int umeng_socialize_text_instagram_key = 2131165395;
    public static final int umeng_socialize_text_kakao_key = 2131165396;
    public static final int umeng_socialize_text_laiwangdynamic_key = 2131165397;
    public static final int umeng_socialize_text_line_key = 2131165398;
    public static final int umeng_socialize_text_linkedin_key = 2131165399;
    public static final int umeng_socialize_text_loading_message = 2131165400;
    public static final int umeng_socialize_text_login_fail = 2131165401;
    public static final int umeng_socialize_text_pinterest_key = 2131165402;
    public static final int umeng_socialize_text_pocket_key = 2131165403;
    public static final int umeng_socialize_text_qq_key = 2131165404;
    public static final int umeng_socialize_text_qq_zone_key = 2131165405;
    public static final int umeng_socialize_text_renren_key = 2131165406;
    public static final int umeng_socialize_text_sina_key = 2131165407;
    public static final int umeng_socialize_text_tencent_key = 2131165408;
    public static final int umeng_socialize_text_tencent_no_connection = 2131165409;
    public static final int umeng_socialize_text_tencent_no_install = 2131165410;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165411;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131165412;
    public static final int umeng_socialize_text_tumblr_key = 2131165413;
    public static final int umeng_socialize_text_twitter_key = 2131165414;
    public static final int umeng_socialize_text_ucenter = 2131165415;
    public static final int umeng_socialize_text_unauthorize = 2131165416;
    public static final int umeng_socialize_text_visitor = 2131165417;
    public static final int umeng_socialize_text_waitting = 2131165418;
    public static final int umeng_socialize_text_waitting_message = 2131165419;
    public static final int umeng_socialize_text_waitting_qq = 2131165420;
    public static final int umeng_socialize_text_waitting_qzone = 2131165421;
    public static final int umeng_socialize_text_waitting_redirect = 2131165422;
    public static final int umeng_socialize_text_waitting_share = 2131165423;
    public static final int umeng_socialize_text_waitting_weixin = 2131165424;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131165425;
    public static final int umeng_socialize_text_waitting_yixin = 2131165426;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131165427;
    public static final int umeng_socialize_text_weixin_circle_key = 2131165428;
    public static final int umeng_socialize_text_weixin_key = 2131165429;
    public static final int umeng_socialize_text_whatsapp_key = 2131165430;
    public static final int umeng_socialize_text_ydnote_key = 2131165431;
    public static final int umeng_socialize_text_yixin_key = 2131165432;
    public static final int umeng_socialize_text_yixincircle_key = 2131165433;
    public static final int umeng_socialize_tip_blacklist = 2131165434;
    public static final int umeng_socialize_tip_loginfailed = 2131165435;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131165436;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131165437;
    /**
     * The UM entries are listed after the lowercase umeng_ names. Their values, 2131165204 to
     * 2131165216, belong to the low block just after status_bar_notification_info_overflow.
     */
    public static final int UMAppUpdate = 2131165204;
    public static final int UMBreak_Network = 2131165205;
    public static final int UMDialog_InstallAPK = 2131165206;
    public static final int UMGprsCondition = 2131165207;
    public static final int UMIgnore = 2131165208;
    public static final int UMNewVersion = 2131165209;
    public static final int UMNotNow = 2131165210;
    public static final int UMTargetSize = 2131165211;
    public static final int UMToast_IsUpdating = 2131165212;
    /**
     * UMUpdateCheck breaks the UM run. Its value, 2131165231, is the last of the low block and
     * follows umeng_common_start_patch_notification at 2131165230. The value after
     * UMToast_IsUpdating, 2131165213, goes to UMUpdateContent on the next line instead.
     */
    public static final int UMUpdateCheck = 2131165231;
    public static final int UMUpdateContent = 2131165213;
    public static final int UMUpdateNow = 2131165214;
    public static final int UMUpdateSize = 2131165215;
    public static final int UMUpdateTitle = 2131165216;
    /**
     * user_agreement, verify_code, wifi_hints and yes resume the second block at 2131165438, right
     * after the last umeng_socialize_ value, 2131165437. yes, at 2131165441, is the highest value
     * in the table.
     */
    public static final int user_agreement = 2131165438;
    public static final int verify_code = 2131165439;
    public static final int wifi_hints = 2131165440;
    public static final int yes = 2131165441;
}
