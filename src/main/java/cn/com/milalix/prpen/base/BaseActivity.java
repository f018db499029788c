/*
 * Base activity for the app. On create it makes the status bar translucent and tinted and reports
 * an app start; on resume and pause it feeds analytics and a foreground tracker; on destroy it
 * cancels requests still registered through setRequest. Image picking loops through this class: a
 * fetch method starts an activity, then onActivityResult shows a progress view, decodes a returned
 * Uri off the UI thread or takes an inline thumbnail, and hands the bitmap to onPickImageResult,
 * whose default only dismisses the progress view. It also relays results to nested fragments and
 * offers dialog, toast and form-check helpers.
 */
package cn.com.milalix.prpen.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.context.AppContext;
import cn.com.milalix.prpen.service.analytics.AnalyticsHelper;
import cn.com.milalix.prpen.service.push.FrontCheckManager;
import cn.com.milalix.prpen.service.push.PushAgentHelper;
import cn.com.milalix.prpen.util.BitmapUtil;
import cn.com.milalix.prpen.util.LogUtils2;
import cn.com.milalix.prpen.util.ToastUtils;
import cn.com.milalix.prpen.widget.AnimatedDialog;
import cn.com.milalix.prpen.widget.DialogCancelListener;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.milalix.prpen.widget.ProgressDialogView;
import cn.com.milalix.prpen.widget.ToastUtil;

import com.tbruyelle.rxpermissions.RxPermissions;

import io.teldalio.common.Cancelable;

import rx.functions.Action1;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {

    /**
     * Both request codes are 200, and onActivityResult tests only REQUEST_CODE_CAPTURE_ALBUM, so
     * results from either source take the same branch.
     */
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 200;
    public static final int REQUEST_CODE_CAPTURE_ALBUM = 200;

    private static final String TAG = "BaseActivity";

    ProgressDialogView mProgressDialogView;
    /**
     * Cancelable operations keyed by a caller-chosen id. setRequest fills the map, and
     * cancelRequest, cancelRequestAll and onDestroy drain it; puts and removes happen under the
     * activity's monitor.
     */
    private Map<Integer, Cancelable> mRequestContainer = new HashMap<Integer, Cancelable>();

    /**
     * 通过Uri 读取图片，并交给 onPickImageResult 处理
     */
    private void execute(Uri uri) {

        // Decoding runs on a background thread, and onPostExecute delivers the bitmap on the UI
        // thread, where onPickImageResult can touch views. If the Uri cannot be opened, the
        // exception is only printed and a null stream goes to the decoder.
        new AsyncTask<Uri, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Uri... uris) {

                InputStream buffer = null;
                try {
                    buffer = getContentResolver().openInputStream(uris[0]);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return BitmapUtil.decodeStream(buffer, 200, 200);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                LogUtils2.logDebug(TAG, "onPostExecute bitmap:" + bitmap);
                onPickImageResult(bitmap);
            }
        }.execute(uri);
    }

    /**
     * Delivers a result to a fragment and then, depth first, to every non-null fragment in its
     * child fragment manager. Only the low 16 bits of requestCode reach onActivityResult, which
     * strips the fragment index kept in the high bits, so each fragment sees the code it started
     * with.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode,
            Intent data) {
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment f : childFragment) {
                if (f != null)
                    handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * return true indicates this view being skipped, otherwise no skipped.
     *
     * @param view
     * @param skipViews
     * @return
     */
    private boolean isSkip(View view, View[] skipViews) {
        // A null skip list skips nothing. Views are matched by reference, not by equals.
        if (skipViews == null) {
            return false;
        }
        for (View skipView : skipViews) {
            if (skipView == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only on API 19 and up. It sets or clears the translucent-status bit and leaves every
     * other window flag as it was.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * A bottom-anchored dialog that spans the full window width and wraps its content height; the
     * caller shows it.
     */
    public AnimatedDialog buildDialog(View view) {
        AnimatedDialog dialog = new AnimatedDialog(BaseActivity.this);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setContentView(view);
        dialog.setWindowSize(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 取消正在进行的操作,释放内存
     */
    protected boolean cancelRequest(int id) {
        // Returns true only when an entry exists and its cancel() reports success. After a failed
        // cancel the entry stays, so a later call can retry. Example: setRequest(3, c) and then
        // cancelRequest(3) with c.cancel() true removes key 3 and returns true, while
        // cancelRequest(4) returns false.
        Cancelable cancelable = mRequestContainer.get(id);
        if (cancelable != null && cancelable.cancel()) {
            synchronized (BaseActivity.this) { // lock it
                mRequestContainer.remove(id);
            }
            return true;
        } else {
            return false;
        }
    }

    protected void cancelRequestAll() {
        // Removes through the iterator so entries can be dropped while the map is walked. Entries
        // whose cancel() returns false stay in the map.
        Iterator<Map.Entry<Integer, Cancelable>> iterator = mRequestContainer
                .entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Cancelable> entry = iterator.next();
            if (entry != null) {
                Cancelable cancelable = entry.getValue();
                if (cancelable != null && cancelable.cancel()) {
                    synchronized (BaseActivity.this) { // lock it
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 清空文本框中的文本
     *
     * @param editTexts
     */
    protected void clearEditText(FastEditText... editTexts) {
        // Each argument must be non-null. Afterwards hasEmptyWithAllInput treats each of these
        // fields as empty.
        for (FastEditText editText : editTexts) {
            editText.setText("");
        }
    }

    public void dismissProgressView() {
        // Does nothing if no progress view was ever shown. The dismiss goes through runOnUiThread
        // so worker threads can call this, and the listener handed to dismiss forwards to
        // onProgressCancel.
        if (mProgressDialogView != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mProgressDialogView.dismiss(new DialogCancelListener() {
                        @Override
                        public void onCancel() {
                            onProgressCancel();
                        }
                    });
                }
            });
        }
    }

    /**
     * 当进度条取消时调用
     */
    protected void onProgressCancel() {

    }

    /**
     * 埋点上传
     *
     * @param eventId 埋点时用的id 保持唯一
     * @param label   显示的name
     */
    public void doEventTrace(String eventId, String label) {
        AnalyticsHelper.recordEvent(getApplicationContext(), eventId, label);
    }

    /**
     * 从相册选取图片
     */
    public void fetchImageFromAlbum() {

        // The result comes back to onActivityResult under request code 200. Below API 19
        // ACTION_GET_CONTENT is used, and from 19 on ACTION_OPEN_DOCUMENT. CATEGORY_OPENABLE
        // limits results to Uris that can be opened as streams, which execute needs.
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);

        }
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_ALBUM);

    }

    public void fetchImageFromCamera() {
        // External storage must be mounted; otherwise only the no_sdcard tip appears and no
        // permission is requested. The permission request uses the context stored in AppContext,
        // so setContext must have run before this is called.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            RxPermissions.getInstance(AppContext.getInstance().getContext()).request(Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (!granted) {
                                ToastUtil
                                        .makeToast(BaseActivity.this, "\u6743\u9650\u83b7\u53d6\u5931\u8d25,\u8bf7\u60a8\u524d\u5f80'\u8bbe\u7f6e-\u6743\u9650\u7ba1\u7406'\u6253\u5f00\u76f8\u673a\u6743\u9650");
                            } else {
                                // The capture intent carries no output Uri, so the camera returns
                                // a bitmap in the "data" extra, which onActivityResult's thumbnail
                                // branch handles. Any exception here, such as no app handling the
                                // intent, becomes the no_camera_available tip.
                                try {
                                    // 执行
                                    final Intent intent = new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(intent,
                                            REQUEST_CODE_CAPTURE_CAMERA);
                                } catch (Exception e) {
                                    showTip(getString(R.string.no_camera_available));
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors from the permission stream are shown as the throwable's text.
                            showTip(throwable.toString());
                        }
                    });
        } else {
            showTip(getString(R.string.no_sdcard));
        }
    }

    /**
     * Returns the text as a plain String; hasEmptyWithAllInput tests this value for emptiness.
     */
    protected String getText(FastEditText editText) {
        return editText.getText().toString();
    }

    /**
     * 获取统计信息
     *
     * @param trace 操作信息
     * @return
     */
    public String getTraceMsg(String trace) {
        // Builds the trace, a tab and then a fixed label. When AccountManager has a user, the
        // label is followed by that user's phone; otherwise a different fixed text is used.
        UserInfo userInfo = AccountManager.getInstance().getUser();
        StringBuilder sb = new StringBuilder(trace + "\t");
        return userInfo != null ? sb.append("\u64cd\u4f5c\u7528\u6237: " + userInfo.getPhone()).toString()
                : sb.append("\u533f\u540d\u7528\u6237").toString();
    }

    /**
     * return true indicates there is some view hasn't input. otherwise all is
     * inputed
     *
     * @param container
     * @param skipViews
     * @return
     */
    protected boolean hasEmptyWithAllInput(ViewGroup container, View[] skipViews) {
        // Walks the tree depth first in child order and stops at the first empty FastEditText not
        // listed in skipViews. That field gets a tip made of its hint plus text_not_none, a shake
        // and focus, and the method returns true. Only FastEditText leaves are checked against
        // skipViews, so listing a ViewGroup does not skip its children. An empty container returns
        // false.
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof ViewGroup) {
                if (hasEmptyWithAllInput((ViewGroup) view, skipViews)) {
                    return true;
                }
            } else if (view instanceof FastEditText) {
                if (isSkip(view, skipViews)) {
                    continue;
                }
                FastEditText tv = (FastEditText) view;
                String value = getText(tv);
                if (TextUtils.isEmpty(value)) {
                    showTip(tv.getHint() + getString(R.string.text_not_none));
                    tv.setShakeAnimation();
                    tv.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }

    protected void initSystemBar() {
        // The translucent status is applied only from API 19, but the tint manager is set up on
        // every version, with the status bar tint at alpha 0.5.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarManager tintManager = new SystemBarManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarAlpha(0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.logDebug(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:"
                + resultCode + " data:" + data);
        // The progress view shown below must be dismissed on every path. onPickImageResult's
        // default does this, and the path with neither a Uri nor a thumbnail calls
        // dismissProgressView directly.
        if (resultCode == RESULT_OK
                && REQUEST_CODE_CAPTURE_ALBUM == requestCode && data != null) {
            // Make sure the request was successful
            Uri uri = data.getData();
            LogUtils2.logDebug(TAG, "onActivityResult image uri :" + uri);
            showProgressView();
            if (uri == null && data.hasExtra("data")) {
                // 相机调起未设置uri返回，返回的data只有一张略缩图
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                onPickImageResult(bitmap);
            } else if (uri != null) {
                // A Uri is decoded asynchronously, and the progress view stays up until
                // onPostExecute calls onPickImageResult.
                execute(uri);
            } else {
                dismissProgressView();
            }

        }
        /**
         * 调用onActivityResult 返回结果传递给Fragment
         */
        FragmentManager fm = getSupportFragmentManager();
        // A fragment's request is packed as ((fragment index + 1) << 16) | code, so a zero high
        // half means the activity itself started the request. Example: requestCode 0x200C8 gives
        // index 2, which is decremented to 1, so fragment 1 of the fragment list receives code
        // 0xC8, which is 200. An index out of range is logged and the result is dropped.
        int index = (requestCode >> 16);
        // 高16位为Fragment索引加一
        if (index != 0) {
            index--;
            if (fm.getFragments() == null || index < 0
                    || index >= fm.getFragments().size()) {
                Log.w(TAG, "Activity result fragment index out of range: 0x"
                        + Integer.toHexString(requestCode));
                return;
            }
            // A null entry at the index is only logged; otherwise the fragment and all its nested
            // children receive the result.
            Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, before any subclass sets its layout. Every activity
        // creation also reports an app start to the push helper.
        initSystemBar();

        PushAgentHelper.reportAppStart(getApplicationContext());
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests whose cancel fails stay in the map.
        cancelRequestAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getTitle() names the page for analytics, the same name that onResume passes.
        AnalyticsHelper.onPause(BaseActivity.this, getTitle().toString());
        FrontCheckManager.getInstance().onPause();
    }

    /**
     * Receives whatever decodeStream or the thumbnail extra produced. An override should call
     * super or dismiss the progress view itself, since onActivityResult left it showing.
     */
    public void onPickImageResult(Bitmap bitmap) {
        dismissProgressView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(BaseActivity.this, getTitle().toString());
        FrontCheckManager.getInstance().onResume();

    }

    /**
     * If no app can view the Uri, the ActivityNotFoundException is printed and nothing else
     * happens.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 构建一个请求入缓存
     *
     * @param id
     * @param cancelable
     */
    protected void setRequest(int id, Cancelable cancelable) {
        // put replaces any request already stored under the same id without cancelling it, so ids
        // should be unique among live requests.
        synchronized (BaseActivity.this) {
            mRequestContainer.put(id, cancelable);
        }
    }

    public void showDialog(String title, String[] contents, final AdapterView.OnItemClickListener listener) {
        // Inflates chat_dialog into a bottom dialog and shows contents one string per row. Each
        // item click calls listener when it is non-null and then always dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.chat_dialog, null);
        final AnimatedDialog dialog = buildDialog(view);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ListView list = (ListView) view.findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
                dialog.dismiss();
            }
        });
        list.setAdapter(new ArrayAdapter<>(BaseActivity.this, android.R.layout.simple_list_item_1,
                contents));
        dialog.show();
    }

    public void showProgressView() {
        // The old dialog is dismissed before the field is replaced, so only the newest view is
        // tracked.
        dismissProgressView();
        mProgressDialogView = new ProgressDialogView(this);
        mProgressDialogView.show();
    }

    /**
     * 展示提示信息
     */
    public void showTip(String tip) {
        // A null or empty tip falls back to a fixed message, so a toast always appears.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.showToast(BaseActivity.this, tip);
        } else {
            ToastUtils.showToast(BaseActivity.this, "\u672a\u77e5\u9519\u8bef");
        }
    }

    protected void startActivity(Class<?> clazz) {
        // Shorthand for an explicit intent to clazz with no extras.
        startActivity(new Intent(BaseActivity.this, clazz));
    }

    /**
     * 切换Tab，并返回被切换到的Tab
     *
     * @param current  被切换到的Tab
     * @param previous 从哪个Tab切换过来
     * @return
     */
    protected TextView switchTabView(TextView current, TextView previous) {
        // previous may be null for the first selection. Returning current lets the caller keep it
        // as previous for the next switch.
        if (previous != null) {
            previous.setSelected(false);
        }
        current.setSelected(true);

        return current;
    }

}
