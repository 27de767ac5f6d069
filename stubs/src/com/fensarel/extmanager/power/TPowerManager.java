// Stand-in for the TCL extension SDK's power manager (com.fensarel.extmanager).
package com.fensarel.extmanager.power;

public class TPowerManager {

    private static final TPowerManager INSTANCE = new TPowerManager();

    public static TPowerManager getInstance() {
        return INSTANCE;
    }
}
