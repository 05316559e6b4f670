package com.evlato.sdk.core.logic.response;

import com.evlato.sdk.core.logic.IResponse;

/**
 * A reply that carries only ret and msg.
 */
public class CommonResponse extends IResponse {
}
