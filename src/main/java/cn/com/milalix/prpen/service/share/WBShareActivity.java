/*
 * Takes all Sina Weibo share callback handling from WBShareCallBackActivity unchanged.
 */
package cn.com.milalix.prpen.service.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
