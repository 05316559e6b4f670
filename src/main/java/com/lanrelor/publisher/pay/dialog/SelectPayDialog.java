/*
 * Shows a payment-method picker dialog. It displays the product name and amount, builds one
 * selectable row for each payment type that the app package config enables, and passes the chosen
 * type to PayHelper when the user confirms. onCreate looks up the views, then builds the rows,
 * then attaches listeners, because the rows are inflated while building and the listeners attach
 * to them. Rows from the config's fold marker onward start hidden until the "more" row is tapped.
 * mPayType holds the single current selection; it is written from a row's tag when the row is
 * selected and read on confirm.
 */
package com.lanrelor.publisher.pay.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.PayInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.publisher.pay.core.helper.PayHelper;
import com.lanrelor.publisher.pay.core.helper.PayInfoHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.publisher.account.view.dialog.GaiaBaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectPayDialog extends GaiaBaseDialog {
    private final PayInfo mPayInfo;
    /**
     * DEFAULT means nothing is selected. While it holds, confirm only shows a toast, and a row
     * click selects that row without deselecting another.
     */
    private int mPayType = PayType.DEFAULT.getPayType();
    private LinearLayout mMorePayLayout;
    private Button mBtnConfirmPay;
    private TextView mTvProductName;
    private TextView mTvAmount;
    /**
     * Static, so every instance of the dialog shares one list, and initPayTypeConfigs replaces it
     * on each build. It holds the row layouts that stay hidden until the "more" row is clicked.
     */
    private static List<LinearLayout> hidePayItemList;
    /**
     * Container that each PayTypeItem constructor inflates its row into.
     */
    private LinearLayout payLayoutList;
    private LayoutInflater inflater;
    /**
     * Gives the row views for each enabled pay type; the click handling and the preselection both
     * look rows up here.
     */
    private Map<Integer/*payType*/, PayTypeItem> mPayTypeItemMap;
    /**
     * Enabled pay types in config order; initOtherView uses it to pick a fallback selection.
     */
    private List<Integer/*payType*/> mPayTypeList;

    public SelectPayDialog(Activity activity, Handler handler, int status, PayInfo payInfo) {
        super(activity, handler, status, 19);
        this.mPayInfo = payInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutViewByOrientation());
        // initView must run first, because initData inflates rows through inflater and
        // payLayoutList and fills the text views; initClickListener must run last, because it
        // attaches to the rows that initData created.
        initView();
        initData();
        initClickListener();
    }

    private int getLayoutViewByOrientation(){
        // A config orientation of 1 selects gpi_pay_dialog, and any other value selects
        // gpi_pay_dialog_port.
        return RViewHelper.getLayoutIdByName(1==AppInfoHelper.getAppPckConfig().getScreenOrientation()?"gpi_pay_dialog":"gpi_pay_dialog_port");
    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpi_pay_iv_close");
        mTvProductName = (TextView) findViewByName("gpi_pay_tv_product_name");
        mTvAmount = (TextView) findViewByName("gpi_pay_tv_amount");
        mMorePayLayout = (LinearLayout) findViewByName("gpi_pay_more_pay_ll");
        mBtnConfirmPay = (Button) findViewByName("gpi_pay_btn_pay");
        inflater = LayoutInflater.from(mActivity);
        payLayoutList = (LinearLayout) findViewByName("gpi_pay_ll_pay_type_lay");
    }

    private void initData() {
        initShowProductInfo();
        initPayTypeConfigs();
        // With no enabled type, no row is preselected and mPayType stays DEFAULT, so tapping
        // confirm only shows the unselected-pay-type toast.
        if (mPayTypeList.size()==0) {
            PublishLog.error("payTypeList size is lessThan or equal to 0 !");
            mBtnConfirmPay.setVisibility(View.VISIBLE);
            return;
        }
        initOtherView();
    }

    private void initOtherView() {
        // The "more" row appears only when initPayTypeConfigs hid at least one enabled row.
        mMorePayLayout.setVisibility(hidePayItemList.size() == 0 ? View.GONE : View.VISIBLE);
        // Element 0 of the config list is treated as the recommended type. It counts only if the
        // same type appears again at index 1 or later, because initPayTypeConfigs starts reading
        // at index 1.
        int firstPayType = (Integer) AppInfoHelper.getAppPckConfig().getPayTypelist().get(0);
        if (mPayTypeList.contains(firstPayType)) {
            PayTypeItem payTypeItem = mPayTypeItemMap.get(firstPayType);
            addRecommendTag(payTypeItem.getPayLayout(), payTypeItem.getPayCheckBox(), payTypeItem.getRecommendIvId());
        } else {
            // Preselects the last pay type used if it is still enabled, and otherwise the first
            // enabled type in config order.
            int lastPayType = PayInfoHelper.getLastPayType();
            PayTypeItem payTypeItem = mPayTypeItemMap.get(mPayTypeList.contains(lastPayType) ? lastPayType : mPayTypeList.get(0));
            changePayType(true, payTypeItem.getPayLayout(), payTypeItem.getPayCheckBox());
        }
    }

    private void initPayTypeConfigs() {
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        mPayTypeList = new ArrayList<>();
        mPayTypeItemMap = new HashMap<>();
        hidePayItemList = new ArrayList<>();
        // MAX_VALUE means no fold marker has been seen yet, so no row is hidden until one appears.
        int firstHideSeq = Integer.MAX_VALUE;
        // Index 0 is skipped here; initOtherView reads it as the recommended type.
        int seq = 1;
        while (seq < appPckConfig.getPayTypelist().size()) {
            int payType = (Integer) appPckConfig.getPayTypelist().get(seq);
            // Marks the index where folding starts. For config [R, B, F, D] with uiTypeFold F and
            // all types enabled, B stays visible and F and D are hidden.
            if (payType == appPckConfig.getUiTypeFold()) {
                firstHideSeq = seq;
            }
            if (payType == PayType.WX.getPayType()) {
                // WeChat is enabled either by the app flag with an adapter present, or by the QR
                // flag alone, which needs no adapter.
                if ((1 == appPckConfig.getWxPayFlag() && GaiaPublishManager.getWxAdapter() != null)
                        || (1 == appPckConfig.getWxQrPayFlag())) {
                    mPayTypeList.add(payType);
                    mPayTypeItemMap.put(payType, new PayTypeItem(payType, "gpi_pay_wx_item", "gpi_pay_wx_ll_lay", "gpi_pay_wx_cb_select", "gpi_pay_wx_iv_recommend", "gpi_pay_wx_tv_content"));
                }
            } else if (payType == PayType.ALI_PAY.getPayType()) {
                // Alipay uses the same rule: the app flag with an adapter present, or the QR flag
                // alone.
                if ((1 == appPckConfig.getAliPayFlag() && GaiaPublishManager.getAliPayAdapter() != null)
                        || (1 == appPckConfig.getAlipayQrPayFlag())) {
                    mPayTypeList.add(payType);
                    mPayTypeItemMap.put(payType, new PayTypeItem(payType, "gpi_pay_ali_item", "gpi_pay_ali_ll_lay", "gpi_pay_ali_cb_select", "gpi_pay_ali_iv_recommend", "gpi_pay_ali_tv_content"));
                }
            } else if (payType == PayType.UNIFY_PAY_WX.getPayType()) {
                if (1 == appPckConfig.getUnifyWxPayFlag() && GaiaPublishManager.getUnifyPayAdapter() != null) {
                    mPayTypeList.add(payType);
                    // Both unify WeChat types reuse the WeChat row layout and view names.
                    mPayTypeItemMap.put(payType, new PayTypeItem(payType, "gpi_pay_wx_item", "gpi_pay_wx_ll_lay", "gpi_pay_wx_cb_select", "gpi_pay_wx_iv_recommend", "gpi_pay_wx_tv_content"));
                }
            } else if (payType == PayType.UNIFY_PAY_H5_WX.getPayType()) {
                if (1 == appPckConfig.getUnifyPayH5WxFlag()) {
                    mPayTypeList.add(payType);
                    mPayTypeItemMap.put(payType, new PayTypeItem(payType, "gpi_pay_wx_item", "gpi_pay_wx_ll_lay", "gpi_pay_wx_cb_select", "gpi_pay_wx_iv_recommend", "gpi_pay_wx_tv_content"));
                }
            } else if (payType == PayType.CLOUD_QUICK_PAY.getPayType()) {
                if (1 == appPckConfig.getCloudQuickPayFlag() && GaiaPublishManager.getCloudQuickPayAdapter() != null) {
                    mPayTypeList.add(payType);
                    mPayTypeItemMap.put(payType, new PayTypeItem(payType, "gpi_pay_cloud_quick_pay_item", "gpi_pay_cloud_quick_lay", "gpi_pay_cqp_cb_select", "gpi_pay_cqp_iv_recommend", "gpi_pay_cqp_tv_content"));
                }
            } else if (payType == PayType.DOU_YIN_PAY.getPayType()) {
                if (1 == appPckConfig.getDyPayFlag() && GaiaPublishManager.getDouyinAdapter() != null) {
                    mPayTypeList.add(payType);
                    mPayTypeItemMap.put(payType, new PayTypeItem(payType, "gpi_pay_douyin_pay_item", "gpi_pay_douyin_lay", "gpi_pay_dy_cb_select", "gpi_pay_dy_iv_recommend", "gpi_pay_dy_tv_content"));
                }
            } else if (payType == PayType.JD_PAY.getPayType()) {
                if (1 == appPckConfig.getJdPayFlag() && GaiaPublishManager.getJdAdapter() != null) {
                    mPayTypeList.add(payType);
                    mPayTypeItemMap.put(payType, new PayTypeItem(payType, "gpi_pay_jd_pay_item", "gpi_pay_jd_lay", "gpi_pay_jd_cb_select", "gpi_pay_jd_iv_recommend", "gpi_pay_jd_tv_content"));
                }
            }
            // A type that was not enabled is neither hidden nor collected, so the count of the
            // "more" list includes only enabled rows.
            if (mPayTypeList.contains(payType) && seq >= firstHideSeq) {
                LinearLayout layout = mPayTypeItemMap.get(payType).getPayLayout();
                layout.setVisibility(View.GONE);
                hidePayItemList.add(layout);
            }
            seq++;
        }
    }

    private void initShowProductInfo() {
        String currencyUnit = mActivity.getResources().getString(RViewHelper.getStringIdByName("gpi_currency_unit_cny"));
        mTvProductName.setText(mPayInfo.getProductionName());
        // The order amount is in hundredths, so 1999 becomes the currency unit followed by 19.99.
        String amount = String.format("%s%.2f", currencyUnit, mPayInfo.getOrderAmount() * 1.0 / 100);
        mTvAmount.setText(amount);
        // The button label is the confirm text directly followed by the formatted amount.
        String btnName = String.format(Locale.getDefault(), "%s%s", mActivity.getResources().getString(RViewHelper.getStringIdByName("gpi_pay_btn_confirm")), amount);
        mBtnConfirmPay.setText(btnName);
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mMorePayLayout.setOnClickListener(listener);
        mBtnConfirmPay.setOnClickListener(listener);
        // The close, more and confirm views are always wired; row listeners are attached only when
        // at least one row exists.
        if (mPayTypeItemMap.size() == 0) {
            PublishLog.error("mPayTypeItemMap's size is zero !");
            return;
        }
        for (PayTypeItem value : mPayTypeItemMap.values()) {
            value.getPayLayout().setOnClickListener(listener);
        }
    }

    private void changePayType(boolean isSelected, LinearLayout payLayout, CheckBox payCheckBox) {
        // The null check lets callers pass rows whose views were not found without crashing.
        if (payLayout == null || payCheckBox == null) {
            return;
        }
        payCheckBox.setChecked(isSelected);
        // A resource id of 0 clears the background, which removes the selected highlight.
        payLayout.setBackgroundResource(isSelected ? RViewHelper.getDrawableIdByName("gpi_shape_pay_item_selected") : 0);
        if (isSelected) {
            // mPayType changes only on selection; deselecting leaves the old value until the next
            // selection overwrites it. A missing tag yields 0.
            mPayType = payLayout.getTag() == null ? 0 : (int) payLayout.getTag();
        }
    }

    private void addRecommendTag(LinearLayout payLayout, CheckBox payCheckBox, String recommendIvId) {
        payCheckBox.setChecked(true);
        payLayout.setBackgroundResource(RViewHelper.getDrawableIdByName("gpi_shape_pay_item_selected"));
        // The recommend image is looked up by name across the whole dialog, not within payLayout.
        ImageView recommendIv = (ImageView) findViewByName(recommendIvId);
        recommendIv.setBackgroundResource(RViewHelper.getDrawableIdByName("gpi_img_pay_recommend"));
        // Selects the recommended row like changePayType does, and also shows its recommend badge.
        mPayType = payLayout.getTag() == null ? 0 : (int) payLayout.getTag();
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returning true on key release consumes the back key, so the dialog's default
                // back handling does not run. The key press returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {

                        return true;
                    }
                }
                return false;
            }
        });
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Repeated taps on the same view within the fast-click window are ignored.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }
            if (viewId == mIvClose.getId()) {
                // Closing also finishes the host activity and tells the select-pay listener that
                // the payment was cancelled.
                closeDialog(0);
                mActivity.finish();
                if (PayInfoHelper.getSelectPayListener() != null) {
                    PayInfoHelper.getSelectPayListener().onCancel();
                }
                return;
            }
            //确认支付
            if (viewId == mBtnConfirmPay.getId()) {
                if (mPayType == PayType.DEFAULT.getPayType()) {
                    showShortToast(RViewHelper.getStringIdByName("gpi_pay_tips_unselected_pay_type"));
                    return;
                }
                closeDialog(0);
                mActivity.finish();
                // The activity is finished before PayHelper.onConfirm receives it and the selected
                // type.
                PayHelper.onConfirm(mPayType, mActivity);
                return;
            }
            //更多支付方式点击
            if (viewId == mMorePayLayout.getId()) {
                // Expanding is one-way: the "more" row hides itself and every folded row becomes
                // visible.
                mMorePayLayout.setVisibility(View.GONE);
                for (LinearLayout layout : hidePayItemList) {
                    layout.setVisibility(View.VISIBLE);
                }
                return;
            }
            // The remaining clicks can only come from pay rows, since the close, confirm and more
            // views have already returned.
            if (PayType.DEFAULT.getPayType() == mPayType) {
                for (PayTypeItem value : mPayTypeItemMap.values()) {
                    if (viewId != value.getPayLayout().getId()) {
                        continue;
                    }
                    changePayType(true, value.getPayLayout(), value.getPayCheckBox());
                }
            } else {
                // For example, with WeChat selected and the Alipay row tapped, isClicked is false.
                // WeChat is unchecked, mPayType still holds WeChat, and the loop below selects
                // Alipay, which sets mPayType to Alipay.
                PayTypeItem item = mPayTypeItemMap.get(mPayType);
                boolean isClicked = viewId == item.getPayLayout().getId();
                // When the current row is tapped again, this call only reapplies its selection and
                // nothing changes.
                changePayType(isClicked, item.getPayLayout(), item.getPayCheckBox());
                if (isClicked) {
                    PublishLog.debug(String.format("payType is not change, payType : %d", mPayType));
                    return;
                }
                for (PayTypeItem value : mPayTypeItemMap.values()) {
                    if (viewId != value.getPayLayout().getId()) {
                        continue;
                    }
                    changePayType(true, value.getPayLayout(), value.getPayCheckBox());
                }
            }
        }
    }

    /**
     * Holds the views of one inflated pay row. Its constructor adds the row to payLayoutList, so
     * creating an item also changes the UI.
     */
    private class PayTypeItem {
        private int payType;
        private LinearLayout payLayout;
        private CheckBox payCheckBox;
        private String recommendIvId;

        public PayTypeItem(int payType, String payTypeItem, String payTypeId, String cbSelectId, String recommendViewId, String payTypeContentTvId) {
            // Inflating with attachToRoot false keeps the parent's layout parameters; addView then
            // appends the row in config order.
            payLayoutList.addView(inflater.inflate(RViewHelper.getLayoutIdByName(payTypeItem), payLayoutList, false));
            if (CommonUtil.isNotBlank(payTypeContentTvId)) {
                TextView payContentTv = (TextView) findViewByName(payTypeContentTvId);
                String payTips = AppInfoHelper.getAppPckConfig().getOperationTip();
                // A non-empty operation tip replaces the content text only on the Alipay row.
                if (!TextUtils.isEmpty(payTips) && payTypeItem.equals("gpi_pay_ali_item") ) {
                    PublishLog.debug(String.format("alipay payTips : %s", payTips));
                    payContentTv.setVisibility(View.VISIBLE);
                    payContentTv.setText(payTips);
                }else{
                    // Other rows show the activity text configured for their pay type and are
                    // hidden when the config has no entry for it. Here payType is the constructor
                    // parameter, because the field is assigned below.
                    payContentTv.setVisibility(!AppInfoHelper.getAppPckConfig().getPayActContentMap().containsKey(payType) ? View.GONE : View.VISIBLE);
                    payContentTv.setText((CharSequence) AppInfoHelper.getAppPckConfig().getPayActContentMap().get(payType));
                }
            }
            this.payType = payType;
            this.payLayout = (LinearLayout) findViewByName(payTypeId);
            // The tag stores the pay type so that changePayType and addRecommendTag can read it
            // back into mPayType.
            this.payLayout.setTag(payType);
            this.payCheckBox = (CheckBox) findViewByName(cbSelectId);
            this.recommendIvId = recommendViewId;
        }

        public CheckBox getPayCheckBox() {
            return payCheckBox;
        }

        public LinearLayout getPayLayout() {
            return payLayout;
        }

        public int getPayType() {
            return payType;
        }

        public String getRecommendIvId() {
            return recommendIvId;
        }
    }
}
