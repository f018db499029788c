/*
 * Base fragment that inflates a layout chosen by subclasses, then runs initData and initView
 * (which binds fields with ButterKnife) once the view exists. It maps start, pause, destroy and
 * visibility-hint changes onto the onVisible and onInvisible hooks. It keeps cancelable requests
 * in a map keyed by integer tag: setRequest fills it, cancelRequest and cancelRequestAll drain it,
 * and destroy cancels everything left. Page resume and pause, and custom events, are reported to
 * AnalyticsHelper using getPageName and a trace message holding the current user's phone or an
 * anonymous label. It also shows or replaces a single progress dialog.
 */
package cn.com.milalix.prpen.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.service.analytics.AnalyticsHelper;
import cn.com.milalix.prpen.util.ToastUtils;
import cn.com.milalix.prpen.widget.DialogCancelListener;
import cn.com.milalix.prpen.widget.ProgressDialogView;

import io.teldalio.common.Cancelable;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.HashMap;

public class BaseFragment extends Fragment {
    private ProgressDialogView mProgressDialogView;
    /**
     * Requests keyed by caller-chosen tag. Putting a tag that is already present replaces the
     * earlier entry without cancelling it. Puts and removals lock on the fragment.
     */
    private Map<Integer, Cancelable> mRequestContainer = new HashMap<>();
    private String mName;

    /**
     * Returns true only when a request is stored under the tag and its cancel() reports success,
     * and then removes the entry. An unknown tag or a failed cancel returns false and leaves the
     * map unchanged.
     */
    protected boolean cancelRequest(int tag) {
        Cancelable cancelable = mRequestContainer.get(tag);
        if (cancelable != null) {
            if (cancelable.cancel()) {
                synchronized (this) {
                    mRequestContainer.remove(tag);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Removal goes through the iterator so the loop can continue. Entries holding null, or whose
     * cancel() returns false, stay in the map.
     */
    protected void cancelRequestAll() {
        Set<Map.Entry<Integer, Cancelable>> set = mRequestContainer.entrySet();
        Iterator<Map.Entry<Integer, Cancelable>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Cancelable> entry = iterator.next();
            if (entry != null) {
                Cancelable c = entry.getValue();
                if (c != null && c.cancel()) {
                    synchronized (this) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public void dismissProgressView() {
        if (mProgressDialogView != null) {
            // The listener forwards a cancel of the dialog to the onProgressCancel hook.
            mProgressDialogView.dismiss(new DialogCancelListener() {
                @Override
                public void onCancel() {
                    onProgressCancel();
                }
            });
        }
    }

    public void doEventTrace(String eventId, String traceType, String traceContent) {
        // The event payload comes from getTraceMsg, so a subclass that overrides it changes every
        // event traced from that fragment.
        AnalyticsHelper.recordEvent(getContext(), eventId, getTraceMsg(traceType, traceContent));
    }

    public void doHeaderRight(View view) {

    }

    /**
     * Subclasses override this to pick the layout that onCreateView inflates. Returning 0 makes
     * onCreateView create a bare TextView instead.
     */
    protected int getLayoutId() {
        return 2130968677;
    }

    public String getPageName() {
        return "基本页面";
    }

    protected String getTraceMsg(String traceType, String traceContent) {
        // Example: traceType "click" and content "buy" give "click\tbuy\t", followed by the user
        // label and phone, or by the anonymous label when AccountManager has no user.
        UserInfo user = AccountManager.getInstance().getUser();
        StringBuilder builder = new StringBuilder(traceType);
        builder.append('\t').append(traceContent).append('\t');
        return (user != null) ? builder.append("操作用户: " + user.getPhone()).toString() : builder.append("匿名用户")
                .toString();
    }

    public boolean handleBackKeyDown() {
        return false;
    }

    public void initData() {

    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    public boolean needReloadWhenRender() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // getLayoutId is read twice, so an override should return the same value on each call.
        if (getLayoutId() == 0) {
            view = new TextView(getActivity());
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onInvisible runs here and again on pause, so overrides must cope with being called more
        // than once.
        onInvisible();
        cancelRequestAll();
    }

    protected void onInvisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
        AnalyticsHelper.onPause(getContext(), getPageName());
    }

    protected void onProgressCancel() {

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(getContext(), getPageName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onVisible is triggered on start rather than on resume, and setUserVisibleHint can
        // trigger it as well.
        onVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initView, so data setup cannot use fields that ButterKnife binds in
        // initView.
        initData();
        initView(view);
    }

    protected void onVisible() {

    }

    protected void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void setHeaderRight(Drawable left, String text) {
        // This assumes the host is an AppBarActivity. Nothing happens when the fragment is
        // detached and getActivity is null.
        AppBarActivity activity = (AppBarActivity) getActivity();
        if (activity != null) {
            activity.setRight(left, text);
        }
    }

    protected void setRequest(int tag, Cancelable cancelable) {
        // This locks on the same monitor as the removals in the cancel methods.
        synchronized (this) {
            mRequestContainer.put(tag, cancelable);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each hint change calls exactly one hook, using the value read back from
        // getUserVisibleHint.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void showProgressView() {
        // Any current dialog is dismissed first, so the field refers to only one live dialog.
        dismissProgressView();
        mProgressDialogView = new ProgressDialogView(getContext());
        mProgressDialogView.show();
    }

    protected void showProgressView(String msg) {
        dismissProgressView();
        mProgressDialogView = new ProgressDialogView(getContext());
        mProgressDialogView.showMessage(msg);
    }

    public void showTip(String tip) {
        // Null or empty tips are skipped.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(getActivity(), tip);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected View switchTabView(View v, View last) {
        // Selects v and clears the previous selection. The caller stores the returned view as the
        // next "last".
        if (last != null) {
            last.setSelected(false);
        }
        v.setSelected(true);
        return v;
    }

    public String toString(String content, String defaultValue) {
        // null, "" and the text "null" in any letter case all count as missing. For example,
        // toString("NULL", "-") gives "-" and toString("5", "-") gives "5".
        return (TextUtils.isEmpty(content) || "null".equalsIgnoreCase(content)) ? defaultValue : content;
    }
}
