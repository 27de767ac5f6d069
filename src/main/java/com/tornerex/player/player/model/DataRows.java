/*
 * Turns a list of DataRow cells into two HTML table rows, one data row and one header row, at
 * construction time. Both strings are built once and never rebuilt, so later changes to the list
 * do not reach them.
 */
package com.tornerex.player.player.model;

import android.text.TextUtils;

import java.util.List;

public class DataRows {
    public String showHeadings;
    public List<DataRow> dataRowList;
    public String modStyle;
    public String tableHtmlCode;
    public String tableHtmlHeader;

    public DataRows(String showHeadings, List<DataRow> dataRowList, String modStyle) {
        this.showHeadings = showHeadings;
        this.dataRowList = dataRowList;
        this.modStyle = modStyle;

        // With a null or empty list both HTML fields stay null, so the getters return null rather
        // than an empty row.
        if (dataRowList != null && !dataRowList.isEmpty()) {
            StringBuilder stringBuilderMod = new StringBuilder();
            StringBuilder stringBuilderHeader = new StringBuilder();
            for (DataRow dataRow:dataRowList
            ) {
                // A non-empty path wins: the cell shows an image and its text value is ignored,
                // and a null path throws here. Example: path "a.png" gives an img cell, while path
                // "" gives a cell with the value text.
                if (!dataRow.getFileNameDataSetPath().isEmpty()) {
                    stringBuilderMod.append("<td class= \"DataSetColumn\"><img src=\""+escapeHtml(dataRow.getFileNameDataSetPath())+"\"></td>");
                }else {
                    stringBuilderMod.append("<td class= \"DataSetColumn\">"+escapeHtml(dataRow.getHeadingValueDataJson())+"</td>");
                }
                stringBuilderHeader.append("<th class= \"DataSetColumnHeaderCell\">"+escapeHtml(dataRow.getHeadingFieldDataJson())+"</th>");
            }
            // modStyle goes into the class attribute of the data row only; the header row gets no
            // class.
            tableHtmlCode = "<tr class=\"" + modStyle + "\">" +stringBuilderMod+
                    "</tr>";
            tableHtmlHeader = "<tr>" +stringBuilderHeader+
                    "</tr>";
        }
    }

    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    public String getTableHtmlHeader() {
        return tableHtmlHeader;
    }

    public String getTableHtmlCode() {
        return tableHtmlCode;
    }
}
