/*
 * Stand-in for the Xiaoneng SDK's core (cn.xiaoneng.chatcore.XNSDKCore): only the unread-message poll setting.
 */
package cn.xiaoneng.chatcore;

public class XNSDKCore {
	private static final XNSDKCore INSTANCE = new XNSDKCore();

	public static XNSDKCore getInstance() {
		return INSTANCE;
	}

	public void setReceiveUnReadMsgTime(int minutes) {
	}
}
