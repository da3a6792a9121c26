/* Stand-in for the Umeng one-key login SDK's custom view click interface (see UMVerifyHelper). */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
