/* Stand-in for the Umeng one-key login SDK's token result listener (see UMVerifyHelper). */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
