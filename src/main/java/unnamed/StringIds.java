/*
 * Maps each text name to a fixed int identifier. Each field is a compile-time constant that the
 * compiler inlines into any class reading it, so callers see a new value only after recompiling.
 */
package unnamed;

public final class StringIds {
	/**
	 * The first eight fields run consecutively from 2131230720 to 2131230727.
	 */
	public static final int abc_action_bar_home_description = (2131230720);
	public static final int abc_action_bar_up_description = (2131230721);
	public static final int abc_action_menu_overflow_description = (2131230722);
	public static final int abc_action_mode_done = (2131230723);
	public static final int abc_activity_chooser_view_see_all = (2131230724);
	public static final int abc_activitychooserview_choose_application = (2131230725);
	public static final int abc_capital_off = (2131230726);
	public static final int abc_capital_on = (2131230727);
	/**
	 * The font family names form a separate block, 2131231053 to 2131231064, which starts 326
	 * above the previous field. Declaration order therefore does not follow numeric order.
	 */
	public static final int abc_font_family_body_1_material = (2131231053);
	public static final int abc_font_family_body_2_material = (2131231054);
	public static final int abc_font_family_button_material = (2131231055);
	public static final int abc_font_family_caption_material = (2131231056);
	public static final int abc_font_family_display_1_material = (2131231057);
	public static final int abc_font_family_display_2_material = (2131231058);
	public static final int abc_font_family_display_3_material = (2131231059);
	public static final int abc_font_family_display_4_material = (2131231060);
	public static final int abc_font_family_headline_material = (2131231061);
	public static final int abc_font_family_menu_material = (2131231062);
	public static final int abc_font_family_subhead_material = (2131231063);
	public static final int abc_font_family_title_material = (2131231064);
	/**
	 * Numbering resumes at 2131230728, right after abc_capital_on, and continues to 2131230736.
	 */
	public static final int abc_search_hint = (2131230728);
	public static final int abc_searchview_description_clear = (2131230729);
	public static final int abc_searchview_description_query = (2131230730);
	public static final int abc_searchview_description_search = (2131230731);
	public static final int abc_searchview_description_submit = (2131230732);
	public static final int abc_searchview_description_voice = (2131230733);
	public static final int abc_shareactionprovider_share_with = (2131230734);
	public static final int abc_shareactionprovider_share_with_application = (2131230735);
	public static final int abc_toolbar_collapse_description = (2131230736);
	/**
	 * 2131230737 is skipped, so this field is 2131230738. Every value in this class is still
	 * distinct.
	 */
	public static final int search_menu_title = (2131230738);
	public static final int status_bar_notification_info_overflow = (2131230739);
}
