/*
 * Caches one comment row's three text views so recycled rows skip findViewById.
 */
package com.xm.cxl.wheat.fragment;

import android.widget.TextView;

/**
 * 可复用的item view
 */
class CommentViewHolder {
    final PjlbFragment fragment ;

    TextView contentText;
    TextView nameText;
    TextView timeText;

    CommentViewHolder(PjlbFragment fragment) {
        this.fragment = fragment;
    }
}
