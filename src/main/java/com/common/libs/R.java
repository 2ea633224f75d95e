package com.common.libs;

public final class R {
    public static final class array {
        public static final int pushTxt=0x7f080007;
        public static final int send_appdata_item=0x7f080004;
        public static final int send_emoji_item=0x7f080005;
        public static final int send_emoji_item_format=0x7f080006;
        public static final int send_img_item=0x7f080000;
        public static final int send_music_item=0x7f080001;
        public static final int send_video_item=0x7f080002;
        public static final int send_webpage_item=0x7f080003;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int CustomDialog=0x7f070002;
        public static final int CustomProgressDialog=0x7f070003;
        public static final int whitedialog=0x7f070004;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_back=0x7f060004;
        public static final int app_cancel=0x7f060006;
        public static final int app_continue=0x7f060007;
        public static final int app_delete=0x7f06000c;
        public static final int app_edit=0x7f060011;
        public static final int app_find=0x7f060010;
        public static final int app_finish=0x7f06000f;
        public static final int app_name=0x7f060000;
        public static final int app_nextstep=0x7f06000d;
        public static final int app_ok=0x7f060005;
        public static final int app_prevstep=0x7f06000e;
        public static final int app_save=0x7f06000b;
        public static final int app_send=0x7f060009;
        public static final int app_set=0x7f06000a;
        public static final int app_share=0x7f060026;
        public static final int app_tip=0x7f060008;
        public static final int applet_seccode_fail_tip=0x7f060015;
        public static final int applet_seccode_tip=0x7f060014;
        public static final int applet_secimg_change=0x7f060013;
        public static final int applet_secimg_title=0x7f060012;
        public static final int auth_client_needs_enabling_title=0x7f060060;
        public static final int auth_client_needs_installation_title=0x7f060061;
        public static final int auth_client_needs_update_title=0x7f060062;
        public static final int auth_client_play_services_err_notification_msg=0x7f060063;
        public static final int auth_client_requested_by_msg=0x7f060064;
        public static final int auth_client_using_bad_version_title=0x7f06005f;
        public static final int check_timeline_supported=0x7f06002b;
        public static final int common_google_play_services_enable_button=0x7f060051;
        public static final int common_google_play_services_enable_text=0x7f060050;
        public static final int common_google_play_services_enable_title=0x7f06004f;
        public static final int common_google_play_services_install_button=0x7f06004e;
        public static final int common_google_play_services_install_text_phone=0x7f06004c;
        public static final int common_google_play_services_install_text_tablet=0x7f06004d;
        public static final int common_google_play_services_install_title=0x7f06004b;
        public static final int common_google_play_services_invalid_account_text=0x7f060057;
        public static final int common_google_play_services_invalid_account_title=0x7f060056;
        public static final int common_google_play_services_network_error_text=0x7f060055;
        public static final int common_google_play_services_network_error_title=0x7f060054;
        public static final int common_google_play_services_unknown_issue=0x7f060058;
        public static final int common_google_play_services_unsupported_date_text=0x7f06005b;
        public static final int common_google_play_services_unsupported_text=0x7f06005a;
        public static final int common_google_play_services_unsupported_title=0x7f060059;
        public static final int common_google_play_services_update_button=0x7f06005c;
        public static final int common_google_play_services_update_text=0x7f060053;
        public static final int common_google_play_services_update_title=0x7f060052;
        public static final int common_signin_button_text=0x7f06005d;
        public static final int common_signin_button_text_long=0x7f06005e;
        public static final int enter=0x7f060027;
        public static final int errcode_cancel=0x7f060030;
        public static final int errcode_deny=0x7f060031;
        public static final int errcode_success=0x7f06002f;
        public static final int errcode_unknown=0x7f060032;
        public static final int exitmsg=0x7f060068;
        public static final int fmt_afternoon=0x7f060021;
        public static final int fmt_date=0x7f060017;
        public static final int fmt_datetime=0x7f060019;
        public static final int fmt_dawn=0x7f06001e;
        public static final int fmt_evening=0x7f060022;
        public static final int fmt_iap_err=0x7f060024;
        public static final int fmt_in60min=0x7f06001c;
        public static final int fmt_justnow=0x7f06001d;
        public static final int fmt_longdate=0x7f060018;
        public static final int fmt_longtime=0x7f06001b;
        public static final int fmt_morning=0x7f06001f;
        public static final int fmt_noon=0x7f060020;
        public static final int fmt_patime=0x7f06001a;
        public static final int fmt_pre_yesterday=0x7f060023;
        public static final int game_cancel=0x7f060067;
        public static final int game_ok=0x7f060065;
        public static final int get_from_wx_title=0x7f06002d;
        public static final int get_token_from_weixin=0x7f060048;
        public static final int goto_send=0x7f060029;
        public static final int hello=0x7f060025;
        public static final int hello_world=0x7f060002;
        public static final int inputCode=0x7f060066;
        public static final int is_timeline=0x7f060035;
        public static final int launch_wx=0x7f06002a;
        public static final int receive=0x7f060034;
        public static final int reg=0x7f060028;
        public static final int register_as_weixin_app_sender=0x7f060047;
        public static final int send=0x7f060033;
        public static final int send_appdata=0x7f06003e;
        public static final int send_emoji=0x7f06003f;
        public static final int send_img=0x7f060038;
        public static final int send_img_file_not_exist=0x7f060039;
        public static final int send_music=0x7f06003b;
        public static final int send_pic=0x7f06003a;
        public static final int send_text=0x7f060036;
        public static final int send_text_default=0x7f060037;
        public static final int send_to_wx_title=0x7f06002c;
        public static final int send_video=0x7f06003c;
        public static final int send_webpage=0x7f06003d;
        public static final int share_appdata_to_weixin=0x7f060046;
        public static final int share_music_to_weixin=0x7f060044;
        public static final int share_pic_to_weixin=0x7f060043;
        public static final int share_text_default=0x7f060041;
        public static final int share_text_to_weixin=0x7f060040;
        public static final int share_url_to_weixin=0x7f060042;
        public static final int share_video_to_weixin=0x7f060045;
        public static final int show_from_wx_tip=0x7f06004a;
        public static final int show_from_wx_title=0x7f06002e;
        public static final int strAlertDialogCancel=0x7f060070;
        public static final int strCustomerContactService=0x7f060072;
        public static final int strCustomerPhone=0x7f06006e;
        public static final int strCustomerServiceEditHint=0x7f06006c;
        public static final int strCustomerServiceEmail=0x7f06006f;
        public static final int strCustomerServicePhone=0x7f06006d;
        public static final int strCustomerServiceSubmit=0x7f060071;
        public static final int strCustomerServiceTip1=0x7f06006a;
        public static final int strCustomerServiceTip2=0x7f06006b;
        public static final int strCustomerServiceTitle=0x7f060069;
        public static final int unregister_from_weixin=0x7f060049;
        public static final int verify_password_null_tip=0x7f060016;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int customdialog=0x7f030001;
        public static final int customer_service_portrait=0x7f030002;
        public static final int inputcode=0x7f030004;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0b0000;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f0a0019;
        public static final int LinearLayout02=0x7f0a001a;
        public static final int PhoneNum=0x7f0a0020;
        public static final int RelativeLayout01=0x7f0a001d;
        public static final int action_settings=0x7f0a004f;
        public static final int closeBtn=0x7f0a0018;
        public static final int contact=0x7f0a0014;
        public static final int contactservice=0x7f0a0021;
        public static final int hybrid=0x7f0a0004;
        public static final int inputCode=0x7f0a004e;
        public static final int linearLayout1=0x7f0a0011;
        public static final int linearLayout10=0x7f0a001c;
        public static final int linearLayout2=0x7f0a0017;
        public static final int linearLayout3=0x7f0a0012;
        public static final int linearLayout4=0x7f0a0016;
        public static final int linearLayout5=0x7f0a0015;
        public static final int linearLayout6=0x7f0a000f;
        public static final int linearLayout7=0x7f0a0008;
        public static final int linearLayout8=0x7f0a000b;
        public static final int linearLayout9=0x7f0a0007;
        public static final int linear_customer_phone=0x7f0a001e;
        public static final int logining=0x7f0a0006;
        public static final int message=0x7f0a0010;
        public static final int none=0x7f0a0000;
        public static final int normal=0x7f0a0001;
        public static final int progressBar1=0x7f0a0005;
        public static final int relativeLayout1=0x7f0a0009;
        public static final int relativeLayout2=0x7f0a000c;
        public static final int satellite=0x7f0a0002;
        public static final int submitBtn=0x7f0a001b;
        public static final int terrain=0x7f0a0003;
        public static final int textLeft=0x7f0a000e;
        public static final int textView1=0x7f0a000a;
        public static final int textView2=0x7f0a000d;
        public static final int textView4=0x7f0a0013;
        public static final int textView5=0x7f0a001f;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_launcher=0x7f020053;
        public static final int ic_plusone_medium_off_client=0x7f020054;
        public static final int ic_plusone_small_off_client=0x7f020055;
        public static final int ic_plusone_standard_off_client=0x7f020056;
        public static final int ic_plusone_tall_off_client=0x7f020057;
        public static final int icon=0x7f020058;
        public static final int share_icon=0x7f020059;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f090009;
        public static final int common_signin_btn_dark_text_default=0x7f090000;
        public static final int common_signin_btn_dark_text_disabled=0x7f090002;
        public static final int common_signin_btn_dark_text_focused=0x7f090003;
        public static final int common_signin_btn_dark_text_pressed=0x7f090001;
        public static final int common_signin_btn_default_background=0x7f090008;
        public static final int common_signin_btn_light_text_default=0x7f090004;
        public static final int common_signin_btn_light_text_disabled=0x7f090006;
        public static final int common_signin_btn_light_text_focused=0x7f090007;
        public static final int common_signin_btn_light_text_pressed=0x7f090005;
        public static final int common_signin_btn_text_dark=0x7f09000a;
        public static final int common_signin_btn_text_light=0x7f09000b;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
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
    }
}
