// Stand-in for the Umeng share SDK's ShareAction: collects the share; no share service is built, so open() hands it to the
// phone as a plain share Intent (ACTION_SEND) in place of the SDK's share board.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    final Activity activity;
    SHARE_MEDIA[] displayList;
    UMImage media;
    String title, text, targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        targetUrl = url;
        return this;
    }

    /** Hands title, text with the target URL, the image and the board's platforms to the phone's share Intent. */
    public void open() {
        String[] platforms = new String[displayList.length];
        for (int i = 0; i < platforms.length; i++) platforms[i] = displayList[i].name();
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(media.url))
                .putExtra("share_media", platforms));
    }
}
