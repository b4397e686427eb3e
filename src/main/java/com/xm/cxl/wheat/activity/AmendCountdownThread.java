/*
 * Background countdown that makes the code button unclickable, then steps the activity's shared
 * countdown field from 60 down to 0, posting a handler message each second.
 */
package com.xm.cxl.wheat.activity;

/*
 * 倒计时线程
 */
class AmendCountdownThread extends Thread{
	private final AmendActivity activity;
	AmendCountdownThread(AmendActivity activity){
		this.activity = activity;
	}
	public void run() {
		activity.codeButton.setClickable(false);
		activity.countdown = 60;
		// Runs for 60 through 0 inclusive, so 61 messages go out about a second apart; an
		// interrupt is only printed and does not end the loop.
		while(activity.countdown >= 0){
			activity.handler.sendEmptyMessage(1); //向处理器发送一条消息
			try {
				sleep(1000);   //休眠一秒
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
			activity.countdown--;
		}			
	}
}
