/*
 * Declares an empty navigation view, a handler that takes a Context and an Intent, and an empty
 * marker interface used as a model type.
 */
package com.meltaria.plat_search_lib.page.main.contract;

import android.content.Context;
import android.content.Intent;

import com.meltaria.basekit.base.mvp.MvpView;

public interface SearchNavigationContract {
    interface SearchNavigationView extends MvpView {
    }

    interface IntentHandler{
        void handleIntent(Context context, Intent intent);
    }

    interface EmptyMarker {
    }
}
