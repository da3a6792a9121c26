/*
 * Package-private class with no members and no behaviour.
 */
package com.meltaria.basekit.utinity;

class EmptyPlaceholder {
}
