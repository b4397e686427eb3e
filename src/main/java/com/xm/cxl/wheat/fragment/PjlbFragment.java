/*
 * Shows the comment list for one goods item. On first creation it inflates the layout, attaches a
 * CommentListAdapter built with this fragment, and requests the comments for the goods id in the
 * fragment arguments; CommentListCallback handles the response.
 */
package com.xm.cxl.wheat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class PjlbFragment extends Fragment {

    /**
     * Cached, so later onCreateView calls return the same view without requesting the comments
     * again.
     */
    private View rootView;
    CommentListAdapter commentAdapter;
    ListView commentList;
    TextView emptyView;

    List<Comment> comments = new ArrayList<Comment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_pjlb, container, false);
        initViews();
        loadComments();
        return rootView;
    }

    private void initViews() {
        emptyView = (TextView) rootView.findViewById(R.id.pj_notresult);
        commentList = (ListView) rootView.findViewById(R.id.details_pj_lv);
        commentAdapter = new CommentListAdapter(this);
        commentList.setAdapter(commentAdapter);
    }

    private void loadComments() {
        // Emptied before the request so that the response does not add to comments left from an
        // earlier load.
        comments.clear();
        // The fragment must be created with arguments holding "id"; without arguments,
        // getArguments returns null and getString throws.
        Bundle bundle = getArguments();
        String id = bundle.getString("id");     // 商品id

        HttpUtils httpUtils = new HttpUtils();
        String url = "http://app.mall.example/index.php?m=default&c=goods&a=comment_list&id=" + id;
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new CommentListCallback(this));
    }
}
