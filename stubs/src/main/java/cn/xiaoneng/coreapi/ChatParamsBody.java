/*
 * Stand-in for the Xiaoneng SDK's chat parameters (cn.xiaoneng.coreapi.ChatParamsBody): the fields the app fills.
 */
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
	public String startPageTitle, startPageUrl, matchstr, erpParam;
	public ItemParamsBody itemparams = new ItemParamsBody();
}
