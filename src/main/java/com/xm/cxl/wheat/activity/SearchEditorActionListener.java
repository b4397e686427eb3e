/*
 * Runs SearchActivity.loadDefault() when the keyboard's search action fires, then toggles the soft
 * keyboard through the input method service.
 */
package com.xm.cxl.wheat.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.loadDefault();
            ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        }
        // Returning true for every action id, search or not, marks each editor action as consumed.
        return true;
    }
}
