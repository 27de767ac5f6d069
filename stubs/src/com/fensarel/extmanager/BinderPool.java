// Stand-in for the TCL extension SDK (com.fensarel.extmanager): no vendor service runs here.
package com.fensarel.extmanager;

import android.os.IBinder;

public class BinderPool {

    private static final BinderPool INSTANCE = new BinderPool();

    public static BinderPool getInstance() {
        return INSTANCE;
    }

    /** The vendor service hands out one binder per code; none is bound on this machine. */
    public IBinder queryBinder(int binderCode) {
        return null;
    }
}
