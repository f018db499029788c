/*
 * Shows one class's details and its join or exit control, plus password and member management for
 * the class's owner. start passes the ClassInfo as JSON; onCreate parses it back, finishes if
 * parsing fails, requests fresh details from the server and sets up either the owner controls or
 * the visitor controls. Each user action shows a progress view and passes a callback object to
 * ClassesManager, and results come back through those callbacks. classInfo is shared with the
 * callbacks and re-rendered by bindClassInfo, as PasswordUpdateRunnable does. A ClassChangedEvent
 * only sets a flag, and the next onResume reloads the details.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.classes.ClassMember;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.ui.fragments.classes.InputPasswordFragment;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.CustomDialogBuilder;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassesDetailActivity extends AppBarActivity {
  @Bind(R.id.class_name) TextView classNameView;
  @Bind(R.id.class_desc) TextView classDescView;
  @Bind(R.id.join_method) TextView joinMethodView;
  @Bind(R.id.class_avatar) KwaiImageView classAvatar;
  @Bind(R.id.class_password) TextView classPass;
  @Bind(R.id.class_person) TextView classPersons;
  @Bind(R.id.generate_password) View generatePass;
  @Bind(R.id.class_password_layout) View classPassLayout;
  @Bind(R.id.member_list) RecyclerView mMemberRecyclerView;
  @Bind(R.id.member_empty) View mMemberEmptyView;
  @Bind(R.id.class_member_and_mgr_layout) View mMemberLayout;
  @Bind(R.id.edit_class) View mEditClassView;
  @Bind(R.id.join_class) TextView joinClass;
  /**
   * volatile so a write on one thread is visible on others; every request and rendering method
   * here reads it, so it must be non-null once onCreate has not finished the screen.
   */
  volatile ClassInfo classInfo;
  /**
   * Read from the is_owner extra, defaulting to false; it picks which detail request is sent and
   * which controls are shown.
   */
  boolean isOwner;
  /**
   * Created only for owners, so it stays null for other users and bindClassInfo checks for that
   * before refreshing.
   */
  ClassMembersAdapter memberAdapter;
  /**
   * Set by listenClassEvents and reset in onResume, so any number of events before a resume causes
   * one reload.
   */
  boolean classChanged;
  /**
   * Owner-only views that are shown or hidden together.
   */
  List<View> controlViews = new ArrayList<>();

  /**
   * The ClassInfo travels as a JSON string through the application's Gson, and onCreate parses it
   * with that same Gson.
   */
  public static void start(Context context, ClassInfo classInfo, boolean isOwner) {
    Intent intent = new Intent(context, ClassesDetailActivity.class);
    intent.putExtra("is_owner", isOwner);
    intent.putExtra("class_info", PrpenApplication.getInstance().gson.toJson(classInfo));
    context.startActivity(intent);
  }

  /**
   * Reads bound views, so it must run after ButterKnife.bind; each call appends the same three
   * views to controlViews again, and onCreate calls it once.
   */
  private void setupMemberViews() {
    controlViews.add(mMemberLayout);
    controlViews.add(mEditClassView);
    controlViews.add(generatePass);

    if (isOwner) {
      for (View view : controlViews) {
        view.setVisibility(View.VISIBLE);
      }
      joinClass.setVisibility(View.GONE);

      // Only owners get the right-side app bar text, which asks to deregister the class.
      setRight(null, "注销班级");
      memberAdapter = new ClassMembersAdapter(this);
      mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
          false));
      mMemberRecyclerView.setAdapter(memberAdapter);
    } else {
      for (View view : controlViews) {
        view.setVisibility(View.GONE);
      }
      joinClass.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Rewrites every shown field from classInfo and refreshes the member list when an adapter
   * exists, so it can be called again whenever classInfo changes.
   */
  final void bindClassInfo() {
    classAvatar.setRoundAsCircle(true);
    classAvatar.setPlaceholderImage(R.drawable.default_class_cover);
    classAvatar.loadImage(classInfo.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
    classNameView.setText(classInfo.getName());
    classDescView.setText(classInfo.getBrief());

    // addMode 0 means anyone may join, and any other value means a password is needed, which
    // matches joinExitClass. With addMode 1 and isOwner false, classPassLayout is left at whatever
    // visibility it already has.
    if (classInfo.getAddMode() == 0) {
      joinMethodView.setText("任何人都可加入");
      classPassLayout.setVisibility(View.GONE);
    } else {
      joinMethodView.setText("需密码加入");
      if (isOwner) {
        classPassLayout.setVisibility(View.VISIBLE);
      }
    }

    classPass.setText(classInfo.getPassword());
    // For example, totalUser 12 is shown as "12人".
    classPersons.setText(classInfo.getTotalUser() + "人");

    if (memberAdapter != null) {
      memberAdapter.notifyDataSetChanged();
    }

    if (isMember()) {
      joinClass.setText("退出班级");
    } else {
      joinClass.setText("加入班级");
    }
  }

  @OnClick(R.id.generate_password)
  void generateNewPass() {
    showProgressView();
    // The class id is sent as a decimal string. PasswordGenerateListener dismisses the progress
    // view whether the request succeeds or fails.
    ClassesManager.generateClassPassword(String.valueOf(classInfo.getId()), new PasswordGenerateListener(this));
  }

  /**
   * The request carries only the class id and the password; free-join classes pass an empty
   * password.
   */
  void joinClass(long userId, String password) {
    showProgressView();
    ClassesManager.joinClass(String.valueOf(classInfo.getId()), password, new JoinClassCallback(this));
  }

  /**
   * joinOrExit is true when the current user leaves via the join/exit button and false when
   * removeMember deletes someone; LeaveClassCallback receives both userId and this flag.
   */
  void deleteMember(long userId, boolean joinOrExit) {
    showProgressView();
    ClassesManager.deleteUserFromClasses(
            String.valueOf(classInfo.getId()), String.valueOf(userId), new LeaveClassCallback(this, userId, joinOrExit));
  }

  void removeMember(ClassMember member) {
    showProgressView();
    deleteMember(member.userId, false);
  }

  @OnClick(R.id.edit_class)
  void editClass() {
    CreateModifyClassActivity.start(this, classInfo, false);
  }

  /**
   * Members leave the class. Other users join at once when addMode is 0; otherwise they first
   * enter a password in InputPasswordFragment, whose result goes to JoinPasswordCallback.
   */
  @OnClick(R.id.join_class)
  void joinExitClass() {
    boolean isClassMember = isMember();
    long userId = AccountManager.getInstance().getUser().getId();
    if (isClassMember) {
      deleteMember(userId, true);
    } else {
      int addMode = classInfo.getAddMode();
      if (addMode == 0) {
        // join directly
        joinClass(userId, "");
      } else {
        // ask for password
        InputPasswordFragment inputPasswordFragment = new InputPasswordFragment();
        inputPasswordFragment.setPasswordListener(new JoinPasswordCallback(this, userId, inputPasswordFragment));
        inputPasswordFragment.show(getSupportFragmentManager(), "input");
      }
    }
  }

  /**
   * The server's ismember flag of 1 is enough. Otherwise the class user list is scanned for the
   * logged-in user's id, and a null or empty list yields false. For example, ismember 0 with a
   * list containing userId 7 gives true when the current user's id is 7.
   */
  private boolean isMember() {
    boolean isClassMember = false;
    if (classInfo.getIsmember() == 1) {
      isClassMember = true;
    } else {

      if (classInfo.getClassUsers() != null && !classInfo.getClassUsers().isEmpty()) {
        for (ClassMember classMember : classInfo.getClassUsers()) {
          if (classMember.userId == AccountManager.getInstance().getUser().getId()) {
            isClassMember = true;
            break;
          }
        }
      }
    }

    return isClassMember;
  }

  /**
   * Owners use the created-class detail request and others use the general one; both share one
   * ClassInfoCallback. Appending "" to the id turns it into its decimal string.
   */
  private void loadClassDetail() {
    showProgressView();
    ClassInfoCallback classInfoCallbacks = new ClassInfoCallback(this);
    if (isOwner) {
      ClassesManager.getMyCreatedClassDetail(classInfo.getId() + "", classInfoCallbacks);
    } else {
      ClassesManager.getClassDetail(classInfo.getId() + "", classInfoCallbacks);
    }
  }

  /**
   * Asks for confirmation with the class name in the title; the positive button goes to
   * DeleteClassConfirmListener and the negative one to CancelDialogListener.
   */
  @Override
  protected void doRightClick() {
    super.doRightClick();
    CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this);
    dialogBuilder.setTitle("确定将班级：" + classInfo.getName() + "注销吗？");
    dialogBuilder.setPositiveButton("确定", new DeleteClassConfirmListener(this));
    dialogBuilder.setNegativeButton("取消", new CancelDialogListener(this));
    dialogBuilder.create().show();
  }

  /**
   * Runs on the main thread and only sets a flag, so the reload waits until this screen resumes.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void listenClassEvents(ClassChangedEvent ev) {
    classChanged = true;
  }

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        ButterKnife.bind(this);

      // A parse failure is printed and leaves classInfo null, and the null check below then shows
      // an error tip and finishes the screen.
      try {
        String infoJson = getIntent().getStringExtra("class_info");
        classInfo = PrpenApplication.getInstance().gson.fromJson(infoJson, ClassInfo.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
      isOwner = getIntent().getBooleanExtra("is_owner", false);
      if (classInfo == null) {
          showTip("出错了");
          finish();
      } else {
        setTitle(classInfo.getName());
        loadClassDetail();
        setupMemberViews();
        // The isRegistered check prevents a second registration. Registration happens only when
        // classInfo parsed, and onDestroy unregisters only if this screen is registered, so the
        // early-finish path is covered too.
        if (!EventBus.getDefault().isRegistered(this)) {
          EventBus.getDefault().register(this);
        }
      }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
          EventBus.getDefault().unregister(this);
        }
    }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is cleared before reloading, so a single resume sends exactly one request.
    if (classChanged) {
      classChanged = false;
      loadClassDetail();
    }
  }
}
