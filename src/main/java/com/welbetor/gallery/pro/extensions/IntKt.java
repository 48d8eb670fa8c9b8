package com.welbetor.gallery.pro.extensions;

import static com.welbetor.gallery.pro.helpers.ConstantsKt.SORT_DESCENDING;

public final class IntKt {
    /**
     * @return boolean - Whether the sorting type is ascending.
     * @param flags The sorting type int; ascending when bit 1024 is not set.
     */
    public static final boolean isSortingAscending(int flags) {
        // For example, 1025 has bit 1024 set and gives false, while 1 gives true.
        return (flags & SORT_DESCENDING) == 0;
    }


}
