/*
 * Names style resource ids as int constants. Unlike the other id classes here, the values are not
 * consecutive: after AgreementDialog at 2131361919, the next is Anim_alpha at 2131361925. A value
 * therefore can't be worked out from its neighbour.
 */
package com.sdk.resources;

/**
 * Style resource ids.
 */
public final class StyleIds {
	public static final int AgreementDialog             = 2131361919;
	public static final int Anim_alpha                  = 2131361925;
	public static final int Anim_scale                  = 2131361926;
	public static final int AppTheme                    = 2131361930;
	public static final int DialogStyle                 = 2131361978;
	public static final int MyDialogTopRight            = 2131361979;
	public static final int Myactivity_style            = 2131361980;
	/**
	 * From Widget_GifMoviewView at 2131362134 to xn_activity_my_pg_bar at 2131362142, the nine
	 * entries do run one apart.
	 */
	public static final int Widget_GifMoviewView        = 2131362134;
	public static final int XNDialog                    = 2131362135;
	public static final int chat_content_date_style     = 2131362136;
	public static final int chat_text_date_style        = 2131362137;
	public static final int chat_text_name_style        = 2131362138;
	public static final int item_text_info              = 2131362139;
	public static final int showpicturedialog           = 2131362140;
	public static final int valuationdialog             = 2131362141;
	public static final int xn_activity_my_pg_bar       = 2131362142;
}
