/*
 * Groups three empty model, presenter and view interfaces; only the view interface adds anything,
 * by extending MvpView.
 */
package com.meltaria.plat_home_lib.page.home.contract;

import com.meltaria.basekit.base.mvp.MvpView;

public interface EmptyContract {

    interface EmptyModelContract {

    }

    interface EmptyPresenterContract {
    }

    interface EmptyViewContract extends MvpView {

    }

}
