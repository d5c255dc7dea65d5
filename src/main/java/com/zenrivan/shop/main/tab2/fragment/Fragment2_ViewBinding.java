/*
 * Attaches Fragment2's 32 view fields to its layout and routes clicks on 25 of them to the
 * fragment's single onViewClicked(View) method. For each clickable view, the constructor also
 * keeps the raw View in a matching view_* field so that unbind can later detach its listener.
 * Every listener is a DebouncingOnClickListener calling the same method, so the handler must tell
 * the sources apart by the clicked view's id. unbind nulls the fragment's fields, then removes
 * each listener, and can run only once.
 */
package com.zenrivan.shop.main.tab2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  /**
   * Each view_* field holds a view whose click listener was set in the constructor. unbind needs
   * it because the fragment's own field for that view has already been nulled by then.
   */
  private View view_btn_beforeSaleTime;

  private View view_btn_afterSaleTime;

  private View view_btn_order;

  private View view_btn_newRead;

  private View view_btn_teamAndLevel;

  private View view_btn_AfterSaleService;

  private View view_tvTeam;

  private View view_tvLevel;

  private View view_tvPLFllow;

  private View view_tvSingleDown;

  private View view_tvInviteCode;

  private View view_tvGoodsNumSearch;

  private View view_btn_applyAfterSale;

  private View view_tvFllowActivity;

  private View view_tvChangeAddr;

  private View view_tvCancelOrder;

  private View view_tvDeliveryTime;

  private View view_tvBackCost;

  private View view_tvWLMessage;

  private View view_btn_logisticsSearch;

  private View view_btn_changeAddr;

  private View view_tvAfterTime;

  private View view_tvPerformance;

  private View view_tvAfterSaleRules;

  private View view_tvAfterSaleApplyService;

  /**
   * The root is passed explicitly because a fragment has no window of its own to search; all
   * lookups happen under source.
   */
  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. findRequiredView returns it untyped so it
    // can feed both the typed field and the listener.
    View view;
    // The seven title-bar views are only assigned and get no listener. A missing id or wrong type
    // throws, and construction stops there.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The description string names both the field and the method, so a failed lookup reports which
    // click binding broke.
    view = Utils.findRequiredView(source, R.id.btn_beforeSaleTime, "field 'btnBeforeSaleTime' and method 'onViewClicked'");
    // castView checks that the found view is a Button. A different widget with this id throws here
    // rather than causing a cast failure later in the fragment.
    target.btnBeforeSaleTime = Utils.castView(view, R.id.btn_beforeSaleTime, "field 'btnBeforeSaleTime'", Button.class);
    view_btn_beforeSaleTime = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click on
    // any bound view, further clicks are dropped until a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id; the same method serves
        // every clickable view below.
        target.onViewClicked(p0);
      }
    });
    // btn_afterSaleTime goes through the same sequence: find, cast to Button, keep for unbind,
    // attach the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_afterSaleTime, "field 'btnAfterSaleTime' and method 'onViewClicked'");
    target.btnAfterSaleTime = Utils.castView(view, R.id.btn_afterSaleTime, "field 'btnAfterSaleTime'", Button.class);
    view_btn_afterSaleTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field btnOrder differs in name from its id btn_order. The id drives the lookup, while
    // the field name only appears in error messages.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    view_btn_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_newRead is found, cast to Button, remembered in view_btn_newRead and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_newRead, "field 'btnNewRead' and method 'onViewClicked'");
    target.btnNewRead = Utils.castView(view, R.id.btn_newRead, "field 'btnNewRead'", Button.class);
    view_btn_newRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_teamAndLevel gets its own listener object, but all listeners share the same debounce
    // flag and the same target method.
    view = Utils.findRequiredView(source, R.id.btn_teamAndLevel, "field 'btnTeamAndLevel' and method 'onViewClicked'");
    target.btnTeamAndLevel = Utils.castView(view, R.id.btn_teamAndLevel, "field 'btnTeamAndLevel'", Button.class);
    view_btn_teamAndLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id btn_AfterSaleService starts its second part with a capital A. The layout must use
    // exactly this id or construction throws.
    view = Utils.findRequiredView(source, R.id.btn_AfterSaleService, "field 'btnAfterSaleService' and method 'onViewClicked'");
    target.btnAfterSaleService = Utils.castView(view, R.id.btn_AfterSaleService, "field 'btnAfterSaleService'", Button.class);
    view_btn_AfterSaleService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here most clickable views are TextViews. setOnClickListener also marks a view
    // clickable, so they take taps without a layout attribute.
    view = Utils.findRequiredView(source, R.id.tvTeam, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    view_tvTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast to TextView accepts any TextView subclass, so a Button with this id would also
    // pass.
    view = Utils.findRequiredView(source, R.id.tvLevel, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    view_tvLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is matched by exact spelling as tvPLFllow; the layout must declare the same string.
    view = Utils.findRequiredView(source, R.id.tvPLFllow, "field 'tvPLFllow' and method 'onViewClicked'");
    target.tvPLFllow = Utils.castView(view, R.id.tvPLFllow, "field 'tvPLFllow'", TextView.class);
    view_tvPLFllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSingleDown is found, cast, remembered in view_tvSingleDown, then routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvSingleDown, "field 'tvSingleDown' and method 'onViewClicked'");
    target.tvSingleDown = Utils.castView(view, R.id.tvSingleDown, "field 'tvSingleDown'", TextView.class);
    view_tvSingleDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvInviteCode follows the same steps and is cleared in unbind in both the field list and the
    // listener list.
    view = Utils.findRequiredView(source, R.id.tvInviteCode, "field 'tvInviteCode' and method 'onViewClicked'");
    target.tvInviteCode = Utils.castView(view, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    view_tvInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on tvGoodsNumSearch reach onViewClicked with this TextView as the argument.
    view = Utils.findRequiredView(source, R.id.tvGoodsNumSearch, "field 'tvGoodsNumSearch' and method 'onViewClicked'");
    target.tvGoodsNumSearch = Utils.castView(view, R.id.tvGoodsNumSearch, "field 'tvGoodsNumSearch'", TextView.class);
    view_tvGoodsNumSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_applyAfterSale is cast to Button among the TextView blocks. The order of blocks only
    // sets the lookup order.
    view = Utils.findRequiredView(source, R.id.btn_applyAfterSale, "field 'btnApplyAfterSale' and method 'onViewClicked'");
    target.btnApplyAfterSale = Utils.castView(view, R.id.btn_applyAfterSale, "field 'btnApplyAfterSale'", Button.class);
    view_btn_applyAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The p0 that tvFllowActivity's handler passes on is the same object stored in
    // view_tvFllowActivity.
    view = Utils.findRequiredView(source, R.id.tvFllowActivity, "field 'tvFllowActivity' and method 'onViewClicked'");
    target.tvFllowActivity = Utils.castView(view, R.id.tvFllowActivity, "field 'tvFllowActivity'", TextView.class);
    view_tvFllowActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChangeAddr and btn_changeAddr below are separate views with separate ids, each with its
    // own listener and view_* field.
    view = Utils.findRequiredView(source, R.id.tvChangeAddr, "field 'tvChangeAddr' and method 'onViewClicked'");
    target.tvChangeAddr = Utils.castView(view, R.id.tvChangeAddr, "field 'tvChangeAddr'", TextView.class);
    view_tvChangeAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCancelOrder is found, cast to TextView, stored, and routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
    view_tvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDeliveryTime is looked up only under source, like every other view here.
    view = Utils.findRequiredView(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime' and method 'onViewClicked'");
    target.tvDeliveryTime = Utils.castView(view, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    view_tvDeliveryTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBackCost follows the same find, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.tvBackCost, "field 'tvBackCost' and method 'onViewClicked'");
    target.tvBackCost = Utils.castView(view, R.id.tvBackCost, "field 'tvBackCost'", TextView.class);
    view_tvBackCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWLMessage is cast to TextView and kept in view_tvWLMessage for unbind.
    view = Utils.findRequiredView(source, R.id.tvWLMessage, "field 'tvWLMessage' and method 'onViewClicked'");
    target.tvWLMessage = Utils.castView(view, R.id.tvWLMessage, "field 'tvWLMessage'", TextView.class);
    view_tvWLMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_logisticsSearch takes a Button cast, unlike the TextView blocks around it.
    view = Utils.findRequiredView(source, R.id.btn_logisticsSearch, "field 'btnLogisticsSearch' and method 'onViewClicked'");
    target.btnLogisticsSearch = Utils.castView(view, R.id.btn_logisticsSearch, "field 'btnLogisticsSearch'", Button.class);
    view_btn_logisticsSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_changeAddr is a Button, distinct from the tvChangeAddr TextView bound above.
    view = Utils.findRequiredView(source, R.id.btn_changeAddr, "field 'btnChangeAddr' and method 'onViewClicked'");
    target.btnChangeAddr = Utils.castView(view, R.id.btn_changeAddr, "field 'btnChangeAddr'", Button.class);
    view_btn_changeAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAfterTime is bound the same way: TextView cast, kept reference, shared handler.
    view = Utils.findRequiredView(source, R.id.tvAfterTime, "field 'tvAfterTime' and method 'onViewClicked'");
    target.tvAfterTime = Utils.castView(view, R.id.tvAfterTime, "field 'tvAfterTime'", TextView.class);
    view_tvAfterTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPerformance is bound the same way: TextView cast, kept reference, shared handler.
    view = Utils.findRequiredView(source, R.id.tvPerformance, "field 'tvPerformance' and method 'onViewClicked'");
    target.tvPerformance = Utils.castView(view, R.id.tvPerformance, "field 'tvPerformance'", TextView.class);
    view_tvPerformance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAfterSaleRules is bound the same way: TextView cast, kept reference, shared handler.
    view = Utils.findRequiredView(source, R.id.tvAfterSaleRules, "field 'tvAfterSaleRules' and method 'onViewClicked'");
    target.tvAfterSaleRules = Utils.castView(view, R.id.tvAfterSaleRules, "field 'tvAfterSaleRules'", TextView.class);
    view_tvAfterSaleRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAfterSaleApplyService is the last of the 25 click bindings; the constructor returns only
    // after all of them have succeeded.
    view = Utils.findRequiredView(source, R.id.tvAfterSaleApplyService, "field 'tvAfterSaleApplyService' and method 'onViewClicked'");
    target.tvAfterSaleApplyService = Utils.castView(view, R.id.tvAfterSaleApplyService, "field 'tvAfterSaleApplyService'", TextView.class);
    view_tvAfterSaleApplyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fragment's fields first, then removes the listeners through the view_* references.
   * Neither group reads the other, so the two orders give the same result.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references any of the 32 bound views.
    target.mIvRight = null;
    target.mIvShare = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mIvTitle = null;
    target.mLayTitle = null;
    target.mToolbar = null;
    target.btnBeforeSaleTime = null;
    target.btnAfterSaleTime = null;
    target.btnOrder = null;
    target.btnNewRead = null;
    target.btnTeamAndLevel = null;
    target.btnAfterSaleService = null;
    target.tvTeam = null;
    target.tvLevel = null;
    target.tvPLFllow = null;
    target.tvSingleDown = null;
    target.tvInviteCode = null;
    target.tvGoodsNumSearch = null;
    target.btnApplyAfterSale = null;
    target.tvFllowActivity = null;
    target.tvChangeAddr = null;
    target.tvCancelOrder = null;
    target.tvDeliveryTime = null;
    target.tvBackCost = null;
    target.tvWLMessage = null;
    target.btnLogisticsSearch = null;
    target.btnChangeAddr = null;
    target.tvAfterTime = null;
    target.tvPerformance = null;
    target.tvAfterSaleRules = null;
    target.tvAfterSaleApplyService = null;

    // Removing each listener breaks the link from the view back to the fragment, which the
    // anonymous listener holds through target.
    view_btn_beforeSaleTime.setOnClickListener(null);
    // Nulling the view_* field also drops this binding's own reference to the view.
    view_btn_beforeSaleTime = null;
    view_btn_afterSaleTime.setOnClickListener(null);
    view_btn_afterSaleTime = null;
    view_btn_order.setOnClickListener(null);
    view_btn_order = null;
    view_btn_newRead.setOnClickListener(null);
    view_btn_newRead = null;
    view_btn_teamAndLevel.setOnClickListener(null);
    view_btn_teamAndLevel = null;
    view_btn_AfterSaleService.setOnClickListener(null);
    view_btn_AfterSaleService = null;
    view_tvTeam.setOnClickListener(null);
    view_tvTeam = null;
    view_tvLevel.setOnClickListener(null);
    view_tvLevel = null;
    view_tvPLFllow.setOnClickListener(null);
    view_tvPLFllow = null;
    view_tvSingleDown.setOnClickListener(null);
    view_tvSingleDown = null;
    view_tvInviteCode.setOnClickListener(null);
    view_tvInviteCode = null;
    view_tvGoodsNumSearch.setOnClickListener(null);
    view_tvGoodsNumSearch = null;
    view_btn_applyAfterSale.setOnClickListener(null);
    view_btn_applyAfterSale = null;
    view_tvFllowActivity.setOnClickListener(null);
    view_tvFllowActivity = null;
    view_tvChangeAddr.setOnClickListener(null);
    view_tvChangeAddr = null;
    view_tvCancelOrder.setOnClickListener(null);
    view_tvCancelOrder = null;
    view_tvDeliveryTime.setOnClickListener(null);
    view_tvDeliveryTime = null;
    view_tvBackCost.setOnClickListener(null);
    view_tvBackCost = null;
    view_tvWLMessage.setOnClickListener(null);
    view_tvWLMessage = null;
    view_btn_logisticsSearch.setOnClickListener(null);
    view_btn_logisticsSearch = null;
    view_btn_changeAddr.setOnClickListener(null);
    view_btn_changeAddr = null;
    view_tvAfterTime.setOnClickListener(null);
    view_tvAfterTime = null;
    view_tvPerformance.setOnClickListener(null);
    view_tvPerformance = null;
    view_tvAfterSaleRules.setOnClickListener(null);
    view_tvAfterSaleRules = null;
    view_tvAfterSaleApplyService.setOnClickListener(null);
    view_tvAfterSaleApplyService = null;
  }
}
