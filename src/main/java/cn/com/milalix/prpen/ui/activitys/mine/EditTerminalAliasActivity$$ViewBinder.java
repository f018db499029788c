/*
 * Wires EditTerminalAliasActivity's views after the parent binder has bound the app-bar views. The
 * alias field is looked up and cast into mEtAlias, and the commit button gets a
 * SaveAliasClickListener that calls commitAlias. findRequiredView fails when the layout lacks an
 * id, and unbind clears mEtAlias.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.milalix.prpen.widget.FastEditText;

public class EditTerminalAliasActivity$$ViewBinder<T extends EditTerminalAliasActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_terminal_nickname, "field 'mEtAlias'");
    target.mEtAlias = finder.castView(view, R.id.et_terminal_nickname, "field 'mEtAlias'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'doCommitClick'");
    view.setOnClickListener(new SaveAliasClickListener(this,target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtAlias = null;
  }
}
