/*
 * Left navigation drawer that shows the signed-in user's name, phone and avatar, a menu list and
 * an exit button. It runs the actions those menus trigger: clearing the record cache, sharing,
 * checking for updates and logging out. Menu taps go to MenuItemClickListener, which calls back
 * into the package-private methods here. Disk and network work is handed to a task or response
 * listener, which dismisses the progress view that these methods show. The avatar receiver is
 * registered in initData and unregistered in onDestroy.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.OtherManager;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.service.share.ShareHelper;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.ui.activitys.record.RecordPaths;
import cn.com.milalix.prpen.util.FileUtils;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.AnimatedDialog;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.io.File;
import java.text.NumberFormat;

public class LeftDrawerFragment extends BaseFragment {
	@Bind(R.id.icon_container)
	KwaiImageView mIVHeadPortrait;
	@Bind(R.id.tv_login)
	TextView mTVUserName;
	@Bind(R.id.lv_drawer_menus)
	ListView mLVMenu;
	@Bind(R.id.tv_exit)
	TextView mExit;

	/**
	 * Kept so onDestroy can unregister the same instance; it stays null if initData never ran.
	 */
	private AvatarUpdateReceiver avatarReceiver;
	private IntentFilter avatarFilter;

	AdapterView.OnItemClickListener menuItemListener = new MenuItemClickListener(
			this);

	void clearCache(String cacheDirPath) {
		new ClearCacheTask(this).execute(cacheDirPath);
	}

	private void updateUserView() {
		AccountManager am = AccountManager.getInstance();
		UserInfo user = am.getUser();
		// Disabling the login text while logged in stops it from reopening the login screen. When
		// no user is logged in, this method changes nothing.
		if (user != null && am.isLoggedIn()) {
			mTVUserName.setSelected(true);
			mTVUserName.setEnabled(false);
			mTVUserName.setText(user.getName() + "\n" + user.getPhone());
			mIVHeadPortrait.loadImage(user.getAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
		}
	}

	final void shareApp() {
		ShareHelper.share(getActivity());
	}

	final void showClearCacheDialog() {
		// Measures the same directory that the confirm button later clears.
		File cacheDir = new File(RecordPaths.recordDir);
		double size = FileUtils.computeSizeMb(cacheDir);
		NumberFormat nf = NumberFormat.getNumberInstance();
		// Example: 3.14159 MB is shown as 3.14, and 2.0 MB as 2, because the default number format
		// keeps no trailing fraction digits.
		nf.setMaximumFractionDigits(2);

		// Only an exact zero skips the prompt; any positive size, however small, asks the user.
		if (size != 0) {
			new AlertDialog.Builder(getActivity())
					.setMessage(String.format("缓存大小为%sM,是否清理？",
							nf.format(size)))
					.setPositiveButton("是", new ClearCacheConfirmListener(this, cacheDir))
					.setNegativeButton("否", new CancelClickListener(this)).show();
		} else {
			showTip("暂无缓存~");
		}
	}

	final void checkUpdate() {
		// Dismissed by UpdateCheckListener on both success and failure.
		showProgressView();
		// Stays empty if the package lookup fails, and the update check is still sent with that
		// empty version.
		String currentVersion = new String();
		try {
			currentVersion =
					getActivity().getPackageManager().getPackageInfo(
							getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		OtherManager.checkUpdate(new UpdateCheckListener(this),
				0, currentVersion);
	}

	final void logout() {
		showProgressView();
		UserManager.doLogoutRequest(new LogoutListener(this));
	}

	@OnClick(R.id.head_layout_surface)
	protected void onHeaderClick() {
	}

	@OnClick(R.id.tv_login)
	protected void onLoginClick() {
		LoginActivity.start(getActivity());
	}

	@OnClick(R.id.tv_exit)
	public void onExitClick() {
		// Logged-out users get no dialog; initView greys out this button in that case.
		if (AccountManager.getInstance().isLoggedIn()) {
			AnimatedDialog d = new AnimatedDialog(getActivity());
			d.setContentView(createPopupView(d));
			d.setGravity(Gravity.BOTTOM);
			d.setWindowSize(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			d.show();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_left_drawer;
	}

	/**
	 * Sent as the resource_classify extra when menu type 4 opens its list.
	 */
	protected int getClassifyId(){
		return -1;
	}

	@Override
	public void initData() {
		super.initData();
		registerAvatarReceiver();
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// A new adapter per initView call rebuilds the menu from resources.
		mLVMenu.setAdapter(new DrawerMenuAdapter(getActivity()));
		mLVMenu.setOnItemClickListener(menuItemListener);
		updateUserView();
		if (!AccountManager.getInstance().isLoggedIn()) {
			mExit.setBackgroundColor(getResources().getColor(
					R.color.loading_progressbar_bg));
		}
	}

	private void registerAvatarReceiver() {
		avatarFilter = new IntentFilter();
		// Must match the action the avatar broadcast is sent with, or the receiver never fires.
		avatarFilter.addAction("cn.com.milalix.prpen.account.AVATAR_UPDATE_BROADCAST");
		avatarReceiver = new AvatarUpdateReceiver(this);
		// Registered with the local manager for the application context, so onDestroy unregisters
		// through the same manager.
		LocalBroadcastManager.getInstance(
				PrpenApplication.getAppContext())
				.registerReceiver(avatarReceiver, avatarFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (avatarReceiver != null) {
			LocalBroadcastManager.getInstance(PrpenApplication.getAppContext())
					.unregisterReceiver(avatarReceiver);
		}
	}
	
	public View createPopupView(AnimatedDialog dialog) {
		ViewGroup view = (ViewGroup) getActivity().getLayoutInflater()
				.inflate(R.layout.popup_menu_simple, null);
		// Each direct child of the popup's root becomes a button keyed by its index;
		// PopupItemClickListener treats index 0 as logout.
		for (int i = 0; i < view.getChildCount(); i++) {
			view.getChildAt(i).setOnClickListener(
					new PopupItemClickListener(this, i, dialog));
		}
		return view;
	}

}
