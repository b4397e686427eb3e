/*
 * Runs on a background thread and posts the token and the goods amount to the server to ask how
 * many coupons apply. CouponCountCallback handles the reply and reaches the settlement screen back
 * through this thread's parent.
 */
package com.xm.cxl.wheat.activity;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.RequestParams;

class BonusRequestThread extends Thread {
    final SettlementInfoCallback parent;
    final String amount;

    BonusRequestThread(SettlementInfoCallback parent, String amount) {
        super();
        this.parent = parent;
        this.amount = amount;
    }

    public void run() {
        // Replaces the activity's shared params and httpUtils fields, so anything that reads them
        // later sees this request's values.
        parent.activity.params = new RequestParams();
        // parent.extra is the string given to SettlementInfoCallback when it was built, sent here
        // as the token.
        parent.activity.params.addBodyParameter("token", parent.extra);
        parent.activity.params.addBodyParameter("je", amount);
        parent.activity.httpUtils = new HttpUtils();
        parent.activity.httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.shop.example/app/index.php/default/user/if_bonus",
                parent.activity.params, new CouponCountCallback(this));
    }
}
