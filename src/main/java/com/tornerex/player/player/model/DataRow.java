/*
 * Holds one dataset cell: the column heading, the cell's text value and an image path. DataRows
 * reads all three and uses the path in place of the value whenever the path is not empty, so the
 * path should not be null.
 */
package com.tornerex.player.player.model;

public class DataRow {
    public String headingFieldDataJson,headingValueDataJson;
    public String fileNameDataSetPath;

    public DataRow(String headingFieldDataJson, String headingValueDataJson, String fileNameDataSetPath) {
        this.headingFieldDataJson = headingFieldDataJson;
        this.headingValueDataJson = headingValueDataJson;
        this.fileNameDataSetPath = fileNameDataSetPath;
    }

    public String getHeadingFieldDataJson() {
        return headingFieldDataJson;
    }

    public String getHeadingValueDataJson() {
        return headingValueDataJson;
    }

    public String getFileNameDataSetPath() {
        return fileNameDataSetPath;
    }
}
