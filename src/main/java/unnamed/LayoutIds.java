/*
 * Maps each layout name to a fixed int identifier, with no methods or state of its own. Each field
 * is a static final int set from a literal, so it is a compile-time constant that the Java
 * compiler copies into every class that reads it. A changed value therefore reaches only callers
 * that are recompiled.
 */
package unnamed;

public final class LayoutIds {
	/**
	 * These 27 values run consecutively from 2130968576 to 2130968602, one step per field in the
	 * listed order. Every value in this class is distinct, so they can serve as case labels in one
	 * switch.
	 */
	public static final int abc_action_bar_title_item = (2130968576);
	public static final int abc_action_bar_up_container = (2130968577);
	public static final int abc_action_menu_item_layout = (2130968578);
	public static final int abc_action_menu_layout = (2130968579);
	public static final int abc_action_mode_bar = (2130968580);
	public static final int abc_action_mode_close_item_material = (2130968581);
	public static final int abc_activity_chooser_view = (2130968582);
	public static final int abc_activity_chooser_view_list_item = (2130968583);
	public static final int abc_alert_dialog_button_bar_material = (2130968584);
	public static final int abc_alert_dialog_material = (2130968585);
	public static final int abc_alert_dialog_title_material = (2130968586);
	public static final int abc_dialog_title_material = (2130968587);
	public static final int abc_expanded_menu_layout = (2130968588);
	public static final int abc_list_menu_item_checkbox = (2130968589);
	public static final int abc_list_menu_item_icon = (2130968590);
	public static final int abc_list_menu_item_layout = (2130968591);
	public static final int abc_list_menu_item_radio = (2130968592);
	public static final int abc_popup_menu_header_item_layout = (2130968593);
	public static final int abc_popup_menu_item_layout = (2130968594);
	public static final int abc_screen_content_include = (2130968595);
	public static final int abc_screen_simple = (2130968596);
	public static final int abc_screen_simple_overlay_action_mode = (2130968597);
	public static final int abc_screen_toolbar = (2130968598);
	public static final int abc_search_dropdown_item_icons_2line = (2130968599);
	public static final int abc_search_view = (2130968600);
	public static final int abc_select_dialog_material = (2130968601);
	public static final int abc_tooltip = (2130968602);
	/**
	 * Numbering jumps here from 2130968602 to 2130968674, a gap of 72. Later entries skip values
	 * too (2130968675 to 2130968682, and 2130968683 to 2130968687), so no id can be worked out by
	 * counting from a neighbouring field.
	 */
	public static final int notification_action = (2130968674);
	public static final int notification_action_tombstone = (2130968675);
	public static final int notification_template_custom_big = (2130968682);
	public static final int notification_template_icon_group = (2130968683);
	public static final int notification_template_part_chronometer = (2130968687);
	public static final int notification_template_part_time = (2130968688);
	public static final int select_dialog_item_material = (2130968689);
	public static final int select_dialog_multichoice_material = (2130968690);
	public static final int select_dialog_singlechoice_material = (2130968691);
	public static final int support_simple_spinner_dropdown_item = (2130968692);
	
}
