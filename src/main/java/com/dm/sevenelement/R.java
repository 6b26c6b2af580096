package com.dm.sevenelement;

public final class R {

    public static final class anim {
        public static final int fade_in = 2130837532;
        public static final int fade_out = 2130837533;
        public static final int slide_in = 2130837550;
        public static final int slide_in_popup = 2130837551;
        public static final int slide_in_top = 2130837552;
        public static final int slide_out = 2130837553;
        public static final int slide_out_popup = 2130837554;
        public static final int slide_out_top = 2130837555;

        private anim() {
        }
    }

    public static final class color {
        public static final int banner_bg = 2131034145;
        public static final int black = 2131034146;
        public static final int black_button_end_color = 2131034147;
        public static final int black_button_start_color = 2131034148;
        public static final int bottom_menu_icon_checked = 2131034149;
        public static final int bottom_menu_icon_unchecked = 2131034150;
        public static final int checkmark_background = 2131034165;
        public static final int color_fonts_list = 2131034166;
        public static final int color_separator = 2131034167;
        public static final int create_menu_item_bg = 2131034168;
        public static final int dark_bg = 2131034169;
        public static final int dark_red = 2131034170;
        public static final int edit_text_bg_gray = 2131034213;
        public static final int gold_alpha_first = 2131034218;
        public static final int gold_color = 2131034219;
        public static final int gold_end_color = 2131034220;
        public static final int gold_first = 2131034221;
        public static final int gold_start_color = 2131034222;
        public static final int gray_200 = 2131034223;
        public static final int gray_3 = 2131034224;
        public static final int grid_rect_color_one = 2131034225;
        public static final int grid_rect_color_two = 2131034226;
        public static final int ic_launcher_background = 2131034229;
        public static final int menu_icon_tint = 2131034798;
        public static final int partialTransparent = 2131034856;
        public static final int purple_200 = 2131034866;
        public static final int purple_500 = 2131034867;
        public static final int purple_700 = 2131034868;
        public static final int red_end = 2131034869;
        public static final int red_start = 2131034870;
        public static final int ripple_dark = 2131034871;
        public static final int search_icon_color = 2131034874;
        public static final int tab_selected = 2131034885;
        public static final int tab_unselected = 2131034886;
        public static final int teal_200 = 2131034887;
        public static final int teal_700 = 2131034888;
        public static final int text_gray = 2131034889;
        public static final int textcolor_selector = 2131034890;
        public static final int transparent = 2131034893;
        public static final int white = 2131034894;
        public static final int white20 = 2131034895;
        public static final int white30 = 2131034896;
        public static final int white50 = 2131034897;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottom_sheet_corner_radius = 2131100490;
        public static final int editor_layout_corner_radius = 2131100553;
        public static final int fab_margin = 2131100554;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_dialog_bg_round = 2131165318;
        public static final int bg_bottom_dialog_bg_round_2 = 2131165319;
        public static final int bg_default_ripple = 2131165320;
        public static final int bg_divider = 2131165321;
        public static final int bg_edit_text = 2131165322;
        public static final int bg_font_chooser = 2131165323;
        public static final int bg_free_trial = 2131165324;
        public static final int bg_gold_gradient_popup = 2131165325;
        public static final int bg_gradient = 2131165326;
        public static final int bg_new_year_banner = 2131165327;
        public static final int bg_new_year_banner_fade_mask = 2131165328;
        public static final int bg_opacity_slider = 2131165329;
        public static final int bg_oval_ripple_dark = 2131165330;
        public static final int bg_oval_white_12 = 2131165331;
        public static final int bg_oval_white_18 = 2131165332;
        public static final int bg_oval_withe_90 = 2131165333;
        public static final int bg_red_gradient_popup = 2131165334;
        public static final int bg_round_ripple = 2131165335;
        public static final int black_gradient_background = 2131165336;
        public static final int edit_text_cursor = 2131165352;
        public static final int ic_7_element = 2131165353;
        public static final int ic_add_elements = 2131165354;
        public static final int ic_add_text = 2131165355;
        public static final int ic_align = 2131165356;
        public static final int ic_align_center = 2131165357;
        public static final int ic_align_center_selected = 2131165358;
        public static final int ic_align_left = 2131165359;
        public static final int ic_align_left_selected = 2131165360;
        public static final int ic_align_right = 2131165361;
        public static final int ic_align_right_selected = 2131165362;
        public static final int ic_align_selected = 2131165363;
        public static final int ic_arrow_right = 2131165366;
        public static final int ic_category_placeholder = 2131165373;
        public static final int ic_check = 2131165374;
        public static final int ic_check_white = 2131165375;
        public static final int ic_color = 2131165378;
        public static final int ic_color_fonts = 2131165379;
        public static final int ic_color_selected = 2131165380;
        public static final int ic_colors = 2131165381;
        public static final int ic_dialog_close = 2131165382;
        public static final int ic_download = 2131165383;
        public static final int ic_download_font = 2131165384;
        public static final int ic_edit_color = 2131165385;
        public static final int ic_error = 2131165386;
        public static final int ic_favorite_active_new = 2131165387;
        public static final int ic_favorite_active_new_v2 = 2131165388;
        public static final int ic_favorite_inactive_new = 2131165389;
        public static final int ic_favorite_inactive_new_v2 = 2131165390;
        public static final int ic_favorites = 2131165391;
        public static final int ic_font_my = 2131165392;
        public static final int ic_fonts = 2131165393;
        public static final int ic_fonts_selected = 2131165394;
        public static final int ic_lock = 2131165396;
        public static final int ic_lock_circle = 2131165397;
        public static final int ic_ny_decor = 2131165405;
        public static final int ic_pich_image = 2131165406;
        public static final int ic_plus = 2131165407;
        public static final int ic_profile = 2131165408;
        public static final int ic_redo = 2131165409;
        public static final int ic_round_arrow_back_ios_new_24 = 2131165410;
        public static final int ic_round_close_24 = 2131165411;
        public static final int ic_round_search_24 = 2131165412;
        public static final int ic_save_to_library = 2131165413;
        public static final int ic_search = 2131165414;
        public static final int ic_settings = 2131165416;
        public static final int ic_share_to_instagram = 2131165417;
        public static final int ic_size = 2131165418;
        public static final int ic_size_selected = 2131165419;
        public static final int ic_styles = 2131165420;
        public static final int ic_styles_selected = 2131165421;
        public static final int ic_undo = 2131165422;
        public static final int ic_whats_new = 2131165423;
        public static final int item_background = 2131165425;
        public static final int item_color_shape = 2131165426;
        public static final int item_color_shape_selected = 2131165427;
        public static final int item_palette_preview_shape = 2131165428;
        public static final int item_palette_selector_shape = 2131165429;
        public static final int item_palette_shape = 2131165430;
        public static final int old_bg_gold_gradient_popup = 2131165502;
        public static final int old_edit_text_cursor = 2131165503;
        public static final int old_gold_gradient_background = 2131165504;
        public static final int old_gold_gradient_background_btn = 2131165505;
        public static final int old_shape_dot_selector = 2131165506;
        public static final int opacity_seekbar_background = 2131165507;
        public static final int preview_adlery = 2131165509;
        public static final int selector_align = 2131165510;
        public static final int selector_align_center = 2131165511;
        public static final int selector_align_left = 2131165512;
        public static final int selector_align_right = 2131165513;
        public static final int selector_color = 2131165514;
        public static final int selector_fonts = 2131165515;
        public static final int selector_size = 2131165516;
        public static final int selector_styles = 2131165517;
        public static final int shape_dot_selector = 2131165518;
        public static final int state_navbar_colors = 2131165519;
        public static final int subs_selected_bkg = 2131165520;
        public static final int subs_unselected_bkg = 2131165521;
        public static final int subsc_placeholder_1 = 2131165522;
        public static final int subsc_placeholder_2 = 2131165523;
        public static final int subsc_placeholder_3 = 2131165524;
        public static final int subsc_placeholder_4 = 2131165525;
        public static final int subsc_placeholder_5 = 2131165526;
        public static final int subsc_placeholder_6 = 2131165527;
        public static final int subsc_placeholder_7 = 2131165528;
        public static final int tab_layout_bg = 2131165529;
        public static final int tab_selected_bg = 2131165530;
        public static final int tab_selector = 2131165531;
        public static final int trial_bw_circle = 2131165535;

        private drawable() {
        }
    }

    public static final class font {
        public static final int adlery = 2131230720;
        public static final int adlery_trial = 2131230721;
        public static final int ibm_plex_serif_bold = 2131230722;
        public static final int ibm_plex_serif_bold_italic = 2131230723;
        public static final int ibm_plex_serif_extra_light = 2131230724;
        public static final int ibm_plex_serif_extra_light_italic = 2131230725;
        public static final int ibm_plex_serif_italic = 2131230726;
        public static final int ibm_plex_serif_light = 2131230727;
        public static final int ibm_plex_serif_light_italic = 2131230728;
        public static final int ibm_plex_serif_medium = 2131230729;
        public static final int ibm_plex_serif_medium_italic = 2131230730;
        public static final int ibm_plex_serif_regular = 2131230731;
        public static final int ibm_plex_serif_semi_bold = 2131230732;
        public static final int ibm_plex_serif_semi_bold_italic = 2131230733;
        public static final int ibm_plex_serif_thin = 2131230734;
        public static final int ibm_plex_serif_thin_italic = 2131230735;
        public static final int sf_compact_display_bold = 2131230736;
        public static final int sf_compact_display_medium = 2131230737;
        public static final int sf_compact_display_regular = 2131230738;
        public static final int sf_compact_display_semibold = 2131230739;

        private font() {
        }
    }

    public static final class id {
        public static final int actionCategories = 2131296304;
        public static final int actionEmpty = 2131296307;
        public static final int actionFab = 2131296308;
        public static final int actionFavorites = 2131296309;
        public static final int actionProfile = 2131296310;
        public static final int actionSearch = 2131296311;
        public static final int addNewFont = 2131296333;
        public static final int bottomView = 2131296358;
        public static final int btnAlignCenter = 2131296363;
        public static final int btnAlignLeft = 2131296364;
        public static final int btnAlignOption = 2131296365;
        public static final int btnAlignRight = 2131296366;
        public static final int btnApply = 2131296367;
        public static final int btnBack = 2131296368;
        public static final int btnCancel = 2131296369;
        public static final int btnClose = 2131296370;
        public static final int btnColorOption = 2131296371;
        public static final int btnDownload = 2131296372;
        public static final int btnFavorite = 2131296373;
        public static final int btnFontsOption = 2131296374;
        public static final int btnMoreFonts = 2131296375;
        public static final int btnPlus = 2131296376;
        public static final int btnPro = 2131296377;
        public static final int btnRetry = 2131296378;
        public static final int btnSave = 2131296379;
        public static final int btnSizeOption = 2131296380;
        public static final int btnStartMyTrial = 2131296381;
        public static final int btnStylesOption = 2131296382;
        public static final int btnTermsAndPrivacy = 2131296383;
        public static final int btnTry = 2131296384;
        public static final int btnViewAllPlans = 2131296385;
        public static final int cardView = 2131296390;
        public static final int categoriesFragment = 2131296392;
        public static final int changeColor = 2131296401;
        public static final int chessBkgView = 2131296404;
        public static final int color = 2131296413;
        public static final int colorFab = 2131296414;
        public static final int container = 2131296418;
        public static final int cvColorFonts = 2131296431;
        public static final int cvTextEditor = 2131296432;
        public static final int editText = 2131296467;
        public static final int emptyState = 2131296471;
        public static final int emptyStateDesc = 2131296472;
        public static final int emptyStateTitle = 2131296473;
        public static final int empty_state_container = 2131296474;
        public static final int etSearch = 2131296479;
        public static final int favoritesFragment = 2131296484;
        public static final int filterFab = 2131296489;
        public static final int flRecyclesContainer = 2131296496;
        public static final int frContainer = 2131296500;
        public static final int fragmentContainer = 2131296501;
        public static final int frameLayout = 2131296503;
        public static final int frameLayout2 = 2131296504;
        public static final int guideline2 = 2131296520;
        public static final int hintTextContainer = 2131296523;
        public static final int imageView = 2131296535;
        public static final int imageView2 = 2131296536;
        public static final int imageView3 = 2131296537;
        public static final int imgPreview = 2131296538;
        public static final int inc_no_content_empty_state = 2131296540;
        public static final int inc_no_internet_empty_state = 2131296541;
        public static final int ivCheck = 2131296549;
        public static final int ivClose = 2131296550;
        public static final int ivContent = 2131296551;
        public static final int ivLock = 2131296552;
        public static final int ivMy = 2131296553;
        public static final int ivPaid = 2131296554;
        public static final int ivPreview = 2131296555;
        public static final int ivSelected = 2131296556;
        public static final int ivSubsImage = 2131296557;
        public static final int linearLayout = 2131296568;
        public static final int llAlignButtons = 2131296571;
        public static final int llButton = 2131296572;
        public static final int llEmptyState = 2131296573;
        public static final int llFontsContainer = 2131296574;
        public static final int llHeader = 2131296575;
        public static final int llInnerHeader = 2131296576;
        public static final int llPopupDialog = 2131296577;
        public static final int llSearch = 2131296578;
        public static final int llToolbar = 2131296579;
        public static final int llTryPro = 2131296580;
        public static final int loadingState = 2131296581;
        public static final int locale_filter_popup_first_time = 2131296583;
        public static final int nav_graph = 2131296646;
        public static final int nav_view = 2131296648;
        public static final int opacityContainer = 2131296670;
        public static final int pbDownloadProgress = 2131296683;
        public static final int pbProgress = 2131296684;
        public static final int pbSaveProgress = 2131296685;
        public static final int pbSavingProgress = 2131296686;
        public static final int profileFragment = 2131296696;
        public static final int progressBar = 2131296697;
        public static final int rvCategories = 2131296712;
        public static final int rvColors = 2131296713;
        public static final int rvFavColors = 2131296714;
        public static final int rvFonts = 2131296715;
        public static final int rvItems = 2131296716;
        public static final int rvLanguages = 2131296717;
        public static final int rvPalette = 2131296718;
        public static final int rvProfileActions = 2131296719;
        public static final int rvSearch = 2131296720;
        public static final int rvStyles = 2131296721;
        public static final int rvSubsPlaceholders = 2131296722;
        public static final int rvSubsProducts = 2131296723;
        public static final int rvSubsWhatYouGet = 2131296724;
        public static final int scaleView = 2131296729;
        public static final int scrollContainer = 2131296732;
        public static final int searchFragment = 2131296737;
        public static final int selector = 2131296767;
        public static final int sep1 = 2131296768;
        public static final int sep2 = 2131296769;
        public static final int slOpacity = 2131296779;
        public static final int slSize = 2131296780;
        public static final int swipeLayout = 2131296814;
        public static final int tablayout = 2131296817;
        public static final int tlTabs = 2131296851;
        public static final int tv5dayDescription = 2131296864;
        public static final int tv7dayDescription = 2131296865;
        public static final int tvBottomExplanation = 2131296866;
        public static final int tvBtnSubtitle = 2131296867;
        public static final int tvBtnTitle = 2131296868;
        public static final int tvCancel = 2131296869;
        public static final int tvColorFontsSubTitle = 2131296870;
        public static final int tvColorFontsTitle = 2131296871;
        public static final int tvContent = 2131296872;
        public static final int tvDescription = 2131296873;
        public static final int tvError = 2131296874;
        public static final int tvHeader = 2131296875;
        public static final int tvItemPrice = 2131296876;
        public static final int tvNoFontsText = 2131296877;
        public static final int tvOpacityTitle = 2131296878;
        public static final int tvPercentage = 2131296879;
        public static final int tvPlus = 2131296880;
        public static final int tvPreview = 2131296881;
        public static final int tvPriceAfterTrialDescription = 2131296882;
        public static final int tvProBenefitsDescription = 2131296883;
        public static final int tvRenewalDescription = 2131296884;
        public static final int tvSubTitle = 2131296885;
        public static final int tvSubsTitle = 2131296886;
        public static final int tvSubtitle = 2131296887;
        public static final int tvTitle = 2131296888;
        public static final int tvTitle1 = 2131296889;
        public static final int tvTitle2 = 2131296890;
        public static final int tvTitle3 = 2131296891;
        public static final int tvTodayDescription = 2131296892;
        public static final int tvVersionName = 2131296893;
        public static final int view = 2131296900;
        public static final int vvChosenColor = 2131296909;
        public static final int vvSep1 = 2131296910;
        public static final int webView = 2131296911;
        public static final int wvMain = 2131296919;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_app = 2131492892;
        public static final int all_items_language = 2131492893;
        public static final int container_main = 2131492894;
        public static final int dialog_choose_palette = 2131492911;
        public static final int dialog_create = 2131492912;
        public static final int dialog_save_image_to_gallery = 2131492913;
        public static final int fragment_categories = 2131492916;
        public static final int fragment_categories_recycle = 2131492917;
        public static final int fragment_category = 2131492918;
        public static final int fragment_change_language = 2131492919;
        public static final int fragment_dialog_popup = 2131492920;
        public static final int fragment_error_dialog_popup = 2131492921;
        public static final int fragment_favorite_categories = 2131492922;
        public static final int fragment_favorite_items = 2131492923;
        public static final int fragment_favorites = 2131492924;
        public static final int fragment_free_trial = 2131492925;
        public static final int fragment_home = 2131492926;
        public static final int fragment_locale_category_filter = 2131492927;
        public static final int fragment_main = 2131492928;
        public static final int fragment_more_fonts = 2131492929;
        public static final int fragment_on_boarding = 2131492930;
        public static final int fragment_paywall = 2131492931;
        public static final int fragment_privacy = 2131492932;
        public static final int fragment_profile = 2131492933;
        public static final int fragment_search = 2131492934;
        public static final int fragment_text_maker = 2131492935;
        public static final int fragment_web_view = 2131492936;
        public static final int item_categories_header = 2131492938;
        public static final int item_category = 2131492939;
        public static final int item_favorite_color = 2131492940;
        public static final int item_font = 2131492941;
        public static final int item_font_download = 2131492942;
        public static final int item_item = 2131492943;
        public static final int item_language = 2131492944;
        public static final int item_our_color = 2131492945;
        public static final int item_palette = 2131492946;
        public static final int item_profile_action = 2131492947;
        public static final int item_profile_header = 2131492948;
        public static final int item_subs_placeholder = 2131492949;
        public static final int item_subs_product = 2131492950;
        public static final int item_subs_what_you_get = 2131492951;
        public static final int layout_container = 2131492952;
        public static final int view_locale_filtering_popup = 2131493034;
        public static final int view_no_content_state = 2131493035;
        public static final int view_no_internet_state = 2131493036;
        public static final int view_search_empty_state = 2131493037;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131623936;
        public static final int fav_popup_menu = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_foreground = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class plurals {
        public static final int categories = 2131820544;
        public static final int elements = 2131820545;

        private plurals() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131951643;
        public static final int alert_cancel_title = 2131951644;
        public static final int alert_ok_title = 2131951645;
        public static final int app_name = 2131951647;
        public static final int btn_apply = 2131951655;
        public static final int btn_text_all_elements_with_pro = 2131951656;
        public static final int btn_title_align = 2131951657;
        public static final int btn_title_color = 2131951658;
        public static final int btn_title_done = 2131951659;
        public static final int btn_title_fonts = 2131951660;
        public static final int btn_title_individual_settings = 2131951661;
        public static final int btn_title_more = 2131951662;
        public static final int btn_title_save_to_gallery = 2131951663;
        public static final int btn_title_size = 2131951664;
        public static final int btn_title_styles = 2131951665;
        public static final int cancel_text = 2131951673;
        public static final int category_lang_filter_all_switch = 2131951674;
        public static final int category_lang_filter_apply = 2131951675;
        public static final int category_lang_filter_title = 2131951676;
        public static final int change_color = 2131951677;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951682;
        public static final int create_color_fonts_menu_description = 2131951685;
        public static final int create_color_fonts_menu_title = 2131951686;
        public static final int create_text_menu_description = 2131951687;
        public static final int create_text_menu_title = 2131951688;
        public static final int default_web_client_id = 2131951689;
        public static final int description_preview_image = 2131951690;
        public static final int dialog_title_create = 2131951692;
        public static final int dialog_title_your_branding = 2131951693;
        public static final int error = 2131951694;
        public static final int error_failed_to_save_sticker = 2131951696;
        public static final int error_popup_cant_apply_font_1 = 2131951698;
        public static final int error_popup_cant_apply_font_2 = 2131951699;
        public static final int error_popup_header = 2131951700;
        public static final int gcm_defaultSenderId = 2131951705;
        public static final int google_api_key = 2131951706;
        public static final int google_app_id = 2131951707;
        public static final int google_crash_reporting_api_key = 2131951708;
        public static final int google_storage_bucket = 2131951709;
        public static final int google_subscriptions_url = 2131951710;
        public static final int header_7element = 2131951711;
        public static final int header_favorites = 2131951712;
        public static final int header_profile = 2131951713;
        public static final int hint_locale_filter_click = 2131951715;
        public static final int hint_locale_filter_title = 2131951716;
        public static final int insta_link = 2131951718;
        public static final int item_categories = 2131951719;
        public static final int item_categories_search_hint = 2131951720;
        public static final int item_favorites = 2131951721;
        public static final int item_profile = 2131951722;
        public static final int item_search = 2131951723;
        public static final int locale_filter_description = 2131951725;
        public static final int more_fonts_add_my_font = 2131951763;
        public static final int more_fonts_download_limit_desc = 2131951764;
        public static final int more_fonts_download_limit_title = 2131951765;
        public static final int more_fonts_fav_empty_state_desc_v2 = 2131951766;
        public static final int more_fonts_fav_empty_state_description = 2131951767;
        public static final int more_fonts_fav_empty_state_header = 2131951768;
        public static final int more_fonts_fav_empty_state_header_v2 = 2131951769;
        public static final int more_fonts_my_empty_state_desc = 2131951770;
        public static final int more_fonts_my_empty_state_header = 2131951771;
        public static final int more_fonts_tab_all = 2131951772;
        public static final int more_fonts_tab_en = 2131951773;
        public static final int more_fonts_tab_favorites = 2131951774;
        public static final int more_fonts_tab_my_fonts = 2131951775;
        public static final int more_fonts_tab_pl = 2131951776;
        public static final int more_fonts_tab_ru = 2131951777;
        public static final int more_fonts_tab_ua = 2131951778;
        public static final int new_year_2023_link_to_quiz = 2131951843;
        public static final int next = 2131951844;
        public static final int opacity = 2131951846;
        public static final int paywall_error_loading_purchases = 2131951852;
        public static final int paywall_item_policy = 2131951853;
        public static final int permission_required_text = 2131951854;
        public static final int placeholder_1_text = 2131951855;
        public static final int placeholder_2_text = 2131951856;
        public static final int placeholder_3_text = 2131951857;
        public static final int placeholder_4_text = 2131951858;
        public static final int placeholder_5_text = 2131951859;
        public static final int placeholder_6_text = 2131951860;
        public static final int placeholder_7_text = 2131951861;
        public static final int previous = 2131951863;
        public static final int profile_all_pro_benefits = 2131951864;
        public static final int profile_button_try_3_days_free = 2131951865;
        public static final int profile_feedback_email_title = 2131951866;
        public static final int profile_item_contact_us = 2131951867;
        public static final int profile_item_email = 2131951868;
        public static final int profile_item_instagram = 2131951869;
        public static final int profile_item_language = 2131951870;
        public static final int profile_item_other = 2131951871;
        public static final int profile_item_policy = 2131951872;
        public static final int profile_item_subscription = 2131951873;
        public static final int profile_item_theme = 2131951874;
        public static final int profile_item_tutorial = 2131951875;
        public static final int profile_title_7element_pro = 2131951876;
        public static final int project_id = 2131951877;
        public static final int restore_title = 2131951878;
        public static final int save_to_gallery_description = 2131951879;
        public static final int state_no_content_header = 2131951886;
        public static final int state_no_content_message = 2131951887;
        public static final int state_no_internet_btn = 2131951888;
        public static final int state_no_internet_header = 2131951889;
        public static final int state_no_internet_message = 2131951890;
        public static final int state_search_empty_header = 2131951891;
        public static final int state_search_empty_message = 2131951892;
        public static final int subcategory_unnamed = 2131951894;
        public static final int subs_description1_title = 2131951895;
        public static final int subs_description2_title = 2131951896;
        public static final int subs_description3_title = 2131951897;
        public static final int subs_description4_title = 2131951898;
        public static final int subs_description5_title = 2131951899;
        public static final int subs_period_annually = 2131951900;
        public static final int subs_period_annually_grace = 2131951901;
        public static final int subs_period_annually_grace_after = 2131951902;
        public static final int subs_period_annually_trial = 2131951903;
        public static final int subs_period_monthly = 2131951904;
        public static final int subs_period_monthly_grace = 2131951905;
        public static final int subs_period_subscribe = 2131951906;
        public static final int subs_rules_description = 2131951907;
        public static final int support_email = 2131951909;
        public static final int tab_categories = 2131951910;
        public static final int tab_items = 2131951911;
        public static final int tab_title_our_colors = 2131951912;
        public static final int tab_title_palette = 2131951913;
        public static final int text_download_fonts_first = 2131951914;
        public static final int text_maker_hint_write_something = 2131951915;
        public static final int title_elements = 2131951916;
        public static final int title_free_trial = 2131951917;
        public static final int title_save = 2131951918;
        public static final int title_today = 2131951919;
        public static final int toast_change_language = 2131951920;
        public static final int toast_error_free_trial_paywall_cant_run_purchase = 2131951921;
        public static final int toast_error_save_permission_not_granted = 2131951922;
        public static final int toast_error_unable_to_save_file = 2131951923;
        public static final int toast_failed_to_save = 2131951924;
        public static final int toast_saved_successfully = 2131951925;
        public static final int tooltip_save_completed_description = 2131951926;
        public static final int tooltip_save_completed_title = 2131951927;
        public static final int trial_7_day_description = 2131951928;
        public static final int trial_7_day_title = 2131951929;
        public static final int trial_bottom_explanations = 2131951930;
        public static final int trial_btn_title_view_all_plans = 2131951931;
        public static final int trial_day_5_description = 2131951932;
        public static final int trial_price_explanation = 2131951933;
        public static final int trial_start_button_title = 2131951934;
        public static final int trial_title_day_5 = 2131951935;
        public static final int trial_today_description = 2131951936;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomSheetDialogTheme = 2132017441;
        public static final int DialogSlideAnimation = 2132017445;
        public static final int Drawer = 2132017446;
        public static final int EditTextSearchStyle = 2132017447;
        public static final int EditTextTheme = 2132017448;
        public static final int LongGradientButtonWithRoundCorners = 2132017449;
        public static final int LongGradientButtonWithRoundCorners2 = 2132017450;
        public static final int PopupStyle = 2132017485;
        public static final int RoundedTabLayoutStyle = 2132017517;
        public static final int TabTextStyle = 2132017594;
        public static final int TextAppearance_App_TextInputLayoutNew_Black = 2132017595;
        public static final int TextButtonGold = 2132017716;
        public static final int Theme_7Element = 2132017717;
        public static final int Theme_7Element_AppBarOverlay = 2132017718;
        public static final int Theme_7Element_PopupOverlay = 2132017719;
        public static final int Theme_7Element_Text = 2132017720;
        public static final int Theme_7Element_Text_GoldRegular = 2132017721;
        public static final int Theme_7Element_Text_GrayRegular = 2132017722;
        public static final int Theme_7Element_Text_Header = 2132017723;
        public static final int Theme_7Element_Text_WhiteRegular = 2132017724;
        public static final int ToolbarOptionButton = 2132017942;
        public static final int TransparentBottomSheetStyle = 2132017943;

        private style() {
        }
    }

    public static final class xml {
        public static final int data_extraction_rules = 2132148224;
        public static final int network_security_config = 2132148226;

        private xml() {
        }
    }

    private R() {
    }
}
