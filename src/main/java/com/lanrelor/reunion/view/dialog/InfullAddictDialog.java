/*
 * Shows a title and scrollable tips with a confirm button and a close icon, and passes 53 to
 * BaseDialog as its dialog id. The close icon, the confirm button and the back key all end the
 * same way. The dialog closes through BaseDialog.closeDialog, which reports its close event, and
 * the pay listener receives onAddictLimit with AddictLimitType.OTHER.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.reunion.core.constant.AddictLimitType;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.utils.ButtonUtils;
import com.lanrelor.reunion.utils.CommonUtil;

public class InfullAddictDialog extends BaseDialog {
	private ReunionPayListener payListener;
	protected Button confirmButton;
	private String title;
	private String tips;

	public InfullAddictDialog(Activity activity, ReunionPayListener pListener,
			String title, String tips) {
		super(activity, 53);
		this.payListener = pListener;
		this.title = title;
		this.tips = tips;
	}

	private void initViews() {
		closeIcon = (ImageView) findViewByName("rn_ia_iv_close");
		confirmButton = (Button) findViewByName("rn_ia_btn_confirm");
		TextView infullAddictTips = (TextView) findViewByName("rn_ia_tv_tips");
		((TextView) infullAddictTips).setMovementMethod(new ScrollingMovementMethod());
		TextView infullAddictTitle = (TextView) findViewByName("rn_ia_tv_title");
		// Blank tips or a blank title leave the layout's own text in place.
		if (CommonUtil.isNotBlank(tips)) {
			infullAddictTips.setText(tips);
		}
		if (CommonUtil.isNotBlank(title)) {
			infullAddictTitle.setText(title);
		}
	}

	@Override
	protected void setBackKeyListener() {
		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP) {
					// Unlike the base handler, back does not finish the activity. It closes the
					// dialog and reports OTHER, as the buttons do.
					closeDialog();
					payListener.onAddictLimit(AddictLimitType.OTHER);
					return true;
				} else {
					return false;
				}
			}
		});
	}

	protected void bindListeners() {
		InfullAddictClickListener listener = new InfullAddictClickListener();
		closeIcon.setOnClickListener(listener);
		confirmButton.setOnClickListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(RViewHelper.getLayoutIdByName("rn_infull_addict_dialog"));
		initViews();
		bindListeners();
	}

	private class InfullAddictClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int v_id = v.getId();

			if (ButtonUtils.isFastDoubleClick(v_id)) {
				return;
			}

			if (v_id == confirmButton.getId() || v_id == closeIcon.getId()) {
				// Both controls share one outcome. Any other id is ignored without closing.
				closeDialog();
				payListener.onAddictLimit(AddictLimitType.OTHER);
			}
		}
	}
}
