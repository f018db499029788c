/*
 * Binds ConfigTipFragment's description text and its next button. Both views are required, so a
 * layout missing either one makes binding fail, and unbind clears only the text field.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class ConfigTipFragment$$ViewBinder<T extends ConfigTipFragment>
  implements ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131624254, "field 'mTvDesc'");
    target.mTvDesc = ((TextView)finder.castView(view, 2131624254, "field 'mTvDesc'"));
    ((View)finder.findRequiredView(source, 2131624255, "method 'doNextClick'")).setOnClickListener(new NextClickListener(this, target));
  }
  
  public void unbind(T target)
  {
    target.mTvDesc = null;
  }
}
