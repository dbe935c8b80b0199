// Plain stand-in of the UMeng UMShareAPI (sign-in is not rebuilt): getPlatformInfo answers on
// the main thread with the unionid and name set in the system properties umeng.unionid and
// umeng.name, or with onError when umeng.unionid is unset.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String unionId = System.getProperty("umeng.unionid");
        final String name = System.getProperty("umeng.name");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (unionId == null) {
                    listener.onError(platform, 0, new IllegalStateException("no signed-in account"));
                    return;
                }
                Map<String, String> data = new HashMap<String, String>();
                data.put("unionid", unionId);
                data.put("name", name);
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /** No platform app is opened, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
