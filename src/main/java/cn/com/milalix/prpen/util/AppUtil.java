/*
 * Static helpers for pixel conversion, screen width, opening links in an installed app or a
 * browser, MD5 hex digests, footer views inside containers, activity intents and forum login URL
 * checks. For links, openWithFallback calls openInBrowser. If the browser launch throws, a
 * TaobaoFallback rewrites an app scheme to http and calls openWithFallback again. openTaobaoLink
 * instead chooses a target app by package lookup through isPackageInstalled. Several methods take
 * no Context and use the global one from AppContext or PrpenApplication, so those must be set up
 * before these methods are called.
 */
package cn.com.milalix.prpen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.context.AppContext;
import cn.com.milalix.prpen.http.BusinessConstants;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {

    /**
     * Used with find(), so a match anywhere inside the string counts, not only at its start.
     */
    private static final Pattern TAOBAO_URL_PATTERN = Pattern.compile(
            "(http|https)(://)[\\w._]+?\\w(.(taobao|tmall).)(com)((/)[^\\s]*)?");
    /**
     * Same shape as TAOBAO_URL_PATTERN but limited to the tmall host segment, so any URL this
     * matches also matches TAOBAO_URL_PATTERN.
     */
    private static final Pattern TMALL_URL_PATTERN = Pattern.compile(
            "(http|https)(://)[\\w._]+?\\w(.(tmall).)(com)((/)[^\\s]*)?");

    /**
     * Uses the application-wide context, so callers that have no Context can convert too.
     */
    public static int dp2px(int dp) {
        return dp2px(PrpenApplication.getAppContext(), dp);
    }

    public static int getScreenWidth(Context context) {
        // Fills a fresh DisplayMetrics from the default display and returns its width in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        // Adds 0.5 before the int cast to round to the nearest pixel. At density 1.5, 7dp gives
        // 10.5 + 0.5 = 11px instead of being truncated to 10.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * opens the Taobao deep link or the tmall deep link.
     *
     * @return 0 for opened, 1 for scheme missed, 2 if no app could open it
     */
    public static int openTaobaoLink(Context context, String url, OpenListener listener) {
        // Only URLs that match the pattern or already use an app scheme are handled. Anything else
        // returns 1 without touching the listener.
        if (matchesTaobaoUrl(url) || url.startsWith("taobao://") || url.startsWith("tmall://")) {
            try {
                // When the first package is present, every accepted URL goes to it. An http(s) URL
                // keeps everything from :// onward and gets the first app scheme in front.
                if (isPackageInstalled(context, "com.taobao.taobao")) {
                    // The listener fires before startActivity, so it is notified even when the
                    // launch then throws and 2 is returned.
                    if (listener != null) listener.onOpen();
                    if (matchesTaobaoUrl(url)) {
                        url = "taobao" + url.substring(url.indexOf("://"), url.length());
                    } else if (url.startsWith("tmall://")) {
                        // substring(5) drops the five letters of the tmall prefix and keeps
                        // ://..., which readdresses the link to the first app's scheme.
                        url = "taobao" + url.substring(5, url.length());
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } else if (isPackageInstalled(context, "com.tmall.wireless") &&
                        (matchesTmallUrl(url)
                                || url.startsWith("tmall://")) && url.indexOf("://s.click.tmall.com") == -1) {
                    // Reached only when the first package is absent. It also needs a tmall-style
                    // URL without the excluded host string, and launches the second app's splash
                    // activity explicitly with the URL unchanged.
                    if (listener != null) listener.onOpen();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setClassName("com.tmall.wireless", "com.tmall.wireless.splash.TMSplashActivity");
                    context.startActivity(intent);
                } else {
                    // Neither app can take the URL, so the result is the same as a failed launch.
                    return 2;
                }
                return 0;
            } catch (Exception e) {
                // Any launch failure, such as no activity matching the intent, is also reported as
                // 2.
                e.printStackTrace();
                return 2;
            }
        } else {
            return 1;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean ret = false;
        // Null or empty names return false without querying the PackageManager.
        if (packageName != null && !"".equals(packageName)) {
            try {
                // GET_UNINSTALLED_PACKAGES also finds apps that were removed but kept their data.
                // A NameNotFoundException means absent and leaves ret false.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                ret = true;
            } catch (PackageManager.NameNotFoundException e) {
                // No such application!
            }
        }
        return ret;
    }


    public static String md5(String source) {
        // If digesting throws, the input is returned as is. A null source fails at getBytes, is
        // caught, and comes back as null.
        String ret = source;
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.reset();
            // getBytes() uses the platform default charset.
            digest.update(source.getBytes());
            ret = toHex(digest.digest());
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * b & 0xFF maps a negative byte into 0–255, so (byte)-1 gives ff rather than ffffffff. Padding
     * turns 0x0a into 0a, so each byte yields exactly two characters and an MD5 digest yields 32.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String str = Integer.toHexString(b & 0xFF);
            while (str.length() < 2) {
                str = "0" + str;
            }
            sb.append(str);
        }
        return sb.toString();
    }

    public static void startActivity2(Context context, Class<? extends Activity> clazz) {
        // A null context falls back to the global one. The NEW_TASK flag from createActivityIntent
        // lets a non-Activity context start the activity.
        if (context == null) {
            context = AppContext.getInstance().getContext();
        }
        context.startActivity(createActivityIntent(context, clazz));
    }

    public static void setMargins2(View v, int l, int t, int r, int b) {
        // Only views whose layout params support margins are changed; any other view is left as it
        // is. requestLayout is needed for the new margins to take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void removeFooter(ViewGroup viewGroup) {
        View loadMoreView = viewGroup.findViewById(R.id.footer);
        // Does nothing when no footer is present, so repeated calls are harmless.
        if (loadMoreView != null) {
            viewGroup.removeView(loadMoreView);
        }
    }

    public static void showFooter(ViewGroup viewGroup, String hint) {
        // Adds at most one footer. If a view with the footer id already exists, only the empty_msg
        // text is updated.
        if (viewGroup.findViewById(R.id.footer) == null) {
            View footerView = createFooterView(viewGroup.getContext(), hint);
            viewGroup.addView(footerView);
        } else {
            View tv = viewGroup.findViewById(R.id.empty_msg);
            if (tv instanceof TextView) {
                ((TextView) tv).setText(hint);
            }
        }
    }

    /**
     * @return true if the url was opened or the fallback ran without error
     */
    public static boolean openInBrowser(String url, FallbackCallback fb) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK is set because the global context may not be an Activity.
            AppContext.getInstance().getContext().startActivity(in);
        } catch (Exception e) {
            // Without a fallback, a failed launch returns false. With one, the result is true
            // unless the fallback itself throws, whether or not it opened anything.
            if (fb == null) {
                return false;
            }
            try {
                fb.onFallback();
            } catch (Exception e2) {
                return false;
            }
        }
        return true;
    }

    public static Intent createActivityIntent(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static View createFooterView(Context context, String hint) {
        // Inflates with a null parent, so no parent supplies the root's layout params. The id set
        // below is what showFooter and removeFooter look up.
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_view, null, false);
        TextView tv = (TextView) footerView.findViewById(R.id.empty_msg);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        tv.setText(hint);
        footerView.setId(R.id.footer);
        return footerView;
    }

    public static boolean openWithFallback(String url) {
        // A URL with neither app scheme makes the fallback do nothing, so a failed launch still
        // returns true.
        return openInBrowser(url, new TaobaoFallback(url));
    }

    public static boolean isDiscuzLoginUrl(String url) {
        // True when the BusinessConstants pattern occurs anywhere in the url. URLs that start with
        // the excluded login address report false.
        boolean b = BusinessConstants.DISCUZ_URL_PATTERN.matcher(url).find();
        if (b) {
            b = !url.startsWith("http://bbs.forum.example/member.php?mod=logging&action=login&mobile=2");
        }
        return b;
    }

    public static String buildDiscuzLoginUrl(String originalUrl) {
        String url = originalUrl;
        AccountManager accountManager = AccountManager.getInstance();
        // A logged-out user gets originalUrl back unchanged. Otherwise originalUrl is passed
        // through Uri.encode into redirectTo, so its own ? and & cannot split the outer query.
        if (accountManager.isLoggedIn()) {
            url = "http://bbs.forum.example/discuz_login_api.php?action=login&redirectTo=" + Uri.encode(originalUrl);
            Context context = AppContext.getInstance().getContext();
            String pwd = accountManager.getLoginInfo(context).getPassword();
            String phone = accountManager.getLoginInfo(context).getPhone();
            if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(phone)) {
                url += "&username=" + phone + "&password=" + md5(md5(pwd) + "SALT_PLACEHOLDER");
            }
        }
        return url;
    }

    /**
     * test if the specified url matches the taobao or tmall's url pattern.
     */
    public static boolean matchesTaobaoUrl(String url) {
        Matcher matcher = TAOBAO_URL_PATTERN.matcher(url);
        return matcher.find();
    }

    /**
     * test if the specified url matches the tmall url pattern.
     */
    public static boolean matchesTmallUrl(String url) {
        Matcher matcher = TMALL_URL_PATTERN.matcher(url);
        return matcher.find();
    }

    public static String toHttpUrl(String url) {
        if (url.startsWith("taobao://")) {
            url = "http" + url.substring(6, url.length());
        } else if (url.startsWith("tmall://")) {
            url = "http" + url.substring(5, url.length());
        }
        return url;
    }
}
