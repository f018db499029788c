/*
 * Deletes the contents of one cache directory off the main thread. It shows the fragment's
 * progress view before the work starts, then dismisses it and shows a tip once the work is done.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.os.AsyncTask;

import cn.com.milalix.prpen.util.FileUtils;

class ClearCacheTask extends AsyncTask<String, Integer, Boolean> {
    final LeftDrawerFragment fragment;

    ClearCacheTask(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        fragment.showProgressView();
    }

    @Override
    protected Boolean doInBackground(String... path) {
        // Only the first path argument is used, and clearCache passes exactly one.
        return FileUtils.deleteDirectoryContents(path[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        fragment.dismissProgressView();
        fragment.showTip("缓存已清理~");
    }
}
