package com.meltaria.routerkit.component;

/**
 * A component that BaseApplication creates by its class name (RouterConfig) at start: onCreate
 * registers its services in RouterRegister, onStop removes them.
 */
public interface IComApplication {

    void onCreate();

    void onStop();
}
