/*
 * Callbacks reporting how a WeChat share ended: cancelled, failed or completed.
 */
package com.share.wechat;

public interface ShareListener
{
	public void onCancel();
	public void onFailed();
	public void onCompleted();
}
