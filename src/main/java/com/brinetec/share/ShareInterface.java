/*
 * Sends share requests from the game to WeChat through a singleton, one share at a time. The
 * static entry points post work to the main thread, where shareToPlatForm lets a share through
 * only while the isAbleShare flag is set. ShareCallBack sets the flag again when WeChat reports
 * the outcome. Init must run before any other call, because getInstance and the entry points read
 * the static instance it creates.
 */
package com.brinetec.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.common.libs.R;
import com.common.tools.Tools;
import com.share.wechat.WechatInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareInterface {
    private Context context;
    private Handler handler;

    private static ShareInterface instance;
    /**
     * Allows one share in flight at a time. It is cleared when a share starts and set again only
     * by turnOnShare, so a request that arrives while it is false is dropped, not queued.
     */
    private boolean isAbleShare;

    /**
     * Each call replaces any earlier instance and initialises the WeChat side with the same
     * context.
     */
    public static void Init(Context context){
        instance = new ShareInterface(context);
        WechatInterface.init(context);
    }

    private ShareInterface(Context context) {
        this.context = context;
        // Bound to the main looper, so every share runs on the UI thread and the isAbleShare
        // check-and-set is never raced.
        handler = new Handler(context.getMainLooper());
        isAbleShare = true;
    }

    public void turnOnShare(){
        this.isAbleShare = true;
    }

    public static ShareInterface getInstance(){
        return instance;
    }

    private void shareToPlatForm(final String content,final String url, final String sourcePath, final WechatInterface.ShareType type, final boolean isShowUI){
        if(this.isAbleShare) {
            this.isAbleShare = false;
            Log.d("parkour","shareInterface.shareToplatform : " + content + " : " + url + " : "+sourcePath);
             // For example, a sourcePath of "a.png" gives root + "/Com.Game3d.Parkours/a.png". If
             // a file already exists there, it is reused without being copied or recompressed.
             final String imagePath = Tools.getRootPath(context) + "/Com.Game3d.Parkours/" + sourcePath;
            File file = new File(imagePath);
            if (!file.exists()){
                // Copy the bundled image out and rewrite it as a compressed JPEG
                try {
                    // The copy lands at imagePath, and that file is then decoded and overwritten
                    // in place as a JPEG at quality 50.
                    Tools.copyResourceFile(context, sourcePath, Tools.getRootPath(context)+"/Com.Game3d.Parkours");

                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                    FileOutputStream fout = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fout);
                    fout.flush();
                    fout.close();
                    bitmap.recycle();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            // A friend share goes out as a web page titled with the app name. A moment share posts
            // only the picture with content, so url is not passed.
            switch (type) {
                case WechatFriend:
                    WechatInterface.getInstance().shareWebPage(context.getString(R.string.app_name), content,imagePath, url,type , new ShareCallBack());
                    break;
                case WechatMoment:
                    WechatInterface.getInstance().sharePic(content,imagePath, type, new ShareCallBack());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This can be called from any thread. It returns as soon as the work is posted, before the
     * share starts.
     */
    public static void shareToWechat(final String content,final String url, final String imagePath, final boolean isShowUI){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                instance.shareToPlatForm(content, url, imagePath, WechatInterface.ShareType.WechatFriend, isShowUI);
            }
        };
        instance.handler.post(runnable);

    }

    /**
     * This works like shareToWechat but uses the moment share type.
     */
    public static void shareToWechatMoments(final String content,final String url, final String imagePath, final boolean isShowUI){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                instance.shareToPlatForm(content, url, imagePath, WechatInterface.ShareType.WechatMoment, isShowUI);
            }
        };
        instance.handler.post(runnable);
    }
}
