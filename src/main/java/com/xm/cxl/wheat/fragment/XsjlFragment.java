/*
 * Shows the sales records for one goods item. On first creation it inflates the layout, attaches a
 * SalesRecordAdapter built with this fragment, and requests the records for the goods id in the
 * arguments; SalesRecordCallback handles the response.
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
import com.xm.cxl.wheat.model.SalesRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售记录
 */
public class XsjlFragment extends Fragment {

    /**
     * Cached, so later onCreateView calls return the same view without requesting the records
     * again.
     */
    private View rootView;
    ListView salesList;
    SalesRecordAdapter salesAdapter;
    TextView emptyView;

    List<SalesRecord> salesItems = new ArrayList<SalesRecord>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_xsjl, container, false);
        initViews();
        loadSalesRecords();
        return rootView;
    }

    private void initViews() {
        emptyView = (TextView) rootView.findViewById(R.id.xs_notresult);
        salesList = (ListView) rootView.findViewById(R.id.details_xs_lv);
        salesAdapter = new SalesRecordAdapter(this);
        salesList.setAdapter(salesAdapter);
    }

    private void loadSalesRecords() {
        // Emptied before the request so that the response does not add to records left from an
        // earlier load.
        salesItems.clear();
        // The fragment must be created with arguments holding "id"; without arguments,
        // getArguments returns null and getString throws.
        Bundle bundle = getArguments();
        String id = bundle.getString("id");     // 商品id

        HttpUtils httpUtils = new HttpUtils();
        // Unlike the comment list, the goods id goes in the URL path here rather than in a query
        // parameter.
        String url = "http://app.mall.example/default/goods/spp/id/" + id;
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new SalesRecordCallback(this));
    }
}
