/*
 * Binds a list of saved login accounts to list rows, each showing an icon chosen from the
 * account's registration type, its display name, how long ago it last authenticated, and a remove
 * icon. Rows reuse inflated views through a ViewHolder stored in the view's tag. One shared click
 * listener serves every row's remove icon, and each icon carries its row position as its tag.
 */
package com.lanrelor.publisher.account.view.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.CommonUtil;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference as passed to the constructor, and may be null, which getCount reports as
     * zero rows.
     */
    private List<UserAuthInfo> mAccounts;
    private View.OnClickListener deleteListener;

    public AccountAdapter(Context ctx, List<UserAuthInfo> accounts) {
        this.mContext = ctx;
        this.mAccounts = accounts;
    }

    @Override
    public int getCount() {
        if (mAccounts != null) {
            return mAccounts.size();
        }
        return 0;
    }

    /**
     * Type codes 1, 3, 4, 8 and 11 each have their own icon, while any other value, such as 2 or
     * 0, falls back to the generic account icon.
     */
    public int getImageResourceByAccountType(int type) {
        if (type == 1) {
            return RViewHelper.getDrawableIdByName("gpa_ico_mobile");
        } else if (type == 3) {
            return RViewHelper.getDrawableIdByName("gpa_ico_login_wx");
        } else if (type == 4) {
            return RViewHelper.getDrawableIdByName("gpa_ico_login_qq");
        } else if (type == 8) {
            return RViewHelper.getDrawableIdByName("gpa_ico_login_tap");
        } else if (type == 11) {
            return RViewHelper.getDrawableIdByName("gpa_ico_login_dy");
        } else {
            return RViewHelper.getDrawableIdByName("gpa_ico_login_account");
        }
    }

    @Override
    public Object getItem(int i) {
        // With no list this returns the boxed Integer 0 rather than null, and an index outside the
        // list throws.
        return mAccounts == null ? 0 : mAccounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a fresh view is inflated and has its children looked up, because a recycled view
        // already carries its ViewHolder in its tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    RViewHelper.getLayoutIdByName("gpa_select_account_list_item"),
                    null);
            vh.accountType = (ImageView) convertView.findViewById(RViewHelper
                    .getViewIdByName("gpa_sa_iv_login_type_icon"));
            vh.userName = (TextView) convertView.findViewById(RViewHelper.getViewIdByName("gpa_sa_tv_username"));
            vh.date = (TextView) convertView.findViewById(RViewHelper.getViewIdByName("gpa_sa_tv_login_time"));
            vh.removeIcon = (ImageView) convertView.findViewById(RViewHelper.getViewIdByName("gpa_sa_iv_remove"));
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        UserAuthInfo authinfo = mAccounts.get(position);
        int accountImage = getImageResourceByAccountType(authinfo.getRegType());
        vh.accountType.setImageResource(accountImage);
        vh.userName.setText(authinfo.getShowName());
        // The last-login string resource is used as a format pattern, with CommonUtil's duration
        // text for the last auth date filled in.
        vh.date.setText(String.format(mContext.getResources().getString(RViewHelper.getStringIdByName
                ("gpa_select_account_msg_last_login")), CommonUtil.getDuration(authinfo.getLastAuthDate())));
        vh.removeIcon.setOnClickListener(deleteListener);
        // The position tag is rewritten on every bind because recycled views move between rows,
        // and the delete listener reads it to find the account.
        vh.removeIcon.setTag(position);
        return convertView;
    }

    static class ViewHolder {
        ImageView accountType;
        TextView userName;
        TextView date;
        ImageView removeIcon;
    }

    /**
     * A null listener is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setOnItemDeleteClickListener(final View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        deleteListener = listener;
    }
}
