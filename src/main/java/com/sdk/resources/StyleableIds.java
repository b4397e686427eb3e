/*
 * Pairs each attribute array with index constants. An array lists attribute ids, and each int
 * beside it is a position in that array, so CircleImageView[CircleImageView_border_color] reads
 * element 1, which is 2130772010. The indices are plain positions, so reordering an array's
 * elements without updating its index constants makes each name select another attribute.
 */
package com.sdk.resources;

/**
 * Styleable attribute arrays and their indices.
 */
public final class StyleableIds {
	/**
	 * CircleImageView holds six attribute ids, but only positions 0 and 1 have named index
	 * constants in this class.
	 */
	public static final int[] CircleImageView                      = { 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014 };
	public static final int CircleImageView_border_width           = 0;
	public static final int CircleImageView_border_color           = 1;

	public static final int[] CustomImageView                      = { 2130772038, 2130772039 };
	public static final int CustomImageView_roundWidth             = 0;
	public static final int CustomImageView_roundHeight            = 1;

	public static final int[] CustomTheme                          = { 2130772040 };
	public static final int CustomTheme_gifMoviewViewStyle         = 0;

	public static final int[] GifMoviewView                        = { 2130772054, 2130772055 };
	public static final int GifMoviewView_gif                      = 0;
	public static final int GifMoviewView_paused                   = 1;

	public static final int[] PowerImageView                       = { 2130772094 };
	public static final int PowerImageView_auto_play               = 0;

	/**
	 * The roundedimageview indices are declared out of positional order. border_thickness is 0 and
	 * selects 2130772289, inside color is 1 and outside color is 2.
	 */
	public static final int[] roundedimageview                     = { 2130772289, 2130772290, 2130772291 };
	public static final int roundedimageview_border_inside_color   = 1;
	public static final int roundedimageview_border_outside_color  = 2;
	public static final int roundedimageview_border_thickness      = 0;
}
