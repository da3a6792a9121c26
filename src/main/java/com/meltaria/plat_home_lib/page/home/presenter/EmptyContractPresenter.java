/*
 * Presenter bound to EmptyContract's view. The constructor creates a HomeEmptyRepository as its
 * model, and the class declares no request methods.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_home_lib.page.home.contract.EmptyContract;
import com.meltaria.plat_home_lib.page.home.data.HomeEmptyRepository;

public class EmptyContractPresenter extends BasePresenter<EmptyContract.EmptyViewContract> implements EmptyContract.EmptyPresenterContract {

    private EmptyContract.EmptyModelContract model;

    public EmptyContractPresenter() {

        this.model = new HomeEmptyRepository();
    }

}
