/*
 * Binds AboutActivity's four view fields and click listeners on top of the app bar bindings. Each
 * view is found by id with findRequiredView, which fails with the given text if the view is
 * missing. Each click is routed through a listener object that holds this binder and the target
 * activity.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class AboutActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.AboutActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The app bar binder runs first, so its fields are ready before this activity's own fields.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624073, "field 'mSpHost'");
    target.mSpHost = finder.castView(view, 2131624073, "field 'mSpHost'");
    view = finder.findRequiredView(source, 2131624072, "field 'mTest'");
    // mTest is a plain View, so no cast is needed.
    target.mTest = view;
    view = finder.findRequiredView(source, 2131624074, "field 'mEtHost'");
    target.mEtHost = finder.castView(view, 2131624074, "field 'mEtHost'");
    // This view is both stored in mVersion and given a click listener; the text only labels the
    // lookup in failure messages.
    view = finder.findRequiredView(source, 2131624071, "field 'mVersion' and method 'doClickLogo'");
    target.mVersion = finder.castView(view, 2131624071, "field 'mVersion'");
    view.setOnClickListener(new AboutClickListener(this,target));
    // The remaining four views are not kept in fields and only receive listeners, one listener
    // class per view.
    view = finder.findRequiredView(source, 2131624075, "method 'doOk'");
    view.setOnClickListener(new AboutPrimaryClickListener(this,target));
    view = finder.findRequiredView(source, 2131624078, "method 'onClick'");
    view.setOnClickListener(new AboutSecondaryClickListener(this,target));
    view = finder.findRequiredView(source, 2131624079, "method 'onClick'");
    view.setOnClickListener(new AboutTertiaryClickListener(this,target));
    view = finder.findRequiredView(source, 2131624077, "method 'onClick'");
    view.setOnClickListener(new AboutQuaternaryClickListener(this,target));
    view = finder.findRequiredView(source, 2131624076, "method 'onClick'");
    view.setOnClickListener(new AboutQuinaryClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind are not removed here; only the four fields are nulled, after the
    // app bar fields.
    super.unbind(target);
    target.mSpHost = null;
    target.mTest = null;
    target.mEtHost = null;
    target.mVersion = null;
  }
}
