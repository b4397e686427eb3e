/*
 * Expandable list adapter over two structures owned by MyFragment: groupTitles, a list of group
 * headings, and childTitles, which maps each heading to its child strings. Every child lookup
 * first turns the group position into its heading and then indexes the list stored under that
 * heading. For this to work, each heading in groupTitles needs a matching entry in childTitles.
 * Group rows show the heading with a minus or plus icon depending on whether the group is
 * expanded, and child rows show one string.
 */
package com.xm.cxl.wheat.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class MyExpandableListAdapter extends BaseExpandableListAdapter {
    final MyFragment fragment ;


    MyExpandableListAdapter(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //对应父视图中某一子项的内容
        String key = fragment.groupTitles.get(groupPosition);
        return fragment.childTitles.get(key).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, unique only within their group. Since hasStableIds returns
        // true, they hold only while the lists are not reordered.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        //实例化子视图
        String key = fragment.groupTitles.get(groupPosition);
        String childText = fragment.childTitles.get(key).get(childPosition);
        // New child views come from the activity's inflater. Recycled views are reused with only
        // their text reset; no holder is kept, so findViewById runs on every bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)fragment.getActivity()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.my_childs, null);
        }
        TextView text = (TextView) convertView.findViewById(R.id.my_textChild);
        text.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //子项个数
        String key = fragment.groupTitles.get(groupPosition);
        return fragment.childTitles.get(key).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        //父项
        return fragment.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        //父项个数
        return fragment.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            // 实例化父视图
            LayoutInflater inflater = (LayoutInflater)fragment.getActivity()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.my_groups, null);
        }
        String groupText = fragment.groupTitles.get(groupPosition);
        TextView textGroup = (TextView) convertView.findViewById(R.id.my_textGroup);
        textGroup.setText(groupText);

        ImageView imgView = (ImageView) convertView.findViewById(R.id.my_shoula);
        // The icon follows the isExpanded flag passed in on each bind: minus when open, plus when
        // closed.
        if (isExpanded) {
            imgView.setBackgroundResource(R.mipmap.my_minus_icon);
        } else {
            imgView.setBackgroundResource(R.mipmap.my_plus_icon);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returning true tells the list that ids keep pointing to the same items across data
        // changes.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //设置子项可以选择
        return true;
    }
}
