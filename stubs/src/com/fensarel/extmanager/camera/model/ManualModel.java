// Stand-in for the TCL extension SDK's camera composition model (com.fensarel.extmanager).
package com.fensarel.extmanager.camera.model;

public class ManualModel {
    public final String id;
    public final String name;
    public final String value;

    public ManualModel(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
