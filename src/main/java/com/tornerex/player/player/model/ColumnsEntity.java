/*
 * Holds one dataset column's id, heading and data type in public fields set once by the
 * constructor. The getters return them unchanged, and nothing here checks or parses the values.
 */
package com.tornerex.player.player.model;

public class ColumnsEntity {
    public int dataSetColumnIdColumnJson;
    public String headingColumnJson,dataTypeColumnJson;

    public ColumnsEntity(int dataSetColumnIdColumnJson, String headingColumnJson, String dataTypeColumnJson) {
        this.dataSetColumnIdColumnJson = dataSetColumnIdColumnJson;
        this.headingColumnJson = headingColumnJson;
        this.dataTypeColumnJson = dataTypeColumnJson;
    }

    public int getDataSetColumnIdColumnJson() {
        return dataSetColumnIdColumnJson;
    }

    public String getHeadingColumnJson() {
        return headingColumnJson;
    }

    public String getDataTypeColumnJson() {
        return dataTypeColumnJson;
    }
}
