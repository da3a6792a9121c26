package com.meltaria.uikit.web.jsbridge;

/**
 * Marker interface with no members; BridgeImpl implements it.
 */
public interface IBridge {


}
