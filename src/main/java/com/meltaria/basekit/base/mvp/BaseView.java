package com.meltaria.basekit.base.mvp;

/** The same role as MvpView, under the name some contracts use. */
public interface BaseView extends MvpView {
}
