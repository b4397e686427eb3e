/*
 * Pager adapter over a fixed list of fragments, one page per entry in list order.
 */
package com.xm.cxl.wheat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 详情页的分页：商品详情（图文详情、评价列表、销售记录）、订单详情（订单状态、订单详情）
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter asks for a page only when its manager holds none for that position.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
