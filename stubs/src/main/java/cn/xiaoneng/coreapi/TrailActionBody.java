/*
 * Stand-in for the Xiaoneng SDK's page-visit record (cn.xiaoneng.coreapi.TrailActionBody).
 */
package cn.xiaoneng.coreapi;

public class TrailActionBody {
	public String ttl, url;
}
