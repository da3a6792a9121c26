/*
 * Maps each interval tick index to the seconds remaining for the phone-binding countdown.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

class PhoneCountdownMapper implements io.reactivex.functions.Function<Long, Integer> {
    final PhonePresenter presenter;

    PhoneCountdownMapper(PhonePresenter presenter)
    {
        this.presenter = presenter;
    }

    // tick index -> seconds left
    @Override
    public Integer apply(Long aLong) throws Exception {
        // Tick 0 gives 60 and tick 60 gives 0, so the final value shown is 0.
        return (int) (60L - aLong);
    }
}
