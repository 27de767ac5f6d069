// Stand-in for the Hisense hotel-TV SDK (com.hisense.hotel).
package com.hisense.hotel;

import android.content.Context;

public class HisenseManager {

    private static final HisenseManager INSTANCE = new HisenseManager();

    private Context context;

    public static HisenseManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
