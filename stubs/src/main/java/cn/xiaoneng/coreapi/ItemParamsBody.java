/*
 * Stand-in for the Xiaoneng SDK's goods parameters of a chat (cn.xiaoneng.coreapi.ItemParamsBody).
 */
package cn.xiaoneng.coreapi;

public class ItemParamsBody {
	public int appgoodsinfo_type, clientgoodsinfo_type;
	public String itemparam, goods_id;
}
