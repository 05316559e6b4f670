package com.evlato.sdk.core.logic.response;

import com.lanrelor.reunion.logic.IResponse;

/**
 * A reply that carries only ret and msg.
 */
public class CommonResponse extends IResponse {
}
