/*
 * Handles the user-info response for MyFragment. A body with status "error" hides the result
 * layout and opens LoginActivity without a transition. A body with no status is read as the
 * profile and fills the avatar, name, rank, balances, order counters, partner figures and bonus
 * count. A network failure logs the message and shows a toast, and JSON errors are only printed.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.xm.cxl.wheat.activity.LoginActivity;
import com.xm.cxl.wheat.util.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class MyInfoCallback extends RequestCallBack<String> {
    final MyFragment fragment ;

    MyInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 获取数据失败;
        Log.i("------onFailure------", String.valueOf(msg));
        // 提示上次获取数据失败
        Toast.makeText(fragment.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-----", responseInfo.result);
        JSONObject json = null;
        try {
            json = new JSONObject(responseInfo.result);
            if (json.has("status")) {
                String status = json.getString("status");
                // Any status other than "error" leaves the screen unchanged.
                if (status.equals("error")) {
                    fragment.noResultLayout.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                    // Passing 0 for both animations switches to the login screen without a
                    // transition.
                    fragment.getActivity().overridePendingTransition(0, 0);
                }
            } else {
                // The layout is made visible before any field is read. Every getString runs before
                // the first setText, so a missing key throws and all views keep their old text.
                fragment.noResultLayout.setVisibility(View.VISIBLE);
                JSONObject infoJSON = json.getJSONObject("info");
                JSONObject partnerJSON = json.getJSONObject("partner");
                String userMoney = json.getString("user_money");
                String userPoints = json.getString("user_points");
                String notPays = json.getString("not_pays");
                String notShouhuos = json.getString("not_shouhuos");
                String notFahuos = json.getString("not_fahuos");
                String notComment = json.getString("not_comment");
                String rankName = json.getString("rank_name");
                String bonusCount = json.getString("bonus_count");

                String name = infoJSON.getString("name");
                String avatar = infoJSON.getString("avatar");

                String peopleCount = partnerJSON.getString("people_count");
                String totalOrdersCount = partnerJSON.getString("total_orders_count");

                // A new ImageLoader is created on each response to load the avatar URL into the
                // avatar view.
                ImageLoader loader = new ImageLoader();
                loader.loadImage(avatar, fragment.avatarView);
                fragment.userNameView.setText(name);
                fragment.rankNameView.setText(rankName);
                fragment.moneyView.setText(userMoney);
                fragment.pointsView.setText(userPoints);
                // Fields and views pair up as follows: not_pays goes to pending pay, not_fahuos to
                // pending ship, not_comment to pending comment, and not_shouhuos to pending
                // receive.
                fragment.pendingPayCount.setText(notPays);
                fragment.pendingShipCount.setText(notFahuos);
                fragment.pendingCommentCount.setText(notComment);
                fragment.pendingReceiveCount.setText(notShouhuos);

                // The partner figures come from the nested "partner" object, while the bonus count
                // is top-level.
                fragment.peopleCount.setText(peopleCount);
                fragment.totalOrdersCount.setText(totalOrdersCount);
                fragment.bonusCount.setText(bonusCount);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
