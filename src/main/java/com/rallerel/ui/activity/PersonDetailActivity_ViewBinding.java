/*
 * Binds the person-detail screen's views from a root view into fields of PersonDetailActivity, and
 * wires click listeners on some of them to three handler methods on the activity: onViewClicked,
 * click and onViewClicked2. The constructor first lets BaseScrollActivity_ViewBinding bind its own
 * views, then looks up each id here, casting where the field has a concrete widget type. Each view
 * that gets a listener is also kept in a private field so unbind can later detach that listener.
 * unbind must run once, after binding; it clears the activity's fields, detaches the listeners and
 * then hands off to the parent binding's unbind.
 */
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.base.BaseScrollActivity_ViewBinding;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.zhengying.R;

/**
 * Extends the scroll-activity binding rather than implementing Unbinder directly, so the base
 * screen's views are bound and released through the parent.
 */
public class PersonDetailActivity_ViewBinding extends BaseScrollActivity_ViewBinding {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, and that null
   * also marks that unbinding already happened.
   */
  private PersonDetailActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can reset their listeners; views bound
   * without a listener are not stored here.
   */
  private View ivIconView;
  private View ivBgView;
  private View tvAttNum1View;
  private View tvAttNum2View;
  private View tvAttentView;
  private View tvMessageView;
  private View vSelectedView;
  private View tvAttTip1View;
  private View tvAttTip2View;
  private View tvUpdateInfoView;
  private View vMonthReportView;
  private View tvDetailView;
  private View ivBackView;
  private View ivMoreView;
  private View ivSearchView;
  private View etInputView;
  private View vCancelView;
  private View pdXuanView;
  private View vInfoCenterView;
  private View badgeByView;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    // The parent binding runs first, so its fields are set before any lookup here; if one of its
    // required views is missing, construction stops there with an exception.
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is not found under source, using the quoted description
    // in the message, so a layout lacking any of these ids fails at bind time instead of leaving a
    // null field.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    View view;
    // For clickable fields the view is found once, then castView checks it against the declared
    // widget type and throws on a mismatch; the same instance is kept for unbind and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // The debouncing listener collapses rapid repeat taps and passes the tapped view to
    // onViewClicked, so the activity can tell sources apart by id; ivIcon, ivBg, tvAttent,
    // tvMessage, vSelected, tvUpdateInfo, vMonthReport, tvDetail and vInfoCenter all share this
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.ivBg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two count views here and the two tip views further down route to the separate click
    // handler instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvAttNum1, "field 'tvAttNum1' and method 'click'");
    target.tvAttNum1 = Utils.castView(view, R.id.tvAttNum1, "field 'tvAttNum1'", TextView.class);
    tvAttNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAttNum2, "field 'tvAttNum2' and method 'click'");
    target.tvAttNum2 = Utils.castView(view, R.id.tvAttNum2, "field 'tvAttNum2'", TextView.class);
    tvAttNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call and attaches no listener, so unbind only has to null the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAttent, "field 'tvAttent' and method 'onViewClicked'");
    target.tvAttent = Utils.castView(view, R.id.tvAttent, "field 'tvAttent'", DrawableTextView.class);
    tvAttentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitleBg = Utils.findRequiredView(source, R.id.vTitleBg, "field 'vTitleBg'");
    target.vTitleParent = Utils.findRequiredView(source, R.id.vTitleParent, "field 'vTitleParent'");
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.vAttParent = Utils.findRequiredView(source, R.id.vAttParent, "field 'vAttParent'");
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onViewClicked'");
    // tvMessage is assigned without castView, so the activity field is a plain View and any View
    // subclass in the layout satisfies it.
    target.tvMessage = view;
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vAttedParent = Utils.findRequiredView(source, R.id.vAttedParent, "field 'vAttedParent'");
    view = Utils.findRequiredView(source, R.id.vSelected, "field 'vSelected' and method 'onViewClicked'");
    // Like tvMessage, vSelected is stored as an untyped View.
    target.vSelected = view;
    vSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAttTip1, "field 'tvAttTip1' and method 'click'");
    target.tvAttTip1 = Utils.castView(view, R.id.tvAttTip1, "field 'tvAttTip1'", TextView.class);
    tvAttTip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAttTip2, "field 'tvAttTip2' and method 'click'");
    target.tvAttTip2 = Utils.castView(view, R.id.tvAttTip2, "field 'tvAttTip2'", TextView.class);
    tvAttTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdateInfo, "field 'tvUpdateInfo' and method 'onViewClicked'");
    target.tvUpdateInfo = Utils.castView(view, R.id.tvUpdateInfo, "field 'tvUpdateInfo'", TextView.class);
    tvUpdateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vMonthReport, "field 'vMonthReport' and method 'onViewClicked'");
    target.vMonthReport = Utils.castView(view, R.id.vMonthReport, "field 'vMonthReport'", ImageView.class);
    vMonthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.vCon = Utils.findRequiredViewAsType(source, R.id.vCon, "field 'vCon'", LinearLayout.class);
    // view11, imageView7, textView24 and view15 are bound the same way as the other fields; each
    // is still required, so removing one from the layout makes binding fail.
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", DrawableTextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view15 = Utils.findRequiredView(source, R.id.view15, "field 'view15'");
    // ivBack, ivMore, ivSearch, etInput, vCancel, pdXuan and badgeBy all go to onViewClicked2, a
    // third handler kept apart from the other two.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked2'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked2'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked2'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.vBar = Utils.findRequiredViewAsType(source, R.id.vBar, "field 'vBar'", ConstraintLayout.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", LoadingView.class);
    target.constraintLayout10 = Utils.findRequiredViewAsType(source, R.id.constraintLayout10, "field 'constraintLayout10'", ConstraintLayout.class);
    // The EditText also gets a click listener, so taps on the input box are reported to
    // onViewClicked2 like taps on the buttons around it.
    view = Utils.findRequiredView(source, R.id.etInput, "field 'etInput' and method 'onViewClicked2'");
    target.etInput = Utils.castView(view, R.id.etInput, "field 'etInput'", EditText.class);
    etInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vCancel, "field 'vCancel' and method 'onViewClicked2'");
    target.vCancel = Utils.castView(view, R.id.vCancel, "field 'vCancel'", TextView.class);
    vCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.vBar1 = Utils.findRequiredViewAsType(source, R.id.vBar1, "field 'vBar1'", ConstraintLayout.class);
    target.rank_YXL = Utils.findRequiredViewAsType(source, R.id.rank_YXL, "field 'rank_YXL'", TextView.class);
    target.pdText = Utils.findRequiredViewAsType(source, R.id.pdText, "field 'pdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pdXuan, "field 'pdXuan' and method 'onViewClicked2'");
    target.pdXuan = Utils.castView(view, R.id.pdXuan, "field 'pdXuan'", TextView.class);
    pdXuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.vStatus12 = Utils.findRequiredView(source, R.id.vStatus12, "field 'vStatus12'");
    target.imageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageView11'", ImageView.class);
    target.linearLayout13 = Utils.findRequiredViewAsType(source, R.id.linearLayout13, "field 'linearLayout13'", LinearLayout.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", ConstraintLayout.class);
    // The five badge images are required and bound by type with no listener; the clickable badge
    // view is badgeBy, bound below.
    target.badge01 = Utils.findRequiredViewAsType(source, R.id.badge01, "field 'badge01'", ImageView.class);
    target.badge02 = Utils.findRequiredViewAsType(source, R.id.badge02, "field 'badge02'", ImageView.class);
    target.badge03 = Utils.findRequiredViewAsType(source, R.id.badge03, "field 'badge03'", ImageView.class);
    target.badge04 = Utils.findRequiredViewAsType(source, R.id.badge04, "field 'badge04'", ImageView.class);
    target.badge05 = Utils.findRequiredViewAsType(source, R.id.badge05, "field 'badge05'", ImageView.class);
    // vInfoCenter has no activity field. It is looked up only to attach a listener, so the
    // description names the method alone, and afterwards only vInfoCenterView holds it.
    view = Utils.findRequiredView(source, R.id.vInfoCenter, "method 'onViewClicked'");
    vInfoCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // badgeBy follows the same pattern as vInfoCenter: it exists here only as a click source for
    // onViewClicked2.
    view = Utils.findRequiredView(source, R.id.badgeBy, "method 'onViewClicked2'");
    badgeByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every activity field set in the constructor; after unbind these references are null,
    // so the activity must not use the views any more.
    target.vStatus = null;
    target.ivIcon = null;
    target.ivBg = null;
    target.tvAttNum1 = null;
    target.tvAttNum2 = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvSign = null;
    target.tvAttent = null;
    target.vTitleBg = null;
    target.vTitleParent = null;
    target.vTop = null;
    target.vAttParent = null;
    target.tvMessage = null;
    target.vAttedParent = null;
    target.vSelected = null;
    target.tvTitle = null;
    target.tvAttTip1 = null;
    target.tvAttTip2 = null;
    target.tvUpdateInfo = null;
    target.vMonthReport = null;
    target.tvAddress = null;
    target.vCon = null;
    target.view11 = null;
    target.imageView7 = null;
    target.textView24 = null;
    target.tvDetail = null;
    target.view15 = null;
    target.ivBack = null;
    target.ivMore = null;
    target.ivSearch = null;
    target.vBar = null;
    target.vLoading = null;
    target.constraintLayout10 = null;
    target.etInput = null;
    target.vCancel = null;
    target.vBar1 = null;
    target.rank_YXL = null;
    target.pdText = null;
    target.pdXuan = null;
    target.vStatus12 = null;
    target.imageView11 = null;
    target.linearLayout13 = null;
    target.vSearch = null;
    target.badge01 = null;
    target.badge02 = null;
    target.badge03 = null;
    target.badge04 = null;
    target.badge05 = null;

    // The anonymous listeners capture the activity, so detaching them removes the path from each
    // view back to the activity. The listener is reset before the field is nulled because the
    // field is this class's only handle on the view.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    tvAttNum1View.setOnClickListener(null);
    tvAttNum1View = null;
    tvAttNum2View.setOnClickListener(null);
    tvAttNum2View = null;
    tvAttentView.setOnClickListener(null);
    tvAttentView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    vSelectedView.setOnClickListener(null);
    vSelectedView = null;
    tvAttTip1View.setOnClickListener(null);
    tvAttTip1View = null;
    tvAttTip2View.setOnClickListener(null);
    tvAttTip2View = null;
    tvUpdateInfoView.setOnClickListener(null);
    tvUpdateInfoView = null;
    vMonthReportView.setOnClickListener(null);
    vMonthReportView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    etInputView.setOnClickListener(null);
    etInputView = null;
    vCancelView.setOnClickListener(null);
    vCancelView = null;
    pdXuanView.setOnClickListener(null);
    pdXuanView = null;
    vInfoCenterView.setOnClickListener(null);
    vInfoCenterView = null;
    badgeByView.setOnClickListener(null);
    badgeByView = null;

    // The parent's unbind runs last, after this class's own state is cleared, the reverse of the
    // constructor, where the parent bound first.
    super.unbind();
  }
}
