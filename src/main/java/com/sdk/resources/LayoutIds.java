/*
 * Maps each layout name to a fixed int id so callers can refer to a layout by symbol instead of a
 * bare number. The fields are compile-time constants, so Java copies their values into each class
 * that reads them, and a changed number takes effect there only after that class is recompiled.
 * The 28 ids run from 2130968728 to 2130968755, each one more than the entry above it.
 */
package com.sdk.resources;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
	public static final int xn_activity_chatpage              = 2130968728;
	public static final int xn_activity_explorer              = 2130968729;
	public static final int xn_activity_leavemsgpage          = 2130968730;
	public static final int xn_activity_my_pg_bar             = 2130968731;
	public static final int xn_activity_myimage_dialog        = 2130968732;
	public static final int xn_activity_showcamera            = 2130968733;
	public static final int xn_activity_showphoto             = 2130968734;
	public static final int xn_activity_valuationpage         = 2130968735;
	public static final int xn_blackline                      = 2130968736;
	public static final int xn_chatting_item_msg_gif_left     = 2130968737;
	public static final int xn_chatting_item_msg_gif_right    = 2130968738;
	public static final int xn_chatting_item_msg_image_left   = 2130968739;
	public static final int xn_chatting_item_msg_image_right  = 2130968740;
	public static final int xn_chatting_item_msg_system       = 2130968741;
	public static final int xn_chatting_item_msg_text_left    = 2130968742;
	public static final int xn_chatting_item_msg_text_right   = 2130968743;
	public static final int xn_chatting_item_msg_voice_left   = 2130968744;
	public static final int xn_chatting_item_msg_voice_right  = 2130968745;
	public static final int xn_custom_facerelativelayout      = 2130968746;
	public static final int xn_dialog_leavemsg                = 2130968747;
	public static final int xn_dialog_myvioce                 = 2130968748;
	public static final int xn_item_chatlist                  = 2130968749;
	public static final int xn_item_facelist                  = 2130968750;
	/**
	 * The name xn_activity_my_pg_bar is also declared in StyleIds, with the value 2131362142. The
	 * two constants hold different ids, so the class that qualifies the name decides which one a
	 * caller gets.
	 */
	public static final int xn_listview_head                  = 2130968751;
	public static final int xn_message_function_layout        = 2130968752;
	public static final int xn_normal_dialog                  = 2130968753;
	public static final int xn_popupwindow_copy               = 2130968754;
	public static final int xn_showgoods                      = 2130968755;
}
