package com.xm.cxl.wheat.activity;

import com.lidroid.xutils.c;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.d;

class BonusRequestThread extends Thread {
    final SettlementInfoCallback parent;
    final String amount;

    BonusRequestThread(SettlementInfoCallback parent, String amount) {
        super();
        this.parent = parent;
        this.amount = amount;
    }

    public void run() {
        parent.activity.params = new d();
        parent.activity.params.a("token", parent.extra);
        parent.activity.params.a("je", amount);
        parent.activity.httpUtils = new c();
        parent.activity.httpUtils.a(HttpRequest.HttpMethod.POST,
                "http://www.shop.example/app/index.php/default/user/if_bonus",
                parent.activity.params, new CouponCallback(this));
    }
}
