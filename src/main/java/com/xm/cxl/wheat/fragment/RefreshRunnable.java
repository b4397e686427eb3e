/*
 * Runs the delayed part of a pull refresh. It asks IndentFragment to load its orders again, then
 * ends the pull-to-refresh animation and has the layout re-query its drawable state.
 */
package com.xm.cxl.wheat.fragment;

class RefreshRunnable implements Runnable {

    final IndentRefreshHandler handler;

    RefreshRunnable(IndentRefreshHandler handler) {

        this.handler = handler;
    }

    @Override
    public void run() {
        handler.indentFragment.loadOrders();
        handler.indentFragment.refreshLayout.refreshComplete();
        handler.indentFragment.refreshLayout.refreshDrawableState();
    }
}
