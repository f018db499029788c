/*
 * Timer task that shows the search fragment's keyboard; it runs on the Timer's own thread when the
 * schedule fires.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import java.util.TimerTask;

class SearchDebounceTask extends TimerTask {
    final RecordNoteSearchFragment fragment;

    SearchDebounceTask(RecordNoteSearchFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void run() {
        fragment.showKeyboard();
    }
}
