/*
 * A reply type with no fields of its own; all parsing and output come from the base class.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;

public class EmptyResponse extends IResponse
{

}
