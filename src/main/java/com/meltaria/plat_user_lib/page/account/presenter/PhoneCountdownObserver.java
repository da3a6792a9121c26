/*
 * Connects the phone countdown stream to the view: start on subscription, each remaining-seconds
 * value, then end on completion.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PhoneCountdownObserver implements Observer<Integer> {
    final PhonePresenter presenter;

    PhoneCountdownObserver(PhonePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Integer integer) {
        // Values arrive on the main thread because of observeOn in PhonePresenter.startCountdown.
        presenter.getView().showCountdown(integer.intValue());
    }

    @Override
    public void onComplete() {
        // Runs after the 61st and last value, 0.
        presenter.getView().showCountdownEnd();
    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Runs at subscription, before the first value, 60, reaches the view.
        presenter.getView().showCountdownStart();
    }
}
