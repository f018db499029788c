/*
 * Maps each color resource name to the int ID that the Android resource system resolves into an
 * actual color at run time. No field holds a color itself. Callers pass a field to a lookup such
 * as Resources.getColor, ContextCompat.getColor or getColorStateList and get back the ARGB int or
 * the state list. All 182 fields are public static final int compile-time constants, so javac
 * copies each number into every class that reads it. A changed value therefore reaches only the
 * classes rebuilt against it. Every value shares the 0x7f0d prefix, so only the low bits tell
 * entries apart.
 */
package cn.com.milalix.prpen;

/** 颜色
 * 
 */
public final class R$color {
    /**
     * The fields are in name order, but their values are not. The values 0x7f0d00a1 through
     * 0x7f0d00b5 are spread among the names, both here and further down, while the other names
     * take 0x7f0d0000 to 0x7f0d00a0 in order. Code that sorts, iterates or range-checks these IDs
     * must not treat alphabetical neighbours as numeric neighbours.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0d00a1;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0d00a2;
    public static final int abc_color_highlight_material=0x7f0d00a3;
    /**
     * This is the lowest value in the class, 0x7f0d0000. The highest is vpi__tab_text at
     * 0x7f0d00b5, 181 above it, which matches the 182 fields running without a gap.
     */
    public static final int abc_input_method_navigation_guard=0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0d00a4;
    public static final int abc_primary_text_disable_only_material_light=0x7f0d00a5;
    public static final int abc_primary_text_material_dark=0x7f0d00a6;
    public static final int abc_primary_text_material_light=0x7f0d00a7;
    /**
     * abc_search_url_text takes 0x7f0d00a8 from the upper block, but the three names below it take
     * 0x7f0d0001 to 0x7f0d0003. Related names can sit far apart numerically, so each must be read
     * through its own field and never computed from a sibling.
     */
    public static final int abc_search_url_text=0x7f0d00a8;
    public static final int abc_search_url_text_normal=0x7f0d0001;
    public static final int abc_search_url_text_pressed=0x7f0d0002;
    public static final int abc_search_url_text_selected=0x7f0d0003;
    public static final int abc_secondary_text_material_dark=0x7f0d00a9;
    public static final int abc_secondary_text_material_light=0x7f0d00aa;
    public static final int accent_material_dark=0x7f0d0004;
    public static final int accent_material_light=0x7f0d0005;
    /**
     * Each field is an ID and must be resolved before use as a color. Passing app_teal_500
     * straight to a call such as View.setBackgroundColor would paint the number 0x7f0d0009 itself
     * as ARGB, not the color the resource defines.
     */
    public static final int app_grey_400=0x7f0d0006;
    public static final int app_grey_500=0x7f0d0007;
    public static final int app_teal_400=0x7f0d0008;
    public static final int app_teal_500=0x7f0d0009;
    public static final int background=0x7f0d000a;
    public static final int background_floating_material_dark=0x7f0d000b;
    public static final int background_floating_material_light=0x7f0d000c;
    public static final int background_material_dark=0x7f0d000d;
    public static final int background_material_light=0x7f0d000e;
    public static final int bg_color=0x7f0d000f;
    /**
     * black and black_1 are distinct IDs, 0x7f0d0010 and 0x7f0d0011. Whether they yield the same
     * color is decided by the resource data, not by anything in this class.
     */
    public static final int black=0x7f0d0010;
    public static final int black_1=0x7f0d0011;
    public static final int border_gray=0x7f0d0012;
    public static final int bright_foreground_disabled_material_dark=0x7f0d0013;
    public static final int bright_foreground_disabled_material_light=0x7f0d0014;
    public static final int bright_foreground_inverse_material_dark=0x7f0d0015;
    public static final int bright_foreground_inverse_material_light=0x7f0d0016;
    public static final int bright_foreground_material_dark=0x7f0d0017;
    public static final int bright_foreground_material_light=0x7f0d0018;
    public static final int brown=0x7f0d0019;
    public static final int brown_300=0x7f0d001a;
    public static final int button_bg_normal=0x7f0d001b;
    public static final int button_bg_pressed=0x7f0d001c;
    public static final int button_material_dark=0x7f0d001d;
    public static final int button_material_light=0x7f0d001e;
    public static final int colorPrimary=0x7f0d001f;
    public static final int contents_text=0x7f0d0020;
    public static final int cyan=0x7f0d0021;
    /**
     * The nine default indicator entries take the consecutive values 0x7f0d0022 to 0x7f0d002a in
     * name order. A lookup with any of them behaves like any other field: an ID missing from the
     * running package's resources makes Resources throw NotFoundException.
     */
    public static final int default_circle_indicator_fill_color=0x7f0d0022;
    public static final int default_circle_indicator_page_color=0x7f0d0023;
    public static final int default_circle_indicator_stroke_color=0x7f0d0024;
    public static final int default_line_indicator_selected_color=0x7f0d0025;
    public static final int default_line_indicator_unselected_color=0x7f0d0026;
    public static final int default_title_indicator_footer_color=0x7f0d0027;
    public static final int default_title_indicator_selected_color=0x7f0d0028;
    public static final int default_title_indicator_text_color=0x7f0d0029;
    public static final int default_underline_indicator_selected_color=0x7f0d002a;
    public static final int design_fab_shadow_end_color=0x7f0d002b;
    public static final int design_fab_shadow_mid_color=0x7f0d002c;
    public static final int design_fab_shadow_start_color=0x7f0d002d;
    public static final int design_fab_stroke_end_inner_color=0x7f0d002e;
    public static final int design_fab_stroke_end_outer_color=0x7f0d002f;
    public static final int design_fab_stroke_top_inner_color=0x7f0d0030;
    public static final int design_fab_stroke_top_outer_color=0x7f0d0031;
    public static final int design_snackbar_background_color=0x7f0d0032;
    public static final int design_textinput_error_color=0x7f0d0033;
    public static final int dim_foreground_disabled_material_dark=0x7f0d0034;
    public static final int dim_foreground_disabled_material_light=0x7f0d0035;
    public static final int dim_foreground_material_dark=0x7f0d0036;
    public static final int dim_foreground_material_light=0x7f0d0037;
    public static final int encode_view=0x7f0d0038;
    public static final int foreground_material_dark=0x7f0d0039;
    public static final int foreground_material_light=0x7f0d003a;
    public static final int gray=0x7f0d003b;
    public static final int green=0x7f0d003c;
    public static final int green_200=0x7f0d003d;
    public static final int green_500=0x7f0d003e;
    public static final int green_700=0x7f0d003f;
    public static final int header=0x7f0d0040;
    public static final int help_button_view=0x7f0d0041;
    public static final int help_view=0x7f0d0042;
    public static final int highlighted_text_material_dark=0x7f0d0043;
    public static final int highlighted_text_material_light=0x7f0d0044;
    public static final int hint_foreground_material_dark=0x7f0d0045;
    public static final int hint_foreground_material_light=0x7f0d0046;
    public static final int layout_border_color=0x7f0d0047;
    public static final int line_color=0x7f0d0048;
    public static final int mainColor=0x7f0d0049;
    public static final int mainProgressColor=0x7f0d004a;
    public static final int material_blue_grey_800=0x7f0d004b;
    public static final int material_blue_grey_900=0x7f0d004c;
    public static final int material_blue_grey_950=0x7f0d004d;
    public static final int material_deep_teal_200=0x7f0d004e;
    public static final int material_deep_teal_500=0x7f0d004f;
    public static final int material_grey_100=0x7f0d0050;
    public static final int material_grey_300=0x7f0d0051;
    public static final int material_grey_50=0x7f0d0052;
    public static final int material_grey_600=0x7f0d0053;
    public static final int material_grey_800=0x7f0d0054;
    public static final int material_grey_850=0x7f0d0055;
    public static final int material_grey_900=0x7f0d0056;
    /**
     * msgBorderColor and msgLineColor keep mixed case, like colorPrimary and mainColor above. The
     * field names mirror the resource names, so a caller must spell them exactly as written here.
     */
    public static final int msgBorderColor=0x7f0d0057;
    public static final int msgLineColor=0x7f0d0058;
    public static final int possible_result_points=0x7f0d0059;
    public static final int primary_dark_material_dark=0x7f0d005a;
    public static final int primary_dark_material_light=0x7f0d005b;
    public static final int primary_material_dark=0x7f0d005c;
    public static final int primary_material_light=0x7f0d005d;
    public static final int primary_text_default_material_dark=0x7f0d005e;
    public static final int primary_text_default_material_light=0x7f0d005f;
    public static final int primary_text_disabled_material_dark=0x7f0d0060;
    public static final int primary_text_disabled_material_light=0x7f0d0061;
    public static final int red=0x7f0d0062;
    public static final int result_image_border=0x7f0d0063;
    public static final int result_minor_text=0x7f0d0064;
    public static final int result_points=0x7f0d0065;
    public static final int result_text=0x7f0d0066;
    public static final int result_view=0x7f0d0067;
    public static final int ripple_material_dark=0x7f0d0068;
    public static final int ripple_material_light=0x7f0d0069;
    public static final int sbc_header_text=0x7f0d006a;
    public static final int sbc_header_view=0x7f0d006b;
    public static final int sbc_layout_view=0x7f0d006c;
    public static final int sbc_list_item=0x7f0d006d;
    public static final int sbc_page_number_text=0x7f0d006e;
    public static final int sbc_snippet_text=0x7f0d006f;
    public static final int secondary_text_default_material_dark=0x7f0d0070;
    public static final int secondary_text_default_material_light=0x7f0d0071;
    public static final int secondary_text_disabled_material_dark=0x7f0d0072;
    public static final int secondary_text_disabled_material_light=0x7f0d0073;
    /**
     * The four selector_color_ fields take 0x7f0d00ab to 0x7f0d00ae from the upper block.
     * share_text right after them resumes the lower sequence at 0x7f0d0074, continuing from
     * secondary_text_disabled_material_light at 0x7f0d0073.
     */
    public static final int selector_color_main_font=0x7f0d00ab;
    public static final int selector_color_tab_src_font=0x7f0d00ac;
    public static final int selector_color_tab_text=0x7f0d00ad;
    public static final int selector_color_white_brown=0x7f0d00ae;
    public static final int share_text=0x7f0d0074;
    public static final int share_view=0x7f0d0075;
    public static final int status_bar_color=0x7f0d0076;
    public static final int status_text=0x7f0d0077;
    public static final int status_view=0x7f0d0078;
    public static final int switch_thumb_disabled_material_dark=0x7f0d0079;
    public static final int switch_thumb_disabled_material_light=0x7f0d007a;
    /**
     * switch_thumb_material_dark and _light take 0x7f0d00af and 0x7f0d00b0. The disabled and
     * normal thumb entries around them stay consecutive, at 0x7f0d0079 to 0x7f0d007c, which shows
     * the lower sequence simply skips upper-block names.
     */
    public static final int switch_thumb_material_dark=0x7f0d00af;
    public static final int switch_thumb_material_light=0x7f0d00b0;
    public static final int switch_thumb_normal_material_dark=0x7f0d007b;
    public static final int switch_thumb_normal_material_light=0x7f0d007c;
    public static final int system_bar=0x7f0d007d;
    public static final int tab_text_color=0x7f0d007e;
    public static final int tb_munion_item_force=0x7f0d007f;
    public static final int toolbar_color=0x7f0d0080;
    /**
     * Every value in the class is nonzero, including this one. A field can therefore be told apart
     * from 0, which Android treats as meaning no resource, for example as the result of a failed
     * getIdentifier.
     */
    public static final int transparent=0x7f0d0081;
    public static final int type_select=0x7f0d0082;
    public static final int type_select_normal=0x7f0d0083;
    /**
     * The thirteen socialize entries take the consecutive run 0x7f0d0084 to 0x7f0d0090 in name
     * order.
     */
    public static final int umeng_socialize_color_group=0x7f0d0084;
    public static final int umeng_socialize_comments_bg=0x7f0d0085;
    public static final int umeng_socialize_divider=0x7f0d0086;
    public static final int umeng_socialize_edit_bg=0x7f0d0087;
    public static final int umeng_socialize_grid_divider_line=0x7f0d0088;
    public static final int umeng_socialize_list_item_bgcolor=0x7f0d0089;
    public static final int umeng_socialize_list_item_textcolor=0x7f0d008a;
    public static final int umeng_socialize_text_friends_list=0x7f0d008b;
    public static final int umeng_socialize_text_share_content=0x7f0d008c;
    public static final int umeng_socialize_text_time=0x7f0d008d;
    public static final int umeng_socialize_text_title=0x7f0d008e;
    public static final int umeng_socialize_text_ucenter=0x7f0d008f;
    public static final int umeng_socialize_ucenter_bg=0x7f0d0090;
    public static final int viewfinder_frame=0x7f0d0091;
    public static final int viewfinder_laser=0x7f0d0092;
    public static final int viewfinder_mask=0x7f0d0093;
    public static final int vpi__background_holo_dark=0x7f0d0094;
    public static final int vpi__background_holo_light=0x7f0d0095;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0d0096;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f0d0097;
    public static final int vpi__bright_foreground_holo_dark=0x7f0d0098;
    public static final int vpi__bright_foreground_holo_light=0x7f0d0099;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0d009a;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f0d009b;
    public static final int vpi__color_transparent=0x7f0d009c;
    /**
     * vpi__dark_theme through vpi__tab_text take 0x7f0d00b1 to 0x7f0d00b5, the top of the range.
     * vpi__tab_text_normal and _selected below them drop back to 0x7f0d009d and 0x7f0d009e.
     */
    public static final int vpi__dark_theme=0x7f0d00b1;
    public static final int vpi__light_theme=0x7f0d00b2;
    public static final int vpi__record_note_text_header=0x7f0d00b3;
    public static final int vpi__selector_tab_text_header=0x7f0d00b4;
    public static final int vpi__tab_text=0x7f0d00b5;
    public static final int vpi__tab_text_normal=0x7f0d009d;
    public static final int vpi__tab_text_selected=0x7f0d009e;
    /**
     * white at 0x7f0d009f and window_background at 0x7f0d00a0 close the lower sequence. The next
     * value up, 0x7f0d00a1, belongs to the first field in the class.
     */
    public static final int white=0x7f0d009f;
    public static final int window_background=0x7f0d00a0;
}
