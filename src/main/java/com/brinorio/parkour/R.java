package com.brinorio.parkour;

public final class R {

    public static final class array {
        public static final int pushTxt = 2131230727;
        public static final int send_appdata_item = 2131230724;
        public static final int send_emoji_item = 2131230725;
        public static final int send_emoji_item_format = 2131230726;
        public static final int send_img_item = 2131230720;
        public static final int send_music_item = 2131230721;
        public static final int send_video_item = 2131230722;
        public static final int send_webpage_item = 2131230723;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131296265;
        public static final int common_signin_btn_dark_text_default = 2131296256;
        public static final int common_signin_btn_dark_text_disabled = 2131296258;
        public static final int common_signin_btn_dark_text_focused = 2131296259;
        public static final int common_signin_btn_dark_text_pressed = 2131296257;
        public static final int common_signin_btn_default_background = 2131296264;
        public static final int common_signin_btn_light_text_default = 2131296260;
        public static final int common_signin_btn_light_text_disabled = 2131296262;
        public static final int common_signin_btn_light_text_focused = 2131296263;
        public static final int common_signin_btn_light_text_pressed = 2131296261;
        public static final int common_signin_btn_text_dark = 2131296266;
        public static final int common_signin_btn_text_light = 2131296267;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class drawable {
        public static final int common_signin_btn_icon_dark = 2130837504;
        public static final int common_signin_btn_icon_disabled_dark = 2130837505;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837506;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837507;
        public static final int common_signin_btn_icon_disabled_light = 2130837508;
        public static final int common_signin_btn_icon_focus_dark = 2130837509;
        public static final int common_signin_btn_icon_focus_light = 2130837510;
        public static final int common_signin_btn_icon_light = 2130837511;
        public static final int common_signin_btn_icon_normal_dark = 2130837512;
        public static final int common_signin_btn_icon_normal_light = 2130837513;
        public static final int common_signin_btn_icon_pressed_dark = 2130837514;
        public static final int common_signin_btn_icon_pressed_light = 2130837515;
        public static final int common_signin_btn_text_dark = 2130837516;
        public static final int common_signin_btn_text_disabled_dark = 2130837517;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837518;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837519;
        public static final int common_signin_btn_text_disabled_light = 2130837520;
        public static final int common_signin_btn_text_focus_dark = 2130837521;
        public static final int common_signin_btn_text_focus_light = 2130837522;
        public static final int common_signin_btn_text_light = 2130837523;
        public static final int common_signin_btn_text_normal_dark = 2130837524;
        public static final int common_signin_btn_text_normal_light = 2130837525;
        public static final int common_signin_btn_text_pressed_dark = 2130837526;
        public static final int common_signin_btn_text_pressed_light = 2130837527;
        public static final int egame_sdk_btn_close_selector = 2130837528;
        public static final int egame_sdk_btn_green_selector = 2130837529;
        public static final int egame_sdk_btn_grey_selector = 2130837530;
        public static final int egame_sdk_egame_logo = 2130837531;
        public static final int egame_sdk_icon_arrow_right = 2130837532;
        public static final int egame_sdk_icon_pay_alipay = 2130837533;
        public static final int egame_sdk_icon_pay_more = 2130837534;
        public static final int egame_sdk_icon_pay_phone = 2130837535;
        public static final int egame_sdk_list_item_selector = 2130837536;
        public static final int egame_sdk_popup_btn_close_normal = 2130837537;
        public static final int egame_sdk_popup_btn_close_pressed = 2130837538;
        public static final int egame_sdk_popup_btn_green_normal = 2130837539;
        public static final int egame_sdk_popup_btn_green_pressed = 2130837540;
        public static final int egame_sdk_popup_btn_grey_normal = 2130837541;
        public static final int egame_sdk_popup_btn_grey_pressed = 2130837542;
        public static final int egame_sdk_popup_dotted_line = 2130837543;
        public static final int egame_sdk_popup_import_box = 2130837544;
        public static final int egame_sdk_popup_loading = 2130837545;
        public static final int egame_sdk_popup_orange_bg = 2130837546;
        public static final int egame_sdk_popup_parting = 2130837547;
        public static final int egame_sdk_popup_title = 2130837548;
        public static final int egame_sdk_popup_white_bg = 2130837549;
        public static final int egame_sdk_pressed = 2130837550;
        public static final int egame_sdk_progress_loading_style = 2130837551;
        public static final int gc_anim_title = 2130837552;
        public static final int gc_arrow_big = 2130837553;
        public static final int gc_arrow_little = 2130837554;
        public static final int gc_arrow_text = 2130837555;
        public static final int gc_center_edit = 2130837556;
        public static final int gc_center_gameshare = 2130837557;
        public static final int gc_center_help = 2130837558;
        public static final int gc_center_look = 2130837559;
        public static final int gc_center_recharge = 2130837560;
        public static final int gc_center_safely = 2130837561;
        public static final int gc_center_save = 2130837562;
        public static final int gc_contract_press = 2130837563;
        public static final int gc_edit_del = 2130837564;
        public static final int gc_exit_share = 2130837565;
        public static final int gc_gamehall = 2130837566;
        public static final int gc_icon_extend = 2130837567;
        public static final int gc_icon_shrink = 2130837568;
        public static final int gc_more_game = 2130837569;
        public static final int gc_notification_icon = 2130837570;
        public static final int gc_recommend_flow_one = 2130837571;
        public static final int gc_recommend_flow_third = 2130837572;
        public static final int gc_recommend_flow_two = 2130837573;
        public static final int gc_share_sina = 2130837574;
        public static final int gc_share_sms = 2130837575;
        public static final int gc_sound_off = 2130837576;
        public static final int gc_sound_on = 2130837577;
        public static final int gc_start_cmcc = 2130837578;
        public static final int gc_start_game = 2130837579;
        public static final int gc_start_login = 2130837580;
        public static final int gc_start_logo = 2130837581;
        public static final int gc_step_focused = 2130837582;
        public static final int gc_step_unfocus = 2130837583;
        public static final int gc_title_arrow = 2130837584;
        public static final int gc_title_logo = 2130837585;
        public static final int gc_user_center = 2130837586;
        public static final int ic_launcher = 2130837587;
        public static final int ic_plusone_medium_off_client = 2130837588;
        public static final int ic_plusone_small_off_client = 2130837589;
        public static final int ic_plusone_standard_off_client = 2130837590;
        public static final int ic_plusone_tall_off_client = 2130837591;
        public static final int icon = 2130837592;
        public static final int share_icon = 2130837593;
    }

    public static final class id {
        public static final int LinearLayout01 = 2131361817;
        public static final int LinearLayout02 = 2131361818;
        public static final int PhoneNum = 2131361824;
        public static final int RelativeLayout01 = 2131361821;
        public static final int action_settings = 2131361871;
        public static final int alipay = 2131361840;
        public static final int alipay_layout = 2131361860;
        public static final int close = 2131361828;
        public static final int closeBtn = 2131361816;
        public static final int confirm = 2131361835;
        public static final int contact = 2131361812;
        public static final int contactservice = 2131361825;
        public static final int custom_service = 2131361869;
        public static final int fee_info_layout = 2131361829;
        public static final int fee_tip = 2131361834;
        public static final int fee_two_layout = 2131361842;
        public static final int game_name_text = 2131361830;
        public static final int hybrid = 2131361796;
        public static final int icon_alipay = 2131361861;
        public static final int icon_more = 2131361865;
        public static final int icon_phone = 2131361857;
        public static final int input = 2131361845;
        public static final int inputCode = 2131361870;
        public static final int line = 2131361868;
        public static final int linearLayout1 = 2131361809;
        public static final int linearLayout10 = 2131361820;
        public static final int linearLayout2 = 2131361815;
        public static final int linearLayout3 = 2131361810;
        public static final int linearLayout4 = 2131361814;
        public static final int linearLayout5 = 2131361813;
        public static final int linearLayout6 = 2131361807;
        public static final int linearLayout7 = 2131361800;
        public static final int linearLayout8 = 2131361803;
        public static final int linearLayout9 = 2131361799;
        public static final int linear_customer_phone = 2131361822;
        public static final int list_layout = 2131361855;
        public static final int logining = 2131361798;
        public static final int logo = 2131361826;
        public static final int message = 2131361808;
        public static final int more_layout = 2131361864;
        public static final int morepay = 2131361841;
        public static final int none = 2131361792;
        public static final int normal = 2131361793;
        public static final int number_cancel = 2131361848;
        public static final int number_layout = 2131361844;
        public static final int number_pay = 2131361847;
        public static final int number_tip = 2131361846;
        public static final int one_cancel = 2131361838;
        public static final int one_confirm = 2131361837;
        public static final int one_confirm_btn_layout = 2131361836;
        public static final int other_pay_layout = 2131361839;
        public static final int progress = 2131361850;
        public static final int progressBar1 = 2131361797;
        public static final int progress_layout = 2131361849;
        public static final int progress_tip = 2131361851;
        public static final int relativeLayout1 = 2131361801;
        public static final int relativeLayout2 = 2131361804;
        public static final int result_tip = 2131361853;
        public static final int return_game = 2131361854;
        public static final int satellite = 2131361794;
        public static final int sms_layout = 2131361856;
        public static final int submitBtn = 2131361819;
        public static final int terrain = 2131361795;
        public static final int text1_alipay = 2131361863;
        public static final int text1_more = 2131361867;
        public static final int text1_phone = 2131361859;
        public static final int textLeft = 2131361806;
        public static final int textView1 = 2131361802;
        public static final int textView2 = 2131361805;
        public static final int textView4 = 2131361811;
        public static final int textView5 = 2131361823;
        public static final int text_alipay = 2131361862;
        public static final int text_more = 2131361866;
        public static final int text_phone = 2131361858;
        public static final int tip_layout = 2131361852;
        public static final int title = 2131361827;
        public static final int tools_desc_text = 2131361833;
        public static final int tools_name_text = 2131361831;
        public static final int tools_price_text = 2131361832;
        public static final int two_tip = 2131361843;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int customdialog = 2130903041;
        public static final int customer_service_portrait = 2130903042;
        public static final int egame_sdk_fee_layout = 2130903043;
        public static final int inputcode = 2130903044;
    }

    public static final class menu {
        public static final int main = 2131492864;
    }

    public static final class raw {
        public static final int opening_sound = 2130968576;
    }

    public static final class string {
        public static final int action_settings = 2131099649;
        public static final int app_back = 2131099652;
        public static final int app_cancel = 2131099654;
        public static final int app_continue = 2131099655;
        public static final int app_delete = 2131099660;
        public static final int app_edit = 2131099665;
        public static final int app_find = 2131099664;
        public static final int app_finish = 2131099663;
        public static final int app_name = 2131099648;
        public static final int app_nextstep = 2131099661;
        public static final int app_ok = 2131099653;
        public static final int app_prevstep = 2131099662;
        public static final int app_save = 2131099659;
        public static final int app_send = 2131099657;
        public static final int app_set = 2131099658;
        public static final int app_share = 2131099686;
        public static final int app_tip = 2131099656;
        public static final int applet_seccode_fail_tip = 2131099669;
        public static final int applet_seccode_tip = 2131099668;
        public static final int applet_secimg_change = 2131099667;
        public static final int applet_secimg_title = 2131099666;
        public static final int auth_client_needs_enabling_title = 2131099744;
        public static final int auth_client_needs_installation_title = 2131099745;
        public static final int auth_client_needs_update_title = 2131099746;
        public static final int auth_client_play_services_err_notification_msg = 2131099747;
        public static final int auth_client_requested_by_msg = 2131099748;
        public static final int auth_client_using_bad_version_title = 2131099743;
        public static final int check_timeline_supported = 2131099691;
        public static final int common_google_play_services_enable_button = 2131099729;
        public static final int common_google_play_services_enable_text = 2131099728;
        public static final int common_google_play_services_enable_title = 2131099727;
        public static final int common_google_play_services_install_button = 2131099726;
        public static final int common_google_play_services_install_text_phone = 2131099724;
        public static final int common_google_play_services_install_text_tablet = 2131099725;
        public static final int common_google_play_services_install_title = 2131099723;
        public static final int common_google_play_services_invalid_account_text = 2131099735;
        public static final int common_google_play_services_invalid_account_title = 2131099734;
        public static final int common_google_play_services_network_error_text = 2131099733;
        public static final int common_google_play_services_network_error_title = 2131099732;
        public static final int common_google_play_services_unknown_issue = 2131099736;
        public static final int common_google_play_services_unsupported_date_text = 2131099739;
        public static final int common_google_play_services_unsupported_text = 2131099738;
        public static final int common_google_play_services_unsupported_title = 2131099737;
        public static final int common_google_play_services_update_button = 2131099740;
        public static final int common_google_play_services_update_text = 2131099731;
        public static final int common_google_play_services_update_title = 2131099730;
        public static final int common_signin_button_text = 2131099741;
        public static final int common_signin_button_text_long = 2131099742;
        public static final int enter = 2131099687;
        public static final int errcode_cancel = 2131099696;
        public static final int errcode_deny = 2131099697;
        public static final int errcode_success = 2131099695;
        public static final int errcode_unknown = 2131099698;
        public static final int exitmsg = 2131099752;
        public static final int fmt_afternoon = 2131099681;
        public static final int fmt_date = 2131099671;
        public static final int fmt_datetime = 2131099673;
        public static final int fmt_dawn = 2131099678;
        public static final int fmt_evening = 2131099682;
        public static final int fmt_iap_err = 2131099684;
        public static final int fmt_in60min = 2131099676;
        public static final int fmt_justnow = 2131099677;
        public static final int fmt_longdate = 2131099672;
        public static final int fmt_longtime = 2131099675;
        public static final int fmt_morning = 2131099679;
        public static final int fmt_noon = 2131099680;
        public static final int fmt_patime = 2131099674;
        public static final int fmt_pre_yesterday = 2131099683;
        public static final int g_class_name = 2131099651;
        public static final int game_cancel = 2131099751;
        public static final int game_ok = 2131099749;
        public static final int get_from_wx_title = 2131099693;
        public static final int get_token_from_weixin = 2131099720;
        public static final int goto_send = 2131099689;
        public static final int hello = 2131099685;
        public static final int hello_world = 2131099650;
        public static final int inputCode = 2131099750;
        public static final int is_timeline = 2131099701;
        public static final int launch_wx = 2131099690;
        public static final int receive = 2131099700;
        public static final int reg = 2131099688;
        public static final int register_as_weixin_app_sender = 2131099719;
        public static final int send = 2131099699;
        public static final int send_appdata = 2131099710;
        public static final int send_emoji = 2131099711;
        public static final int send_img = 2131099704;
        public static final int send_img_file_not_exist = 2131099705;
        public static final int send_music = 2131099707;
        public static final int send_pic = 2131099706;
        public static final int send_text = 2131099702;
        public static final int send_text_default = 2131099703;
        public static final int send_to_wx_title = 2131099692;
        public static final int send_video = 2131099708;
        public static final int send_webpage = 2131099709;
        public static final int share_appdata_to_weixin = 2131099718;
        public static final int share_music_to_weixin = 2131099716;
        public static final int share_pic_to_weixin = 2131099715;
        public static final int share_text_default = 2131099713;
        public static final int share_text_to_weixin = 2131099712;
        public static final int share_url_to_weixin = 2131099714;
        public static final int share_video_to_weixin = 2131099717;
        public static final int show_from_wx_tip = 2131099722;
        public static final int show_from_wx_title = 2131099694;
        public static final int strAlertDialogCancel = 2131099760;
        public static final int strCustomerContactService = 2131099762;
        public static final int strCustomerPhone = 2131099758;
        public static final int strCustomerServiceEditHint = 2131099756;
        public static final int strCustomerServiceEmail = 2131099759;
        public static final int strCustomerServicePhone = 2131099757;
        public static final int strCustomerServiceSubmit = 2131099761;
        public static final int strCustomerServiceTip1 = 2131099754;
        public static final int strCustomerServiceTip2 = 2131099755;
        public static final int strCustomerServiceTitle = 2131099753;
        public static final int unregister_from_weixin = 2131099721;
        public static final int verify_password_null_tip = 2131099670;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int CustomDialog = 2131165186;
        public static final int CustomProgressDialog = 2131165187;
        public static final int whitedialog = 2131165188;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
    }
}
