package com.dravovo.camerasdk;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int camerasdk_push_bottom_in = 2130771990;
        public static final int camerasdk_push_up_in = 2130771991;
        public static final int camerasdk_push_up_out = 2130771992;
        public static final int camerasdk_tag_black = 2130771993;
        public static final int camerasdk_tag_white = 2130771994;
    }

    public static final class attr {
        private attr() {}

        public static final int backgroundColor = 2130903096;
        public static final int bar_length = 2130903108;
        public static final int bar_orientation_horizontal = 2130903109;
        public static final int bar_pointer_halo_radius = 2130903110;
        public static final int bar_pointer_radius = 2130903111;
        public static final int bar_thickness = 2130903112;
        public static final int camerasdk_pstsDividerColor = 2130903150;
        public static final int camerasdk_pstsDividerPadding = 2130903151;
        public static final int camerasdk_pstsIndicatorColor = 2130903152;
        public static final int camerasdk_pstsIndicatorHeight = 2130903153;
        public static final int camerasdk_pstsScrollOffset = 2130903154;
        public static final int camerasdk_pstsShouldExpand = 2130903155;
        public static final int camerasdk_pstsTabBackground = 2130903156;
        public static final int camerasdk_pstsTabPaddingLeftRight = 2130903157;
        public static final int camerasdk_pstsTextAllCaps = 2130903158;
        public static final int camerasdk_pstsUnderlineColor = 2130903159;
        public static final int camerasdk_pstsUnderlineHeight = 2130903160;
        public static final int color_center_halo_radius = 2130903224;
        public static final int color_center_radius = 2130903225;
        public static final int color_pointer_halo_radius = 2130903226;
        public static final int color_pointer_radius = 2130903227;
        public static final int color_wheel_radius = 2130903228;
        public static final int color_wheel_thickness = 2130903229;
        public static final int cropEnabled = 2130903256;
        public static final int cropMode = 2130903260;
        public static final int font = 2130903316;
        public static final int fontProviderAuthority = 2130903318;
        public static final int fontProviderCerts = 2130903319;
        public static final int fontProviderFetchStrategy = 2130903320;
        public static final int fontProviderFetchTimeout = 2130903321;
        public static final int fontProviderPackage = 2130903322;
        public static final int fontProviderQuery = 2130903323;
        public static final int fontStyle = 2130903324;
        public static final int fontWeight = 2130903326;
        public static final int frameColor = 2130903328;
        public static final int frameStrokeWeight = 2130903329;
        public static final int guideColor = 2130903334;
        public static final int guideShowMode = 2130903335;
        public static final int guideStrokeWeight = 2130903336;
        public static final int handleColor = 2130903337;
        public static final int handleShowMode = 2130903338;
        public static final int handleSize = 2130903339;
        public static final int imgSrc = 2130903366;
        public static final int minFrameSize = 2130903491;
        public static final int overlayColor = 2130903507;
        public static final int touchPadding = 2130903713;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {}

        public static final int camerasdk_action_bar = 2131034187;
        public static final int camerasdk_action_bar_press = 2131034188;
        public static final int camerasdk_divider_color = 2131034189;
        public static final int camerasdk_filter_tab_selected = 2131034190;
        public static final int camerasdk_filter_tab_unselected = 2131034191;
        public static final int camerasdk_frame = 2131034192;
        public static final int camerasdk_guide = 2131034193;
        public static final int camerasdk_handle = 2131034194;
        public static final int camerasdk_main_bg = 2131034195;
        public static final int camerasdk_main_bottom_bg = 2131034196;
        public static final int camerasdk_main_tools_bg = 2131034197;
        public static final int camerasdk_overlay = 2131034198;
        public static final int camerasdk_txt_normal = 2131034199;
        public static final int camerasdk_txt_selected = 2131034200;
        public static final int default_text_color = 2131034210;
        public static final int folder_text_color = 2131034232;
        public static final int notification_action_color_filter = 2131034315;
        public static final int notification_icon_bg_color = 2131034316;
        public static final int notification_material_background_media_default_color = 2131034317;
        public static final int primary_text_default_material_dark = 2131034335;
        public static final int ripple_material_light = 2131034347;
        public static final int secondary_text_default_material_dark = 2131034348;
        public static final int secondary_text_default_material_light = 2131034349;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bar_length = 2131099726;
        public static final int bar_pointer_halo_radius = 2131099727;
        public static final int bar_pointer_radius = 2131099728;
        public static final int bar_thickness = 2131099729;
        public static final int button_height = 2131099730;
        public static final int camerasdk_actionbar_height = 2131099732;
        public static final int camerasdk_bootom_tab_height = 2131099733;
        public static final int color_center_halo_radius = 2131099737;
        public static final int color_center_radius = 2131099738;
        public static final int color_pointer_halo_radius = 2131099739;
        public static final int color_pointer_radius = 2131099740;
        public static final int color_wheel_radius = 2131099741;
        public static final int color_wheel_thickness = 2131099742;
        public static final int compat_button_inset_horizontal_material = 2131099744;
        public static final int compat_button_inset_vertical_material = 2131099745;
        public static final int compat_button_padding_horizontal_material = 2131099746;
        public static final int compat_button_padding_vertical_material = 2131099747;
        public static final int compat_control_corner_material = 2131099748;
        public static final int folder_cover_size = 2131099807;
        public static final int image_size = 2131099815;
        public static final int notification_action_icon_size = 2131099879;
        public static final int notification_action_text_size = 2131099880;
        public static final int notification_big_circle_margin = 2131099881;
        public static final int notification_content_margin_start = 2131099882;
        public static final int notification_large_icon_height = 2131099883;
        public static final int notification_large_icon_width = 2131099884;
        public static final int notification_main_column_padding_top = 2131099885;
        public static final int notification_media_narrow_margin = 2131099886;
        public static final int notification_right_icon_size = 2131099887;
        public static final int notification_right_side_padding_top = 2131099888;
        public static final int notification_small_icon_background_padding = 2131099889;
        public static final int notification_small_icon_size_as_large = 2131099890;
        public static final int notification_subtext_size = 2131099891;
        public static final int notification_top_pad = 2131099892;
        public static final int notification_top_pad_large_text = 2131099893;
        public static final int space_size = 2131099904;
        public static final int text_size_m = 2131099936;
        public static final int text_size_s = 2131099937;
    }

    public static final class drawable {
        private drawable() {}

        public static final int action_btn = 2131165275;
        public static final int activity_dynamic_create_button = 2131165276;
        public static final int activity_dynamic_create_button_click = 2131165277;
        public static final int amaro_map = 2131165278;
        public static final int blackboard = 2131165282;
        public static final int brannan_blowout = 2131165284;
        public static final int brannan_contrast = 2131165285;
        public static final int brannan_luma = 2131165286;
        public static final int brannan_process = 2131165287;
        public static final int brannan_screen = 2131165288;
        public static final int btn_back = 2131165291;
        public static final int camera_back = 2131165292;
        public static final int camera_flash_auto = 2131165293;
        public static final int camera_flash_off = 2131165294;
        public static final int camera_flash_on = 2131165295;
        public static final int camera_flip = 2131165296;
        public static final int camera_library = 2131165297;
        public static final int camera_trigger = 2131165298;
        public static final int cameramsdk_ic_tab_filter = 2131165299;
        public static final int camerasdk_brand_tag_point_black_bg = 2131165300;
        public static final int camerasdk_brand_tag_point_white_bg = 2131165301;
        public static final int camerasdk_brush = 2131165302;
        public static final int camerasdk_brush1 = 2131165303;
        public static final int camerasdk_cam_focus = 2131165304;
        public static final int camerasdk_checkbox_checked = 2131165305;
        public static final int camerasdk_checkbox_normal = 2131165306;
        public static final int camerasdk_crayon = 2131165307;
        public static final int camerasdk_edit_control = 2131165308;
        public static final int camerasdk_edit_del = 2131165309;
        public static final int camerasdk_edit_symmetry = 2131165310;
        public static final int camerasdk_eraser = 2131165311;
        public static final int camerasdk_eraser2 = 2131165312;
        public static final int camerasdk_filter_amaro = 2131165313;
        public static final int camerasdk_filter_brannan = 2131165314;
        public static final int camerasdk_filter_early_bird = 2131165315;
        public static final int camerasdk_filter_hefe = 2131165316;
        public static final int camerasdk_filter_hudson = 2131165317;
        public static final int camerasdk_filter_in1977 = 2131165318;
        public static final int camerasdk_filter_inkwell = 2131165319;
        public static final int camerasdk_filter_lomo = 2131165320;
        public static final int camerasdk_filter_lord_kelvin = 2131165321;
        public static final int camerasdk_filter_nashville = 2131165322;
        public static final int camerasdk_filter_normal = 2131165323;
        public static final int camerasdk_filter_rise = 2131165324;
        public static final int camerasdk_filter_sierra = 2131165325;
        public static final int camerasdk_filter_sutro = 2131165326;
        public static final int camerasdk_filter_toaster = 2131165327;
        public static final int camerasdk_filter_valencia = 2131165328;
        public static final int camerasdk_filter_walden = 2131165329;
        public static final int camerasdk_filter_xproii = 2131165330;
        public static final int camerasdk_ic_tab_crop = 2131165331;
        public static final int camerasdk_ic_tab_edit = 2131165332;
        public static final int camerasdk_ic_tab_stichers = 2131165333;
        public static final int camerasdk_ic_tab_text = 2131165334;
        public static final int camerasdk_icon_camera = 2131165335;
        public static final int camerasdk_icon_crop_four_three_h = 2131165336;
        public static final int camerasdk_icon_crop_four_three_n = 2131165337;
        public static final int camerasdk_icon_crop_nine_sixteen_h = 2131165338;
        public static final int camerasdk_icon_crop_nine_sixteen_n = 2131165339;
        public static final int camerasdk_icon_crop_one_one_h = 2131165340;
        public static final int camerasdk_icon_crop_one_one_n = 2131165341;
        public static final int camerasdk_icon_crop_sixteen_nine_h = 2131165342;
        public static final int camerasdk_icon_crop_sixteen_nine_n = 2131165343;
        public static final int camerasdk_icon_crop_three_four_h = 2131165344;
        public static final int camerasdk_icon_crop_three_four_n = 2131165345;
        public static final int camerasdk_icon_cropper_button_crop_normal = 2131165346;
        public static final int camerasdk_icon_cropper_button_crop_pressed = 2131165347;
        public static final int camerasdk_icon_cropper_button_left_right_mirror_normal = 2131165348;
        public static final int camerasdk_icon_cropper_button_rotation_left_normal = 2131165349;
        public static final int camerasdk_icon_cropper_button_rotation_normal = 2131165350;
        public static final int camerasdk_icon_cropper_button_rotation_pressed = 2131165351;
        public static final int camerasdk_icon_cropper_button_rotation_right_normal = 2131165352;
        public static final int camerasdk_icon_cropper_button_up_down_mirror_normal = 2131165353;
        public static final int camerasdk_icon_cropper_hook = 2131165354;
        public static final int camerasdk_icon_cropper_x = 2131165355;
        public static final int camerasdk_icon_edit_brightness_normal = 2131165356;
        public static final int camerasdk_icon_edit_brightness_pressed = 2131165357;
        public static final int camerasdk_icon_edit_button_saturationnormal = 2131165358;
        public static final int camerasdk_icon_edit_contrast_normal = 2131165359;
        public static final int camerasdk_icon_edit_contrast_pressed = 2131165360;
        public static final int camerasdk_icon_edit_saturation_pressed = 2131165361;
        public static final int camerasdk_icon_graffiti_button_brush_normal = 2131165362;
        public static final int camerasdk_icon_graffiti_button_brush_pressed = 2131165363;
        public static final int camerasdk_icon_graffiti_button_eraser_normal = 2131165364;
        public static final int camerasdk_icon_graffiti_button_eraser_pressed = 2131165365;
        public static final int camerasdk_icon_place = 2131165366;
        public static final int camerasdk_icon_seek_down = 2131165367;
        public static final int camerasdk_icon_seek_thumb = 2131165368;
        public static final int camerasdk_icon_seek_up = 2131165369;
        public static final int camerasdk_image_square_selected = 2131165370;
        public static final int camerasdk_loading_bg = 2131165371;
        public static final int camerasdk_marker1 = 2131165372;
        public static final int camerasdk_pager_tabstrip_bg = 2131165373;
        public static final int camerasdk_pic_loading = 2131165374;
        public static final int camerasdk_seekbar_bg = 2131165375;
        public static final int camerasdk_selector_actionbar_bg = 2131165376;
        public static final int camerasdk_selector_checkbox = 2131165377;
        public static final int camerasdk_selector_create_button = 2131165378;
        public static final int camerasdk_selector_crop_four_three = 2131165379;
        public static final int camerasdk_selector_crop_nine_sixteen = 2131165380;
        public static final int camerasdk_selector_crop_one_one = 2131165381;
        public static final int camerasdk_selector_crop_sixteen_nine = 2131165382;
        public static final int camerasdk_selector_crop_three_four = 2131165383;
        public static final int camerasdk_selector_cropper_button = 2131165384;
        public static final int camerasdk_selector_edit_brightness = 2131165385;
        public static final int camerasdk_selector_edit_contrast = 2131165386;
        public static final int camerasdk_selector_edit_saturation = 2131165387;
        public static final int camerasdk_selector_graffiti_brush = 2131165388;
        public static final int camerasdk_selector_graffiti_eraser = 2131165389;
        public static final int camerasdk_selector_rotation_button = 2131165390;
        public static final int camerasdk_stickers = 2131165391;
        public static final int camerasdk_tag_text_bg_left = 2131165392;
        public static final int camerasdk_tag_text_bg_right = 2131165393;
        public static final int crop_img_big = 2131165396;
        public static final int crop_img_sma = 2131165397;
        public static final int default_check = 2131165398;
        public static final int default_check_s = 2131165399;
        public static final int dialog_example = 2131165413;
        public static final int earlybird_blowout = 2131165419;
        public static final int earlybird_curves = 2131165420;
        public static final int earlybird_map = 2131165421;
        public static final int earlybird_overlay_map = 2131165422;
        public static final int edge_burn = 2131165423;
        public static final int filter_example_icon = 2131165426;
        public static final int hefe_gradient_map = 2131165430;
        public static final int hefe_map = 2131165431;
        public static final int hefe_metal = 2131165432;
        public static final int hefe_soft_light = 2131165433;
        public static final int hudson_background = 2131165434;
        public static final int hudson_map = 2131165435;
        public static final int ic_launcher = 2131165436;
        public static final int inkwell_map = 2131165442;
        public static final int kelvin_map = 2131165493;
        public static final int lock = 2131165494;
        public static final int lomo_map = 2131165495;
        public static final int lookup_amatorka = 2131165496;
        public static final int message_popover_arrow = 2131165498;
        public static final int nashville_map = 2131165501;
        public static final int nblowout = 2131165503;
        public static final int new_icon = 2131165504;
        public static final int nmap = 2131165505;
        public static final int notification_action_background = 2131165507;
        public static final int notification_bg = 2131165508;
        public static final int notification_bg_low = 2131165509;
        public static final int notification_bg_low_normal = 2131165510;
        public static final int notification_bg_low_pressed = 2131165511;
        public static final int notification_bg_normal = 2131165512;
        public static final int notification_bg_normal_pressed = 2131165513;
        public static final int notification_icon_background = 2131165514;
        public static final int notification_template_icon_bg = 2131165515;
        public static final int notification_template_icon_low_bg = 2131165516;
        public static final int notification_tile_bg = 2131165517;
        public static final int notify_panel_notification_icon_bg = 2131165518;
        public static final int overlay_map = 2131165519;
        public static final int rise_map = 2131165524;
        public static final int shutter_default = 2131165588;
        public static final int shutter_pressed = 2131165589;
        public static final int sierra_map = 2131165590;
        public static final int sierra_vignette = 2131165591;
        public static final int soft_light = 2131165592;
        public static final int statusdetail_comment_top_arrow = 2131165595;
        public static final int sticker_1 = 2131165596;
        public static final int sticker_10 = 2131165597;
        public static final int sticker_11 = 2131165598;
        public static final int sticker_12 = 2131165599;
        public static final int sticker_13 = 2131165600;
        public static final int sticker_14 = 2131165601;
        public static final int sticker_15 = 2131165602;
        public static final int sticker_16 = 2131165603;
        public static final int sticker_17 = 2131165604;
        public static final int sticker_18 = 2131165605;
        public static final int sticker_19 = 2131165606;
        public static final int sticker_2 = 2131165607;
        public static final int sticker_20 = 2131165608;
        public static final int sticker_3 = 2131165609;
        public static final int sticker_33 = 2131165610;
        public static final int sticker_4 = 2131165611;
        public static final int sticker_5 = 2131165612;
        public static final int sticker_6 = 2131165613;
        public static final int sticker_7 = 2131165614;
        public static final int sticker_8 = 2131165615;
        public static final int sticker_9 = 2131165616;
        public static final int sutro_curves = 2131165619;
        public static final int sutro_edge_burn = 2131165620;
        public static final int sutro_metal = 2131165621;
        public static final int toaster_color_shift = 2131165634;
        public static final int toaster_curves = 2131165635;
        public static final int toaster_metal = 2131165636;
        public static final int toaster_overlay_map_warm = 2131165637;
        public static final int toaster_soft_light = 2131165638;
        public static final int valencia_gradient_map = 2131165658;
        public static final int valencia_map = 2131165659;
        public static final int vignette_map = 2131165660;
        public static final int walden_map = 2131165661;
        public static final int xpro_map = 2131165665;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131230736;
        public static final int action_container = 2131230744;
        public static final int action_divider = 2131230746;
        public static final int action_image = 2131230747;
        public static final int action_text = 2131230753;
        public static final int actions = 2131230755;
        public static final int async = 2131230776;
        public static final int back = 2131230782;
        public static final int backImage = 2131230783;
        public static final int bar = 2131230790;
        public static final int blackIcon1 = 2131230796;
        public static final int blackIcon2 = 2131230797;
        public static final int blocking = 2131230798;
        public static final int brandIcon = 2131230806;
        public static final int brush_layout = 2131230808;
        public static final int brush_view_color = 2131230809;
        public static final int button16_9 = 2131230843;
        public static final int button1_1 = 2131230844;
        public static final int button3_4 = 2131230846;
        public static final int button4_3 = 2131230847;
        public static final int button9_16 = 2131230848;
        public static final int buttonLayout = 2131230850;
        public static final int button_brightness = 2131230853;
        public static final int button_brush = 2131230854;
        public static final int button_complate = 2131230855;
        public static final int button_contrast = 2131230856;
        public static final int button_crop = 2131230857;
        public static final int button_eraser = 2131230858;
        public static final int button_rotation = 2131230860;
        public static final int button_saturation = 2131230861;
        public static final int camera_footer = 2131230864;
        public static final int camera_top = 2131230865;
        public static final int camerasdk_actionbar_title = 2131230866;
        public static final int camerasdk_btn_back = 2131230867;
        public static final int camerasdk_title_imgv_right_icon = 2131230868;
        public static final int camerasdk_title_rlyt_left = 2131230869;
        public static final int camerasdk_title_rlyt_right = 2131230870;
        public static final int camerasdk_title_txv_right_text = 2131230871;
        public static final int cancel_action = 2131230872;
        public static final int center = 2131230878;
        public static final int change = 2131230884;
        public static final int checkmark = 2131230891;
        public static final int chronometer = 2131230907;
        public static final int content_container = 2131230930;
        public static final int cover = 2131230935;
        public static final int cropImageView = 2131230936;
        public static final int crop_img = 2131230937;
        public static final int cropimage = 2131230938;
        public static final int drawLayout = 2131230966;
        public static final int drawView = 2131230967;
        public static final int effect_img = 2131230985;
        public static final int effect_listview = 2131230986;
        public static final int effect_main = 2131230987;
        public static final int end_padder = 2131230993;
        public static final int flashBtn = 2131231025;
        public static final int focus_index = 2131231028;
        public static final int forever = 2131231029;
        public static final int geoIcon = 2131231034;
        public static final int gv_list = 2131231050;
        public static final int icon = 2131231059;
        public static final int icon_group = 2131231060;
        public static final int image = 2131231066;
        public static final int images_layout = 2131231072;
        public static final int images_listview = 2131231073;
        public static final int indicator = 2131231099;
        public static final int info = 2131231101;
        public static final int italic = 2131231105;
        public static final int item_back = 2131231106;
        public static final int iv_image = 2131231121;
        public static final int iv_mask = 2131231123;
        public static final int iv_sticker = 2131231124;
        public static final int layout_actionbar_root = 2131231180;
        public static final int layout_crop = 2131231182;
        public static final int layout_root = 2131231184;
        public static final int layout_rotation = 2131231185;
        public static final int layout_tab = 2131231186;
        public static final int left_layout = 2131231212;
        public static final int line1 = 2131231216;
        public static final int line3 = 2131231217;
        public static final int ll_popup = 2131231225;
        public static final int loading = 2131231231;
        public static final int lsv_folder = 2131231238;
        public static final int main_viewpager = 2131231264;
        public static final int mask = 2131231267;
        public static final int masking = 2131231271;
        public static final int media_actions = 2131231274;
        public static final int name = 2131231294;
        public static final int next = 2131231299;
        public static final int normal = 2131231305;
        public static final int not_show = 2131231306;
        public static final int notification_background = 2131231309;
        public static final int notification_main_column = 2131231310;
        public static final int notification_main_column_container = 2131231311;
        public static final int opacitybar = 2131231317;
        public static final int pager_tab_strip = 2131231338;
        public static final int panel_take_photo = 2131231339;
        public static final int pb_load_local = 2131231348;
        public static final int photo_area = 2131231352;
        public static final int picker = 2131231354;
        public static final int pro_bar = 2131231362;
        public static final int ratation_left = 2131231417;
        public static final int ratation_right = 2131231418;
        public static final int ratation_updown = 2131231419;
        public static final int ratation_vertical = 2131231420;
        public static final int ratio_16_9 = 2131231421;
        public static final int ratio_1_1 = 2131231422;
        public static final int ratio_3_4 = 2131231423;
        public static final int ratio_4_3 = 2131231424;
        public static final int ratio_9_16 = 2131231425;
        public static final int ratio_custom = 2131231426;
        public static final int ratio_fit_image = 2131231427;
        public static final int ratio_free = 2131231428;
        public static final int right_icon = 2131231455;
        public static final int right_layout = 2131231456;
        public static final int right_side = 2131231457;
        public static final int root_layout = 2131231462;
        public static final int root_view = 2131231463;
        public static final int scrollview = 2131231483;
        public static final int seekBar = 2131231499;
        public static final int seekBar1 = 2131231500;
        public static final int seekBar2 = 2131231501;
        public static final int seekBar3 = 2131231502;
        public static final int selected_image_layout = 2131231505;
        public static final int show_always = 2131231518;
        public static final int show_on_touch = 2131231519;
        public static final int size = 2131231520;
        public static final int status_bar_latest_event_content = 2131231551;
        public static final int sticker_img = 2131231553;
        public static final int sticker_layout = 2131231554;
        public static final int sticker_listview = 2131231555;
        public static final int stickerlib_img = 2131231556;
        public static final int surfaceView = 2131231574;
        public static final int svbar = 2131231576;
        public static final int tab = 2131231579;
        public static final int tab_item_container = 2131231581;
        public static final int tagsContainer = 2131231585;
        public static final int takepicture = 2131231586;
        public static final int text = 2131231588;
        public static final int text2 = 2131231589;
        public static final int time = 2131231612;
        public static final int timeline_area = 2131231613;
        public static final int title = 2131231615;
        public static final int txt_cropper = 2131231797;
        public static final int txt_effect = 2131231798;
        public static final int txt_enhance = 2131231799;
        public static final int txt_graffiti = 2131231800;
        public static final int txt_sticker = 2131231801;
        public static final int viewpager = 2131231831;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131296261;
        public static final int status_bar_notification_info_maxnum = 2131296271;
    }

    public static final class layout {
        private layout() {}

        public static final int camerasdk_actionbar = 2131427427;
        public static final int camerasdk_activity_camera = 2131427428;
        public static final int camerasdk_activity_crop_image = 2131427429;
        public static final int camerasdk_activity_cut = 2131427430;
        public static final int camerasdk_activity_enhance = 2131427431;
        public static final int camerasdk_activity_graffiti = 2131427432;
        public static final int camerasdk_activity_main = 2131427433;
        public static final int camerasdk_activity_preview = 2131427434;
        public static final int camerasdk_activity_sticker = 2131427435;
        public static final int camerasdk_filter_image = 2131427436;
        public static final int camerasdk_fragment_sticker = 2131427437;
        public static final int camerasdk_item_effect = 2131427438;
        public static final int camerasdk_item_sticker = 2131427439;
        public static final int camerasdk_item_viewpage = 2131427440;
        public static final int camerasdk_list_item_camera = 2131427441;
        public static final int camerasdk_list_item_folder = 2131427442;
        public static final int camerasdk_list_item_image = 2131427443;
        public static final int camerasdk_list_item_image_thumb = 2131427444;
        public static final int camerasdk_list_item_image_view = 2131427445;
        public static final int camerasdk_list_item_preview_image = 2131427446;
        public static final int camerasdk_list_item_sticker = 2131427447;
        public static final int camerasdk_loading = 2131427448;
        public static final int camerasdk_popup_colorpick = 2131427449;
        public static final int camerasdk_popup_folder = 2131427450;
        public static final int camerasdk_view_tag_left = 2131427451;
        public static final int camerasdk_view_tag_right = 2131427452;
        public static final int camerasdk_view_tags = 2131427453;
        public static final int notification_action = 2131427583;
        public static final int notification_action_tombstone = 2131427584;
        public static final int notification_media_action = 2131427585;
        public static final int notification_media_cancel_action = 2131427586;
        public static final int notification_template_big_media = 2131427587;
        public static final int notification_template_big_media_custom = 2131427588;
        public static final int notification_template_big_media_narrow = 2131427589;
        public static final int notification_template_big_media_narrow_custom = 2131427590;
        public static final int notification_template_custom_big = 2131427591;
        public static final int notification_template_icon_group = 2131427592;
        public static final int notification_template_lines_media = 2131427593;
        public static final int notification_template_media = 2131427594;
        public static final int notification_template_media_custom = 2131427595;
        public static final int notification_template_part_chronometer = 2131427596;
        public static final int notification_template_part_time = 2131427597;
    }

    public static final class raw {
        private raw() {}

        public static final int tone_cuver_sample = 2131558401;
    }

    public static final class string {
        private string() {}

        public static final int camerasdk_album = 2131623984;
        public static final int camerasdk_album_all = 2131623985;
        public static final int camerasdk_album_button = 2131623986;
        public static final int camerasdk_app_name = 2131623987;
        public static final int camerasdk_back = 2131623988;
        public static final int camerasdk_cancel = 2131623989;
        public static final int camerasdk_delete = 2131623990;
        public static final int camerasdk_images_building = 2131623991;
        public static final int camerasdk_msg_amount_limit = 2131623992;
        public static final int camerasdk_msg_no_camera = 2131623993;
        public static final int camerasdk_preview_image = 2131623994;
        public static final int camerasdk_tab_cropper = 2131623995;
        public static final int camerasdk_tab_enhance = 2131623996;
        public static final int camerasdk_tab_filter = 2131623997;
        public static final int camerasdk_tab_graffiti = 2131623998;
        public static final int camerasdk_tab_sticker = 2131623999;
        public static final int status_bar_notification_info_overflow = 2131624069;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131689758;
        public static final int TextAppearance_Compat_Notification_Info = 2131689759;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689760;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689761;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689762;
        public static final int TextAppearance_Compat_Notification_Media = 2131689763;
        public static final int TextAppearance_Compat_Notification_Time = 2131689764;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689765;
        public static final int TextAppearance_Compat_Notification_Title = 2131689766;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689767;
        public static final int Widget_Compat_NotificationActionContainer = 2131689934;
        public static final int Widget_Compat_NotificationActionText = 2131689935;
        public static final int camerasdk_radio_button = 2131689987;
        public static final int camerasdk_tab_text = 2131689988;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CameraSDKPagerSlidingTabStrip = {2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160};
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsDividerColor = 0;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsDividerPadding = 1;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsIndicatorColor = 2;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsIndicatorHeight = 3;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsScrollOffset = 4;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsShouldExpand = 5;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsTabBackground = 6;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsTabPaddingLeftRight = 7;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsTextAllCaps = 8;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsUnderlineColor = 9;
        public static final int CameraSDKPagerSlidingTabStrip_camerasdk_pstsUnderlineHeight = 10;
        public static final int[] ColorBars = {2130903108, 2130903109, 2130903110, 2130903111, 2130903112};
        public static final int ColorBars_bar_length = 0;
        public static final int ColorBars_bar_orientation_horizontal = 1;
        public static final int ColorBars_bar_pointer_halo_radius = 2;
        public static final int ColorBars_bar_pointer_radius = 3;
        public static final int ColorBars_bar_thickness = 4;
        public static final int[] ColorPicker = {2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229};
        public static final int ColorPicker_color_center_halo_radius = 0;
        public static final int ColorPicker_color_center_radius = 1;
        public static final int ColorPicker_color_pointer_halo_radius = 2;
        public static final int ColorPicker_color_pointer_radius = 3;
        public static final int ColorPicker_color_wheel_radius = 4;
        public static final int ColorPicker_color_wheel_thickness = 5;
        public static final int[] CropImageView = {2130903096, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903328, 2130903329, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903366, 2130903491, 2130903507, 2130903713};
        public static final int CropImageView_backgroundColor = 0;
        public static final int CropImageView_cropBorderColor = 1;
        public static final int CropImageView_cropBorderWidth = 2;
        public static final int CropImageView_cropEnabled = 3;
        public static final int CropImageView_cropFocusHeight = 4;
        public static final int CropImageView_cropFocusWidth = 5;
        public static final int CropImageView_cropMaskColor = 6;
        public static final int CropImageView_cropMode = 7;
        public static final int CropImageView_cropStyle = 8;
        public static final int CropImageView_frameColor = 9;
        public static final int CropImageView_frameStrokeWeight = 10;
        public static final int CropImageView_guideColor = 11;
        public static final int CropImageView_guideShowMode = 12;
        public static final int CropImageView_guideStrokeWeight = 13;
        public static final int CropImageView_handleColor = 14;
        public static final int CropImageView_handleShowMode = 15;
        public static final int CropImageView_handleSize = 16;
        public static final int CropImageView_imgSrc = 17;
        public static final int CropImageView_minFrameSize = 18;
        public static final int CropImageView_overlayColor = 19;
        public static final int CropImageView_touchPadding = 20;
        public static final int[] FontFamily = {2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903316, 2130903324, 2130903325, 2130903326, 2130903717};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
