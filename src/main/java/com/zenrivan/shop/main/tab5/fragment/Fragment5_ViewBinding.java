/*
 * Binds the Fragment5 screen's views from an inflated layout to the fragment's fields and routes
 * their clicks to a single handler. The constructor looks up each view id under the given root,
 * assigns the typed view to the matching field on the target, and, for clickable views, installs a
 * debounced listener that calls target.onViewClicked with the clicked view. References to every
 * clickable view are kept in this object so that unbind can later detach those listeners. The
 * expected order is one construction right after the layout is inflated, then exactly one unbind
 * when that view hierarchy is discarded.
 */
package com.zenrivan.shop.main.tab5.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;
import com.zenrivan.shop.weight.CircleImageView;

/**
 * Implements Butter Knife's Unbinder, so the fragment only needs to keep the returned instance and
 * call unbind on it. Each instance belongs to one target and one inflated view tree; binding a new
 * tree needs a new instance.
 */
public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses the null state to detect that it has
   * already run.
   */
  private Fragment5 target;

  /**
   * Each of these 28 fields holds a view that received a click listener, from setting through
   * imageView4. The fragment's own fields are cleared by unbind, but the listeners must also be
   * removed, and these references are how unbind reaches the views to do that.
   */
  private View settingView;
  private View messageView;
  private View imgHeadView;
  private View viplevelView;
  private View personinfoView;
  private View layoutHeadView;
  private View layamountView;
  private View laygoldcoinView;
  private View teamrView;
  private View levelrView;
  private View achievementallView;
  private View achievementlistView;
  private View orderallView;
  private View laydfkView;
  private View laydfhView;
  private View layjhzView;
  private View layyfhView;
  private View layycxView;
  private View aftersaleallView;
  private View layaddressView;
  private View laydzdView;
  private View laysmfjView;
  private View layxsfhView;
  private View laywdtzView;
  private View layywcView;
  private View laywddpView;
  private View laywdyqView;
  /**
   * Unlike the others, imageView4 has no field on the target. This reference is the only handle
   * kept on that view, and it exists just so the listener can be removed.
   */
  private View imageView4View;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Lookups happen in
   * source order. If any id is missing or the view has an unexpected class, Butter Knife's Utils
   * throws IllegalStateException and the constructor stops there. Fields assigned before that
   * point stay set on the target, and later ones stay unassigned.
   */
  @UiThread
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    // A single local is reused for every clickable lookup. It carries the found view from the find
    // step to the cast, to the saved reference and to setOnClickListener.
    View view;
    // The description string only feeds the exception message when the id is absent, for example
    // "field 'setting' and method 'onViewClicked'". Keeping it accurate makes a layout mismatch
    // easy to trace.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with IllegalStateException if the
    // layout uses a different class for this id.
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After one click passes through, further clicks on any of these views are ignored until a
    // posted reset runs on the main thread, which stops double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards to the same onViewClicked. The handler must tell
        // the sources apart by the clicked view, typically through its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the find and the cast for views that only display data. No
    // listener is attached and no reference is kept here, so unbind only nulls the target field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgHead, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viplevel, "field 'viplevel' and method 'onViewClicked'");
    target.viplevel = Utils.castView(view, R.id.viplevel, "field 'viplevel'", TextView.class);
    viplevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personinfo, "field 'personinfo' and method 'onViewClicked'");
    target.personinfo = Utils.castView(view, R.id.personinfo, "field 'personinfo'", LinearLayout.class);
    personinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head, "field 'layoutHead' and method 'onViewClicked'");
    target.layoutHead = Utils.castView(view, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    layoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The amount text view is display only. Clicks in this area are handled by its container,
    // layamount, bound just below.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layamount, "field 'layamount' and method 'onViewClicked'");
    target.layamount = Utils.castView(view, R.id.layamount, "field 'layamount'", LinearLayout.class);
    layamountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // goldcoin follows the same pattern: a display-only label, with its enclosing laygoldcoin
    // layout carrying the click listener.
    target.goldcoin = Utils.findRequiredViewAsType(source, R.id.goldcoin, "field 'goldcoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.laygoldcoin, "field 'laygoldcoin' and method 'onViewClicked'");
    target.laygoldcoin = Utils.castView(view, R.id.laygoldcoin, "field 'laygoldcoin'", LinearLayout.class);
    laygoldcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamr, "field 'teamr' and method 'onViewClicked'");
    target.teamr = Utils.castView(view, R.id.teamr, "field 'teamr'", ImageView.class);
    teamrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelr, "field 'levelr' and method 'onViewClicked'");
    target.levelr = Utils.castView(view, R.id.levelr, "field 'levelr'", ImageView.class);
    levelrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // achievementall is a TextView, yet it is wired for clicks like the layouts around it. Any
    // view type can act as a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.achievementall, "field 'achievementall' and method 'onViewClicked'");
    target.achievementall = Utils.castView(view, R.id.achievementall, "field 'achievementall'", TextView.class);
    achievementallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Here the layout id, achievementlist, and the fragment field, mAchievementView, have
    // different names. Renaming either one means updating both the id reference and the
    // description strings. The listener is set on the RecyclerView as a whole, not on its items.
    view = Utils.findRequiredView(source, R.id.achievementlist, "field 'mAchievementView' and method 'onViewClicked'");
    target.mAchievementView = Utils.castView(view, R.id.achievementlist, "field 'mAchievementView'", RecyclerView.class);
    achievementlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderall, "field 'orderall' and method 'onViewClicked'");
    target.orderall = Utils.castView(view, R.id.orderall, "field 'orderall'", TextView.class);
    orderallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layPayCount and lblPayCount are bound without listeners. They appear to be the badge
    // container and label for the laydfk entry that follows, and the fragment is expected to show,
    // hide or fill them itself.
    target.layPayCount = Utils.findRequiredViewAsType(source, R.id.layPayCount, "field 'layPayCount'", LinearLayout.class);
    target.lblPayCount = Utils.findRequiredViewAsType(source, R.id.lblPayCount, "field 'lblPayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.laydfk, "field 'laydfk' and method 'onViewClicked'");
    target.laydfk = Utils.castView(view, R.id.laydfk, "field 'laydfk'", LinearLayout.class);
    laydfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.laydfh, "field 'laydfh' and method 'onViewClicked'");
    target.laydfh = Utils.castView(view, R.id.laydfh, "field 'laydfh'", LinearLayout.class);
    laydfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layjhz, "field 'layjhz' and method 'onViewClicked'");
    target.layjhz = Utils.castView(view, R.id.layjhz, "field 'layjhz'", LinearLayout.class);
    layjhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layyfh, "field 'layyfh' and method 'onViewClicked'");
    target.layyfh = Utils.castView(view, R.id.layyfh, "field 'layyfh'", LinearLayout.class);
    layyfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layycx, "field 'layycx' and method 'onViewClicked'");
    target.layycx = Utils.castView(view, R.id.layycx, "field 'layycx'", LinearLayout.class);
    layycxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aftersaleall, "field 'aftersaleall' and method 'onViewClicked'");
    target.aftersaleall = Utils.castView(view, R.id.aftersaleall, "field 'aftersaleall'", TextView.class);
    aftersaleallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // myaddress is a display-only layout nested near layaddress, which receives the click listener
    // on the next line.
    target.myaddress = Utils.findRequiredViewAsType(source, R.id.myaddress, "field 'myaddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layaddress, "field 'layaddress' and method 'onViewClicked'");
    target.layaddress = Utils.castView(view, R.id.layaddress, "field 'layaddress'", LinearLayout.class);
    layaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // statement, sacnbarcode and salesbonus repeat the same pairing: a plain layout bound for
    // display, followed by a sibling container that gets the click listener.
    target.statement = Utils.findRequiredViewAsType(source, R.id.statement, "field 'statement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.laydzd, "field 'laydzd' and method 'onViewClicked'");
    target.laydzd = Utils.castView(view, R.id.laydzd, "field 'laydzd'", LinearLayout.class);
    laydzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sacnbarcode = Utils.findRequiredViewAsType(source, R.id.sacnbarcode, "field 'sacnbarcode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.laysmfj, "field 'laysmfj' and method 'onViewClicked'");
    target.laysmfj = Utils.castView(view, R.id.laysmfj, "field 'laysmfj'", LinearLayout.class);
    laysmfjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.salesbonus = Utils.findRequiredViewAsType(source, R.id.salesbonus, "field 'salesbonus'", LinearLayout.class);
    // salesbonushint is a TextView bound only for display, so the fragment can update its text.
    target.salesbonushint = Utils.findRequiredViewAsType(source, R.id.salesbonushint, "field 'salesbonushint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layxsfh, "field 'layxsfh' and method 'onViewClicked'");
    target.layxsfh = Utils.castView(view, R.id.layxsfh, "field 'layxsfh'", LinearLayout.class);
    layxsfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.laywdtz, "field 'laywdtz' and method 'onViewClicked'");
    target.laywdtz = Utils.castView(view, R.id.laywdtz, "field 'laywdtz'", LinearLayout.class);
    laywdtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These ids differ from the field names: nickname becomes mTvNickName, vipimg becomes mImgVip
    // and num becomes mTvNum. Searching the layout by field name will not find them.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mTvNickName'", TextView.class);
    target.mImgVip = Utils.findRequiredViewAsType(source, R.id.vipimg, "field 'mImgVip'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mTvNum'", TextView.class);
    target.lblWaitDeliveryCount = Utils.findRequiredViewAsType(source, R.id.lblWaitDeliveryCount, "field 'lblWaitDeliveryCount'", TextView.class);
    target.lblPickingCount = Utils.findRequiredViewAsType(source, R.id.lblPickingCount, "field 'lblPickingCount'", TextView.class);
    target.lblDeliveryCount = Utils.findRequiredViewAsType(source, R.id.lblDeliveryCount, "field 'lblDeliveryCount'", TextView.class);
    target.lblCancelCount = Utils.findRequiredViewAsType(source, R.id.lblCancelCount, "field 'lblCancelCount'", TextView.class);
    // tvMessageCount sits inside the message layout bound at the top. Clicks on it reach the
    // message listener only if the view itself does not consume touch events.
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tvMessageCount, "field 'tvMessageCount'", TextView.class);
    target.layWaitDeliveryCount = Utils.findRequiredViewAsType(source, R.id.layWaitDeliveryCount, "field 'layWaitDeliveryCount'", LinearLayout.class);
    target.layPickingCount = Utils.findRequiredViewAsType(source, R.id.layPickingCount, "field 'layPickingCount'", LinearLayout.class);
    target.layDeliveryCount = Utils.findRequiredViewAsType(source, R.id.layDeliveryCount, "field 'layDeliveryCount'", LinearLayout.class);
    target.layCancelCount = Utils.findRequiredViewAsType(source, R.id.layCancelCount, "field 'layCancelCount'", LinearLayout.class);
    // mRootView is the layout's root RelativeLayout. It is bound like any other required view, so
    // the layout must give it this id.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    // layCompleteCount and lblCompleteCount complete the set of count badges, one for each order
    // status, that the fragment fills in without click handling.
    target.layCompleteCount = Utils.findRequiredViewAsType(source, R.id.layCompleteCount, "field 'layCompleteCount'", LinearLayout.class);
    target.lblCompleteCount = Utils.findRequiredViewAsType(source, R.id.lblCompleteCount, "field 'lblCompleteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layywc, "field 'layywc' and method 'onViewClicked'");
    target.layywc = Utils.castView(view, R.id.layywc, "field 'layywc'", LinearLayout.class);
    layywcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.laywddp, "field 'laywddp' and method 'onViewClicked'");
    target.laywddp = Utils.castView(view, R.id.laywddp, "field 'laywddp'", LinearLayout.class);
    laywddpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.laywdyq, "field 'laywdyq' and method 'onViewClicked'");
    target.laywdyq = Utils.castView(view, R.id.laywdyq, "field 'laywdyq'", LinearLayout.class);
    laywdyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvLevel is a display-only TextView and gets no listener.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    // The description mentions only the method because no target field receives this view. If the
    // id is missing, the error names onViewClicked alone.
    view = Utils.findRequiredView(source, R.id.imageView4, "method 'onViewClicked'");
    imageView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment5 target = this.target;
    // A second call, or a call after a failed cleanup, throws instead of silently doing nothing,
    // which exposes mismatched bind and unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes this instance stop holding the fragment even if a later
    // step throws. The local copy keeps the target available for the field resets below.
    this.target = null;

    // Nulls every field the constructor assigned on the target, so the fragment does not keep the
    // discarded view tree alive. Any binding added to the constructor needs a matching reset here.
    target.setting = null;
    target.message = null;
    target.mToolbar = null;
    target.imgHead = null;
    target.viplevel = null;
    target.personinfo = null;
    target.layoutHead = null;
    target.amount = null;
    target.layamount = null;
    target.goldcoin = null;
    target.laygoldcoin = null;
    target.teamr = null;
    target.levelr = null;
    target.achievementall = null;
    target.mAchievementView = null;
    target.orderall = null;
    target.layPayCount = null;
    target.lblPayCount = null;
    target.laydfk = null;
    target.laydfh = null;
    target.layjhz = null;
    target.layyfh = null;
    target.layycx = null;
    target.aftersaleall = null;
    target.myaddress = null;
    target.layaddress = null;
    target.statement = null;
    target.laydzd = null;
    target.sacnbarcode = null;
    target.laysmfj = null;
    target.salesbonus = null;
    target.salesbonushint = null;
    target.layxsfh = null;
    target.laywdtz = null;
    target.mTvNickName = null;
    target.mImgVip = null;
    target.mTvNum = null;
    target.lblWaitDeliveryCount = null;
    target.lblPickingCount = null;
    target.lblDeliveryCount = null;
    target.lblCancelCount = null;
    target.tvMessageCount = null;
    target.layWaitDeliveryCount = null;
    target.layPickingCount = null;
    target.layDeliveryCount = null;
    target.layCancelCount = null;
    target.mRootView = null;
    target.layCompleteCount = null;
    target.lblCompleteCount = null;
    target.layywc = null;
    target.laywddp = null;
    target.laywdyq = null;
    target.tvLevel = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners drops
    // the views' path back to the fragment, and nulling the saved references releases the views
    // from this binder. Every view saved in the constructor must be handled here.
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    viplevelView.setOnClickListener(null);
    viplevelView = null;
    personinfoView.setOnClickListener(null);
    personinfoView = null;
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
    layamountView.setOnClickListener(null);
    layamountView = null;
    laygoldcoinView.setOnClickListener(null);
    laygoldcoinView = null;
    teamrView.setOnClickListener(null);
    teamrView = null;
    levelrView.setOnClickListener(null);
    levelrView = null;
    achievementallView.setOnClickListener(null);
    achievementallView = null;
    achievementlistView.setOnClickListener(null);
    achievementlistView = null;
    orderallView.setOnClickListener(null);
    orderallView = null;
    laydfkView.setOnClickListener(null);
    laydfkView = null;
    laydfhView.setOnClickListener(null);
    laydfhView = null;
    layjhzView.setOnClickListener(null);
    layjhzView = null;
    layyfhView.setOnClickListener(null);
    layyfhView = null;
    layycxView.setOnClickListener(null);
    layycxView = null;
    aftersaleallView.setOnClickListener(null);
    aftersaleallView = null;
    layaddressView.setOnClickListener(null);
    layaddressView = null;
    laydzdView.setOnClickListener(null);
    laydzdView = null;
    laysmfjView.setOnClickListener(null);
    laysmfjView = null;
    layxsfhView.setOnClickListener(null);
    layxsfhView = null;
    laywdtzView.setOnClickListener(null);
    laywdtzView = null;
    layywcView.setOnClickListener(null);
    layywcView = null;
    laywddpView.setOnClickListener(null);
    laywddpView = null;
    laywdyqView.setOnClickListener(null);
    laywdyqView = null;
    // imageView4 is handled last. As the only view with no target field, this is the sole place
    // where it is released.
    imageView4View.setOnClickListener(null);
    imageView4View = null;
  }
}
