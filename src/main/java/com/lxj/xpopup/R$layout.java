/*
 * Maps layout names to fixed int IDs as static constants, and has no state or behaviour beyond
 * these values. Other code reads the fields directly, and no method or instance is involved.
 */
package com.lxj.xpopup;

public final class R$layout {
  /**
   * Each value is a compile-time constant, so Java copies it into any class that reads it when
   * that class is compiled. Changing a number here therefore does not reach already compiled
   * callers until they are rebuilt too.
   */
  public static final int _xpopup_adapter_text = 2131558400;

  /**
   * Values rise strictly in declaration order, and no two constants share a value. Keep any new
   * entry distinct, since code comparing these IDs, for example in a switch, could not tell two
   * names with the same number apart.
   */
  public static final int _xpopup_adapter_text_match = 2131558401;

  public static final int _xpopup_attach_impl_list = 2131558402;

  public static final int _xpopup_attach_popup_view = 2131558403;

  public static final int _xpopup_bottom_impl_list = 2131558404;

  public static final int _xpopup_bottom_popup_view = 2131558405;

  public static final int _xpopup_bubble_attach_popup_view = 2131558406;

  public static final int _xpopup_center_impl_confirm = 2131558407;

  public static final int _xpopup_center_impl_list = 2131558408;

  public static final int _xpopup_center_impl_loading = 2131558409;

  public static final int _xpopup_center_popup_view = 2131558410;

  public static final int _xpopup_divider = 2131558411;

  public static final int _xpopup_drawer_popup_view = 2131558412;

  public static final int _xpopup_fullscreen_popup_view = 2131558413;

  public static final int _xpopup_image_viewer_popup_view = 2131558414;

  public static final int _xpopup_partshadow_popup_view = 2131558415;

  public static final int _xpopup_position_popup_view = 2131558416;

  public static final int abc_action_bar_title_item = 2131558417;

  public static final int abc_action_bar_up_container = 2131558418;

  public static final int abc_action_menu_item_layout = 2131558419;

  public static final int abc_action_menu_layout = 2131558420;

  public static final int abc_action_mode_bar = 2131558421;

  public static final int abc_action_mode_close_item_material = 2131558422;

  public static final int abc_activity_chooser_view = 2131558423;

  public static final int abc_activity_chooser_view_list_item = 2131558424;

  public static final int abc_alert_dialog_button_bar_material = 2131558425;

  public static final int abc_alert_dialog_material = 2131558426;

  public static final int abc_alert_dialog_title_material = 2131558427;

  public static final int abc_cascading_menu_item_layout = 2131558428;

  public static final int abc_dialog_title_material = 2131558429;

  public static final int abc_expanded_menu_layout = 2131558430;

  public static final int abc_list_menu_item_checkbox = 2131558431;

  public static final int abc_list_menu_item_icon = 2131558432;

  public static final int abc_list_menu_item_layout = 2131558433;

  public static final int abc_list_menu_item_radio = 2131558434;

  public static final int abc_popup_menu_header_item_layout = 2131558435;

  public static final int abc_popup_menu_item_layout = 2131558436;

  public static final int abc_screen_content_include = 2131558437;

  public static final int abc_screen_simple = 2131558438;

  public static final int abc_screen_simple_overlay_action_mode = 2131558439;

  public static final int abc_screen_toolbar = 2131558440;

  public static final int abc_search_dropdown_item_icons_2line = 2131558441;

  public static final int abc_search_view = 2131558442;

  public static final int abc_select_dialog_material = 2131558443;

  public static final int abc_tooltip = 2131558444;

  /**
   * The numbering jumps here instead of following on by one. The sequence is not contiguous, so no
   * code should derive one ID from another by adding an offset or counting positions.
   */
  public static final int custom_dialog = 2131558467;

  public static final int design_bottom_navigation_item = 2131558468;

  public static final int design_bottom_sheet_dialog = 2131558469;

  public static final int design_layout_snackbar = 2131558470;

  public static final int design_layout_snackbar_include = 2131558471;

  public static final int design_layout_tab_icon = 2131558472;

  public static final int design_layout_tab_text = 2131558473;

  public static final int design_menu_item_action_area = 2131558474;

  public static final int design_navigation_item = 2131558475;

  public static final int design_navigation_item_header = 2131558476;

  public static final int design_navigation_item_separator = 2131558477;

  public static final int design_navigation_item_subheader = 2131558478;

  public static final int design_navigation_menu = 2131558479;

  public static final int design_navigation_menu_item = 2131558480;

  public static final int design_text_input_end_icon = 2131558481;

  public static final int design_text_input_start_icon = 2131558482;

  /**
   * Another jump in the numbering starts here, which shows again that only the exact value of each
   * field is reliable, not its distance from its neighbours.
   */
  public static final int material_chip_input_combo = 2131558710;

  public static final int material_clock_display = 2131558711;

  public static final int material_clock_display_divider = 2131558712;

  public static final int material_clock_period_toggle = 2131558713;

  public static final int material_clock_period_toggle_land = 2131558714;

  public static final int material_clockface_textview = 2131558715;

  public static final int material_clockface_view = 2131558716;

  public static final int material_radial_view_group = 2131558717;

  public static final int material_textinput_timepicker = 2131558718;

  public static final int material_time_chip = 2131558719;

  public static final int material_time_input = 2131558720;

  public static final int material_timepicker = 2131558721;

  public static final int material_timepicker_dialog = 2131558722;

  public static final int material_timepicker_textinput_display = 2131558723;

  public static final int mtrl_alert_dialog = 2131558724;

  public static final int mtrl_alert_dialog_actions = 2131558725;

  public static final int mtrl_alert_dialog_title = 2131558726;

  public static final int mtrl_alert_select_dialog_item = 2131558727;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558728;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558729;

  public static final int mtrl_calendar_day = 2131558731;

  public static final int mtrl_calendar_day_of_week = 2131558732;

  public static final int mtrl_calendar_days_of_week = 2131558733;

  public static final int mtrl_calendar_horizontal = 2131558734;

  public static final int mtrl_calendar_month = 2131558735;

  public static final int mtrl_calendar_month_labeled = 2131558736;

  public static final int mtrl_calendar_month_navigation = 2131558737;

  public static final int mtrl_calendar_months = 2131558738;

  public static final int mtrl_calendar_vertical = 2131558739;

  public static final int mtrl_calendar_year = 2131558740;

  public static final int mtrl_layout_snackbar = 2131558741;

  public static final int mtrl_layout_snackbar_include = 2131558742;

  public static final int mtrl_navigation_rail_item = 2131558743;

  public static final int mtrl_picker_actions = 2131558744;

  public static final int mtrl_picker_dialog = 2131558745;

  public static final int mtrl_picker_fullscreen = 2131558746;

  public static final int mtrl_picker_header_dialog = 2131558747;

  public static final int mtrl_picker_header_fullscreen = 2131558748;

  public static final int mtrl_picker_header_selection_text = 2131558749;

  public static final int mtrl_picker_header_title_text = 2131558750;

  public static final int mtrl_picker_header_toggle = 2131558751;

  public static final int mtrl_picker_text_input_date = 2131558752;

  public static final int mtrl_picker_text_input_date_range = 2131558753;

  public static final int notification_action = 2131558754;

  public static final int notification_action_tombstone = 2131558755;

  /**
   * Single values are skipped between neighbouring entries here too, so iterating over a numeric
   * range between two of these IDs would hit numbers that no field in this class names.
   */
  public static final int notification_template_custom_big = 2131558762;

  public static final int notification_template_icon_group = 2131558763;

  public static final int notification_template_part_chronometer = 2131558767;

  public static final int notification_template_part_time = 2131558768;

  public static final int select_dialog_item_material = 2131558806;

  public static final int select_dialog_multichoice_material = 2131558807;

  public static final int select_dialog_singlechoice_material = 2131558808;

  public static final int support_simple_spinner_dropdown_item = 2131558810;

  public static final int test_action_chip = 2131558811;

  public static final int test_chip_zero_corner_radius = 2131558812;

  public static final int test_design_checkbox = 2131558813;

  public static final int test_design_radiobutton = 2131558814;

  public static final int test_navigation_bar_item_layout = 2131558816;

  public static final int test_reflow_chipgroup = 2131558817;

  public static final int test_toolbar = 2131558818;

  public static final int test_toolbar_custom_background = 2131558819;

  public static final int test_toolbar_elevation = 2131558820;

  public static final int test_toolbar_surface = 2131558821;

  public static final int text_view_with_line_height_from_appearance = 2131558822;

  public static final int text_view_with_line_height_from_layout = 2131558823;

  public static final int text_view_with_line_height_from_style = 2131558824;

  public static final int text_view_with_theme_line_height = 2131558825;

  public static final int text_view_without_line_height = 2131558826;

  /**
   * Together with the final modifier on the class, the private constructor means there are no
   * instances and no subclasses, so the static fields are the only way in.
   */
  private R$layout() {}
}
