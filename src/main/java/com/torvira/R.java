package com.torvira;

public final class R {
  private R() {}

  public static final class anim {
    public static final int translate = 0x7f010024;

    private anim() {}
  }

  public static final class array {
    public static final int array_dot_active = 0x7f030000;

    public static final int array_dot_inactive = 0x7f030001;

    private array() {}
  }

  public static final class attr {
    /**
     * animation duration
     */
    public static final int animation_duration = 0x7f040036;

    /**
     * Color
     */
    public static final int color = 0x7f0400d7;

    /**
     * Font size
     */
    public static final int fontSize = 0x7f0401a2;

    /**
     * siArrowPosition
     */
    public static final int siArrowPosition = 0x7f040331;

    /**
     * siBorderAlpha
     */
    public static final int siBorderAlpha = 0x7f040332;

    /**
     * siBorderColor
     */
    public static final int siBorderColor = 0x7f040333;

    /**
     * siBorderType
     */
    public static final int siBorderType = 0x7f040334;

    /**
     * siBorderWidth
     */
    public static final int siBorderWidth = 0x7f040335;

    /**
     * siForeground
     */
    public static final int siForeground = 0x7f040336;

    /**
     * siRadius
     */
    public static final int siRadius = 0x7f040337;

    /**
     * siShape
     */
    public static final int siShape = 0x7f040338;

    /**
     * siSquare
     */
    public static final int siSquare = 0x7f040339;

    /**
     * siStrokeCap
     */
    public static final int siStrokeCap = 0x7f04033a;

    /**
     * siStrokeJoin
     */
    public static final int siStrokeJoin = 0x7f04033b;

    /**
     * siStrokeMiter
     */
    public static final int siStrokeMiter = 0x7f04033c;

    /**
     * siTriangleHeight
     */
    public static final int siTriangleHeight = 0x7f04033d;

    /**
     * trim length before adding ellipsis
     */
    public static final int trimLength = 0x7f040400;

    /**
     * Starting value for the anchor point.
     */
    public static final int umanoAnchorPoint = 0x7f040402;

    /**
     * Whether or not to clip the sliding panel at the anchor point
     */
    public static final int umanoClipPanel = 0x7f040403;

    /**
     * ID for the view that we want to drag
     */
    public static final int umanoDragView = 0x7f040404;

    /**
     * Alpha to put on top of the fade view. 0 is completely transparent
     */
    public static final int umanoFadeColor = 0x7f040405;

    /**
     * Minimum velocity that will be detected as a fling
     */
    public static final int umanoFlingVelocity = 0x7f040406;

    /**
     * The initial state of the panel
     *  COLLAPSED  = 0;
     * ANCHORED   = 1;
     * EXPANDED   = 2;
     * HIDDEN     = 3;
     *
     */
    public static final int umanoInitialState = 0x7f040407;

    /**
     * Set true if the panel has a transparent background
     */
    public static final int umanoOverlay = 0x7f040408;

    /**
     * The size of the panel when the panel is collapsed
     */
    public static final int umanoPanelHeight = 0x7f040409;

    /**
     * Y axis parallax offset of the main content when the panel is expanded / collapsed.
     */
    public static final int umanoParallaxOffset = 0x7f04040a;

    /**
     * A resource ID (usually R.interpolator.<ID>) referring to a optional Interpolator to apply
     * to the scroll animation.
     */
    public static final int umanoScrollInterpolator = 0x7f04040b;

    /**
     * Optional ID of a view inside the dragView that can be scrolled independently
     */
    public static final int umanoScrollableView = 0x7f04040c;

    /**
     * Height of the shadow in pixels when the banner is expanded
     */
    public static final int umanoShadowHeight = 0x7f04040d;

    private attr() {}
  }

  public static final class color {
    public static final int active_color = 0x7f06001b;

    public static final int bg_screen1 = 0x7f060022;

    public static final int bg_screen2 = 0x7f060023;

    public static final int bg_screen3 = 0x7f060024;

    public static final int bg_screen4 = 0x7f060025;

    public static final int bg_screen5 = 0x7f060026;

    public static final int black = 0x7f060027;

    public static final int blacks = 0x7f060028;

    public static final int blue = 0x7f060029;

    public static final int bluehiselfi = 0x7f06002a;

    public static final int bluehiselfi1 = 0x7f06002b;

    public static final int brown_900 = 0x7f060032;

    public static final int btnclr = 0x7f060033;

    public static final int cardbackrnd = 0x7f060036;

    public static final int colorAccent = 0x7f06003c;

    public static final int colorAccent1 = 0x7f06003d;

    public static final int colorAccents = 0x7f06003e;

    public static final int colorPrimary = 0x7f06003f;

    public static final int colorPrimary1 = 0x7f060040;

    public static final int colorPrimaryDark = 0x7f060041;

    public static final int colorPrimaryDark1 = 0x7f060042;

    public static final int colorPrimaryDarknew = 0x7f060043;

    public static final int cream = 0x7f06004f;

    public static final int creamDark = 0x7f060050;

    public static final int darkorange = 0x7f060051;

    public static final int deeppink = 0x7f060052;

    public static final int doc_green = 0x7f06007d;

    public static final int doc_green_dark = 0x7f06007e;

    public static final int dot_dark_screen1 = 0x7f06007f;

    public static final int dot_dark_screen2 = 0x7f060080;

    public static final int dot_dark_screen3 = 0x7f060081;

    public static final int dot_dark_screen4 = 0x7f060082;

    public static final int dot_dark_screen5 = 0x7f060083;

    public static final int dot_light_screen1 = 0x7f060084;

    public static final int dot_light_screen2 = 0x7f060085;

    public static final int dot_light_screen3 = 0x7f060086;

    public static final int dot_light_screen4 = 0x7f060087;

    public static final int dot_light_screen5 = 0x7f060088;

    public static final int eighty_percent_transparency_white = 0x7f060089;

    public static final int fade = 0x7f06008c;

    public static final int fifty_percent_transparency_darker_primary_dark = 0x7f06008d;

    public static final int fifty_percent_transparency_primary = 0x7f06008e;

    public static final int fifty_percent_transparency_white = 0x7f06008f;

    public static final int five_percent_transparency_white = 0x7f060090;

    public static final int freespeechred = 0x7f060093;

    public static final int gold = 0x7f060094;

    public static final int green = 0x7f060095;

    public static final int greenBlue = 0x7f060096;

    public static final int grey = 0x7f060097;

    public static final int grey_font = 0x7f060098;

    public static final int hash = 0x7f060099;

    public static final int hash1 = 0x7f06009a;

    public static final int hash_default = 0x7f06009b;

    public static final int hashs = 0x7f06009c;

    public static final int ic_launcher_background = 0x7f06009f;

    public static final int light_font = 0x7f0600a0;

    public static final int litecolor = 0x7f0600a1;

    public static final int main = 0x7f0600a2;

    public static final int main1 = 0x7f0600a3;

    public static final int mediumblue = 0x7f0600c6;

    public static final int new_hash = 0x7f0600fa;

    public static final int new_hash1 = 0x7f0600fb;

    public static final int new_hashs = 0x7f0600fc;

    public static final int newwhite = 0x7f0600fd;

    public static final int ninty_five_percent_transparency_white = 0x7f0600fe;

    public static final int ninty_percent_transparency_white = 0x7f0600ff;

    public static final int orange = 0x7f060103;

    public static final int orangered = 0x7f060104;

    public static final int pat_blue = 0x7f060105;

    public static final int pat_blue_dark = 0x7f060106;

    public static final int purple = 0x7f06010f;

    public static final int red = 0x7f060111;

    public static final int reds = 0x7f060112;

    public static final int regist = 0x7f060113;

    public static final int seventy_percent_transparency_white = 0x7f06011a;

    public static final int sixty_percent_transparency_white = 0x7f06011b;

    public static final int skyBlue = 0x7f06011c;

    public static final int t_grey = 0x7f060123;

    public static final int t_pink = 0x7f060124;

    public static final int ten_percent_transparency_white = 0x7f060125;

    public static final int text_change = 0x7f060128;

    public static final int text_color = 0x7f060129;

    public static final int text_grey = 0x7f06012a;

    public static final int text_hint = 0x7f06012b;

    public static final int text_shadow = 0x7f06012c;

    public static final int textlitecolor = 0x7f06012d;

    public static final int thirty_percent_transparency_white = 0x7f06012e;

    public static final int transparent = 0x7f060131;

    public static final int transparentbluehiselfi = 0x7f060132;

    public static final int transparentcream = 0x7f060133;

    public static final int transparentred = 0x7f060134;

    public static final int transparentwhite = 0x7f060135;

    public static final int twenty_percent_transparency_white = 0x7f060136;

    public static final int white = 0x7f060137;

    public static final int yellow = 0x7f060138;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070052;

    public static final int activity_vertical_margin = 0x7f070053;

    public static final int appbar_padding_top = 0x7f070054;

    public static final int ayp_12sp = 0x7f070056;

    public static final int ayp_8dp = 0x7f070057;

    /**
     * Menu dialog container margin (top and bottom)
     */
    public static final int ayp_menu_dialog_container_margin = 0x7f070058;

    /**
     * Menu dialog item padding (left and right)
     */
    public static final int ayp_menu_item_padding = 0x7f070059;

    /**
     * Menu dialog item text size (sp)
     */
    public static final int ayp_menu_item_text_size = 0x7f07005a;

    /**
     * Dimension for desc padding
     */
    public static final int desc_padding = 0x7f070068;

    /**
     * dot layout height
     */
    public static final int dots_height = 0x7f07009a;

    /**
     * dot layout margin bottom
     */
    public static final int dots_margin_bottom = 0x7f07009b;

    public static final int fab_margin = 0x7f07009c;

    public static final int horizontal_margin_10dp = 0x7f0700a7;

    public static final int img_width_height = 0x7f0700a8;

    /**
     * margin medium
     */
    public static final int margin_medium = 0x7f0700ac;

    /**
     * margin small
     */
    public static final int margin_small = 0x7f0700ad;

    public static final int nav_header_height = 0x7f070194;

    public static final int nav_header_vertical_spacing = 0x7f070195;

    /**
     * slide desc
     */
    public static final int slide_desc = 0x7f0701a5;

    /**
     * slide title
     */
    public static final int slide_title = 0x7f0701a6;

    public static final int spacing_large = 0x7f0701a8;

    public static final int spacing_medium = 0x7f0701a9;

    public static final int spacing_middle = 0x7f0701aa;

    public static final int spacing_mlarge = 0x7f0701ab;

    public static final int spacing_mxlarge = 0x7f0701ac;

    public static final int spacing_small = 0x7f0701ad;

    public static final int spacing_smlarge = 0x7f0701ae;

    public static final int spacing_xlarge = 0x7f0701af;

    public static final int spacing_xmedium = 0x7f0701b0;

    public static final int spacing_xmlarge = 0x7f0701b1;

    public static final int spacing_xsmall = 0x7f0701b2;

    public static final int spacing_xxlarge = 0x7f0701b3;

    public static final int spacing_xxxlarge = 0x7f0701b4;

    /**
     * text size large
     */
    public static final int text_size_large = 0x7f0701c5;

    /**
     * text size medium
     */
    public static final int text_size_medium = 0x7f0701c6;

    /**
     * text size small
     */
    public static final int text_size_small = 0x7f0701c7;

    /**
     * text size x medium
     */
    public static final int text_size_xmedium = 0x7f0701c8;

    /**
     * text size x small
     */
    public static final int text_size_xsmall = 0x7f0701c9;

    /**
     * view width small
     */
    public static final int view_width_small = 0x7f0701d2;

    /**
     * view width x small
     */
    public static final int view_width_xsmall = 0x7f0701d3;

    private dimen() {}
  }

  public static final class drawable {
    public static final int about_bg = 0x7f080056;

    public static final int acco = 0x7f080057;

    public static final int accpet_btn = 0x7f080058;

    /**
     * indicators
     */
    public static final int active_dot = 0x7f080059;

    public static final int buttonshape_appcolor = 0x7f080064;

    public static final int buttonshape_border = 0x7f080065;

    public static final int buttonshape_border_black = 0x7f080066;

    public static final int buttonshape_border_blacks = 0x7f080067;

    public static final int buttonshape_curve_bg = 0x7f080068;

    public static final int buttonshape_oval_borders = 0x7f080069;

    public static final int buttonshape_purple = 0x7f08006a;

    public static final int buttonshape_submit_white = 0x7f08006b;

    public static final int cal = 0x7f08006c;

    public static final int cat_bg = 0x7f08006d;

    public static final int change_no_c = 0x7f08006e;

    public static final int circlewhatsapp = 0x7f08006f;

    public static final int close = 0x7f080070;

    public static final int clothes = 0x7f080071;

    public static final int document = 0x7f08008a;

    public static final int ecall = 0x7f08008b;

    public static final int edu = 0x7f08008c;

    public static final int educ = 0x7f08008d;

    public static final int epswd = 0x7f08008e;

    public static final int eye1 = 0x7f08008f;

    public static final int eye2 = 0x7f080090;

    public static final int file = 0x7f080091;

    public static final int food = 0x7f080092;

    public static final int googlepay = 0x7f080095;

    public static final int ic_back = 0x7f080096;

    public static final int ic_baseline_check_box_24 = 0x7f080097;

    public static final int ic_baseline_check_circle_24 = 0x7f080098;

    public static final int ic_baseline_circle_24 = 0x7f080099;

    public static final int ic_baseline_circle_8 = 0x7f08009a;

    public static final int ic_baseline_content_copy_24 = 0x7f08009b;

    public static final int ic_baseline_edit_24 = 0x7f08009c;

    public static final int ic_baseline_home_24 = 0x7f08009d;

    public static final int ic_baseline_logout_24 = 0x7f08009e;

    public static final int ic_baseline_menu_24 = 0x7f08009f;

    public static final int ic_baseline_notifications_24 = 0x7f0800a0;

    public static final int ic_baseline_photo_camera_24 = 0x7f0800a1;

    public static final int ic_dropdown = 0x7f0800a3;

    public static final int ic_launcher_background = 0x7f0800a5;

    public static final int ic_launcher_foreground = 0x7f0800a6;

    public static final int login_bg = 0x7f0800ab;

    public static final int login_bg_bg = 0x7f0800ac;

    public static final int login_bg_new = 0x7f0800ad;

    public static final int login_doll = 0x7f0800ae;

    public static final int logo = 0x7f0800af;

    public static final int logo_black = 0x7f0800b0;

    public static final int logo_trans = 0x7f0800b1;

    public static final int male = 0x7f0800b2;

    public static final int medicine = 0x7f0800bd;

    public static final int no_net = 0x7f0800c9;

    public static final int nodata = 0x7f0800ca;

    public static final int non_active_dot = 0x7f0800cb;

    public static final int pcourse = 0x7f0800d8;

    public static final int pdf = 0x7f0800d9;

    public static final int pdf_d = 0x7f0800da;

    public static final int pdf_e = 0x7f0800db;

    public static final int pending = 0x7f0800dc;

    public static final int progresslogo2 = 0x7f0800dd;

    public static final int scan = 0x7f0800de;

    public static final int shape_rounded_rectangle = 0x7f0800df;

    public static final int spinner_item = 0x7f0800e0;

    public static final int telephone = 0x7f0800e1;

    public static final int texture = 0x7f0800e4;

    public static final int textures = 0x7f0800e5;

    public static final int toastbackground = 0x7f0800e6;

    public static final int upi = 0x7f0800e9;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto_black = 0x7f090000;

    public static final int roboto_blackitalic = 0x7f090001;

    public static final int roboto_bold = 0x7f090002;

    public static final int roboto_bolditalic = 0x7f090003;

    public static final int roboto_italic = 0x7f090004;

    public static final int roboto_light = 0x7f090005;

    public static final int roboto_lightitalic = 0x7f090006;

    public static final int roboto_medium = 0x7f090007;

    public static final int roboto_mediumitalic = 0x7f090008;

    public static final int roboto_regular = 0x7f090009;

    public static final int roboto_thin = 0x7f09000a;

    public static final int roboto_thinitalic = 0x7f09000b;

    private font() {}
  }

  public static final class id {
    public static final int I_mock = 0x7f0a0005;

    public static final int R_Cat = 0x7f0a0008;

    public static final int SliderDots = 0x7f0a000e;

    public static final int abt_layout = 0x7f0a0011;

    public static final int anchored = 0x7f0a0053;

    public static final int back = 0x7f0a0060;

    public static final int bevel = 0x7f0a0066;

    public static final int bible_layout = 0x7f0a0067;

    public static final int btn_no = 0x7f0a006e;

    public static final int btn_proceed = 0x7f0a006f;

    public static final int btn_yes = 0x7f0a0070;

    public static final int butt = 0x7f0a0071;

    public static final int cbShowPwd = 0x7f0a0078;

    public static final int collapsed = 0x7f0a008d;

    public static final int contact_layout = 0x7f0a0090;

    public static final int donations_layout = 0x7f0a00b2;

    public static final int drawerPane = 0x7f0a00bb;

    public static final int drawer_layout = 0x7f0a00bc;

    public static final int e_aadhar_no = 0x7f0a00be;

    public static final int e_address = 0x7f0a00bf;

    public static final int e_baptisam_name = 0x7f0a00c0;

    public static final int e_caste = 0x7f0a00c1;

    public static final int e_cpassword = 0x7f0a00c2;

    public static final int e_desc = 0x7f0a00c3;

    public static final int e_education = 0x7f0a00c4;

    public static final int e_email = 0x7f0a00c5;

    public static final int e_email_id = 0x7f0a00c6;

    public static final int e_father_name = 0x7f0a00c7;

    public static final int e_father_phoneno = 0x7f0a00c8;

    public static final int e_first_name = 0x7f0a00c9;

    public static final int e_medium = 0x7f0a00ca;

    public static final int e_mob_ref = 0x7f0a00cb;

    public static final int e_mole = 0x7f0a00cc;

    public static final int e_mother_name = 0x7f0a00cd;

    public static final int e_mothertongue = 0x7f0a00ce;

    public static final int e_name = 0x7f0a00cf;

    public static final int e_name_desig = 0x7f0a00d0;

    public static final int e_nationality_name = 0x7f0a00d1;

    public static final int e_occupation = 0x7f0a00d2;

    public static final int e_password = 0x7f0a00d3;

    public static final int e_phone_no = 0x7f0a00d4;

    public static final int e_pincode = 0x7f0a00d5;

    public static final int e_re_enterpassword = 0x7f0a00d6;

    public static final int e_subj = 0x7f0a00d7;

    public static final int email_login_form = 0x7f0a00de;

    public static final int expanded = 0x7f0a00e6;

    public static final int fab_add = 0x7f0a00e8;

    public static final int fab_call = 0x7f0a00e9;

    public static final int fab_mic = 0x7f0a00ea;

    public static final int fill = 0x7f0a00ec;

    public static final int forgotPassword = 0x7f0a00f5;

    public static final int game_scrollView = 0x7f0a00f8;

    public static final int hidden = 0x7f0a0104;

    public static final int home_layout = 0x7f0a0108;

    public static final int i_cate_image = 0x7f0a010b;

    public static final int i_course_image = 0x7f0a010c;

    public static final int i_logo = 0x7f0a010d;

    public static final int idVideoView = 0x7f0a0111;

    public static final int image = 0x7f0a0115;

    public static final int imageView = 0x7f0a0116;

    public static final int img_aadhar = 0x7f0a0117;

    public static final int img_back = 0x7f0a0118;

    public static final int img_check = 0x7f0a0119;

    public static final int img_close = 0x7f0a011a;

    public static final int img_copy = 0x7f0a011b;

    public static final int img_copy1 = 0x7f0a011c;

    public static final int img_copy2 = 0x7f0a011d;

    public static final int img_e_check = 0x7f0a011e;

    public static final int img_edu = 0x7f0a011f;

    public static final int img_eye = 0x7f0a0120;

    public static final int img_eye1 = 0x7f0a0121;

    public static final int img_gpay = 0x7f0a0122;

    public static final int img_gpay1 = 0x7f0a0123;

    public static final int img_home = 0x7f0a0124;

    public static final int img_log = 0x7f0a0125;

    public static final int img_nodata = 0x7f0a0126;

    public static final int img_notifi = 0x7f0a0127;

    public static final int img_profile = 0x7f0a0128;

    public static final int img_proflogo = 0x7f0a0129;

    public static final int img_scan = 0x7f0a012a;

    public static final int img_templelogo = 0x7f0a012b;

    public static final int img_types = 0x7f0a012c;

    public static final int img_userimage = 0x7f0a012d;

    public static final int imgclose = 0x7f0a012e;

    public static final int imgdob = 0x7f0a012f;

    public static final int imgimg = 0x7f0a0130;

    public static final int imgimg1 = 0x7f0a0131;

    public static final int imglog = 0x7f0a0132;

    public static final int ivGallery = 0x7f0a013a;

    public static final int joining_layout = 0x7f0a02b3;

    public static final int l_bd = 0x7f0a013d;

    public static final int l_cd = 0x7f0a013e;

    public static final int l_sc = 0x7f0a013f;

    public static final int layout_root = 0x7f0a0142;

    public static final int left = 0x7f0a0143;

    public static final int left_drawer = 0x7f0a0145;

    public static final int linear_bg = 0x7f0a014b;

    public static final int linear_data = 0x7f0a014c;

    public static final int linear_editProfile = 0x7f0a014d;

    public static final int linear_id = 0x7f0a014e;

    public static final int linear_id_packag = 0x7f0a014f;

    public static final int linear_mail = 0x7f0a0150;

    public static final int linear_password = 0x7f0a0151;

    public static final int linear_reenter_password = 0x7f0a0152;

    public static final int linearname = 0x7f0a0153;

    public static final int list_category = 0x7f0a0155;

    public static final int list_certificates = 0x7f0a0156;

    public static final int list_documents = 0x7f0a0157;

    public static final int list_teachers = 0x7f0a0159;

    public static final int lmain = 0x7f0a015a;

    public static final int login_form = 0x7f0a015c;

    public static final int logo = 0x7f0a015d;

    public static final int logout_layout = 0x7f0a015e;

    public static final int lyt_call = 0x7f0a0160;

    public static final int lyt_mic = 0x7f0a0161;

    public static final int menu = 0x7f0a0179;

    public static final int message = 0x7f0a017a;

    public static final int miter = 0x7f0a017d;

    public static final int mobileNo1 = 0x7f0a017e;

    public static final int p_layout = 0x7f0a01b6;

    public static final int password1 = 0x7f0a01bd;

    public static final int post_banner = 0x7f0a01c6;

    public static final int post_description = 0x7f0a01c7;

    public static final int postdate = 0x7f0a01c8;

    public static final int pro_layout = 0x7f0a01c9;

    public static final int profile_layout = 0x7f0a01ca;

    public static final int progressBar1 = 0x7f0a01cb;

    public static final int progressbar = 0x7f0a01ce;

    public static final int purchased_layout = 0x7f0a01cf;

    public static final int r_ban = 0x7f0a01d0;

    public static final int r_headers = 0x7f0a01d1;

    public static final int radioGroup1 = 0x7f0a01d3;

    public static final int radio_female = 0x7f0a01d4;

    public static final int radio_male = 0x7f0a01d5;

    public static final int radio_others = 0x7f0a01d6;

    public static final int rbtm = 0x7f0a01d8;

    public static final int recycler_noti_sub_details = 0x7f0a01da;

    public static final int recycler_notificationdates = 0x7f0a01db;

    public static final int register = 0x7f0a01dc;

    public static final int right = 0x7f0a01de;

    public static final int round = 0x7f0a01e2;

    public static final int ruleRatingBar = 0x7f0a01e6;

    public static final int scrollView2 = 0x7f0a01f0;

    public static final int select_layout = 0x7f0a01fd;

    public static final int share_layout = 0x7f0a0200;

    public static final int social_webView = 0x7f0a0211;

    public static final int spinner_blood = 0x7f0a0215;

    public static final int spinner_marital = 0x7f0a0216;

    public static final int square = 0x7f0a021c;

    public static final int stroke = 0x7f0a022a;

    public static final int t_about = 0x7f0a022e;

    public static final int t_about_name = 0x7f0a022f;

    public static final int t_ac = 0x7f0a0230;

    public static final int t_acn = 0x7f0a0231;

    public static final int t_acno = 0x7f0a0232;

    public static final int t_age = 0x7f0a0233;

    public static final int t_bg = 0x7f0a0234;

    public static final int t_bg1 = 0x7f0a0235;

    public static final int t_br = 0x7f0a0236;

    public static final int t_brname = 0x7f0a0237;

    public static final int t_buynow = 0x7f0a0238;

    public static final int t_c_name = 0x7f0a0239;

    public static final int t_cate_name = 0x7f0a023a;

    public static final int t_conf_details = 0x7f0a023b;

    public static final int t_count_noti = 0x7f0a023c;

    public static final int t_course_details = 0x7f0a023d;

    public static final int t_course_name = 0x7f0a023e;

    public static final int t_course_type = 0x7f0a023f;

    public static final int t_courses_fees = 0x7f0a0240;

    public static final int t_courses_req = 0x7f0a0241;

    public static final int t_courses_validity = 0x7f0a0242;

    public static final int t_coursesfe = 0x7f0a0243;

    public static final int t_date = 0x7f0a0244;

    public static final int t_desc_edu = 0x7f0a0245;

    public static final int t_desig_name = 0x7f0a0246;

    public static final int t_dob = 0x7f0a0247;

    public static final int t_donate1 = 0x7f0a0248;

    public static final int t_donate2 = 0x7f0a0249;

    public static final int t_donate3 = 0x7f0a024a;

    public static final int t_donate4 = 0x7f0a024b;

    public static final int t_donate5 = 0x7f0a024c;

    public static final int t_email = 0x7f0a024d;

    public static final int t_gender = 0x7f0a024e;

    public static final int t_if = 0x7f0a024f;

    public static final int t_ifsc = 0x7f0a0250;

    public static final int t_login = 0x7f0a0251;

    public static final int t_mobile = 0x7f0a0252;

    public static final int t_name = 0x7f0a0253;

    public static final int t_no = 0x7f0a0254;

    public static final int t_notify_me_topic = 0x7f0a0255;

    public static final int t_pay_details = 0x7f0a0256;

    public static final int t_pay_details1 = 0x7f0a0257;

    public static final int t_pcourse = 0x7f0a0258;

    public static final int t_pubg = 0x7f0a0259;

    public static final int t_pubgs = 0x7f0a025a;

    public static final int t_register = 0x7f0a025b;

    public static final int t_req = 0x7f0a025c;

    public static final int t_status = 0x7f0a025d;

    public static final int t_submit = 0x7f0a025e;

    public static final int t_time = 0x7f0a025f;

    public static final int t_title_edu = 0x7f0a0260;

    public static final int t_validity = 0x7f0a0261;

    public static final int t_yes = 0x7f0a0262;

    public static final int text = 0x7f0a0275;

    public static final int text2 = 0x7f0a0276;

    public static final int textView1 = 0x7f0a027c;

    public static final int textView3 = 0x7f0a027d;

    public static final int textView5 = 0x7f0a027e;

    public static final int titl12 = 0x7f0a0289;

    public static final int title = 0x7f0a028a;

    public static final int toast_layout_root = 0x7f0a028d;

    public static final int top_layout1 = 0x7f0a0291;

    public static final int tryagain = 0x7f0a029b;

    public static final int tupi = 0x7f0a029c;

    public static final int tupi1 = 0x7f0a029d;

    public static final int txView = 0x7f0a029e;

    public static final int txt_dia = 0x7f0a029f;

    public static final int upload_t_aadhar = 0x7f0a02a4;

    public static final int upload_t_logo = 0x7f0a02a5;

    public static final int upload_user_logo = 0x7f0a02a6;

    public static final int viewPager = 0x7f0a02a9;

    public static final int webView = 0x7f0a02b2;

    private id() {}
  }

  public static final class layout {
    public static final int activity_aboutus = 0x7f0d001c;

    public static final int activity_application_form = 0x7f0d001d;

    public static final int activity_bible_read = 0x7f0d001e;

    public static final int activity_branches = 0x7f0d001f;

    public static final int activity_change_password = 0x7f0d0020;

    public static final int activity_confirmation = 0x7f0d0021;

    public static final int activity_contactus = 0x7f0d0022;

    public static final int activity_dashboard = 0x7f0d0023;

    public static final int activity_documents_read = 0x7f0d0024;

    public static final int activity_donations = 0x7f0d0025;

    public static final int activity_forgot_password = 0x7f0d0026;

    public static final int activity_instructions = 0x7f0d0027;

    public static final int activity_joining_letter = 0x7f0d0028;

    public static final int activity_login = 0x7f0d0029;

    public static final int activity_notifications = 0x7f0d002a;

    public static final int activity_payment_history = 0x7f0d002b;

    public static final int activity_pending_from_admin = 0x7f0d002c;

    public static final int activity_profile = 0x7f0d002d;

    public static final int activity_purchased_courses = 0x7f0d002e;

    public static final int activity_signup = 0x7f0d002f;

    public static final int activity_splash = 0x7f0d0030;

    public static final int activity_sub_category = 0x7f0d0031;

    public static final int activity_update_profile = 0x7f0d0032;

    public static final int activity_user_image = 0x7f0d0033;

    public static final int activity_webview = 0x7f0d0034;

    public static final int bottomsheet_payment = 0x7f0d0035;

    public static final int check_created_success = 0x7f0d0036;

    public static final int check_push = 0x7f0d0037;

    public static final int custom_certificate = 0x7f0d0038;

    public static final int custom_document = 0x7f0d003a;

    public static final int custom_main_category = 0x7f0d003b;

    public static final int custom_notifications = 0x7f0d003c;

    public static final int custom_notifications_date = 0x7f0d003d;

    public static final int custom_teachers = 0x7f0d003e;

    public static final int exitdialog = 0x7f0d004e;

    public static final int gv_item = 0x7f0d004f;

    public static final int impdialog = 0x7f0d0050;

    public static final int item_home_slider = 0x7f0d0051;

    public static final int mycustom_main_category = 0x7f0d007d;

    public static final int nointernet_dialog = 0x7f0d007e;

    public static final int popup_logout = 0x7f0d008e;

    public static final int progressdialog = 0x7f0d008f;

    public static final int slidemenu = 0x7f0d0093;

    public static final int toast = 0x7f0d00a4;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11001c;

    public static final int app_name1 = 0x7f11001d;

    public static final int enter_aadhar = 0x7f110038;

    public static final int enter_caste = 0x7f110039;

    public static final int enter_edu = 0x7f11003a;

    public static final int enter_email = 0x7f11003b;

    public static final int enter_fathername = 0x7f11003c;

    public static final int enter_fathernum = 0x7f11003d;

    public static final int enter_feed = 0x7f11003e;

    public static final int enter_fullname = 0x7f11003f;

    public static final int enter_medium = 0x7f110040;

    public static final int enter_mob_ref = 0x7f110041;

    public static final int enter_mobile = 0x7f110042;

    public static final int enter_mole = 0x7f110043;

    public static final int enter_mother = 0x7f110044;

    public static final int enter_mothername = 0x7f110045;

    public static final int enter_name_ref = 0x7f110046;

    public static final int enter_occu = 0x7f110047;

    public static final int enter_repassword = 0x7f110048;

    public static final int enter_subj = 0x7f110049;

    public static final int entercheck = 0x7f11004a;

    public static final int entercpassword = 0x7f11004b;

    public static final int enteremailormob = 0x7f11004c;

    public static final int enterpassword = 0x7f11004d;

    public static final int entervalidcpassword = 0x7f11004e;

    public static final int entervalidpassword = 0x7f11004f;

    public static final int nointernet = 0x7f110091;

    public static final int nointernettext = 0x7f110092;

    public static final int passwordnotmatched = 0x7f110094;

    public static final int pleaseenterpincode = 0x7f110099;

    public static final int pleaseentervalidpincode = 0x7f11009a;

    public static final int pleasewait = 0x7f11009b;

    public static final int register = 0x7f11009c;

    public static final int select_bloodgroup = 0x7f11009e;

    public static final int select_dob = 0x7f11009f;

    public static final int selectbloodg = 0x7f1100a0;

    public static final int selectgender = 0x7f1100a1;

    public static final int selectmarriage = 0x7f1100a2;

    public static final int tryagain = 0x7f1100a4;

    public static final int uploadadhar = 0x7f1100a5;

    public static final int uploadpayment = 0x7f1100a6;

    public static final int uploadprofile = 0x7f1100a7;

    private string() {}
  }

  public static final class style {
    public static final int EditTextHint = 0x7f1200e7;

    public static final int TextInputLayout = 0x7f12018b;

    public static final int TextLabel = 0x7f12018c;

    public static final int Theme_WordOfGod = 0x7f1201da;

    public static final int TransparentDialog = 0x7f12020c;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a ExpandableTextView.
     *
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@link #ExpandableTextView_animation_duration com.torvira:animation_duration}</td><td>animation duration</td></tr>
     * <tr><td>{@link #ExpandableTextView_trimLength com.torvira:trimLength}</td><td>trim length before adding ellipsis</td></tr>
     * </table>
     * @see #ExpandableTextView_animation_duration
     * @see #ExpandableTextView_trimLength
     */
    public static final int[] ExpandableTextView = {
      0x7f040036, 0x7f040400
    };
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#animation_duration}
     * attribute's value can be found in the {@link #ExpandableTextView} array.
     *
     * @attr name com.torvira:animation_duration
     */
    public static final int ExpandableTextView_animation_duration = 0;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#trimLength}
     * attribute's value can be found in the {@link #ExpandableTextView} array.
     *
     * @attr name com.torvira:trimLength
     */
    public static final int ExpandableTextView_trimLength = 1;
    /**
     * Attributes that can be used with a ShaderImageView.
     *
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@link #ShaderImageView_siArrowPosition com.torvira:siArrowPosition}</td><td>siArrowPosition</td></tr>
     * <tr><td>{@link #ShaderImageView_siBorderAlpha com.torvira:siBorderAlpha}</td><td>siBorderAlpha</td></tr>
     * <tr><td>{@link #ShaderImageView_siBorderColor com.torvira:siBorderColor}</td><td>siBorderColor</td></tr>
     * <tr><td>{@link #ShaderImageView_siBorderType com.torvira:siBorderType}</td><td>siBorderType</td></tr>
     * <tr><td>{@link #ShaderImageView_siBorderWidth com.torvira:siBorderWidth}</td><td>siBorderWidth</td></tr>
     * <tr><td>{@link #ShaderImageView_siForeground com.torvira:siForeground}</td><td>siForeground</td></tr>
     * <tr><td>{@link #ShaderImageView_siRadius com.torvira:siRadius}</td><td>siRadius</td></tr>
     * <tr><td>{@link #ShaderImageView_siShape com.torvira:siShape}</td><td>siShape</td></tr>
     * <tr><td>{@link #ShaderImageView_siSquare com.torvira:siSquare}</td><td>siSquare</td></tr>
     * <tr><td>{@link #ShaderImageView_siStrokeCap com.torvira:siStrokeCap}</td><td>siStrokeCap</td></tr>
     * <tr><td>{@link #ShaderImageView_siStrokeJoin com.torvira:siStrokeJoin}</td><td>siStrokeJoin</td></tr>
     * <tr><td>{@link #ShaderImageView_siStrokeMiter com.torvira:siStrokeMiter}</td><td>siStrokeMiter</td></tr>
     * <tr><td>{@link #ShaderImageView_siTriangleHeight com.torvira:siTriangleHeight}</td><td>siTriangleHeight</td></tr>
     * </table>
     * @see #ShaderImageView_siArrowPosition
     * @see #ShaderImageView_siBorderAlpha
     * @see #ShaderImageView_siBorderColor
     * @see #ShaderImageView_siBorderType
     * @see #ShaderImageView_siBorderWidth
     * @see #ShaderImageView_siForeground
     * @see #ShaderImageView_siRadius
     * @see #ShaderImageView_siShape
     * @see #ShaderImageView_siSquare
     * @see #ShaderImageView_siStrokeCap
     * @see #ShaderImageView_siStrokeJoin
     * @see #ShaderImageView_siStrokeMiter
     * @see #ShaderImageView_siTriangleHeight
     */
    public static final int[] ShaderImageView = {
      0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334,
      0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338,
      0x7f040339, 0x7f04033a, 0x7f04033b, 0x7f04033c,
      0x7f04033d
    };
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siArrowPosition}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siArrowPosition
     */
    public static final int ShaderImageView_siArrowPosition = 0;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siBorderAlpha}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siBorderAlpha
     */
    public static final int ShaderImageView_siBorderAlpha = 1;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siBorderColor}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siBorderColor
     */
    public static final int ShaderImageView_siBorderColor = 2;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siBorderType}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siBorderType
     */
    public static final int ShaderImageView_siBorderType = 3;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siBorderWidth}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siBorderWidth
     */
    public static final int ShaderImageView_siBorderWidth = 4;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siForeground}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siForeground
     */
    public static final int ShaderImageView_siForeground = 5;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siRadius}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siRadius
     */
    public static final int ShaderImageView_siRadius = 6;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siShape}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siShape
     */
    public static final int ShaderImageView_siShape = 7;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siSquare}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siSquare
     */
    public static final int ShaderImageView_siSquare = 8;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siStrokeCap}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siStrokeCap
     */
    public static final int ShaderImageView_siStrokeCap = 9;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siStrokeJoin}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siStrokeJoin
     */
    public static final int ShaderImageView_siStrokeJoin = 10;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siStrokeMiter}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siStrokeMiter
     */
    public static final int ShaderImageView_siStrokeMiter = 11;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#siTriangleHeight}
     * attribute's value can be found in the {@link #ShaderImageView} array.
     *
     * @attr name com.torvira:siTriangleHeight
     */
    public static final int ShaderImageView_siTriangleHeight = 12;
    /**
     * Attributes that can be used with a SlidingUpPanelLayout.
     *
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoAnchorPoint com.torvira:umanoAnchorPoint}</td><td>Starting value for the anchor point.</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoClipPanel com.torvira:umanoClipPanel}</td><td>Whether or not to clip the sliding panel at the anchor point</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoDragView com.torvira:umanoDragView}</td><td>ID for the view that we want to drag</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoFadeColor com.torvira:umanoFadeColor}</td><td>Alpha to put on top of the fade view.</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoFlingVelocity com.torvira:umanoFlingVelocity}</td><td>Minimum velocity that will be detected as a fling</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoInitialState com.torvira:umanoInitialState}</td><td>The initial state of the panel</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoOverlay com.torvira:umanoOverlay}</td><td>Set true if the panel has a transparent background</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoPanelHeight com.torvira:umanoPanelHeight}</td><td>The size of the panel when the panel is collapsed</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoParallaxOffset com.torvira:umanoParallaxOffset}</td><td>Y axis parallax offset of the main content when the panel is expanded / collapsed.</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoScrollInterpolator com.torvira:umanoScrollInterpolator}</td><td>A resource ID (usually R.interpolator.<ID>) referring to a optional Interpolator to apply
     * to the scroll animation.</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoScrollableView com.torvira:umanoScrollableView}</td><td>Optional ID of a view inside the dragView that can be scrolled independently</td></tr>
     * <tr><td>{@link #SlidingUpPanelLayout_umanoShadowHeight com.torvira:umanoShadowHeight}</td><td>Height of the shadow in pixels when the banner is expanded</td></tr>
     * </table>
     * @see #SlidingUpPanelLayout_umanoAnchorPoint
     * @see #SlidingUpPanelLayout_umanoClipPanel
     * @see #SlidingUpPanelLayout_umanoDragView
     * @see #SlidingUpPanelLayout_umanoFadeColor
     * @see #SlidingUpPanelLayout_umanoFlingVelocity
     * @see #SlidingUpPanelLayout_umanoInitialState
     * @see #SlidingUpPanelLayout_umanoOverlay
     * @see #SlidingUpPanelLayout_umanoPanelHeight
     * @see #SlidingUpPanelLayout_umanoParallaxOffset
     * @see #SlidingUpPanelLayout_umanoScrollInterpolator
     * @see #SlidingUpPanelLayout_umanoScrollableView
     * @see #SlidingUpPanelLayout_umanoShadowHeight
     */
    public static final int[] SlidingUpPanelLayout = {
      0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405,
      0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409,
      0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d
    };
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoAnchorPoint}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoAnchorPoint
     */
    public static final int SlidingUpPanelLayout_umanoAnchorPoint = 0;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoClipPanel}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoClipPanel
     */
    public static final int SlidingUpPanelLayout_umanoClipPanel = 1;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoDragView}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoDragView
     */
    public static final int SlidingUpPanelLayout_umanoDragView = 2;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoFadeColor}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoFadeColor
     */
    public static final int SlidingUpPanelLayout_umanoFadeColor = 3;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoFlingVelocity}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoFlingVelocity
     */
    public static final int SlidingUpPanelLayout_umanoFlingVelocity = 4;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoInitialState}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoInitialState
     */
    public static final int SlidingUpPanelLayout_umanoInitialState = 5;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoOverlay}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoOverlay
     */
    public static final int SlidingUpPanelLayout_umanoOverlay = 6;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoPanelHeight}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoPanelHeight
     */
    public static final int SlidingUpPanelLayout_umanoPanelHeight = 7;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoParallaxOffset}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoParallaxOffset
     */
    public static final int SlidingUpPanelLayout_umanoParallaxOffset = 8;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoScrollInterpolator}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoScrollInterpolator
     */
    public static final int SlidingUpPanelLayout_umanoScrollInterpolator = 9;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoScrollableView}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoScrollableView
     */
    public static final int SlidingUpPanelLayout_umanoScrollableView = 10;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#umanoShadowHeight}
     * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
     *
     * @attr name com.torvira:umanoShadowHeight
     */
    public static final int SlidingUpPanelLayout_umanoShadowHeight = 11;
    /**
     * Attributes that can be used with a YouTubePlayerSeekBar.
     *
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@link #YouTubePlayerSeekBar_color com.torvira:color}</td><td>Color</td></tr>
     * <tr><td>{@link #YouTubePlayerSeekBar_fontSize com.torvira:fontSize}</td><td>Font size</td></tr>
     * </table>
     * @see #YouTubePlayerSeekBar_color
     * @see #YouTubePlayerSeekBar_fontSize
     */
    public static final int[] YouTubePlayerSeekBar = {
      0x7f0400d7, 0x7f0401a2
    };
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#color}
     * attribute's value can be found in the {@link #YouTubePlayerSeekBar} array.
     *
     * @attr name com.torvira:color
     */
    public static final int YouTubePlayerSeekBar_color = 0;
    /**
     * <p>This symbol is the offset where the {@link com.torvira.R.attr#fontSize}
     * attribute's value can be found in the {@link #YouTubePlayerSeekBar} array.
     *
     * @attr name com.torvira:fontSize
     */
    public static final int YouTubePlayerSeekBar_fontSize = 1;
    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    private xml() {}
  }
}
