/*
 * Applies a whole-text style in place to a SpannableStringBuilder, using style entries that
 * HtmlUtils.fontStyleHtml extracts from the HTML source. Each entry is a two-letter code, one
 * separator character, then the text it covers. A span is set only when that text equals the
 * builder's full text.
 */
package com.tornerex.player.player.model;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.tornerex.player.player.helper.HtmlUtils;

import java.util.List;

public class SpannedBuilderFontFamily {
    public SpannableStringBuilder stringBuilderSpannedTextNoEnter;
    public String htmlText;


    public SpannedBuilderFontFamily(SpannableStringBuilder stringBuilderSpannedTextNoEnter, String htmlText) {
        this.stringBuilderSpannedTextNoEnter = stringBuilderSpannedTextNoEnter;
        this.htmlText = htmlText;

        List<String> fontStyleHtmlList = HtmlUtils.fontStyleHtml(htmlText);

        if (fontStyleHtmlList.size()>0) {

            for (String s:fontStyleHtmlList
            ) {
                // Entries shorter than three characters are skipped, because substring(0, 2) and
                // substring(3) need at least that length.
                if (s.length() >= 3) {

                    // Example: the entry "Un:Hello" gives the code "Un" and the text "Hello"; the
                    // character at index 2 is dropped.
                    String fnt = s.substring(0, 2);
                    String txt = s.substring(3);

                    // Matching is exact and case-sensitive against the whole builder text, so an
                    // entry covering only part of the text applies nothing.
                    if (txt.equals(stringBuilderSpannedTextNoEnter.toString())) {
                        switch (fnt) {

                            case "It": {
                                // Each span runs from index 0 to the full length with flags 0, so
                                // several matching entries stack on the same text.
                                this.stringBuilderSpannedTextNoEnter.setSpan(new StyleSpan(Typeface.ITALIC), 0, stringBuilderSpannedTextNoEnter.length(), 0);
                                break;
                            }
                            case "St": {
                                this.stringBuilderSpannedTextNoEnter.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilderSpannedTextNoEnter.length(), 0);
                                break;
                            }
                            // Un underlines the whole text; codes other than the three handled
                            // leave it unchanged.
                            case "Un": {
                                this.stringBuilderSpannedTextNoEnter.setSpan(new UnderlineSpan(), 0, stringBuilderSpannedTextNoEnter.length(), 0);
                                break;
                            }
                            // Default Font Family Not Change
                            default:
                                break;
                        }
                    }
                }
            }
        }//End Font Family Bold, Italic and Underline
    }


    public SpannableStringBuilder getStringBuilderSpannedTextNoEnter() {
        return stringBuilderSpannedTextNoEnter;
    }
}
