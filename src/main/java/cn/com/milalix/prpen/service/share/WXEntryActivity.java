/*
 * Takes all WEIXIN callback handling from WXCallbackActivity, adding nothing.
 */
package cn.com.milalix.prpen.service.share;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
