// Plain stand-in of the UMeng SHARE_MEDIA platforms: only the one the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
