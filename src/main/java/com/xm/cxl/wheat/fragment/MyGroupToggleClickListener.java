/*
 * Toggles the partner section in MyFragment. State 0 shows it with a minus icon, and state 1 hides
 * it with a plus icon.
 */
package com.xm.cxl.wheat.fragment;

import android.view.View;

import com.xm.cxl.wheat.R;

class MyGroupToggleClickListener implements View.OnClickListener {
    final MyFragment fragment ;


    MyGroupToggleClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.state == 0) {
            fragment.partnerIcon.setImageResource(R.mipmap.my_minus_icon);
            fragment.partnerLayout.setVisibility(View.VISIBLE);

        } else if (fragment.state == 1) {
            fragment.partnerIcon.setImageResource(R.mipmap.my_plus_icon);
            fragment.partnerLayout.setVisibility(View.GONE);
        }
        // The state then flips between the two values, e.g. 0 becomes 1 and 1 becomes 0.
        fragment.state = (fragment.state + 1) % 2;
    }
}
