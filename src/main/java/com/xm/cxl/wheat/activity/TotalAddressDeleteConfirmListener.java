/*
 * Sends the delete request for one address when its confirm dialog button is pressed. The saved
 * token and the captured address id go into the query string of a GET, and
 * TotalAddressDeleteCallback handles the reply.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

class TotalAddressDeleteConfirmListener implements DialogInterface.OnClickListener {
    final TotalAddressActivity activity;
    /**
     * Id of the address chosen when the dialog was built; it stays fixed for this listener.
     */
    final String addressId;

    TotalAddressDeleteConfirmListener(TotalAddressActivity totalAddressActivity, String addressid) {
        this.activity = totalAddressActivity;
        this.addressId = addressid;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty string when no token is saved; the request is still sent with that value.
        String str = activity.preferences.getString("token", "");
        new HttpUtils().send(HttpRequest.HttpMethod.GET, "http://www.shop.example/app/index.php/default/user/del_address_list?token=" + str + "&id=" + this.addressId, new TotalAddressDeleteCallback(this));
    }
}
