/*
 * ButterKnife binder for a usage row holder. bind finds the three required views by numeric id and
 * stores them in date, icon and count, and each description names the field in any missing-view
 * error. unbind sets all three back to null.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

public class TerminalUsageFragment$UsageViewHolder$$ViewBinder<T extends cn.com.milalix.prpen.ui.fragments.mine.TerminalUsageFragment.UsageViewHolder> implements butterknife.ButterKnife.ViewBinder<T>{
    public TerminalUsageFragment$UsageViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.date = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624430, "field \'date\'"), 2131624430, "field \'date\'");
        target.icon = finder.castView((android.widget.ImageView)finder.findRequiredView(source, 2131624431, "field \'icon\'"), 2131624431, "field \'icon\'");
        target.count = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624432, "field \'count\'"), 2131624432, "field \'count\'");
    }

    @Override
    public void unbind(T target) {
        target.date = null;
        target.icon = null;
        target.count = null;
    }
}
