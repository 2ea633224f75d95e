/*
 * Receives the outcome of a share, re-enables sharing on the ShareInterface singleton, and reports
 * the outcome as one of three status codes to the Unity object Thirdsdk through its
 * ShareCallBackFromAndroid method.
 */
package com.brinetec.share;

import com.share.wechat.ShareListener;
import com.unity3d.player.UnityPlayer;

public class ShareCallBack implements ShareListener {
    /**
     * These strings are the only payloads sent to ShareCallBackFromAndroid, one for each outcome.
     */
    public static final String SHARE_COMPLETE = "1";
    public static final String SHARE_CANCEL = "2";
    public static final String SHARE_FAIL = "3";

    @Override
    public void onCompleted() {
        ShareInterface.getInstance().turnOnShare();
        UnityPlayer.UnitySendMessage("Thirdsdk", "ShareCallBackFromAndroid", SHARE_COMPLETE);
    }

    @Override
    public void onCancel() {
        ShareInterface.getInstance().turnOnShare();
        UnityPlayer.UnitySendMessage("Thirdsdk", "ShareCallBackFromAndroid", SHARE_CANCEL);
    }

    @Override
    public void onFailed() {
        ShareInterface.getInstance().turnOnShare();
        UnityPlayer.UnitySendMessage("Thirdsdk", "ShareCallBackFromAndroid",  SHARE_FAIL);

    }

}
