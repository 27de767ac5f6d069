// Stand-in for the TCL extension SDK's device manager (com.fensarel.extmanager).
package com.fensarel.extmanager.device;

import android.os.Build;

public class TDeviceManager {

    private static final TDeviceManager INSTANCE = new TDeviceManager();

    public static TDeviceManager getInstance() {
        return INSTANCE;
    }

    /** The panel's serial number; here the one the system reports. */
    @SuppressWarnings("deprecation")
    public String getSn() {
        return Build.SERIAL;
    }
}
