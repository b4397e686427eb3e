/*
 * Gives each string resource name a fixed int id as a compile-time constant, which is inlined into
 * every class that reads it. The 141 entries climb by one from 2131165224 to 2131165364 in the
 * order listed, so a value can be checked against its neighbours: xn_btn_no is 2131165232 and
 * xn_btn_yes, right after it, is 2131165233. Names that look alike are separate ids. A trailing
 * digit is part of the name and not an offset.
 */
package com.sdk.resources;

/**
 * String resource ids.
 */
public final class StringIds {
	public static final int xn_action_Tchat                         = 2131165224;
	/**
	 * The five xn_ad_appraise_ ids take the consecutive values 2131165225 through 2131165229, and
	 * each is looked up on its own.
	 */
	public static final int xn_ad_appraise_bad                      = 2131165225;
	public static final int xn_ad_appraise_good                     = 2131165226;
	public static final int xn_ad_appraise_normal                   = 2131165227;
	public static final int xn_ad_appraise_vb                       = 2131165228;
	public static final int xn_ad_appraise_vg                       = 2131165229;
	public static final int xn_ad_questionstatus                    = 2131165230;
	public static final int xn_adviseandfeedback                    = 2131165231;
	public static final int xn_btn_no                               = 2131165232;
	public static final int xn_btn_yes                              = 2131165233;
	public static final int xn_cancel                               = 2131165234;
	public static final int xn_cancel_queue                         = 2131165235;
	/**
	 * The 3 and 4 in these two names only label them. Their values, 2131165236 and 2131165237,
	 * come from their place in the list and not from the digits.
	 */
	public static final int xn_chatActivity_tipString3              = 2131165236;
	public static final int xn_chatActivity_tipString4              = 2131165237;
	public static final int xn_chatActivity_tryout                  = 2131165238;
	public static final int xn_chatlist_csgroupname                 = 2131165239;
	public static final int xn_chatlist_lastmsg                     = 2131165240;
	public static final int xn_chatlist_lastmsgtime                 = 2131165241;
	public static final int xn_chatpage_back1                       = 2131165242;
	public static final int xn_chatpage_blacklist                   = 2131165243;
	public static final int xn_chatpage_kfname                      = 2131165244;
	public static final int xn_chatpage_transferkefu                = 2131165245;
	public static final int xn_close_chat_session                   = 2131165246;
	public static final int xn_confirm                              = 2131165247;
	public static final int xn_consultation_text                    = 2131165248;
	public static final int xn_contact_provider                     = 2131165249;
	public static final int xn_copy                                 = 2131165250;
	public static final int xn_copylink                             = 2131165251;
	public static final int xn_custom_send                          = 2131165252;
	public static final int xn_demoexit                             = 2131165253;
	public static final int xn_find_mylocation                      = 2131165254;
	public static final int xn_fingerslip_totalk                    = 2131165255;
	/**
	 * The seven xn_functionSettingsBody ids, with suffixes 1 to 7, hold 2131165256 through
	 * 2131165262, so suffix n sits at 2131165255 plus n; for example, Body4 is 2131165259.
	 */
	public static final int xn_functionSettingsBody1                = 2131165256;
	public static final int xn_functionSettingsBody2                = 2131165257;
	public static final int xn_functionSettingsBody3                = 2131165258;
	public static final int xn_functionSettingsBody4                = 2131165259;
	public static final int xn_functionSettingsBody5                = 2131165260;
	public static final int xn_functionSettingsBody6                = 2131165261;
	public static final int xn_functionSettingsBody7                = 2131165262;
	/**
	 * xn_getservicefail (2131165263) and xn_toast_getservicefail (2131165322) are two distinct
	 * ids, and using one in place of the other selects a different resource.
	 */
	public static final int xn_getservicefail                       = 2131165263;
	public static final int xn_histalk_last                         = 2131165264;
	public static final int xn_histalk_next                         = 2131165265;
	public static final int xn_historyinfo                          = 2131165266;
	public static final int xn_input_pe                             = 2131165267;
	public static final int xn_inputfunction_select                 = 2131165268;
	public static final int xn_inputleavemsg_maxsize                = 2131165269;
	public static final int xn_inputtext_size                       = 2131165270;
	public static final int xn_inputvaluatuion_maxsize              = 2131165271;
	/**
	 * xn_kefu_leave2 is 2131165273, directly after xn_kefu_leave, and this class has no entry
	 * numbered 1 between them.
	 */
	public static final int xn_kefu_leave                           = 2131165272;
	public static final int xn_kefu_leave2                          = 2131165273;
	public static final int xn_kefu_versiontip                      = 2131165274;
	public static final int xn_leave                                = 2131165275;
	public static final int xn_leave_message                        = 2131165276;
	public static final int xn_leave_queue                          = 2131165277;
	/**
	 * This checks the digit rule: xn_leave_queue3 is 2131165278, directly after xn_leave_queue at
	 * 2131165277, and this class has no entries for 1 or 2.
	 */
	public static final int xn_leave_queue3                         = 2131165278;
	/**
	 * The xn_leavemesg_ hints (2131165279 to 2131165282) and xn_leavemsg_dialogback (2131165283)
	 * use two spellings and are different constants. A reference with the wrong spelling fails to
	 * compile; it does not pick up a neighbour.
	 */
	public static final int xn_leavemesg_email_hint                 = 2131165279;
	public static final int xn_leavemesg_name_hint                  = 2131165280;
	public static final int xn_leavemesg_tel_hint                   = 2131165281;
	public static final int xn_leavemesg_words_hint                 = 2131165282;
	public static final int xn_leavemsg_dialogback                  = 2131165283;
	public static final int xn_leavingmsg                           = 2131165284;
	public static final int xn_myimage_back                         = 2131165285;
	public static final int xn_myimage_savelocal                    = 2131165286;
	public static final int xn_mylocation                           = 2131165287;
	public static final int xn_netinvalid_valuation                 = 2131165288;
	public static final int xn_newmsg_num                           = 2131165289;
	public static final int xn_noevaluat                            = 2131165290;
	public static final int xn_normaldialog_title                   = 2131165291;
	public static final int xn_notify_newmsg                        = 2131165292;
	public static final int xn_phasebook_text                       = 2131165293;
	/**
	 * xn_queuing_tips1 and xn_queuing_tips2 are adjacent ids, separate from xn_queuing_toast,
	 * which follows them at 2131165296.
	 */
	public static final int xn_queuing_tips1                        = 2131165294;
	public static final int xn_queuing_tips2                        = 2131165295;
	public static final int xn_queuing_toast                        = 2131165296;
	public static final int xn_recent_person                        = 2131165297;
	public static final int xn_refuse_visitor                       = 2131165298;
	public static final int xn_releasetotalk                        = 2131165299;
	public static final int xn_remove_visitor                       = 2131165300;
	public static final int xn_requestkf                            = 2131165301;
	public static final int xn_require_evaluation                   = 2131165302;
	/**
	 * The six xn_sdk_ ids fill 2131165303 to 2131165308 in one unbroken block.
	 */
	public static final int xn_sdk_havevaluation                    = 2131165303;
	public static final int xn_sdk_loosestop                        = 2131165304;
	public static final int xn_sdk_moreinfo                         = 2131165305;
	public static final int xn_sdk_nomoreinfo                       = 2131165306;
	public static final int xn_sdk_presstalk                        = 2131165307;
	public static final int xn_sdk_tryuse                           = 2131165308;
	public static final int xn_showphoto_title                      = 2131165309;
	public static final int xn_submit                               = 2131165310;
	public static final int xn_switch_succeed                       = 2131165311;
	public static final int xn_text_pulldown                        = 2131165312;
	public static final int xn_text_recentlyupdate                  = 2131165313;
	public static final int xn_text_refresh                         = 2131165314;
	/**
	 * The thirteen xn_toast_ ids span 2131165315 to 2131165327, in the order listed.
	 */
	public static final int xn_toast_authority                      = 2131165315;
	public static final int xn_toast_callcsfalse                    = 2131165316;
	public static final int xn_toast_cancel                         = 2131165317;
	public static final int xn_toast_errorinput                     = 2131165318;
	public static final int xn_toast_filempty                       = 2131165319;
	public static final int xn_toast_formaterror                    = 2131165320;
	public static final int xn_toast_getpicturefailed               = 2131165321;
	public static final int xn_toast_getservicefail                 = 2131165322;
	public static final int xn_toast_imagetoobig                    = 2131165323;
	public static final int xn_toast_nointernet                     = 2131165324;
	public static final int xn_toast_paramserror                    = 2131165325;
	public static final int xn_toast_sendfail                       = 2131165326;
	public static final int xn_toast_submit                         = 2131165327;
	/**
	 * xn_tooshort (2131165328) has no link by value to xn_tt_voicetip_tooshort (2131165357), even
	 * though the two names end the same way.
	 */
	public static final int xn_tooshort                             = 2131165328;
	/**
	 * The seven xn_transferui_tip ids map suffix n to 2131165328 plus n; for example, tip5 is
	 * 2131165333.
	 */
	public static final int xn_transferui_tip1                      = 2131165329;
	public static final int xn_transferui_tip2                      = 2131165330;
	public static final int xn_transferui_tip3                      = 2131165331;
	public static final int xn_transferui_tip4                      = 2131165332;
	public static final int xn_transferui_tip5                      = 2131165333;
	public static final int xn_transferui_tip6                      = 2131165334;
	public static final int xn_transferui_tip7                      = 2131165335;
	/**
	 * The four xn_tt_cameratip_ ids take 2131165336 to 2131165339.
	 */
	public static final int xn_tt_cameratip_cancel                  = 2131165336;
	public static final int xn_tt_cameratip_creatfilefailed         = 2131165337;
	public static final int xn_tt_cameratip_getfilefailed           = 2131165338;
	public static final int xn_tt_cameratip_nofindapplication       = 2131165339;
	public static final int xn_tt_clearcache_success                = 2131165340;
	/**
	 * xn_tt_leavemsg_failed (2131165341) and xn_tt_leavemsgtip_failed (2131165343) are separate
	 * ids whose names differ only by "tip". The nine xn_tt_leavemsgtip_ entries fill 2131165342 to
	 * 2131165350.
	 */
	public static final int xn_tt_leavemsg_failed                   = 2131165341;
	public static final int xn_tt_leavemsgtip_content               = 2131165342;
	public static final int xn_tt_leavemsgtip_failed                = 2131165343;
	public static final int xn_tt_leavemsgtip_name                  = 2131165344;
	public static final int xn_tt_leavemsgtip_nikname               = 2131165345;
	public static final int xn_tt_leavemsgtip_phoneormail           = 2131165346;
	public static final int xn_tt_leavemsgtip_righttext             = 2131165347;
	public static final int xn_tt_leavemsgtip_success               = 2131165348;
	public static final int xn_tt_leavemsgtip_trueemail             = 2131165349;
	public static final int xn_tt_leavemsgtip_truephone             = 2131165350;
	public static final int xn_tt_openspecifiedactivity_fail        = 2131165351;
	public static final int xn_tt_savepicture_success               = 2131165352;
	public static final int xn_tt_sdcardtip_nowriteright            = 2131165353;
	public static final int xn_tt_userid_is_illegal                 = 2131165354;
	public static final int xn_tt_username_is_illegal               = 2131165355;
	public static final int xn_tt_voicetip_stopfailed               = 2131165356;
	public static final int xn_tt_voicetip_tooshort                 = 2131165357;
	/**
	 * xn_val_done, xn_val_going and xn_val_no take three consecutive ids, 2131165358 to
	 * 2131165360.
	 */
	public static final int xn_val_done                             = 2131165358;
	public static final int xn_val_going                            = 2131165359;
	public static final int xn_val_no                               = 2131165360;
	public static final int xn_valuation                            = 2131165361;
	public static final int xn_valuation_submit                     = 2131165362;
	public static final int xn_valuation_suggestion_hint            = 2131165363;
	/**
	 * The last string id is 2131165364, which closes a run of 141 values with no gaps.
	 */
	public static final int xn_valuationtip_hasposted               = 2131165364;
}
