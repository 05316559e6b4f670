package com.evlato.sdk.core.logic.listener;

import com.evlato.sdk.core.logic.bean.MediaCallbackEvent;

import java.util.List;

/**
 * Result of a media callback query: whether to call back, and the events to call back with.
 */
public interface MediaControlCallBackListener {
    void onFinish(boolean result, List<MediaCallbackEvent> list);
}
