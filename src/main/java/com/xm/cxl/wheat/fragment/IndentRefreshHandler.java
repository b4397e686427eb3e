/*
 * Pull-to-refresh handler for IndentFragment. A pull is allowed only when the library's default
 * check says the content view can be pulled down. A started refresh posts a RefreshRunnable to the
 * frame layout's message queue, to run two seconds later.
 */
package com.xm.cxl.wheat.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class IndentRefreshHandler implements PtrHandler {

    final IndentFragment indentFragment;

    IndentRefreshHandler(IndentFragment indentFragment) {

        this.indentFragment = indentFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        ptrFrameLayout.postDelayed(new RefreshRunnable(this),2000L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout,view,view1);
    }
}
