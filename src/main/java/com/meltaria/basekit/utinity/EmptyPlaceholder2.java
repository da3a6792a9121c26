package com.meltaria.basekit.utinity;

/**
 * 占位板
 */
class EmptyPlaceholder2 {

}
