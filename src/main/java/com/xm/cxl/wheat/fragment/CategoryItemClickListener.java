/*
 * Opens the secondary screen for a tapped category cell. It passes that cell's id and name, taken
 * from the fragment's gridItems3 list, as the extras "cid" and "name".
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.xm.cxl.wheat.activity.SecondaryActivity;

//商品分类二级页面跳转
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	CategoryItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), SecondaryActivity.class);
		Bundle extras = new Bundle();
		// The click position indexes gridItems3 directly, so this listener only works on a view
		// whose adapter lists gridItems3 in the same order and size.
		String cid = fragment.gridItems3.get(position).getId();
		String cname = fragment.gridItems3.get(position).getName();
		extras.putString("cid", cid);
		extras.putString("name", cname);
		intent.putExtras(extras);
		fragment.startActivity(intent);
	}
}
