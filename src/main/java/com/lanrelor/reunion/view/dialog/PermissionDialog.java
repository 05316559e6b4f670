/*
 * Shows a permission notice: tip texts, a sentence of policy links built from the cached AppInfo,
 * one card per permission entry, and a confirm button. onCreate picks the portrait or landscape
 * layout, then initViews finds the views, fills the texts and calls loadPermissions.
 * loadPermissions chooses a card style from the list size and appends each card to
 * permissionListLayout. Confirming saves the permission flag, closes and calls onAgree. A back-key
 * release closes and calls onRefuse instead.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.PermissionHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionPermissionListener;
import com.lanrelor.reunion.icon.AppIconInfo;
import com.lanrelor.reunion.utils.ButtonUtils;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.webview.WebViewHelper2;

import java.util.List;

public class PermissionDialog extends BaseDialog
{
    /**
     * Receives onAgree from the confirm button or onRefuse from the back key; it is never
     * null-checked.
     */
    protected ReunionPermissionListener permissionListener;

    /**
     * Container that every add*Layout method appends to; it is assigned in initViews before
     * loadPermissions runs.
     */
    private LinearLayout permissionListLayout;

    /**
     * Typed as TextView, so the layout view only has to be a TextView for the cast in initViews to
     * succeed.
     */
    protected TextView confirmButton;
    
    public PermissionDialog(Activity activity, ReunionPermissionListener permissionListener)
    {
        super(activity, 4099);
        this.permissionListener = permissionListener;
    }

    /**
     * create权限图标
     *
     * @param iconDrawableName
     * @param topMargin 上部距离
     */
    private ImageView createIcon(String iconDrawableName, int topMargin)
    {
        // The icon is square, with width and height both taken from the rn_dp_25 dimension, and
        // centered in its vertical card.
        ImageView iconImageView = new ImageView(getContext());
        int iconSize = getDimenByName("rn_dp_25");
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        llParams.gravity = Gravity.CENTER;
        // Zero or a negative topMargin keeps the default margins; only addMultiLayout passes a
        // positive value.
        if (topMargin > 0)
        {
            llParams.setMargins(0, topMargin, 0, 0);
        }
        iconImageView.setLayoutParams(llParams);
        iconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconImageView.setImageDrawable(getDrawableByName(iconDrawableName));
        return iconImageView;
    }

    /**
     * 单个图标排列
     *
     * @param appIconInfo
     */
    private void addSingleLayout(AppIconInfo appIconInfo)
    {
        // Chosen for exactly one entry: a padded card whose width comes from rn_dp_264 and whose
        // height wraps content, with icon, name and description stacked top to bottom.
        String iconDrawableName = appIconInfo.getIconName();
        //第二层linearlayout容器
        LinearLayout llChildLayout = new LinearLayout(getContext());
        int padding = getDimenByName("rn_dp_5");
        llChildLayout.setPadding(padding, padding, padding, padding);
        llChildLayout.setBackground(getDrawableByName("rn_shape_gray"));
        llChildLayout.setOrientation(LinearLayout.VERTICAL);
        llChildLayout.setLayoutParams(new LinearLayout.LayoutParams(getDimenByName("rn_dp_264"), LinearLayout.LayoutParams.WRAP_CONTENT));

        // 填充子组件----add控件请从上向下add
        llChildLayout.addView(createIcon(iconDrawableName, 0));
        // desc
        llChildLayout.addView(createDescView(appIconInfo.getName()));
        // 内容
        TextView contentView = new TextView(getContext());
        // Holding the description to the rn_dp_100 width makes longer text wrap inside that width,
        // centered.
        int width = getDimenByName("rn_dp_100");
        LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentViewParams.gravity = Gravity.CENTER;
        contentView.setLayoutParams(contentViewParams);
        contentView.setGravity(Gravity.CENTER);
        contentView.setText(appIconInfo.getDescription());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        llChildLayout.addView(contentView);
        //填充父组件
        permissionListLayout.addView(llChildLayout);
    }

    /**
     * 两个图标排列
     *
     * @param appIconInfo
     */
    private void addDoubleLayout(AppIconInfo appIconInfo)
    {
        // Chosen for exactly two entries: fixed-size cards (rn_dp_122 by rn_dp_78) whose start and
        // end margins equal the padding, leaving a gap between neighbours.
        String iconDrawableName = appIconInfo.getIconName();
        //第二层linearlayout容器
        LinearLayout llChildLayout = new LinearLayout(getContext());
        int padding = getDimenByName("rn_dp_5");
        llChildLayout.setPadding(padding, padding, padding, padding);
        llChildLayout.setBackground(getDrawableByName("rn_shape_gray"));
        llChildLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(getDimenByName("rn_dp_122"), getDimenByName("rn_dp_78"));
        llParams.setMarginStart(padding);
        llParams.setMarginEnd(padding);
        llChildLayout.setLayoutParams(llParams);

        // 填充子组件----add控件请从上向下add
        // icon
        llChildLayout.addView(createIcon(iconDrawableName, 0));
        // desc
        llChildLayout.addView(createDescView(appIconInfo.getName()));
        // 内容
        TextView contentView = new TextView(getContext());
        LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins inside the card keep the wrap-content description off the card edges.
        int margin = getDimenByName("rn_dp_10");
        contentViewParams.setMarginStart(margin);
        contentViewParams.setMarginEnd(margin);
        contentViewParams.gravity = Gravity.CENTER;
        contentView.setLayoutParams(contentViewParams);
        contentView.setGravity(Gravity.CENTER);
        contentView.setText(appIconInfo.getDescription());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        llChildLayout.addView(contentView);
        //填充父组件
        permissionListLayout.addView(llChildLayout);
    }

    /**
     * 两个以上图标排列
     *
     * @param appIconInfo
     */
    private void addMultiLayout(AppIconInfo appIconInfo)
    {
        // Chosen for three or more entries: smaller fixed cards (rn_dp_63 by rn_dp_85) with no
        // inner padding and only rn_dp_1_5 margins on each side.
        String iconDrawableName = appIconInfo.getIconName();
        //第二层linearlayout容器
        LinearLayout llChildLayout = new LinearLayout(getContext());
        llChildLayout.setBackground(getDrawableByName("rn_shape_gray"));
        llChildLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(getDimenByName("rn_dp_63"),
                getDimenByName("rn_dp_85"));
        int marginHor = getDimenByName("rn_dp_1_5");
        llParams.setMarginStart(marginHor);
        llParams.setMarginEnd(marginHor);
        llChildLayout.setLayoutParams(llParams);

        // 填充子组件----add控件请从上向下add
        // icon
        llChildLayout.addView(createIcon(iconDrawableName, getDimenByName("rn_dp_5")));
        // desc
        llChildLayout.addView(createDescView(appIconInfo.getName()));
        // 内容
        TextView contentView = new TextView(getContext());
        // A fixed rn_dp_40 height, with text placed at the top and centered horizontally, gives
        // every card's description area the same height whatever the text length.
        LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDimenByName("rn_dp_40"));
        contentViewParams.gravity = Gravity.CENTER;
        contentView.setLayoutParams(contentViewParams);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        int width = getDimenByName("rn_dp_2");
        contentView.setPadding(width, 0, width, 0);
        contentView.setText(appIconInfo.getDescription());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        llChildLayout.addView(contentView);
        //填充父组件
        permissionListLayout.addView(llChildLayout);
    }

    /**
     * 创建描述信息控件
     *
     * @param text 描述信息
     */
    private TextView createDescView(String text)
    {
        TextView descView = new TextView(getContext());
        LinearLayout.LayoutParams descViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        descViewParams.gravity = Gravity.CENTER;
        descView.setLayoutParams(descViewParams);
        descView.setText(text);
        // Context.getColor(int) exists only from API 23, so on older devices the TextView keeps
        // its default text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            descView.setTextColor(activity.getColor(RViewHelper.getColorIdByName("rn_black_31")));
        }
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        return descView;
    }

    private void setupConfirmButton()
    {
        PermissionConfirmClickListener confirmClickListener = new PermissionConfirmClickListener();
        confirmButton.setOnClickListener(confirmClickListener);
    }

    /**
     * 加载应用icon信息
     */
    private void loadPermissions()
    {
        // Nothing is added when AppInfo is missing. A null or empty config list is logged and
        // leaves the container empty.
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (appInfo != null)
        {
            List<AppIconInfo> permissionlist = appInfo.getAppPermissionConfigs();
            if (permissionlist == null || permissionlist.size() == 0)
            {
                ReunionLog.error("permissionlist is null!");
                return;
            }
            for (AppIconInfo appIconInfo : permissionlist)
            {
                // The test uses the size of the whole list, not the item's position, so all cards
                // share one style: with 3 entries, each of the three goes through addMultiLayout.
                if (1 == permissionlist.size())
                {
                    addSingleLayout(appIconInfo);
                }
                else if (2 == permissionlist.size())
                {
                    addDoubleLayout(appIconInfo);
                }
                else
                {
                    addMultiLayout(appIconInfo);
                }
            }
        }
    }
    
    private void initViews()
    {
        permissionListLayout = (LinearLayout) findViewByName("rn_permission_list_lay");
        confirmButton = (TextView) findViewByName("rn_permission_btn_confirm");
        TextView textOne = (TextView) findViewByName("rn_permission_tv_tips1");
        textOne.setText(Html.fromHtml(getContext().getResources().getString(RViewHelper.getStringIdByName("rn_permission_tips1"))));
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        TextView textTwo = (TextView) findViewByName("rn_permission_tv_tips2");
        // Tip 1 is already set, so it still shows when AppInfo is null. In that case tip 2 keeps
        // its layout text and loadPermissions is skipped, leaving no cards. confirmButton is
        // already found, so setupConfirmButton still works.
        if (appInfo == null)
        {
            return;
        }
        // Stays empty unless a child-protection URL is set. When set, the link and its trailing
        // list separator fill the third %s, so the sentence reads correctly either way.
        String ownerRegister = "";
        if (!CommonUtil.isBlank(appInfo.getChildProtectUrl()))
        {
            ownerRegister = String.format("<a href='%s'>《儿童隐私保护指引》</a>、", appInfo.getChildProtectUrl());
        }
        // The five placeholders take, in order, the agreement URL, policy URL, the optional
        // child-protection fragment, share-SDK URL and personal-info URL.
        String textTwoHtml = String.format(
                "有关游戏隐私保护详情，请阅读<a href='%s'>《用户协议》</a>和<a href='%s'>《隐私政策》</a>、%s<a href='%s'>《第三方信息共享清单》</a>和<a href='%s'>《个人信息收集清单》</a>。",
                appInfo.getAgreement(), appInfo.getPolicy(), ownerRegister, appInfo.getShareSdkUrl(), appInfo.getPersonalInfoUrl());
        // WebViewHelper2.setLinkedHtml receives the built HTML together with the color resource
        // name rn_blue_5C for showing it in textTwo.
        WebViewHelper2.setLinkedHtml(activity, textTwo, textTwoHtml, "rn_blue_5C", false);
        loadPermissions();
    }

    @Override
    protected void setBackKeyListener()
    {
        this.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // On a back-key release the dialog closes and the listener hears onRefuse.
                // Returning true keeps the default back handling from also running.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    closeDialog();
                    permissionListener.onRefuse();
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A screen orientation value of 1 selects the landscape layout name and any other value
        // the portrait one. Both layouts must contain every view name that initViews looks up.
        setContentView(RViewHelper.getLayoutIdByName(AppInfoHelper.getScreenOrientation() == 1
                ? "rn_permission_land_dialog" : "rn_permission_dialog"));
        // initViews must run before setupConfirmButton because confirmButton is only assigned
        // there.
        initViews();
        setupConfirmButton();
    }

    /**
     * 权限提示点击同意按钮监听
     */
    private class PermissionConfirmClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            final int mViewId = v.getId();
            // Quick repeat clicks are ignored, so a double tap saves the flag and fires onAgree
            // only once.
            if (!ButtonUtils.isFastDoubleClick(mViewId))
            {
                if (mViewId == confirmButton.getId())
                {
                    // The flag is saved before the dialog closes and before onAgree, so it is
                    // already saved when the listener reacts.
                    PermissionHelper.savePermissionFlag();
                    closeDialog();
                    permissionListener.onAgree();
                }
            }
        }
    }
}
