/*
 * Holds 1243 public static final int constants and nothing else: no methods, no instance state and
 * no value computed at run time. Their values run without a gap from 2131361792 to 2131363034,
 * each field exactly one above the field declared before it. The declaration order sorts names by
 * character code, so uppercase-initial names come first, then the single underscore-initial name,
 * then the lowercase ones. Other code reads a field by name. Because each field is a constant
 * initialized from a literal, its number is copied into any class that reads it when that class is
 * compiled.
 */
package com.brarotia;

/**
 * Being final, the class cannot be extended, and since it holds only static fields there is
 * nothing to override anyway. Code in any package can reach these fields as R$id.name because the
 * class and every field are public. The dollar sign is an ordinary Java identifier character here,
 * so R$id is one simple class name in package com.brarotia rather than a member lookup.
 */
public final class R$id {
  /**
   * This private no-argument constructor is the class's only constructor, so no other class can
   * create an instance, and no subclass could call it either. An instance would carry no state in
   * any case: every field is static, so a read such as R$id.ALT goes straight to the class.
   */
  private R$id() {
  }

  /**
   * First and lowest value in the table. A field's zero-based position in declaration order equals
   * its value minus this one. For example, carryVelocity holds 2131362000, which is 208 above
   * 2131361792, so it is the field at index 208; left_center at 2131362292 sits at index 500. The
   * class keeps no map from number back to name, so a bare number seen at run time is matched to a
   * field by that subtraction and a count through the sorted names.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * Both (2131361799) and the lowercase both (2131361952) are separate constants 153 apart,
   * because Java names are case-sensitive. Typing one in place of the other still compiles and
   * silently yields the other number, so code that compares an incoming value against one of them
   * must use exactly the intended spelling. The same uppercase and lowercase pairing recurs below
   * for End, None, Percent, Scale, Square, Start and Text.
   */
  public static final int Both = 2131361799;

  public static final int Butt = 2131361800;

  public static final int CCW = 2131361801;

  public static final int CTRL = 2131361802;

  public static final int CW = 2131361803;

  public static final int ChasingDots = 2131361804;

  public static final int Circle = 2131361805;

  public static final int CubeGrid = 2131361806;

  public static final int DoubleBounce = 2131361807;

  /**
   * End is 2131361808, while end, far into the lowercase block, is 2131362133. The gap of 325
   * comes only from where each name falls in character-code order, since uppercase E (69) sorts
   * below every lowercase letter. Neither value is derived from the other, so arithmetic between
   * the two carries no meaning.
   */
  public static final int End = 2131361808;

  public static final int FUNCTION = 2131361809;

  public static final int FadingCircle = 2131361810;

  public static final int FixedBehind = 2131361811;

  public static final int FixedFront = 2131361812;

  public static final int FoldingCube = 2131361813;

  public static final int META = 2131361814;

  public static final int MatchLayout = 2131361815;

  public static final int MultiplePulse = 2131361816;

  public static final int MultiplePulseRing = 2131361817;

  public static final int NO_DEBUG = 2131361818;

  /**
   * None holds 2131361819 and the lowercase none holds 2131362449, which is 630 higher. Both are
   * compile-time constants with distinct values, so both can appear as case labels in the same
   * switch statement without a duplicate-label error. That holds for any pair in this class,
   * because no two fields share a number, and a given value matches at most one label.
   */
  public static final int None = 2131361819;

  /**
   * Neighbouring values here differ by exactly one, for example None 2131361819 and Percent
   * 2131361820. Placing a new name in this position while keeping the run gapless would therefore
   * raise Percent and every field after it by one. A class compiled earlier would keep the old
   * numbers copied into it, so it would then disagree with this table until it was compiled again.
   * The lowercase twin, percent, is 2131362480.
   */
  public static final int Percent = 2131361820;

  public static final int Pulse = 2131361821;

  public static final int PulseRing = 2131361822;

  public static final int RotatingCircle = 2131361823;

  public static final int RotatingPlane = 2131361824;

  public static final int Round = 2131361825;

  public static final int SHIFT = 2131361826;

  public static final int SHOW_ALL = 2131361827;

  public static final int SHOW_PATH = 2131361828;

  public static final int SHOW_PROGRESS = 2131361829;

  public static final int SYM = 2131361830;

  /**
   * Scale and Square (2131361831 and 2131361832) are adjacent because, after the shared S, c (99)
   * sorts below q (113). Their lowercase counterparts scale (2131362558) and square (2131362623)
   * are 65 apart, because many lowercase names beginning with s, such as the scroll and search
   * names, sort between them.
   */
  public static final int Scale = 2131361831;

  public static final int Square = 2131361832;

  /**
   * Start (2131361833) comes before TOP_END because S (83) is below T (84). Its lowercase partner
   * start is 2131362634. The names startHorizontal, startToEnd, startVertical and start_text
   * follow start in that order because H, T and V all have lower codes than the underscore (95).
   */
  public static final int Start = 2131361833;

  public static final int TOP_END = 2131361834;

  public static final int TOP_START = 2131361835;

  /**
   * Text sits between TOP_START and ThreeBounce. The O (79) in TOP_START is below the e (101) in
   * Text, and e is below the h (104) in ThreeBounce. This shows the comparison runs one character
   * at a time rather than by word or length. Its lowercase twin text is 2131362683.
   */
  public static final int Text = 2131361836;

  public static final int ThreeBounce = 2131361837;

  public static final int Translate = 2131361838;

  public static final int Value = 2131361839;

  public static final int WanderingCubes = 2131361840;

  /**
   * Wave (2131361841) is the last name that starts with an uppercase letter; the 50 fields from
   * ALT through here take indices 0 to 49. Every later field starts with an underscore or a
   * lowercase letter, and both have higher character codes than any uppercase letter.
   */
  public static final int Wave = 2131361841;

  /**
   * The name _ll_temp (2131361842) falls between Wave and accelerate because the underscore's code
   * (95) lies between uppercase Z (90) and lowercase a (97). A Java identifier may begin with an
   * underscore, so the name compiles as written, and it is the only name in the class with that
   * first character.
   */
  public static final int _ll_temp = 2131361842;

  public static final int accelerate = 2131361843;

  public static final int accessibility_action_clickable_span = 2131361844;

  /**
   * The accessibility_custom_action_ run holds 32 consecutive values, 2131361845 through
   * 2131361876, but its suffixes are ordered as text, not as numbers: _0, _1, _10 to _19, _2, _20
   * to _29, _3, _30, _31, then _4 to _9. The value for suffix n therefore cannot be computed as
   * the value for _0 plus n. For instance, _10 is 2131361847, only 2 above _0, while _2 is
   * 2131361857, 12 above it.
   */
  public static final int accessibility_custom_action_0 = 2131361845;

  public static final int accessibility_custom_action_1 = 2131361846;

  public static final int accessibility_custom_action_10 = 2131361847;

  public static final int accessibility_custom_action_11 = 2131361848;

  public static final int accessibility_custom_action_12 = 2131361849;

  public static final int accessibility_custom_action_13 = 2131361850;

  public static final int accessibility_custom_action_14 = 2131361851;

  public static final int accessibility_custom_action_15 = 2131361852;

  public static final int accessibility_custom_action_16 = 2131361853;

  public static final int accessibility_custom_action_17 = 2131361854;

  public static final int accessibility_custom_action_18 = 2131361855;

  public static final int accessibility_custom_action_19 = 2131361856;

  /**
   * Suffix _2 comes only after the ten names _10 to _19, because the first differing character is
   * '1' (49) against '2' (50). Code that loops over suffixes 0 to 31 must look each field up by
   * name rather than add the loop counter to a base value. Adding would give 2131361847 for n = 2,
   * which is the number of _10.
   */
  public static final int accessibility_custom_action_2 = 2131361857;

  public static final int accessibility_custom_action_20 = 2131361858;

  public static final int accessibility_custom_action_21 = 2131361859;

  public static final int accessibility_custom_action_22 = 2131361860;

  public static final int accessibility_custom_action_23 = 2131361861;

  public static final int accessibility_custom_action_24 = 2131361862;

  public static final int accessibility_custom_action_25 = 2131361863;

  public static final int accessibility_custom_action_26 = 2131361864;

  public static final int accessibility_custom_action_27 = 2131361865;

  public static final int accessibility_custom_action_28 = 2131361866;

  public static final int accessibility_custom_action_29 = 2131361867;

  public static final int accessibility_custom_action_3 = 2131361868;

  public static final int accessibility_custom_action_30 = 2131361869;

  /**
   * Suffix _31 (2131361870) is the highest suffix but not the last field of the run. The names _4
   * through _9 follow it, because the character right after the underscore is compared first and
   * '4' is above '3'.
   */
  public static final int accessibility_custom_action_31 = 2131361870;

  public static final int accessibility_custom_action_4 = 2131361871;

  public static final int accessibility_custom_action_5 = 2131361872;

  public static final int accessibility_custom_action_6 = 2131361873;

  public static final int accessibility_custom_action_7 = 2131361874;

  public static final int accessibility_custom_action_8 = 2131361875;

  /**
   * Suffix _9 (2131361876) closes the run. It is 31 above _0, which confirms 32 entries with
   * neither a gap nor a repeat, and the next value, 2131361877, belongs to action0.
   */
  public static final int accessibility_custom_action_9 = 2131361876;

  /**
   * The names action0, actionDown, actionDownUp and actionUp (2131361877 to 2131361880) precede
   * action_bar because the digit 0 (48) and uppercase D and U (68 and 85) all have lower codes
   * than the underscore (95). Within that group, actionDown comes before actionDownUp because a
   * name that is a prefix of another sorts first.
   */
  public static final int action0 = 2131361877;

  public static final int actionDown = 2131361878;

  public static final int actionDownUp = 2131361879;

  public static final int actionUp = 2131361880;

  public static final int action_bar = 2131361881;

  public static final int action_bar_activity_content = 2131361882;

  public static final int action_bar_container = 2131361883;

  public static final int action_bar_root = 2131361884;

  public static final int action_bar_spinner = 2131361885;

  public static final int action_bar_subtitle = 2131361886;

  public static final int action_bar_title = 2131361887;

  public static final int action_container = 2131361888;

  public static final int action_context_bar = 2131361889;

  public static final int action_divider = 2131361890;

  public static final int action_image = 2131361891;

  public static final int action_menu_divider = 2131361892;

  public static final int action_menu_presenter = 2131361893;

  public static final int action_mode_bar = 2131361894;

  public static final int action_mode_bar_stub = 2131361895;

  public static final int action_mode_close_button = 2131361896;

  public static final int action_text = 2131361897;

  /**
   * The names actionbar (2131361898) and action_bar (2131361881) differ only by the underscore,
   * yet they are 17 apart. The underscore (95) sorts below lowercase b (98), so the whole action_
   * group, from action_bar to action_text, lies between them. The two are unrelated values, so one
   * cannot stand in for the other in a lookup.
   */
  public static final int actionbar = 2131361898;

  public static final int actions = 2131361899;

  public static final int activity_chooser_view_content = 2131361900;

  public static final int ad_background_image_view = 2131361901;

  public static final int ad_container = 2131361902;

  public static final int ad_full_id = 2131361903;

  public static final int ad_image_view = 2131361904;

  public static final int ad_in_progress_label = 2131361905;

  public static final int ad_label = 2131361906;

  public static final int ad_skip_button = 2131361907;

  public static final int ad_skip_text = 2131361908;

  public static final int ad_small_id = 2131361909;

  public static final int ad_time = 2131361910;

  public static final int add = 2131361911;

  public static final int adjust_height = 2131361912;

  public static final int adjust_width = 2131361913;

  public static final int advancedWebView = 2131361914;

  public static final int alertTitle = 2131361915;

  public static final int aligned = 2131361916;

  public static final int all = 2131361917;

  public static final int allStates = 2131361918;

  public static final int alphaSlideBar = 2131361919;

  public static final int alphaSlideBarFrame = 2131361920;

  public static final int always = 2131361921;

  public static final int animateToEnd = 2131361922;

  public static final int animateToStart = 2131361923;

  public static final int antiClockwise = 2131361924;

  public static final int anticipate = 2131361925;

  public static final int appBarView = 2131361926;

  public static final int app_video_brightness = 2131361927;

  public static final int app_video_brightness_box = 2131361928;

  public static final int app_video_brightness_icon = 2131361929;

  public static final int arc = 2131361930;

  public static final int asConfigured = 2131361931;

  public static final int async = 2131361932;

  public static final int attachPopupContainer = 2131361933;

  public static final int audio_list_view = 2131361934;

  public static final int authV2 = 2131361935;

  public static final int auto = 2131361936;

  public static final int autoComplete = 2131361937;

  public static final int autoCompleteToEnd = 2131361938;

  public static final int autoCompleteToStart = 2131361939;

  public static final int back = 2131361940;

  public static final int back_tiny = 2131361941;

  public static final int background_image_view = 2131361942;

  public static final int background_place_holder_image_view = 2131361943;

  public static final int barrier = 2131361944;

  public static final int baseline = 2131361945;

  public static final int beginOnFirstDraw = 2131361946;

  public static final int beginning = 2131361947;

  public static final int bestChoice = 2131361948;

  public static final int bl_tr = 2131361949;

  public static final int blocking = 2131361950;

  public static final int blurred_background_image_view = 2131361951;

  public static final int both = 2131361952;

  public static final int both_month_week_view = 2131361953;

  public static final int bottom = 2131361954;

  public static final int bottomPopupContainer = 2131361955;

  public static final int bottom_line = 2131361956;

  public static final int bottom_nar_bar = 2131361957;

  public static final int bottom_progressbar = 2131361958;

  public static final int bottom_to_top = 2131361959;

  public static final int bottom_top = 2131361960;

  public static final int bounce = 2131361961;

  public static final int bounceBoth = 2131361962;

  public static final int bounceEnd = 2131361963;

  public static final int bounceStart = 2131361964;

  public static final int br_tl = 2131361965;

  public static final int brightnessSlideBar = 2131361966;

  public static final int brightnessSlideBarFrame = 2131361967;

  public static final int btnCheck = 2131361968;

  public static final int btnOk = 2131361969;

  public static final int btn_cancel = 2131361970;

  public static final int btn_commit = 2131361971;

  public static final int bubble = 2131361972;

  public static final int bubbleContainer = 2131361973;

  public static final int button = 2131361974;

  public static final int buttonPanel = 2131361975;

  /**
   * In the run button_0 through button_3 (2131361976 to 2131361979), numeric and text order agree
   * because each suffix is a single digit. Only within this run does button_n equal 2131361976
   * plus n, for n from 0 to 3. The name button_play_pause_toggle follows at 2131361980 because p
   * (112) is above every digit.
   */
  public static final int button_0 = 2131361976;

  public static final int button_1 = 2131361977;

  public static final int button_2 = 2131361978;

  public static final int button_3 = 2131361979;

  public static final int button_play_pause_toggle = 2131361980;

  /**
   * The name cCenterBaseLineId opens a group of thirteen names whose second character is
   * uppercase, holding 2131361981 to 2131361993. They all come before cache_measures because any
   * uppercase letter is below lowercase a. Inside the group the order runs cCenter, cChart, cLeft,
   * cRight, decided first by the letter after the c and then by the characters that follow.
   */
  public static final int cCenterBaseLineId = 2131361981;

  public static final int cCenterBottomTextId = 2131361982;

  public static final int cCenterTextId = 2131361983;

  public static final int cCenterTopTextId = 2131361984;

  public static final int cChartEfficiencyView = 2131361985;

  public static final int cLeftBottomTextId = 2131361986;

  public static final int cLeftImageViewId = 2131361987;

  public static final int cLeftTextId = 2131361988;

  public static final int cLeftTopTextId = 2131361989;

  public static final int cRightBottomTextId = 2131361990;

  public static final int cRightImageViewId = 2131361991;

  public static final int cRightTextId = 2131361992;

  public static final int cRightTopTextId = 2131361993;

  public static final int cache_measures = 2131361994;

  public static final int calendarLayout = 2131361995;

  public static final int calendarView = 2131361996;

  public static final int callMeasure = 2131361997;

  public static final int cancel_action = 2131361998;

  public static final int cancel_button = 2131361999;

  public static final int carryVelocity = 2131362000;

  public static final int cast_button_type_closed_caption = 2131362001;

  public static final int cast_button_type_custom = 2131362002;

  public static final int cast_button_type_empty = 2131362003;

  public static final int cast_button_type_forward_30_seconds = 2131362004;

  public static final int cast_button_type_mute_toggle = 2131362005;

  public static final int cast_button_type_play_pause_toggle = 2131362006;

  public static final int cast_button_type_rewind_30_seconds = 2131362007;

  public static final int cast_button_type_skip_next = 2131362008;

  public static final int cast_button_type_skip_previous = 2131362009;

  public static final int cast_device_chooser_learn_more = 2131362010;

  public static final int cast_device_chooser_list = 2131362011;

  public static final int cast_device_chooser_progress_bar = 2131362012;

  public static final int cast_device_chooser_search_status = 2131362013;

  public static final int cast_device_chooser_searching = 2131362014;

  public static final int cast_device_chooser_title = 2131362015;

  public static final int cast_device_chooser_wifi_warning = 2131362016;

  public static final int cast_device_chooser_wifi_warning_description = 2131362017;

  public static final int cast_device_chooser_zero_devices = 2131362018;

  public static final int cast_device_chooser_zero_devices_status = 2131362019;

  public static final int cast_featurehighlight_help_text_body_view = 2131362020;

  public static final int cast_featurehighlight_help_text_header_view = 2131362021;

  public static final int cast_featurehighlight_view = 2131362022;

  public static final int cast_notification_id = 2131362023;

  public static final int cast_seek_bar = 2131362024;

  public static final int cb_original = 2131362025;

  public static final int center = 2131362026;

  public static final int centerPopupContainer = 2131362027;

  public static final int center_horizontal = 2131362028;

  public static final int center_vertical = 2131362029;

  public static final int chain = 2131362030;

  public static final int chain2 = 2131362031;

  public static final int chains = 2131362032;

  public static final int check_view = 2131362033;

  public static final int checkbox = 2131362034;

  public static final int checked = 2131362035;

  /**
   * The name chip (2131362036) comes before chip1, chip2 and chip3 (2131362037 to 2131362039)
   * because a name that is a prefix of another sorts first. The name chip_group (2131362040)
   * follows the digit names because the underscore's code is above the digits. For n from 1 to 3,
   * chip plus n gives the value of the name ending in that digit.
   */
  public static final int chip = 2131362036;

  public static final int chip1 = 2131362037;

  public static final int chip2 = 2131362038;

  public static final int chip3 = 2131362039;

  public static final int chip_group = 2131362040;

  public static final int chronometer = 2131362041;

  public static final int circleImageView = 2131362042;

  public static final int circleProgressHint = 2131362043;

  public static final int circleProgressText = 2131362044;

  public static final int circleProgressView = 2131362045;

  public static final int circle_center = 2131362046;

  public static final int clear_text = 2131362047;

  public static final int clip_horizontal = 2131362048;

  public static final int clip_vertical = 2131362049;

  public static final int clockwise = 2131362050;

  public static final int closest = 2131362051;

  public static final int collapseActionView = 2131362052;

  public static final int colorPickerView = 2131362053;

  public static final int colorPickerViewFrame = 2131362054;

  public static final int colorView = 2131362055;

  public static final int colorsCustomColor = 2131362056;

  public static final int colorsRecycleView = 2131362057;

  public static final int column = 2131362058;

  public static final int column_reverse = 2131362059;

  /**
   * The names commonAppbar (2131362060) and common_appbar (2131362061) hold adjacent values, and
   * their spellings differ only in an uppercase A versus an underscore followed by lowercase a.
   * Uppercase A (65) sorts below the underscore (95), which fixes their order. Because they are
   * one apart, an off-by-one slip in code that stores or compares these ids lands on the other
   * name instead of failing.
   */
  public static final int commonAppbar = 2131362060;

  public static final int common_appbar = 2131362061;

  public static final int common_layout = 2131362062;

  public static final int confirm_button = 2131362063;

  public static final int constraint = 2131362064;

  public static final int container = 2131362065;

  public static final int container_all = 2131362066;

  public static final int container_current = 2131362067;

  public static final int content = 2131362068;

  public static final int contentPanel = 2131362069;

  public static final int content_layout = 2131362070;

  public static final int contiguous = 2131362071;

  public static final int continuousVelocity = 2131362072;

  public static final int controllers = 2131362073;

  public static final int coordinator = 2131362074;

  public static final int cos = 2131362075;

  public static final int counterclockwise = 2131362076;

  public static final int current = 2131362077;

  public static final int currentState = 2131362078;

  public static final int custom = 2131362079;

  public static final int customPanel = 2131362080;

  public static final int cut = 2131362081;

  public static final int dark = 2131362082;

  public static final int date_picker_actions = 2131362083;

  public static final int datumAuto = 2131362084;

  public static final int datumHeight = 2131362085;

  public static final int datumWidth = 2131362086;

  public static final int decelerate = 2131362087;

  public static final int decelerateAndComplete = 2131362088;

  public static final int decor_content_parent = 2131362089;

  public static final int default_activity_button = 2131362090;

  public static final int default_mode = 2131362091;

  public static final int deltaRelative = 2131362092;

  public static final int dependency_ordering = 2131362093;

  public static final int design_bottom_sheet = 2131362094;

  public static final int design_menu_item_action_area = 2131362095;

  public static final int design_menu_item_action_area_stub = 2131362096;

  public static final int design_menu_item_text = 2131362097;

  public static final int design_navigation_view = 2131362098;

  public static final int dialog_button = 2131362099;

  public static final int dialog_modal_cancel = 2131362100;

  public static final int dialog_modal_ok = 2131362101;

  public static final int dialog_modal_title = 2131362102;

  public static final int dimensions = 2131362103;

  public static final int direct = 2131362104;

  public static final int disableHome = 2131362105;

  public static final int disableIntraAutoTransition = 2131362106;

  public static final int disablePostScroll = 2131362107;

  public static final int disableScroll = 2131362108;

  public static final int disabled = 2131362109;

  public static final int disjoint = 2131362110;

  public static final int done_button = 2131362111;

  public static final int dragAnticlockwise = 2131362112;

  public static final int dragClockwise = 2131362113;

  public static final int dragDown = 2131362114;

  public static final int dragEnd = 2131362115;

  public static final int dragLeft = 2131362116;

  public static final int dragRight = 2131362117;

  public static final int dragStart = 2131362118;

  public static final int dragUp = 2131362119;

  public static final int drawerContentContainer = 2131362120;

  public static final int drawerLayout = 2131362121;

  public static final int dropdown_menu = 2131362122;

  public static final int duration_image_tip = 2131362123;

  public static final int duration_progressbar = 2131362124;

  public static final int easeIn = 2131362125;

  public static final int easeInOut = 2131362126;

  public static final int easeOut = 2131362127;

  public static final int east = 2131362128;

  public static final int edit_query = 2131362129;

  public static final int edittext = 2131362130;

  public static final int efficiency_rv = 2131362131;

  public static final int elastic = 2131362132;

  public static final int end = 2131362133;

  public static final int endToStart = 2131362134;

  public static final int end_padder = 2131362135;

  public static final int end_text = 2131362136;

  public static final int end_text_container = 2131362137;

  public static final int enterAlways = 2131362138;

  public static final int enterAlwaysCollapsed = 2131362139;

  public static final int et_input = 2131362140;

  public static final int exitUntilCollapsed = 2131362141;

  public static final int exo_ad_overlay = 2131362142;

  public static final int exo_artwork = 2131362143;

  public static final int exo_audio_track = 2131362144;

  public static final int exo_basic_controls = 2131362145;

  public static final int exo_bottom_bar = 2131362146;

  public static final int exo_buffering = 2131362147;

  public static final int exo_center_controls = 2131362148;

  public static final int exo_check = 2131362149;

  public static final int exo_content_frame = 2131362150;

  public static final int exo_controller = 2131362151;

  public static final int exo_controller_placeholder = 2131362152;

  public static final int exo_controls_background = 2131362153;

  public static final int exo_duration = 2131362154;

  public static final int exo_error_message = 2131362155;

  public static final int exo_extra_controls = 2131362156;

  public static final int exo_extra_controls_scroll_view = 2131362157;

  public static final int exo_ffwd = 2131362158;

  public static final int exo_ffwd_with_amount = 2131362159;

  public static final int exo_fullscreen = 2131362160;

  public static final int exo_icon = 2131362161;

  public static final int exo_image = 2131362162;

  public static final int exo_main_text = 2131362163;

  public static final int exo_minimal_controls = 2131362164;

  public static final int exo_minimal_fullscreen = 2131362165;

  public static final int exo_next = 2131362166;

  public static final int exo_overflow_hide = 2131362167;

  public static final int exo_overflow_show = 2131362168;

  public static final int exo_overlay = 2131362169;

  public static final int exo_pause = 2131362170;

  /**
   * The names exo_play, exo_play_pause and exo_playback_speed hold 2131362171, 2131362172 and
   * 2131362173. The bare name comes first by the prefix rule, and the underscore (95) sorts before
   * lowercase b (98), which puts the _pause name ahead of playback.
   */
  public static final int exo_play = 2131362171;

  public static final int exo_play_pause = 2131362172;

  public static final int exo_playback_speed = 2131362173;

  public static final int exo_position = 2131362174;

  public static final int exo_prev = 2131362175;

  public static final int exo_progress = 2131362176;

  public static final int exo_progress_placeholder = 2131362177;

  public static final int exo_repeat_toggle = 2131362178;

  public static final int exo_rew = 2131362179;

  public static final int exo_rew_with_amount = 2131362180;

  public static final int exo_settings = 2131362181;

  public static final int exo_settings_listview = 2131362182;

  public static final int exo_shuffle = 2131362183;

  public static final int exo_shutter = 2131362184;

  public static final int exo_sub_text = 2131362185;

  public static final int exo_subtitle = 2131362186;

  public static final int exo_subtitles = 2131362187;

  public static final int exo_text = 2131362188;

  public static final int exo_time = 2131362189;

  public static final int exo_track_selection_view = 2131362190;

  public static final int exo_vr = 2131362191;

  public static final int expand = 2131362192;

  public static final int expand_activities_button = 2131362193;

  public static final int expanded_controller_layout = 2131362194;

  public static final int expanded_menu = 2131362195;

  public static final int fade = 2131362196;

  public static final int fill = 2131362197;

  public static final int fill_horizontal = 2131362198;

  public static final int fill_vertical = 2131362199;

  public static final int filled = 2131362200;

  public static final int first_day_of_month = 2131362201;

  public static final int first_image = 2131362202;

  public static final int fit = 2131362203;

  public static final int fitToContents = 2131362204;

  public static final int fixed = 2131362205;

  public static final int fixed_height = 2131362206;

  public static final int fixed_width = 2131362207;

  public static final int flex_end = 2131362208;

  public static final int flex_start = 2131362209;

  public static final int flip = 2131362210;

  public static final int floating = 2131362211;

  public static final int folder_list = 2131362212;

  public static final int footer = 2131362213;

  public static final int forever = 2131362214;

  /**
   * The names fragment, fragment_container and fragment_container_view_tag (2131362215 to
   * 2131362217) follow the prefix-first rule. The name frameContent comes next at 2131362218
   * because, after fra, g (103) is below m (109).
   */
  public static final int fragment = 2131362215;

  public static final int fragment_container = 2131362216;

  public static final int fragment_container_view_tag = 2131362217;

  public static final int frameContent = 2131362218;

  public static final int frameLayout = 2131362219;

  public static final int frame_content_layout = 2131362220;

  public static final int frost = 2131362221;

  public static final int fullPopupContainer = 2131362222;

  public static final int full_id = 2131362223;

  public static final int fullscreen = 2131362224;

  public static final int ghost_view = 2131362225;

  public static final int ghost_view_holder = 2131362226;

  public static final int glide_custom_view_target_tag = 2131362227;

  public static final int gone = 2131362228;

  public static final int graph = 2131362229;

  public static final int graph_wrap = 2131362230;

  public static final int gridview = 2131362231;

  public static final int group_divider = 2131362232;

  public static final int grouping = 2131362233;

  public static final int groups = 2131362234;

  public static final int guideline = 2131362235;

  public static final int h5pay = 2131362236;

  public static final int header_title = 2131362237;

  public static final int hideable = 2131362238;

  public static final int home = 2131362239;

  public static final int homeAsUp = 2131362240;

  public static final int honorRequest = 2131362241;

  public static final int horizontal_only = 2131362242;

  public static final int hour_12_has_second = 2131362243;

  public static final int hour_12_no_second = 2131362244;

  public static final int hour_24_has_second = 2131362245;

  public static final int hour_24_no_second = 2131362246;

  public static final int icon = 2131362247;

  public static final int icon_group = 2131362248;

  public static final int icon_only = 2131362249;

  public static final int icon_view = 2131362250;

  public static final int ifRoom = 2131362251;

  public static final int ignore = 2131362252;

  public static final int ignoreRequest = 2131362253;

  public static final int image = 2131362254;

  public static final int imageView = 2131362255;

  public static final int immediateStop = 2131362256;

  public static final int immersion_fits_layout_overlap = 2131362257;

  public static final int immersion_navigation_bar_view = 2131362258;

  public static final int immersion_status_bar_view = 2131362259;

  public static final int included = 2131362260;

  public static final int indicator_container = 2131362261;

  public static final int info = 2131362262;

  public static final int invisible = 2131362263;

  public static final int inward = 2131362264;

  public static final int is_pooling_container_tag = 2131362265;

  public static final int italic = 2131362266;

  public static final int itemRecycleView = 2131362267;

  public static final int item_touch_helper_previous_elevation = 2131362268;

  public static final int ivEditor = 2131362269;

  /**
   * The names ivImage (2131362270) and iv_image (2131362275) are different constants five apart.
   * The names ivPicture, ivPlay, ivStatus and ivStatusLayout lie between them, because every
   * uppercase letter after iv sorts below the underscore.
   */
  public static final int ivImage = 2131362270;

  public static final int ivPicture = 2131362271;

  public static final int ivPlay = 2131362272;

  public static final int ivStatus = 2131362273;

  public static final int ivStatusLayout = 2131362274;

  public static final int iv_image = 2131362275;

  public static final int iv_play_back = 2131362276;

  public static final int iv_play_fast = 2131362277;

  public static final int iv_play_video = 2131362278;

  public static final int jumpToEnd = 2131362279;

  public static final int jumpToStart = 2131362280;

  public static final int jump_ad = 2131362281;

  public static final int labeled = 2131362282;

  public static final int last = 2131362283;

  public static final int last_select_day = 2131362284;

  public static final int last_select_day_ignore_current = 2131362285;

  public static final int layout = 2131362286;

  public static final int layout_bottom = 2131362287;

  public static final int layout_top = 2131362288;

  public static final int left = 2131362289;

  /**
   * The names leftToRight (2131362290) and left_to_right (2131362294) are separate constants, with
   * left_bottom, left_center and left_right between them. The same spelling split appears later
   * for rightToLeft (2131362528) and right_to_left (2131362534). Each spelling resolves only to
   * its own number.
   */
  public static final int leftToRight = 2131362290;

  public static final int left_bottom = 2131362291;

  public static final int left_center = 2131362292;

  public static final int left_right = 2131362293;

  public static final int left_to_right = 2131362294;

  public static final int left_top = 2131362295;

  public static final int legacy = 2131362296;

  public static final int light = 2131362297;

  public static final int line = 2131362298;

  /**
   * The name line (2131362298) precedes line1 (2131362299) and line3 (2131362300) by the prefix
   * rule. The name linear (2131362301) follows them because the digits 1 and 3 are below lowercase
   * a. The suffix digits are text, not offsets: line3 is only two above line.
   */
  public static final int line1 = 2131362299;

  public static final int line3 = 2131362300;

  public static final int linear = 2131362301;

  public static final int listMode = 2131362302;

  public static final int list_item = 2131362303;

  public static final int live_indicator_dot = 2131362304;

  public static final int live_indicator_text = 2131362305;

  public static final int live_indicators = 2131362306;

  public static final int ll_play_menu = 2131362307;

  public static final int ll_week = 2131362308;

  public static final int loadProgress = 2131362309;

  public static final int load_more_load_end_view = 2131362310;

  public static final int load_more_load_fail_view = 2131362311;

  public static final int load_more_loading_view = 2131362312;

  public static final int loading = 2131362313;

  public static final int loading_indicator = 2131362314;

  public static final int loading_progress = 2131362315;

  public static final int loading_text = 2131362316;

  public static final int loading_title = 2131362317;

  public static final int loadview = 2131362318;

  public static final int lock_screen = 2131362319;

  public static final int magical = 2131362320;

  public static final int masked = 2131362321;

  public static final int match_constraint = 2131362322;

  public static final int match_parent = 2131362323;

  public static final int material_clock_display = 2131362324;

  public static final int material_clock_face = 2131362325;

  public static final int material_clock_hand = 2131362326;

  public static final int material_clock_period_am_button = 2131362327;

  public static final int material_clock_period_pm_button = 2131362328;

  public static final int material_clock_period_toggle = 2131362329;

  public static final int material_hour_text_input = 2131362330;

  public static final int material_hour_tv = 2131362331;

  public static final int material_label = 2131362332;

  public static final int material_minute_text_input = 2131362333;

  public static final int material_minute_tv = 2131362334;

  public static final int material_textinput_timepicker = 2131362335;

  public static final int material_timepicker_cancel_button = 2131362336;

  public static final int material_timepicker_container = 2131362337;

  public static final int material_timepicker_edit_text = 2131362338;

  public static final int material_timepicker_mode_button = 2131362339;

  public static final int material_timepicker_ok_button = 2131362340;

  public static final int material_timepicker_view = 2131362341;

  public static final int material_value_index = 2131362342;

  public static final int media_actions = 2131362343;

  public static final int media_controller_compat_view_tag = 2131362344;

  public static final int message = 2131362345;

  public static final int middle = 2131362346;

  public static final int mini = 2131362347;

  public static final int mode_all = 2131362348;

  public static final int mode_fix = 2131362349;

  public static final int mode_only_current = 2131362350;

  public static final int mon = 2131362351;

  public static final int month_day = 2131362352;

  public static final int month_grid = 2131362353;

  public static final int month_navigation_bar = 2131362354;

  public static final int month_navigation_fragment_toggle = 2131362355;

  public static final int month_navigation_next = 2131362356;

  public static final int month_navigation_previous = 2131362357;

  public static final int month_title = 2131362358;

  public static final int motion_base = 2131362359;

  public static final int mr_art = 2131362360;

  public static final int mr_cast_checkbox = 2131362361;

  public static final int mr_cast_close_button = 2131362362;

  public static final int mr_cast_divider = 2131362363;

  public static final int mr_cast_group_icon = 2131362364;

  public static final int mr_cast_group_name = 2131362365;

  public static final int mr_cast_group_progress_bar = 2131362366;

  public static final int mr_cast_header_name = 2131362367;

  public static final int mr_cast_list = 2131362368;

  public static final int mr_cast_meta_art = 2131362369;

  public static final int mr_cast_meta_background = 2131362370;

  public static final int mr_cast_meta_black_scrim = 2131362371;

  public static final int mr_cast_meta_subtitle = 2131362372;

  public static final int mr_cast_meta_title = 2131362373;

  public static final int mr_cast_mute_button = 2131362374;

  public static final int mr_cast_route_icon = 2131362375;

  public static final int mr_cast_route_name = 2131362376;

  public static final int mr_cast_route_progress_bar = 2131362377;

  public static final int mr_cast_stop_button = 2131362378;

  public static final int mr_cast_volume_layout = 2131362379;

  public static final int mr_cast_volume_slider = 2131362380;

  public static final int mr_chooser_list = 2131362381;

  public static final int mr_chooser_route_desc = 2131362382;

  public static final int mr_chooser_route_icon = 2131362383;

  public static final int mr_chooser_route_name = 2131362384;

  public static final int mr_chooser_route_progress_bar = 2131362385;

  public static final int mr_chooser_title = 2131362386;

  public static final int mr_close = 2131362387;

  public static final int mr_control_divider = 2131362388;

  public static final int mr_control_playback_ctrl = 2131362389;

  public static final int mr_control_subtitle = 2131362390;

  public static final int mr_control_title = 2131362391;

  public static final int mr_control_title_container = 2131362392;

  public static final int mr_custom_control = 2131362393;

  public static final int mr_default_control = 2131362394;

  public static final int mr_dialog_area = 2131362395;

  public static final int mr_expandable_area = 2131362396;

  public static final int mr_group_expand_collapse = 2131362397;

  public static final int mr_group_volume_route_name = 2131362398;

  public static final int mr_media_main_control = 2131362399;

  public static final int mr_name = 2131362400;

  public static final int mr_picker_close_button = 2131362401;

  public static final int mr_picker_header_name = 2131362402;

  public static final int mr_picker_list = 2131362403;

  public static final int mr_picker_route_icon = 2131362404;

  public static final int mr_picker_route_name = 2131362405;

  public static final int mr_picker_route_progress_bar = 2131362406;

  public static final int mr_playback_control = 2131362407;

  public static final int mr_title_bar = 2131362408;

  public static final int mr_volume_control = 2131362409;

  public static final int mr_volume_group_list = 2131362410;

  public static final int mr_volume_item_icon = 2131362411;

  public static final int mr_volume_slider = 2131362412;

  public static final int mtrl_anchor_parent = 2131362413;

  public static final int mtrl_calendar_day_selector_frame = 2131362414;

  public static final int mtrl_calendar_days_of_week = 2131362415;

  public static final int mtrl_calendar_frame = 2131362416;

  public static final int mtrl_calendar_main_pane = 2131362417;

  public static final int mtrl_calendar_months = 2131362418;

  public static final int mtrl_calendar_selection_frame = 2131362419;

  public static final int mtrl_calendar_text_input_frame = 2131362420;

  public static final int mtrl_calendar_year_selector_frame = 2131362421;

  public static final int mtrl_card_checked_layer_id = 2131362422;

  public static final int mtrl_child_content_container = 2131362423;

  public static final int mtrl_internal_children_alpha_tag = 2131362424;

  public static final int mtrl_motion_snapshot_view = 2131362425;

  public static final int mtrl_picker_fullscreen = 2131362426;

  public static final int mtrl_picker_header = 2131362427;

  public static final int mtrl_picker_header_selection_text = 2131362428;

  public static final int mtrl_picker_header_title_and_selection = 2131362429;

  public static final int mtrl_picker_header_toggle = 2131362430;

  public static final int mtrl_picker_text_input_date = 2131362431;

  public static final int mtrl_picker_text_input_range_end = 2131362432;

  public static final int mtrl_picker_text_input_range_start = 2131362433;

  public static final int mtrl_picker_title_text = 2131362434;

  public static final int mtrl_view_tag_bottom_padding = 2131362435;

  public static final int multi_mode = 2131362436;

  public static final int multiply = 2131362437;

  public static final int music_seek_bar = 2131362438;

  public static final int navigation_bar_item_icon_view = 2131362439;

  public static final int navigation_bar_item_labels_group = 2131362440;

  public static final int navigation_bar_item_large_label_view = 2131362441;

  public static final int navigation_bar_item_small_label_view = 2131362442;

  public static final int navigation_header_container = 2131362443;

  public static final int never = 2131362444;

  public static final int neverCompleteToEnd = 2131362445;

  public static final int neverCompleteToStart = 2131362446;

  public static final int noScroll = 2131362447;

  public static final int noState = 2131362448;

  public static final int none = 2131362449;

  public static final int normal = 2131362450;

  public static final int north = 2131362451;

  public static final int notification_background = 2131362452;

  public static final int notification_main_column = 2131362453;

  public static final int notification_main_column_container = 2131362454;

  public static final int nowrap = 2131362455;

  public static final int number_progress_bar = 2131362456;

  public static final int off = 2131362457;

  public static final int on = 2131362458;

  public static final int onInterceptTouchReturnSwipe = 2131362459;

  public static final int one = 2131362460;

  public static final int only_month_view = 2131362461;

  public static final int only_week_view = 2131362462;

  public static final int outline = 2131362463;

  public static final int outward = 2131362464;

  public static final int oval = 2131362465;

  public static final int overshoot = 2131362466;

  public static final int packed = 2131362467;

  public static final int pager = 2131362468;

  public static final int parallax = 2131362469;

  public static final int parent = 2131362470;

  public static final int parentPanel = 2131362471;

  public static final int parentRelative = 2131362472;

  public static final int parent_matrix = 2131362473;

  public static final int password_toggle = 2131362474;

  public static final int path = 2131362475;

  public static final int pathRelative = 2131362476;

  public static final int payTest = 2131362477;

  public static final int payV2 = 2131362478;

  public static final int peekHeight = 2131362479;

  public static final int percent = 2131362480;

  public static final int photoViewContainer = 2131362481;

  public static final int pin = 2131362482;

  public static final int placeholderView = 2131362483;

  public static final int player_speed = 2131362484;

  public static final int player_time = 2131362485;

  public static final int pooling_container_listener_holder_tag = 2131362486;

  public static final int pop_layout = 2131362487;

  public static final int position = 2131362488;

  public static final int positionPopupContainer = 2131362489;

  public static final int postLayout = 2131362490;

  public static final int preview_image = 2131362491;

  public static final int preview_layout = 2131362492;

  public static final int profile = 2131362493;

  public static final int progress = 2131362494;

  public static final int progressBar = 2131362495;

  public static final int progress_circular = 2131362496;

  public static final int progress_horizontal = 2131362497;

  public static final int ps_complete_select = 2131362498;

  public static final int ps_iv_arrow = 2131362499;

  public static final int ps_iv_delete = 2131362500;

  public static final int ps_iv_left_back = 2131362501;

  public static final int ps_rl_album_bg = 2131362502;

  public static final int ps_rl_album_click = 2131362503;

  public static final int ps_tv_cancel = 2131362504;

  public static final int ps_tv_complete = 2131362505;

  public static final int ps_tv_editor = 2131362506;

  public static final int ps_tv_photo = 2131362507;

  public static final int ps_tv_preview = 2131362508;

  public static final int ps_tv_select_num = 2131362509;

  public static final int ps_tv_selected = 2131362510;

  public static final int ps_tv_selected_word = 2131362511;

  public static final int ps_tv_title = 2131362512;

  public static final int ps_tv_video = 2131362513;

  public static final int radial = 2131362514;

  public static final int radio = 2131362515;

  public static final int range_mode = 2131362516;

  public static final int ratio = 2131362517;

  public static final int rectangle = 2131362518;

  public static final int rectangles = 2131362519;

  /**
   * The names recycler, recyclerView and recyclerview hold 2131362520, 2131362521 and 2131362522.
   * The name recyclerView sorts before recyclerview because uppercase V (86) is below lowercase v
   * (118). These names differ by one character or by the case of one letter, so a lookup written
   * with the wrong spelling compiles and returns a neighbouring number instead of raising an
   * error.
   */
  public static final int recycler = 2131362520;

  public static final int recyclerView = 2131362521;

  public static final int recyclerview = 2131362522;

  public static final int refreshLayout = 2131362523;

  public static final int restart = 2131362524;

  public static final int reverse = 2131362525;

  public static final int reverseSawtooth = 2131362526;

  public static final int right = 2131362527;

  public static final int rightToLeft = 2131362528;

  public static final int right_bottom = 2131362529;

  public static final int right_center = 2131362530;

  public static final int right_icon = 2131362531;

  public static final int right_left = 2131362532;

  public static final int right_side = 2131362533;

  public static final int right_to_left = 2131362534;

  public static final int right_top = 2131362535;

  public static final int ring = 2131362536;

  public static final int rl_1 = 2131362537;

  public static final int rl_title_bar = 2131362538;

  public static final int rootView = 2131362539;

  public static final int rootViewBg = 2131362540;

  public static final int round_group = 2131362541;

  public static final int rounded = 2131362542;

  public static final int row = 2131362543;

  public static final int row_index_key = 2131362544;

  public static final int row_reverse = 2131362545;

  public static final int sCenterViewId = 2131362546;

  public static final int sLeftImgId = 2131362547;

  public static final int sLeftViewId = 2131362548;

  public static final int sRightCheckBoxId = 2131362549;

  public static final int sRightEditTextId = 2131362550;

  public static final int sRightImgId = 2131362551;

  public static final int sRightSwitchId = 2131362552;

  public static final int sRightViewId = 2131362553;

  public static final int sat = 2131362554;

  public static final int save_non_transition_alpha = 2131362555;

  public static final int save_overlay_view = 2131362556;

  public static final int sawtooth = 2131362557;

  public static final int scale = 2131362558;

  public static final int screen = 2131362559;

  public static final int scroll = 2131362560;

  public static final int scrollIndicatorDown = 2131362561;

  public static final int scrollIndicatorUp = 2131362562;

  /**
   * The names scrollView (2131362563), scroll_view (2131362564) and scrollview (2131362566) are
   * three distinct constants. The name scrollable (2131362565) sits between the last two, because
   * after scroll the character codes run V (86), underscore (95), a (97), v (118). A caller
   * comparing an incoming id with one of these must use the exact spelling, since each matches
   * only its own number.
   */
  public static final int scrollView = 2131362563;

  public static final int scroll_view = 2131362564;

  public static final int scrollable = 2131362565;

  public static final int scrollview = 2131362566;

  public static final int searchView = 2131362567;

  public static final int search_badge = 2131362568;

  public static final int search_bar = 2131362569;

  public static final int search_button = 2131362570;

  public static final int search_close_btn = 2131362571;

  public static final int search_edit_frame = 2131362572;

  public static final int search_go_btn = 2131362573;

  public static final int search_mag_icon = 2131362574;

  public static final int search_plate = 2131362575;

  public static final int search_src_text = 2131362576;

  public static final int search_voice_btn = 2131362577;

  public static final int seek_bar = 2131362578;

  public static final int seek_bar_indicators = 2131362579;

  public static final int selectAlbum = 2131362580;

  public static final int selectCamera = 2131362581;

  public static final int selectLayout = 2131362582;

  public static final int selectTestLayout = 2131362583;

  public static final int select_click_area = 2131362584;

  public static final int select_dialog_listview = 2131362585;

  public static final int selected = 2131362586;

  public static final int selection_type = 2131362587;

  public static final int sharedValueSet = 2131362588;

  public static final int sharedValueUnset = 2131362589;

  public static final int shortcut = 2131362590;

  public static final int showCustom = 2131362591;

  public static final int showHome = 2131362592;

  public static final int showTitle = 2131362593;

  public static final int shrink = 2131362594;

  /**
   * The names simpleDataTopSpan (2131362595) and simpleDataTopSpan2 (2131362596) are consecutive,
   * and the unnumbered name comes first because it is a prefix of the numbered one. The name sin
   * (2131362597) follows because the m (109) in simple is below n (110).
   */
  public static final int simpleDataTopSpan = 2131362595;

  public static final int simpleDataTopSpan2 = 2131362596;

  public static final int sin = 2131362597;

  public static final int single_mode = 2131362598;

  public static final int skipCollapsed = 2131362599;

  public static final int skipped = 2131362600;

  public static final int slide = 2131362601;

  public static final int small_close = 2131362602;

  public static final int small_id = 2131362603;

  public static final int snackbar_action = 2131362604;

  public static final int snackbar_text = 2131362605;

  public static final int snap = 2131362606;

  public static final int snapMargins = 2131362607;

  public static final int south = 2131362608;

  public static final int space_around = 2131362609;

  public static final int space_between = 2131362610;

  public static final int space_bottom = 2131362611;

  public static final int space_evenly = 2131362612;

  public static final int spacer = 2131362613;

  public static final int span = 2131362614;

  public static final int special_effects_controller_view_tag = 2131362615;

  public static final int spherical_gl_surface_view = 2131362616;

  public static final int splash_layout = 2131362617;

  public static final int spline = 2131362618;

  public static final int split_action_bar = 2131362619;

  public static final int spread = 2131362620;

  public static final int spread_inside = 2131362621;

  public static final int spring = 2131362622;

  public static final int square = 2131362623;

  public static final int src_atop = 2131362624;

  public static final int src_in = 2131362625;

  public static final int src_over = 2131362626;

  public static final int srl_classics_arrow = 2131362627;

  public static final int srl_classics_center = 2131362628;

  public static final int srl_classics_progress = 2131362629;

  public static final int srl_classics_title = 2131362630;

  public static final int srl_classics_update = 2131362631;

  public static final int srl_tag = 2131362632;

  public static final int standard = 2131362633;

  public static final int start = 2131362634;

  public static final int startHorizontal = 2131362635;

  public static final int startToEnd = 2131362636;

  public static final int startVertical = 2131362637;

  public static final int start_text = 2131362638;

  public static final int start_text_container = 2131362639;

  public static final int staticLayout = 2131362640;

  public static final int staticPostLayout = 2131362641;

  public static final int statusBarSpanView = 2131362642;

  public static final int status_bar_latest_event_content = 2131362643;

  public static final int status_text = 2131362644;

  public static final int stop = 2131362645;

  public static final int stretch = 2131362646;

  public static final int submenuarrow = 2131362647;

  public static final int submit_area = 2131362648;

  public static final int subtitle_view = 2131362649;

  public static final int sun = 2131362650;

  public static final int supportScrollUp = 2131362651;

  public static final int support_container = 2131362652;

  public static final int surface_container = 2131362653;

  public static final int surface_view = 2131362654;

  public static final int sweep = 2131362655;

  public static final int swipe = 2131362656;

  public static final int swipeRefreshLayout = 2131362657;

  public static final int switchBtn = 2131362658;

  public static final int tabLayoutIconTag = 2131362659;

  public static final int tabLayoutTextTag = 2131362660;

  public static final int tabMode = 2131362661;

  public static final int tab_host = 2131362662;

  public static final int tab_layout = 2131362663;

  public static final int tab_viewpager = 2131362664;

  public static final int tag_accessibility_actions = 2131362665;

  public static final int tag_accessibility_clickable_spans = 2131362666;

  public static final int tag_accessibility_heading = 2131362667;

  public static final int tag_accessibility_pane_title = 2131362668;

  public static final int tag_on_apply_window_listener = 2131362669;

  public static final int tag_on_receive_content_listener = 2131362670;

  public static final int tag_on_receive_content_mime_types = 2131362671;

  public static final int tag_screen_reader_focusable = 2131362672;

  public static final int tag_state_description = 2131362673;

  public static final int tag_transition_group = 2131362674;

  public static final int tag_unhandled_key_event_manager = 2131362675;

  public static final int tag_unhandled_key_listeners = 2131362676;

  public static final int tag_wheelview_day = 2131362677;

  public static final int tag_window_insets_animation_callback = 2131362678;

  public static final int test_checkbox_android_button_tint = 2131362679;

  public static final int test_checkbox_app_button_tint = 2131362680;

  public static final int test_radiobutton_android_button_tint = 2131362681;

  public static final int test_radiobutton_app_button_tint = 2131362682;

  /**
   * The name text (2131362683) is followed by text2, textEnd, textSpacerNoButtons,
   * textSpacerNoTitle, textStart, textTitle and textTop, then the text_ names, then the textinput_
   * names and texture_view (2131362701). The fifth character sets that order: first the digit 2
   * (50), then uppercase letters, then the underscore (95), then lowercase i and u.
   */
  public static final int text = 2131362683;

  public static final int text2 = 2131362684;

  public static final int textEnd = 2131362685;

  public static final int textSpacerNoButtons = 2131362686;

  public static final int textSpacerNoTitle = 2131362687;

  public static final int textStart = 2131362688;

  public static final int textTitle = 2131362689;

  public static final int textTop = 2131362690;

  public static final int text_input_end_icon = 2131362691;

  public static final int text_input_error_icon = 2131362692;

  public static final int text_input_start_icon = 2131362693;

  public static final int text_list_view = 2131362694;

  public static final int textinput_counter = 2131362695;

  public static final int textinput_error = 2131362696;

  public static final int textinput_helper_text = 2131362697;

  public static final int textinput_placeholder = 2131362698;

  public static final int textinput_prefix_text = 2131362699;

  public static final int textinput_suffix_text = 2131362700;

  public static final int texture_view = 2131362701;

  public static final int thumb = 2131362702;

  public static final int thumbImage = 2131362703;

  public static final int time = 2131362704;

  public static final int time_rv = 2131362705;

  public static final int title = 2131362706;

  public static final int titleDividerNoCustom = 2131362707;

  public static final int title_bar = 2131362708;

  public static final int title_bar_line = 2131362709;

  public static final int title_container = 2131362710;

  public static final int title_template = 2131362711;

  public static final int title_view = 2131362712;

  public static final int tl_br = 2131362713;

  public static final int toast_icon = 2131362714;

  public static final int toast_root = 2131362715;

  public static final int toast_text = 2131362716;

  public static final int toggle = 2131362717;

  /**
   * The names from toolBarBack through toolBarWidget take 2131362718 to 2131362725, and the
   * all-lowercase toolbar follows at 2131362726. Uppercase B (66) sorts below lowercase b (98), so
   * every toolBar name precedes toolbar.
   */
  public static final int toolBarBack = 2131362718;

  public static final int toolBarBackLayout = 2131362719;

  public static final int toolBarChild = 2131362720;

  public static final int toolBarMenu = 2131362721;

  public static final int toolBarMenuLayout = 2131362722;

  public static final int toolBarTitle = 2131362723;

  public static final int toolBarTitleLayout = 2131362724;

  public static final int toolBarWidget = 2131362725;

  public static final int toolbar = 2131362726;

  public static final int tooltip = 2131362727;

  public static final int tooltip_container = 2131362728;

  public static final int top = 2131362729;

  public static final int topPanel = 2131362730;

  public static final int top_bottom = 2131362731;

  public static final int top_line = 2131362732;

  public static final int top_status_bar = 2131362733;

  public static final int top_to_bottom = 2131362734;

  public static final int total = 2131362735;

  public static final int touch_outside = 2131362736;

  public static final int tr_bl = 2131362737;

  public static final int transitionToEnd = 2131362738;

  public static final int transitionToStart = 2131362739;

  public static final int transition_current_scene = 2131362740;

  public static final int transition_layout_save = 2131362741;

  public static final int transition_position = 2131362742;

  public static final int transition_scene_layoutid_cache = 2131362743;

  public static final int transition_transform = 2131362744;

  public static final int triangle = 2131362745;

  public static final int tvCamera = 2131362746;

  public static final int tvCheck = 2131362747;

  public static final int tvColor = 2131362748;

  public static final int tvSleepHour = 2131362749;

  public static final int tvStatus = 2131362750;

  public static final int tvStayHour = 2131362751;

  public static final int tvTextEmpty = 2131362752;

  /**
   * The names tvTitle (2131362753) and tv_title (2131362770) are 17 apart, with the 16 fields from
   * tv_audio_name through tv_text between them. The names title (2131362706) and vTitle
   * (2131362932) hold further separate values, so picking among these four spellings changes which
   * number is used.
   */
  public static final int tvTitle = 2131362753;

  public static final int tv_audio_name = 2131362754;

  public static final int tv_cancel = 2131362755;

  public static final int tv_confirm = 2131362756;

  public static final int tv_content = 2131362757;

  public static final int tv_current = 2131362758;

  public static final int tv_current_data_time = 2131362759;

  public static final int tv_current_time = 2131362760;

  public static final int tv_data_empty = 2131362761;

  public static final int tv_duration = 2131362762;

  public static final int tv_folder_name = 2131362763;

  public static final int tv_media_tag = 2131362764;

  public static final int tv_pager_indicator = 2131362765;

  public static final int tv_prompt = 2131362766;

  public static final int tv_save = 2131362767;

  public static final int tv_select_tag = 2131362768;

  public static final int tv_text = 2131362769;

  public static final int tv_title = 2131362770;

  public static final int tv_total_duration = 2131362771;

  public static final int unchecked = 2131362772;

  public static final int uniform = 2131362773;

  public static final int unlabeled = 2131362774;

  public static final int up = 2131362775;

  public static final int useLogo = 2131362776;

  public static final int utvBottomIconView = 2131362777;

  public static final int utvLeftIconView = 2131362778;

  public static final int utvRightIconView = 2131362779;

  public static final int utvTopIconView = 2131362780;

  /**
   * The name vActionType (2131362781) starts a block of 166 names made of a lowercase v followed
   * by an uppercase letter, ending with vWxQrCode at 2131362946. The whole block precedes
   * vertical_only and the vi names after it. Any uppercase second letter has a lower code than the
   * e or i that follows v in those later names.
   */
  public static final int vActionType = 2131362781;

  public static final int vAll = 2131362782;

  public static final int vApply = 2131362783;

  public static final int vAudioSampleVideo = 2131362784;

  public static final int vBack = 2131362785;

  public static final int vBedTime = 2131362786;

  public static final int vBg = 2131362787;

  public static final int vBodyFeel = 2131362788;

  public static final int vBottom = 2131362789;

  public static final int vBreakCb = 2131362790;

  public static final int vBreakInfo = 2131362791;

  /**
   * The name vBreakLayout (2131362792) sits at zero-based index 1000, exactly 1000 above the first
   * value, 2131361792. Counting up by one from ALT reaches it after 1000 fields, which agrees with
   * the table having neither gaps nor repeats up to this point.
   */
  public static final int vBreakLayout = 2131362792;

  public static final int vBtnAccept = 2131362793;

  public static final int vBtnExit = 2131362794;

  public static final int vBtnSubmit = 2131362795;

  public static final int vCVSleepEfficiencyCEView = 2131362796;

  public static final int vCancel = 2131362797;

  public static final int vCellSleepCircleView = 2131362798;

  public static final int vCellSleepStepView = 2131362799;

  public static final int vChartEfficiencyLeftView = 2131362800;

  public static final int vChartEfficiencyRightView = 2131362801;

  public static final int vChartTimeCellView = 2131362802;

  public static final int vChartTimeRightView = 2131362803;

  public static final int vChartTimeView = 2131362804;

  public static final int vCheckBox = 2131362805;

  public static final int vCheckBoxClearServer = 2131362806;

  public static final int vClear = 2131362807;

  public static final int vColorsHeaderView = 2131362808;

  public static final int vCopyrightIcon = 2131362809;

  public static final int vCopyrightText = 2131362810;

  public static final int vCopyrightVersion = 2131362811;

  public static final int vCountdownView = 2131362812;

  public static final int vCrash = 2131362813;

  public static final int vDay = 2131362814;

  public static final int vDel = 2131362815;

  public static final int vDiary = 2131362816;

  public static final int vDiscount = 2131362817;

  public static final int vDrugsAdd = 2131362818;

  public static final int vDrugsCb = 2131362819;

  public static final int vDrugsInfo = 2131362820;

  public static final int vDrugsLayout = 2131362821;

  public static final int vDrugsRemove = 2131362822;

  public static final int vEatHistoryLayout = 2131362823;

  public static final int vEatHistoryText = 2131362824;

  public static final int vEatHistoryUse = 2131362825;

  public static final int vEdit = 2131362826;

  public static final int vEditDes = 2131362827;

  public static final int vEditPassword = 2131362828;

  public static final int vEditPhone = 2131362829;

  public static final int vEverydayPrice = 2131362830;

  public static final int vFeedbackSubmit = 2131362831;

  public static final int vFullRecordDataView = 2131362832;

  public static final int vGetUpFeelState = 2131362833;

  public static final int vHourWheelLayout = 2131362834;

  public static final int vIcon = 2131362835;

  public static final int vId = 2131362836;

  public static final int vImage = 2131362837;

  public static final int vIns = 2131362838;

  public static final int vItem = 2131362839;

  public static final int vIvStatus = 2131362840;

  public static final int vLimit = 2131362841;

  public static final int vLimitEditTextView = 2131362842;

  public static final int vLinearLayout = 2131362843;

  public static final int vLoadingLayout = 2131362844;

  public static final int vLoadingView = 2131362845;

  public static final int vLoginOrRegisterBtn = 2131362846;

  public static final int vLogout = 2131362847;

  public static final int vMataData = 2131362848;

  public static final int vMembersInfo = 2131362849;

  public static final int vMenuDel = 2131362850;

  public static final int vMiusWheelLayout = 2131362851;

  public static final int vNickName = 2131362852;

  public static final int vNoDataStartRecordFull = 2131362853;

  public static final int vNoDataStartRecordSimple = 2131362854;

  public static final int vNoDataSubTitle = 2131362855;

  public static final int vNoDataTitle = 2131362856;

  public static final int vNumSet = 2131362857;

  public static final int vNumWheelLayout = 2131362858;

  public static final int vOk = 2131362859;

  public static final int vOldPrice = 2131362860;

  public static final int vPay = 2131362861;

  public static final int vPayItemGroup = 2131362862;

  public static final int vPayItemLifetimeView = 2131362863;

  public static final int vPayItemQuarterView = 2131362864;

  public static final int vPayItemYearView = 2131362865;

  public static final int vPayNow = 2131362866;

  public static final int vPayProgress = 2131362867;

  public static final int vPayShimmer = 2131362868;

  public static final int vPaySuccess = 2131362869;

  public static final int vPayText = 2131362870;

  public static final int vPicRecycleView = 2131362871;

  public static final int vPlay = 2131362872;

  public static final int vPopLeftBtn = 2131362873;

  public static final int vPopRightBtn = 2131362874;

  public static final int vPopTitle = 2131362875;

  public static final int vPopTitleView = 2131362876;

  public static final int vPrice = 2131362877;

  public static final int vRadioButtonHttps = 2131362878;

  public static final int vRadioButtonTest = 2131362879;

  public static final int vRadioGroup = 2131362880;

  public static final int vRecordDataView = 2131362881;

  public static final int vRetryButton = 2131362882;

  public static final int vRewrite = 2131362883;

  public static final int vSave = 2131362884;

  public static final int vSaveAlbum = 2131362885;

  public static final int vScrollView = 2131362886;

  public static final int vSettingAbout = 2131362887;

  public static final int vSettingBuy = 2131362888;

  public static final int vSettingClear = 2131362889;

  public static final int vSettingClearLayout = 2131362890;

  public static final int vSettingCommon = 2131362891;

  public static final int vSettingFeedback = 2131362892;

  public static final int vSettingPrivate = 2131362893;

  public static final int vSettingSleepHelp = 2131362894;

  public static final int vSettingSync = 2131362895;

  public static final int vSettingSyncLayout = 2131362896;

  public static final int vSettingUpdate = 2131362897;

  public static final int vSettingUserXieyi = 2131362898;

  public static final int vSettingVipInfo = 2131362899;

  public static final int vShadow = 2131362900;

  public static final int vSimpleRecordDataView = 2131362901;

  public static final int vSleepFeel = 2131362902;

  public static final int vSleepFeelState = 2131362903;

  public static final int vSleepReportToday = 2131362904;

  public static final int vSleepTime = 2131362905;

  /**
   * The names vSpan, vSpan1 and vSpan2 (2131362906 to 2131362908) follow the prefix-first rule.
   * The name vStateLayout comes next at 2131362909 because the p (112) in vSpan is below t (116).
   * The names vStatus and vStatus2 (2131362910 and 2131362911) repeat the same prefix pattern.
   */
  public static final int vSpan = 2131362906;

  public static final int vSpan1 = 2131362907;

  public static final int vSpan2 = 2131362908;

  public static final int vStateLayout = 2131362909;

  public static final int vStatus = 2131362910;

  public static final int vStatus2 = 2131362911;

  public static final int vSubTitle = 2131362912;

  public static final int vSubmit = 2131362913;

  public static final int vSwitchAction = 2131362914;

  public static final int vText = 2131362915;

  public static final int vTime = 2131362916;

  public static final int vTimeLineBg = 2131362917;

  public static final int vTimeLineFg = 2131362918;

  public static final int vTimeLineGetUp = 2131362919;

  public static final int vTimeLineInrLayout = 2131362920;

  public static final int vTimeLineOutLayout = 2131362921;

  public static final int vTimeLineSleep = 2131362922;

  public static final int vTimeLineSleepDiv = 2131362923;

  public static final int vTimeLineToBed = 2131362924;

  public static final int vTimeLineWeakUp = 2131362925;

  public static final int vTimeLineWeakUpDiv = 2131362926;

  public static final int vTimerAlarm = 2131362927;

  public static final int vTimerCancel = 2131362928;

  public static final int vTimerLayout = 2131362929;

  public static final int vTimerRecyclerView = 2131362930;

  public static final int vTimerView = 2131362931;

  public static final int vTitle = 2131362932;

  public static final int vToday = 2131362933;

  public static final int vTvPrivacyTitle = 2131362934;

  public static final int vTvStatus = 2131362935;

  public static final int vTvToday = 2131362936;

  public static final int vUpTime = 2131362937;

  public static final int vUseCharlesProxy = 2131362938;

  public static final int vUserDeregister = 2131362939;

  public static final int vVipInfo = 2131362940;

  public static final int vVipTipsLayout = 2131362941;

  public static final int vVipTipsTextView = 2131362942;

  public static final int vWaitingRecordView = 2131362943;

  public static final int vWeakTime = 2131362944;

  public static final int vWxDes = 2131362945;

  public static final int vWxQrCode = 2131362946;

  public static final int vertical_only = 2131362947;

  /**
   * The name viBackupDataLayout (2131362948) opens a run of 25 names made of vi followed by an
   * uppercase letter, ending with viWeakUpTimeSubTitle at 2131362972. The name vertical_only sits
   * just before the run because e (101) is below i (105). The name video_decoder_gl_surface_view
   * follows the run because any uppercase letter after vi sorts below lowercase d.
   */
  public static final int viBackupDataLayout = 2131362948;

  public static final int viBottomLayout = 2131362949;

  public static final int viColorLayout = 2131362950;

  public static final int viColorSpan = 2131362951;

  public static final int viGetUpTime = 2131362952;

  public static final int viGetUpTimeSubTitle = 2131362953;

  public static final int viLlYear = 2131362954;

  public static final int viScrollLayout = 2131362955;

  public static final int viSleepTime = 2131362956;

  public static final int viSleepTimeSubTitle = 2131362957;

  public static final int viSpaceCenter = 2131362958;

  public static final int viSpaceLeft = 2131362959;

  public static final int viSpaceRight = 2131362960;

  public static final int viSwitchAutoBackupData = 2131362961;

  public static final int viSwitchColorLayout = 2131362962;

  public static final int viSwitchWeekly = 2131362963;

  public static final int viTopLayout = 2131362964;

  public static final int viTvDate = 2131362965;

  public static final int viTvLuner = 2131362966;

  public static final int viTvMonthDay = 2131362967;

  public static final int viTvYear = 2131362968;

  public static final int viUpBadTime = 2131362969;

  public static final int viUpBadTimeSubTitle = 2131362970;

  public static final int viWeakUpTime = 2131362971;

  public static final int viWeakUpTimeSubTitle = 2131362972;

  public static final int video_decoder_gl_surface_view = 2131362973;

  public static final int video_line = 2131362974;

  /**
   * The name viewBorder (2131362975) precedes the view_ names, and viewpager (2131362982) follows
   * them, because uppercase B (66) is below the underscore (95), which is below lowercase p (112).
   * So the four view_tree_ names and view_offset_helper and view_transition fill 2131362976 to
   * 2131362981.
   */
  public static final int viewBorder = 2131362975;

  public static final int view_offset_helper = 2131362976;

  public static final int view_transition = 2131362977;

  public static final int view_tree_lifecycle_owner = 2131362978;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362979;

  public static final int view_tree_saved_state_registry_owner = 2131362980;

  public static final int view_tree_view_model_store_owner = 2131362981;

  public static final int viewpager = 2131362982;

  public static final int visible = 2131362983;

  public static final int visible_removing_fragment_view_tag = 2131362984;

  public static final int volume_item_container = 2131362985;

  public static final int volume_progressbar = 2131362986;

  public static final int vp_month = 2131362987;

  public static final int vp_week = 2131362988;

  public static final int vv_divider = 2131362989;

  public static final int west = 2131362990;

  /**
   * Each wheel_picker_ name pairs a label with a wheel, and the label comes first because l (108)
   * is below w (119). For example, wheel_picker_date_day_label is 2131362991 and
   * wheel_picker_date_day_wheel is 2131362992. The name wheel_picker_date_wheel (2131362995) falls
   * between the month and year pairs because m is below w and w is below y.
   */
  public static final int wheel_picker_date_day_label = 2131362991;

  public static final int wheel_picker_date_day_wheel = 2131362992;

  public static final int wheel_picker_date_month_label = 2131362993;

  public static final int wheel_picker_date_month_wheel = 2131362994;

  public static final int wheel_picker_date_wheel = 2131362995;

  public static final int wheel_picker_date_year_label = 2131362996;

  public static final int wheel_picker_date_year_wheel = 2131362997;

  public static final int wheel_picker_linkage_first_label = 2131362998;

  public static final int wheel_picker_linkage_first_wheel = 2131362999;

  public static final int wheel_picker_linkage_loading = 2131363000;

  public static final int wheel_picker_linkage_second_label = 2131363001;

  public static final int wheel_picker_linkage_second_wheel = 2131363002;

  public static final int wheel_picker_linkage_third_label = 2131363003;

  public static final int wheel_picker_linkage_third_wheel = 2131363004;

  public static final int wheel_picker_number_label = 2131363005;

  public static final int wheel_picker_number_wheel = 2131363006;

  public static final int wheel_picker_option_label = 2131363007;

  public static final int wheel_picker_option_wheel = 2131363008;

  public static final int wheel_picker_time_hour_label = 2131363009;

  public static final int wheel_picker_time_hour_wheel = 2131363010;

  public static final int wheel_picker_time_meridiem_wheel = 2131363011;

  public static final int wheel_picker_time_minute_label = 2131363012;

  public static final int wheel_picker_time_minute_wheel = 2131363013;

  public static final int wheel_picker_time_second_label = 2131363014;

  public static final int wheel_picker_time_second_wheel = 2131363015;

  public static final int wheel_picker_time_wheel = 2131363016;

  public static final int when_playing = 2131363017;

  public static final int wide = 2131363018;

  public static final int widget_container = 2131363019;

  public static final int withText = 2131363020;

  public static final int withinBounds = 2131363021;

  public static final int wrap = 2131363022;

  public static final int wrap_content = 2131363023;

  public static final int wrap_content_constrained = 2131363024;

  public static final int wrap_reverse = 2131363025;

  public static final int x_left = 2131363026;

  public static final int x_right = 2131363027;

  public static final int xpopup_divider = 2131363028;

  public static final int xpopup_divider1 = 2131363029;

  public static final int xpopup_divider2 = 2131363030;

  public static final int year_month = 2131363031;

  public static final int year_month_day = 2131363032;

  public static final int zero_corner_chip = 2131363033;

  /**
   * The name zoom (2131363034) is the last and highest value, at index 1242, so the class holds
   * 1243 fields. The gap from here to Integer.MAX_VALUE (2147483647) is 16120613. Every value in
   * the class is therefore positive, and adding any count up to that gap to any value here stays
   * within the int range.
   */
  public static final int zoom = 2131363034;
}
