/*
 * ButterKnife ViewBinder for TerminalDetailFragment. bind looks up each required view in source by
 * numeric id, casts it into the matching fragment field, and attaches click listeners that carry
 * the binder and the target. unbind nulls those fields. Each description string names the field or
 * method involved and appears in the error that findRequiredView raises when the view is absent.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

public class TerminalDetailFragment$$ViewBinder<T extends cn.com.milalix.prpen.ui.fragments.mine.TerminalDetailFragment> implements butterknife.ButterKnife.ViewBinder<T>{
    public TerminalDetailFragment$$ViewBinder() {
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.mTvSn = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624277, "field \'mTvSn\'"), 2131624277, "field \'mTvSn\'");
        target.mTvMac = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624278, "field \'mTvMac\'"), 2131624278, "field \'mTvMac\'");
        // A single lookup serves both a field and a click handler here: the version view is stored
        // in mTvVersion and also gets TerminalDetailOptionListener1.
        android.view.View view = (android.view.View)finder.findRequiredView(source, 2131624340, "field \'mTvVersion\' and method \'doTerminalUpgradeClick\'");
        target.mTvVersion = finder.castView(view, 2131624340, "field \'mTvVersion\'");
        view.setOnClickListener(new TerminalDetailOptionListener1(this, target));
        target.mTvGap = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624280, "field \'mTvGap\'"), 2131624280, "field \'mTvGap\'");
        target.mTvWifiState = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624342, "field \'mTvWifiState\'"), 2131624342, "field \'mTvWifiState\'");
        // The local view variable is reused for each lookup. The long-connect switch is both
        // stored in mScLongConnect and given TerminalDetailOptionListener2.
        view = (android.view.View)finder.findRequiredView(source, 2131624343, "field \'mScLongConnect\' and method \'doConnectClick\'");
        target.mScLongConnect = finder.castView(view, 2131624343, "field \'mScLongConnect\'");
        view.setOnClickListener(new TerminalDetailOptionListener2(this, target));
        target.mTvAlias = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624209, "field \'mTvAlias\'"), 2131624209, "field \'mTvAlias\'");
        target.mTvBattery = finder.castView((android.widget.TextView)finder.findRequiredView(source, 2131624341, "field \'mTvBattery\'"), 2131624341, "field \'mTvBattery\'");
        // The last three lookups attach click listeners only. No field holds these views, so
        // unbind has nothing to clear for them.
        view = (android.view.View)finder.findRequiredView(source, 2131624339, "method \'doUpgradeRom\'");
        view.setOnClickListener(new TerminalDetailOptionListener3(this, target));
        view = (android.view.View)finder.findRequiredView(source, 2131624344, "method \'doDefaultVideo\'");
        view.setOnClickListener(new TerminalDetailOptionListener4(this, target));
        view = (android.view.View)finder.findRequiredView(source, 2131624346, "method \'doSetAliasClick\'");
        view.setOnClickListener(new TerminalDetailOptionListener5(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the eight fields assigned in bind are cleared; the listeners set on the views stay
        // attached to those views.
        target.mTvSn = null;
        target.mTvMac = null;
        target.mTvVersion = null;
        target.mTvGap = null;
        target.mTvWifiState = null;
        target.mScLongConnect = null;
        target.mTvAlias = null;
        target.mTvBattery = null;
    }
}
