/*
 * Declares a view setup step taking the root view, plus a data setup step.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

public interface Initializable {
    void initView(View view);

    void initData();
}
