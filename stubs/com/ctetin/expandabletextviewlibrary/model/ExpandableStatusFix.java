// Stand-in for MZCretin ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): only the members this app calls.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/** A list item that keeps its text's expanded or contracted state across row recycling. */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
