/*
 * Wraps the Umeng social SDK for sharing the app: registerPlatforms hands per-platform keys to
 * PlatformConfig, share opens a share panel for one image, title, text and download link, and
 * handleActivityResult passes activity results back to the SDK. AboutActivity calls share, and
 * MainActivity forwards its results through handleActivityResult so platform callbacks finish.
 */
package cn.com.milalix.prpen.service.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import cn.com.milalix.prpen.http.BusinessConstants;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareHelper {
  /**
   * Puts the WEIXIN, SINA and QQ credentials into PlatformConfig's static store, which the
   * ShareAction built in share reads.
   */
  public static void registerPlatforms() {
    // 微信 appid appsecret
    PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    // 新浪微博 appkey appsecret
    PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    // QQ互联  appkey appsecret
    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
  }

  public static void share(Activity context) {
    UMImage image = new UMImage(context, BusinessConstants.getSharedImageUrl());
    ProgressDialog dialog = new ProgressDialog(context);
    dialog.setTitle("分享");
    dialog.setMessage("正在分享...");
    // Config.dialog is static SDK state, so the most recent share call decides which dialog the
    // SDK shows while sharing.
    Config.dialog = dialog;
    // The panel offers exactly four targets; the link points at the app download URL, not at the
    // shared image.
    new ShareAction(context)
        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ)
        .withMedia(image)
        .withTitle("点读大全")
        .withText("这里有海量的资源，还能分享自己的读书音频，快下载试试!")
        .withTargetUrl(BusinessConstants.getAppDownloadUrl())
        .open();
  }

  public static void handleActivityResult(Activity context, int requestCode, int resultCode,
      Intent data) {
    // Without this call, platforms that return through onActivityResult cannot report to the SDK.
    UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
  }
}
