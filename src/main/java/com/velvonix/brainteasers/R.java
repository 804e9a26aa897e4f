package com.velvonix.brainteasers;

public final class R {
    public static final class anim {
        public static final int blink = 2130968576;
        public static final int blink1 = 2130968577;
        public static final int blink3 = 2130968578;
        public static final int bounce = 2130968579;
        public static final int fadein = 2130968580;
        public static final int fadeout = 2130968581;
        public static final int no_animation = 2130968582;
        public static final int rotate = 2130968583;
        public static final int rotate_clockwise = 2130968584;
        public static final int scale = 2130968585;
        public static final int sequentai_animation = 2130968586;
        public static final int sequential = 2130968587;
        public static final int slide_left = 2130968588;
        public static final int zoom_in = 2130968589;
        public static final int zoom_in_one = 2130968590;
        public static final int zoom_out = 2130968591;
        public static final int zoomin = 2130968592;
        public static final int zoomout = 2130968593;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
        public static final int cameraBearing = 2130771971;
        public static final int cameraTargetLat = 2130771972;
        public static final int cameraTargetLng = 2130771973;
        public static final int cameraTilt = 2130771974;
        public static final int cameraZoom = 2130771975;
        public static final int mapType = 2130771970;
        public static final int uiCompass = 2130771976;
        public static final int uiRotateGestures = 2130771977;
        public static final int uiScrollGestures = 2130771978;
        public static final int uiTiltGestures = 2130771979;
        public static final int uiZoomControls = 2130771980;
        public static final int uiZoomGestures = 2130771981;
        public static final int useViewLifecycle = 2130771982;
        public static final int zOrderOnTop = 2130771983;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131427328;
        public static final int ga_reportUncaughtExceptions = 2131427329;
    }

    public static final class color {
        public static final int black = 2131165203;
        public static final int blue2 = 2131165198;
        public static final int blue25 = 2131165199;
        public static final int common_action_bar_splitter = 2131165193;
        public static final int common_signin_btn_dark_text_default = 2131165184;
        public static final int common_signin_btn_dark_text_disabled = 2131165186;
        public static final int common_signin_btn_dark_text_focused = 2131165187;
        public static final int common_signin_btn_dark_text_pressed = 2131165185;
        public static final int common_signin_btn_default_background = 2131165192;
        public static final int common_signin_btn_light_text_default = 2131165188;
        public static final int common_signin_btn_light_text_disabled = 2131165190;
        public static final int common_signin_btn_light_text_focused = 2131165191;
        public static final int common_signin_btn_light_text_pressed = 2131165189;
        public static final int common_signin_btn_text_dark = 2131165204;
        public static final int common_signin_btn_text_light = 2131165205;
        public static final int grey05 = 2131165200;
        public static final int orange4 = 2131165196;
        public static final int orange5 = 2131165197;
        public static final int white1 = 2131165201;
        public static final int white2 = 2131165202;
        public static final int yellow1 = 2131165194;
        public static final int yellow2 = 2131165195;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131492864;
        public static final int activity_vertical_margin = 2131492865;
    }

    public static final class drawable {
        public static final int binggo = 2130837504;
        public static final int blank = 2130837505;
        public static final int border_blue = 2130837506;
        public static final int border_green = 2130837507;
        public static final int border_select_yellow = 2130837508;
        public static final int border_silver = 2130837509;
        public static final int border_silver_small = 2130837510;
        public static final int button_blue = 2130837511;
        public static final int button_brown = 2130837512;
        public static final int button_darkred = 2130837513;
        public static final int button_gray = 2130837514;
        public static final int button_green = 2130837515;
        public static final int button_parrotgreen = 2130837516;
        public static final int button_pink = 2130837517;
        public static final int button_red = 2130837518;
        public static final int button_select = 2130837519;
        public static final int button_select_darkgreen = 2130837520;
        public static final int button_select_green = 2130837521;
        public static final int button_select_orange = 2130837522;
        public static final int button_select_pink = 2130837523;
        public static final int button_semired = 2130837524;
        public static final int button_skyblue = 2130837525;
        public static final int button_violet = 2130837526;
        public static final int cancel11 = 2130837527;
        public static final int circle1 = 2130837528;
        public static final int circle2 = 2130837529;
        public static final int clean = 2130837530;
        public static final int common_signin_btn_icon_dark = 2130837531;
        public static final int common_signin_btn_icon_disabled_dark = 2130837532;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837533;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837534;
        public static final int common_signin_btn_icon_disabled_light = 2130837535;
        public static final int common_signin_btn_icon_focus_dark = 2130837536;
        public static final int common_signin_btn_icon_focus_light = 2130837537;
        public static final int common_signin_btn_icon_light = 2130837538;
        public static final int common_signin_btn_icon_normal_dark = 2130837539;
        public static final int common_signin_btn_icon_normal_light = 2130837540;
        public static final int common_signin_btn_icon_pressed_dark = 2130837541;
        public static final int common_signin_btn_icon_pressed_light = 2130837542;
        public static final int common_signin_btn_text_dark = 2130837543;
        public static final int common_signin_btn_text_disabled_dark = 2130837544;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837545;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837546;
        public static final int common_signin_btn_text_disabled_light = 2130837547;
        public static final int common_signin_btn_text_focus_dark = 2130837548;
        public static final int common_signin_btn_text_focus_light = 2130837549;
        public static final int common_signin_btn_text_light = 2130837550;
        public static final int common_signin_btn_text_normal_dark = 2130837551;
        public static final int common_signin_btn_text_normal_light = 2130837552;
        public static final int common_signin_btn_text_pressed_dark = 2130837553;
        public static final int common_signin_btn_text_pressed_light = 2130837554;
        public static final int custom_button = 2130837555;
        public static final int delete = 2130837556;
        public static final int green = 2130837557;
        public static final int highlight_animation = 2130837558;
        public static final int ic_launcher = 2130837559;
        public static final int ic_plusone_medium_off_client = 2130837560;
        public static final int ic_plusone_small_off_client = 2130837561;
        public static final int ic_plusone_standard_off_client = 2130837562;
        public static final int ic_plusone_tall_off_client = 2130837563;
        public static final int invite_grn_btn = 2130837564;
        public static final int radial_gradient = 2130837565;
        public static final int red = 2130837566;
        public static final int round4 = 2130837567;
        public static final int small_circle = 2130837568;
        public static final int smiley = 2130837569;
        public static final int smiley_sad = 2130837570;
        public static final int star = 2130837571;
        public static final int star_1 = 2130837572;
        public static final int star_10 = 2130837573;
        public static final int star_11 = 2130837574;
        public static final int star_2 = 2130837575;
        public static final int star_3 = 2130837576;
        public static final int star_4 = 2130837577;
        public static final int star_5 = 2130837578;
        public static final int star_6 = 2130837579;
        public static final int star_7 = 2130837580;
        public static final int star_8 = 2130837581;
        public static final int star_9 = 2130837582;
    }

    public static final class id {
        public static final int CheckBox01 = 2131230748;
        public static final int adView = 2131230734;
        public static final int aniImageView = 2131230741;
        public static final int bHigh = 2131230779;
        public static final int bHow = 2131230777;
        public static final int bMoreapps = 2131230780;
        public static final int bRate = 2131230781;
        public static final int bSettings = 2131230778;
        public static final int bStart = 2131230776;
        public static final int bottomlayout = 2131230775;
        public static final int button1 = 2131230745;
        public static final int cancel = 2131230783;
        public static final int childlayout = 2131230772;
        public static final int content_frame = 2131230756;
        public static final int current_score_easy = 2131230764;
        public static final int current_score_hard = 2131230766;
        public static final int current_score_heading = 2131230763;
        public static final int current_score_medium = 2131230765;
        public static final int dialog_main_layout = 2131230782;
        public static final int etFinal = 2131230743;
        public static final int first_layout = 2131230727;
        public static final int header = 2131230750;
        public static final int heading = 2131230767;
        public static final int high_score_easy = 2131230760;
        public static final int high_score_hard = 2131230762;
        public static final int high_score_heading = 2131230759;
        public static final int high_score_medium = 2131230761;
        public static final int hint = 2131230787;
        public static final int hybrid = 2131230724;
        public static final int imageView1 = 2131230742;
        public static final int inner_content = 2131230749;
        public static final int layoutScore = 2131230736;
        public static final int level_no = 2131230729;
        public static final int mainBackground = 2131230746;
        public static final int mainListView = 2131230732;
        public static final int main_back_layout = 2131230725;
        public static final int next_game = 2131230735;
        public static final int none = 2131230720;
        public static final int normal = 2131230721;
        public static final int play_again = 2131230733;
        public static final int radio0 = 2131230752;
        public static final int radio1 = 2131230753;
        public static final int radio2 = 2131230754;
        public static final int radio3 = 2131230755;
        public static final int radioGroup1 = 2131230751;
        public static final int relativeLayout1 = 2131230731;
        public static final int relativeLayout2 = 2131230726;
        public static final int rowTextView = 2131230747;
        public static final int satellite = 2131230722;
        public static final int score1 = 2131230738;
        public static final int score2 = 2131230739;
        public static final int scoreLayout = 2131230758;
        public static final int scrollview = 2131230774;
        public static final int selected = 2131230791;
        public static final int target = 2131230730;
        public static final int target_notification = 2131230728;
        public static final int terrain = 2131230723;
        public static final int textView1 = 2131230784;
        public static final int textView2 = 2131230785;
        public static final int textView3 = 2131230786;
        public static final int timer = 2131230740;
        public static final int tvFinalResult = 2131230744;
        public static final int tvLevel1 = 2131230768;
        public static final int tvLevel2 = 2131230769;
        public static final int tvLevel3 = 2131230770;
        public static final int tvLevel4 = 2131230771;
        public static final int txt_easy = 2131230788;
        public static final int txt_hard = 2131230790;
        public static final int txt_high = 2131230757;
        public static final int txt_med = 2131230789;
        public static final int txt_puzzle = 2131230773;
        public static final int viewFlipper = 2131230737;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int ani_image_view = 2130903041;
        public static final int animated_image_view = 2130903042;
        public static final int final_result = 2130903043;
        public static final int grid_item_layout = 2130903044;
        public static final int header = 2130903045;
        public static final int highscore_page = 2130903046;
        public static final int how_to_play = 2130903047;
        public static final int my_home = 2130903048;
        public static final int opendialog = 2130903049;
        public static final int select_game_level = 2130903050;
    }

    public static final class raw {
        public static final int background_music = 2131099648;
        public static final int button_lucky = 2131099649;
        public static final int disluck = 2131099650;
        public static final int projectmusic = 2131099651;
        public static final int results_score_1 = 2131099652;
        public static final int short_beep = 2131099653;
    }

    public static final class string {
        public static final int action_settings = 2131296284;
        public static final int allthebest = 2131296304;
        public static final int app_name = 2131296283;
        public static final int auth_client_needs_enabling_title = 2131296277;
        public static final int auth_client_needs_installation_title = 2131296278;
        public static final int auth_client_needs_update_title = 2131296279;
        public static final int auth_client_play_services_err_notification_msg = 2131296280;
        public static final int auth_client_requested_by_msg = 2131296281;
        public static final int auth_client_using_bad_version_title = 2131296276;
        public static final int common_google_play_services_enable_button = 2131296262;
        public static final int common_google_play_services_enable_text = 2131296261;
        public static final int common_google_play_services_enable_title = 2131296260;
        public static final int common_google_play_services_install_button = 2131296259;
        public static final int common_google_play_services_install_text_phone = 2131296257;
        public static final int common_google_play_services_install_text_tablet = 2131296258;
        public static final int common_google_play_services_install_title = 2131296256;
        public static final int common_google_play_services_invalid_account_text = 2131296268;
        public static final int common_google_play_services_invalid_account_title = 2131296267;
        public static final int common_google_play_services_network_error_text = 2131296266;
        public static final int common_google_play_services_network_error_title = 2131296265;
        public static final int common_google_play_services_unknown_issue = 2131296269;
        public static final int common_google_play_services_unsupported_date_text = 2131296272;
        public static final int common_google_play_services_unsupported_text = 2131296271;
        public static final int common_google_play_services_unsupported_title = 2131296270;
        public static final int common_google_play_services_update_button = 2131296273;
        public static final int common_google_play_services_update_text = 2131296264;
        public static final int common_google_play_services_update_title = 2131296263;
        public static final int common_signin_button_text = 2131296274;
        public static final int common_signin_button_text_long = 2131296275;
        public static final int easy = 2131296310;
        public static final int ga_trackingId = 2131296282;
        public static final int go_to_home = 2131296300;
        public static final int hard = 2131296312;
        public static final int heading = 2131296302;
        public static final int heading_text = 2131296303;
        public static final int hello_world = 2131296285;
        public static final int high_score = 2131296291;
        public static final int home = 2131296313;
        public static final int how_to_play = 2131296301;
        public static final int how_to_play_txt = 2131296289;
        public static final int level = 2131296306;
        public static final int medium = 2131296311;
        public static final int more_apps = 2131296309;
        public static final int next_level = 2131296294;
        public static final int on = 2131296298;
        public static final int play_again = 2131296293;
        public static final int please_clean1_1 = 2131296314;
        public static final int please_clean1_2 = 2131296315;
        public static final int please_clean2_1 = 2131296316;
        public static final int please_clean2_2 = 2131296317;
        public static final int rate_us = 2131296292;
        public static final int result = 2131296295;
        public static final int score = 2131296305;
        public static final int sound = 2131296290;
        public static final int start = 2131296288;
        public static final int startapp_appid = 2131296287;
        public static final int startapp_devid = 2131296286;
        public static final int view_score = 2131296308;
        public static final int your_cscr = 2131296297;
        public static final int your_hscr = 2131296296;
        public static final int your_scr = 2131296299;
        public static final int your_target = 2131296307;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558400;
        public static final int AppTheme = 2131558401;
        public static final int PreferencesTheme = 2131558402;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 1;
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
        public static final int[] AdsAttrs = {2130771968, 2130771969};
        public static final int[] MapAttrs = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
    }

    public static final class xml {
        public static final int settings = 2131034112;
    }
}
