/*
 * Adapter that shows the PjlbFragment's comments list, one row per Comment with its content,
 * username and add time. Rows are inflated once and then recycled through a CommentViewHolder kept
 * in the view tag. The list is read live from the fragment, so CommentListCallback calls
 * notifyDataSetChanged after changing it.
 */
package com.xm.cxl.wheat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class CommentListAdapter extends BaseAdapter {
    final PjlbFragment fragment ;

    CommentListAdapter(PjlbFragment pjlbFragment) {
        this.fragment = pjlbFragment;
    }

    @Override
    public int getCount() {
        return fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder = null;
        // Only new rows inflate the layout and find the three text views. A recycled row reuses
        // the holder attached by setTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(
                    R.layout.item_details_pj, null);
            viewHolder = new CommentViewHolder(fragment);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.details_pj_content);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.details_pj_name);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.details_pj_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        // All three fields are set on every bind, so a recycled row never keeps text from its
        // previous comment.
        String content = fragment.comments.get(position).getContent();
        String name = fragment.comments.get(position).getUsername();
        String add_time = fragment.comments.get(position).getAddTime();

        viewHolder.contentText.setText(content);
        viewHolder.nameText.setText(name);
        viewHolder.timeText.setText(add_time);

        return convertView;
    }
}
