/*
 * View holder for one thumbnail cell in OrderThumbAdapter, kept in the cell's tag so a recycled
 * cell skips the view lookup.
 */
package com.xm.cxl.wheat.fragment;

import android.widget.ImageView;

class OrderImageHolder {

    ImageView imageView;

    final IndentFragment indentFragment;

    OrderImageHolder(IndentFragment indentFragment) {

        this.indentFragment = indentFragment;
    }
}
