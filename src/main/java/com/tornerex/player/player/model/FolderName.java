/*
 * Describes one folder entry with its name, path and duration, built by either of two
 * constructors. The first fills the layout data, display order, lkID and folder count text; the
 * second sets only the default flag. Fields a constructor skips keep Java defaults: null for
 * strings, 0 for ints and false for isDefault.
 */
package com.tornerex.player.player.model;

public class FolderName {
    public final String folderName,folderPathName;
    public final int duration;
    public String layout;
    public int layoutID; public String layoutModifiedDt;
    public int displayOrder;
    public int lkID;
    public String folderCountLayout;

    public boolean isDefault;

    /**
     * Layout constructor: isDefault stays false here.
     */
    public FolderName(String folderName, String folderPathName,int displayOrder, int duration, String layout, int layoutID, String layoutModifiedDt,int lkID, String folderCountLayout) {

        this.folderName = folderName;
        this.folderPathName = folderPathName;

        this.displayOrder = displayOrder;

        this.duration = duration;
        this.layout = layout;
        this.layoutID = layoutID;
        this.layoutModifiedDt = layoutModifiedDt;
        this.lkID = lkID;
        this.folderCountLayout = folderCountLayout;
    }

    /**
     * Default-flag constructor: layout, layoutModifiedDt and folderCountLayout stay null, and
     * displayOrder, layoutID and lkID stay 0.
     */
    public FolderName(String folderName, String folderPathName, boolean isDefault,int duration ) {

        this.folderName = folderName;
        this.folderPathName = folderPathName;
        this.isDefault = isDefault;

        this.duration = duration;
    }


    public String getFolderName() {
        return folderName;
    }

    public String getFolderPathName() {
        return folderPathName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public int getDuration() {
        return duration;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getLayout() {
        return layout;
    }

    public int getLayoutID() {
        return layoutID;
    }


    public String getLayoutModifiedDt() {
        return layoutModifiedDt;
    }

    public int getLkID() {
        return lkID;
    }

    /**
     * Returns folderCountLayout, which only the first constructor sets.
     */
    public String getFolderCount() {
        return folderCountLayout;
    }
}
