// Stand-in for the TCL extension SDK's sound manager (com.fensarel.extmanager).
package com.fensarel.extmanager.sound;

public class TSoundManager {

    private static final TSoundManager INSTANCE = new TSoundManager();

    public static TSoundManager getInstance() {
        return INSTANCE;
    }
}
