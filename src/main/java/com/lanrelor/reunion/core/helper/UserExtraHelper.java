/*
 * Fetches game time and top-up amounts from the server and combines them with the cached user's
 * id, openId, name and mobile binding into a UserExtraInfo given to the listener; on failure the
 * server's code and message are passed through unchanged.
 */
package com.lanrelor.reunion.core.helper;

import com.lanrelor.reunion.core.bean.UserExtraInfo;
import com.lanrelor.reunion.core.listener.ChannelUserExtraListener;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.EmptyParamsAckMsg;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.response.GameTimeResponse;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

public class UserExtraHelper {
	public static void getUserExtraInfo(final ChannelUserExtraListener listener) {
		RequestMessage requestMsg = new RequestMessage();
		requestMsg.setFuncMsg(new EmptyParamsAckMsg());

		// Unlike the ReportHelper calls, send is not wrapped in try, so an exception thrown by it
		// reaches the caller.
		RequestSender.send(requestMsg,  new RequestListener() {

			@Override
			public void onFail(int ret, String msg) {
				ReunionLog.error(String.format("[ret : %d, msg : %s]", ret, msg));
				listener.onFailed(ret, msg);
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(IResponse response) {
				// The cast expects this message's response to be a GameTimeResponse; any other
				// type throws ClassCastException.
				GameTimeResponse gameTimeResponse = (GameTimeResponse) response;
				// Integer division by 60 truncates, so 3599 gives 59.
				int totalOnlineTimeMinute = gameTimeResponse.getOnlineTime() / 60;
				int totalPlayTimeMinute = gameTimeResponse.getGameTime() / 60;

				// 1 when a non-blank mobile is cached, otherwise 0; a logged-out user yields ""
				// and so 0.
				int bindMobile = CommonUtil.isBlank(UserAuthHelper.getMobile()) ? 0 : 1;

				UserExtraInfo extraInfo = new UserExtraInfo(gameTimeResponse.getDailyInfullAmount(), 
						gameTimeResponse.getMonthInfullAmount(), 
						totalOnlineTimeMinute, 
						totalPlayTimeMinute, 
						UserAuthHelper.getUserId(), 
						UserAuthHelper.getUserOpenId(), 
						UserAuthHelper.getUserName(),
						bindMobile);
				listener.onSuccess(extraInfo);
			}
		});
	}
}
