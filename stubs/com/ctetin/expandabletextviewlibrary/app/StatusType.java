// Stand-in for MZCretin ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): only the members this app calls.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether a text is shown in full or cut to its line limit. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
