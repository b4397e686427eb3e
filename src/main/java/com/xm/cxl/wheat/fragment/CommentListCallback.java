/*
 * Handles the comment-list response for the PjlbFragment. When the JSON has a "list" array, it
 * shows the list, hides the empty view, appends one Comment per entry and refreshes the adapter.
 * Without "list" it shows the empty view instead. A failure logs the message and shows a short
 * toast.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.xm.cxl.wheat.model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentListCallback extends RequestCallBack<String> {
    final PjlbFragment fragment ;

    CommentListCallback(PjlbFragment pjlbFragment) {
        this.fragment = pjlbFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.e("---------------------", String.valueOf(msg));
        Toast.makeText(fragment.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject source = new JSONObject(responseInfo.result);
            // Only the presence of the "list" key decides the branch. An empty array still shows
            // the list view, with no new rows.
            if (source.has("list")) {
                fragment.commentList.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
                JSONArray sourceArray = source.getJSONArray("list");
                // Entries are appended to comments and the existing ones are kept. An entry
                // missing username, content or add_time throws and stops the loop.
                for (int i = 0; i < sourceArray.length(); i++) {
                    JSONObject object = sourceArray.getJSONObject(i);
                    String name = object.getString("username");
                    String content = object.getString("content");
                    String add_time = object.getString("add_time");
                    Comment item = new Comment(name, content, add_time);
                    fragment.comments.add(item);
                }
                fragment.commentAdapter.notifyDataSetChanged();


            } else {
                fragment.commentList.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            fragment.commentAdapter.notifyDataSetChanged(); // show the rows parsed before the bad JSON
            e.printStackTrace();
        }
    }
}
