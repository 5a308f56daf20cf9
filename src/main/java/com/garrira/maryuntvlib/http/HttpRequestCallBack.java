/*
 * Callback that receives a finished HTTP request's tag, result code and reply.
 */
package com.garrira.maryuntvlib.http;

import com.garrira.maryuntvlib.bean.BaseReply;

public interface HttpRequestCallBack {
	void onLoadData(int tag, int resultCode, BaseReply baseHbReply);
}
