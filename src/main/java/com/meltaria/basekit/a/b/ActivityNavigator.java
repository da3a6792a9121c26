/*
 * Starts and finishes activities with animation pairs, and sends most launches through a shared
 * 600 ms click throttle. The public wrappers take a class name, a Class or an Intent and fill in
 * defaults: request code -1 for no result and the in_from_right/out_to_left pair. They then
 * forward to startActivityInternal, startActivityThrottled or the shared-element methods, and each
 * of these consults isNotRapidClick. The static lastClickTime behind that check is shared by every
 * throttled launch in the process. The finish and result helpers pair finish() with the
 * in_from_left/out_to_right pair, and startActivityClearTask launches without the throttle while
 * reusing an existing instance of the target.
 */
package com.meltaria.basekit.a.b;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.meltaria.basekit.R;

public class ActivityNavigator {

    public static final int REQUEST_CODE = 1000;
    public static final int RESULT_CODE = 9001;

    /**
     * Time in milliseconds of the last launch accepted by isNotRapidClick. It starts at 0, so the
     * first check passes. It is shared by every throttled method here, so a launch through one
     * method blocks the others for the next 600 ms.
     */
    public static long lastClickTime;

    public static void startActivity(Activity activity, Intent intent) {
        // Passing -1 selects a plain startActivity in startActivityThrottled, and the launch is
        // dropped if it comes within 600 ms of the previous accepted one.
        startActivityForResult(activity, intent, -1);
    }

    public static void startActivityByClassFromRight(Activity activity, Class clazz) {
        startActivityInternal(activity, clazz, null, -1,R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityByNameForResult(Activity activity, String name, Bundle bundle, int requestCode) {
        Class clazz = null;
        if (name != null) {
            try
            {
                // The name is used as given; unlike startActivityByName it is not trimmed, so
                // surrounding spaces make Class.forName fail.
                clazz = Class.forName(name);
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
        }

        // An unknown class name is only logged; the method then returns without starting anything.
        if(clazz != null)
            startActivityForResultWithBundle(activity, clazz, bundle, requestCode);
    }

    public static void startActivityWithBundleFromRight(Activity activity, Class clazz, Bundle bundle) {
        // Passing -1 makes this a plain launch with no result expected.
        startActivityForResultWithBundle(activity, clazz, bundle, -1);
    }

    /**
     * 指定name打开activity
     *
     * @param activity 当前activity
     * @param name     activity的全类名
     * @param bundle   传递的bundle
     */
    public static void startActivityByName(Activity activity, String name, Bundle bundle) {
        Class clazz = null;
        if (name != null) {
            try {
                // Trimming lets names with stray leading or trailing whitespace still resolve.
                clazz = Class.forName(name.trim());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (clazz != null)
            startActivityForResultWithBundle(activity, clazz, bundle, -1);
    }

    public static void startActivityForResultByClass(Activity activity, Class clazz, int requestCode) {
        startActivityForResultWithBundle(activity, clazz, null, requestCode);
    }

    public static void startActivityForResultWithBundle(Activity activity, Class clazz, Bundle bundle, int requestCode) {
        startActivityInternal(activity, clazz, bundle, requestCode, R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        startActivityThrottled(
                activity,
                intent,
                requestCode,
                R.anim.in_from_right,
                R.anim.out_to_left);
    }

    public static void startActivityWithAnim(
            Activity activity,
            Class clazz,
            int enterAnim,
            int exitAnim) {
        startActivityInternal(activity, clazz, null, -1, enterAnim, exitAnim);
    }

    public static void startActivityInternal(
            Activity activity,
            Class clazz,
            Bundle bundle,
            int requestCode,
            int enterAnim,
            int exitAnim) {
        // The intent is built and the extras copied before the throttle check, so both branches
        // below launch the same intent.
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Both names come from Class.toString(), so they compare in the same form and are equal
        // only when the target class is the current activity's own class.
        String cName1 = activity.getClass().toString();
        String cName2 = clazz.toString();
        // A non-negative requestCode means the caller expects onActivityResult; any negative
        // value, such as the -1 the wrappers pass, starts without a result.
        if (isNotRapidClick()) {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }

            // Called right after the start call so the given animation pair applies to this
            // transition instead of the default.
            activity.overridePendingTransition(enterAnim, exitAnim);
        } else {
            // 快速点击时, 仅允许跳转到与当前不同的activity
            if (!TextUtils.isEmpty(cName2) && !cName2.equals(cName1)) {
                if (requestCode >= 0) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivity(intent);
                }
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        }
    }

    public static void startActivityThrottled(
            Activity activity,
            Intent intent,
            int requestCode,
            int enterAnim,
            int exitAnim) {
        // isNotRapidClick runs before the null check, so a call with a null intent still takes the
        // click window when the window is open.
        if (isNotRapidClick() && intent != null) {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startSharedElementActivityByName(
            Activity activity,
            String name,
            Bundle bundle,
            View share,
            String shareName) {
        Class clazz = null;
        if (name != null) {
            try {
                clazz = Class.forName(name);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (clazz != null) {
            // The extras are copied onto the intent before the hand-off, so the throttle in
            // startSharedElementActivityForResult covers this path too.
            Intent intent = new Intent(activity, clazz);
            if (bundle != null)
                intent.putExtras(bundle);
            startSharedElementActivity(activity, intent, share, shareName);
        }
    }

    public static void startSharedElementActivity(
            Activity activity,
            Intent intent,
            View share,
            String shareName) {
        startSharedElementActivityForResult(activity, intent, share, shareName, -1);
    }

    public static void startSharedElementActivityForResult(
            Activity activity,
            Intent intent,
            View share,
            String shareName,
            int requestCode) {
        // There is no overridePendingTransition here; the transition comes from the
        // scene-transition options bundle, which pairs share with the view named shareName in the
        // started activity.
        if (ActivityNavigator.isNotRapidClick()) {

            if (requestCode < 0) {
                // API 21 and up builds the options with the platform ActivityOptions, and older
                // versions go through ActivityOptionsCompat. The sign of requestCode picks
                // startActivity or startActivityForResult, as in the other launch methods.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ContextCompat.startActivity(activity, intent,
                            ActivityOptions.makeSceneTransitionAnimation(activity, share, shareName).toBundle());
                } else {
                    ContextCompat.startActivity(activity, intent,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, share, shareName).toBundle());
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityCompat.startActivityForResult(activity, intent, requestCode,
                            ActivityOptions.makeSceneTransitionAnimation(activity, share, shareName).toBundle());
                } else {
                    ActivityCompat.startActivityForResult(activity, intent, requestCode,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, share, shareName).toBundle());
                }
            }
        }
    }

    /**
     * 距上次点击超过600ms才视为有效点击
     */
    public static boolean isNotRapidClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;

        // Math.abs also rejects calls when the clock has moved backwards by up to 600 ms. Example:
        // with lastClickTime 10000, a call at 10500 gives 500, returns false and leaves
        // lastClickTime unchanged; a call at 10700 gives 700, returns true and stores 10700.
        if (Math.abs(timeD) <= 600) {
            flag = false;
        } else {
            lastClickTime = currentTime;
        }
        return flag;
    }

    public static void finishActivity(Activity activity) {
        finishActivityWithAnim(activity, R.anim.in_from_left, R.anim.out_to_right);
    }

    public static void finishActivityWithAnim(Activity activity, int enterAnim, int exitAnim) {
        // overridePendingTransition is called right after finish() so the pair applies to the
        // closing transition.
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void setResultAndFinish(Activity activity, int resultCode, Bundle bundle) {
        setResultAndFinishWithAnim(
                activity,
                resultCode,
                bundle,
                R.anim.in_from_left,
                R.anim.out_to_right);
    }

    public static void setResultAndFinishWithAnim(
            Activity activity,
            int resultCode,
            Bundle bundle,
            int enterAnim,
            int exitAnim) {
        // A new Intent is always set as the result data, even when bundle is null, so the caller's
        // onActivityResult receives an intent with no extras rather than none.
        Intent intent = new Intent();
        if (bundle != null)
            intent.putExtras(bundle);
        // setResult runs before finish() so the result is delivered to the calling activity.
        activity.setResult(resultCode, intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
        activity.finish();
    }

    public static void startActivityByClass(Activity activity, Class clazz) {
        // Unlike the other class-based launches, this uses the in_from_left/out_to_right pair and
        // does not pass through the click throttle.
        startActivityClearTask(activity,clazz,null,R.anim.in_from_left,R.anim.out_to_right);
    }

    public static void startActivityWithBundle(Activity activity, Class clazz, Bundle bundle) {
        startActivityClearTask(activity,clazz,bundle,R.anim.in_from_left,R.anim.out_to_right);
    }

    /**
     * 打开一个Activity, 如果目标activity已在栈中, 则关闭其上的所有activity并复用目标activity
     * @param activity 当前activity
     * @param clazz 目标class对象
     * @param bundle 携带bundle
     * @param enterAnim 进入动画资源
     * @param exitAnim 退出动画资源
     */
    public static void startActivityClearTask(
            Activity activity,
            Class clazz,
            Bundle bundle,
            int enterAnim,
            int exitAnim)
    {
        Intent intent = new Intent(activity, clazz);
        // setFlags replaces any existing flags. With SINGLE_TOP plus CLEAR_TOP, if the target is
        // already in the task, the activities above it are finished and the existing instance
        // receives the intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null)
            intent.putExtras(bundle);

        // There is no isNotRapidClick check here, so repeated calls each start the activity.
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

}
