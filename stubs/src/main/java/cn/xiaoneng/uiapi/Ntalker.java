/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK's facade (cn.xiaoneng.uiapi.Ntalker), which no
 * registry serves: a plain chat and sign-in record with only the members the app calls. Every call answers
 * 0 (the SDK's success code); the signed-in visitor, the chats opened and the pages tracked are kept here.
 */
package cn.xiaoneng.uiapi;

import android.app.Activity;
import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;

import java.util.ArrayList;
import java.util.List;

public class Ntalker {
	private static final Ntalker INSTANCE = new Ntalker();

	/** The visitor signed in last ("" when anonymous). */
	public String userId = "";
	/** The chats opened: the setting (service group) asked for and the parameters sent with it. */
	public final List<String> chatSettings = new ArrayList<>();
	public final List<ChatParamsBody> chatParams = new ArrayList<>();
	/** The page visits tracked, by title. */
	public final List<String> trail = new ArrayList<>();

	public static Ntalker getInstance() {
		return INSTANCE;
	}

	public int enableDebug(boolean debug) {
		return 0;
	}

	public void getPermissions(Activity activity, int requestCode, String[] permissions) {
	}

	public int initSDK(Context context, String siteId, String sdkKey) {
		return 0;
	}

	public int login(String userId, String userName, int userLevel) {
		this.userId = userId;
		return 0;
	}

	public int startAction(TrailActionBody action) {
		trail.add(action.ttl);
		return 0;
	}

	public int startChat(Context context, String settingId, String groupName, String kfuid, String kfname,
			ChatParamsBody params) {
		chatSettings.add(settingId);
		chatParams.add(params);
		return 0;
	}
}
