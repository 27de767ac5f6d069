/*
 * Reads inline CSS from HTML fragments parsed with Jsoup and pulls out font size, font family,
 * colour, text alignment and emphasis styles. Most extractors share one shape: a public entry
 * method parses the HTML, a recursive walker visits the body, and a small getter slices one
 * property out of each element's style attribute by finding its name and the next terminator. The
 * StringBuilder walkers visit children before their parent and overwrite the whole buffer whenever
 * an element carries the property, so the value found last in that order wins. The list walkers
 * instead collect one entry per styled element.
 */
package com.tornerex.player.player.helper;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

import com.tornerex.player.player.model.FontFamilyAndDescription;
import com.tornerex.player.player.model.SpannedParagraphText;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class HtmlUtils {
    /**
     * Returns 0 when no size is found, and never null. The helper yields text like "16.0f", and
     * stripping everything but digits and dots leaves "16.0", which parses to 16.0. If no element
     * had a size, the helper leaves the leaf text, which does not start with such a size, and 0 is
     * kept.
     */
    public static Float parseFloatHtml(String html) {
        float crawlFontSize = 0;
        String text = extractTextWithFontSizeFromHtml(html);
        if(text.matches("(?s)[0-9.]+f.*")) {
            try {
                crawlFontSize = Float.parseFloat(text.replaceAll("[^0-9.]", "").trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return crawlFontSize;
    }
    public static String extractTextWithFontSizeFromHtml(String html) {
        Document document = Jsoup.parse(html);
        StringBuilder textBuilder = new StringBuilder();
        processElements(document.body(), textBuilder);
        return textBuilder.toString().trim();
    }

    /**
     * Only leaves append their own text, so a parent with children adds none of its own. The size
     * check runs after the children. For <p style="font-size: 20px"><span style="font-size:
     * 16px">A</span></p>, the span first turns "A" into "16.0f", and the p then replaces that with
     * "20.0f".
     */
    public static void processElements(Element element, StringBuilder textBuilder) {
        if (element.children().isEmpty()) {
            textBuilder.append(element.ownText());
        } else {
            for (Element child : element.children()) {
                processElements(child, textBuilder);
            }
        }

        // Get the font size
        String fontSize = getFontSize(element);
        if (!fontSize.isEmpty()) {
            textBuilder.replace(0, textBuilder.length(), fontSize + (fontSize.contains(".") ? "f" : ".0f"));
        }
    }
    /**
     * Returns one entry per element with a px font size, descendants before their ancestors, or an
     * empty list when no element has one.
     */
    public static List<SpannedParagraphText> processElementsParagraph(String htmlContent) {
        Document document = Jsoup.parse(htmlContent);
        List<SpannedParagraphText> resultList = new ArrayList<>();

        Element body = document.body();
        processElements(body, resultList);

        return resultList;
    }

    public static void processElements(Element element, List<SpannedParagraphText> resultList) {
        for (Element child : element.children()) {
            processElements(child, resultList);
        }

        String fontSize = getFontSize(element);
        if (!fontSize.isEmpty()) {
            // The px value parses directly, so a size of "16" gives 16.0 and "16.5" gives 16.5.
            float floatFontSize = Float.parseFloat(fontSize);

            String parentHtml;
            if (!(element.parentNode() == null)) {
                Node parentNode = element.parentNode();
                if (!parentNode.toString().isEmpty()) {
                    parentHtml = parentNode.toString();
                }else{
                    Node parent = element.parentNode();
                    parentHtml = parent.toString();
                }
            }else{
                parentHtml = element.html();
            }
            // The entry holds the parent's outer HTML rendered by Html.fromHtml in legacy mode
            // (flag 0), or the element's own inner HTML when it has no parent.
            Spanned text = Html.fromHtml(parentHtml, 0);
            resultList.add(new SpannedParagraphText(text, floatFontSize));
        }
    }
    /**
     * Takes the text between "font-size:" and the next "px", so "color: red; font-size: 24px;"
     * gives "24". Any other unit gives an empty string. So does a missing style attribute, because
     * attr returns "".
     */
    public static String getFontSize(Element element) {
        String style = element.attr("style");
        String fontSize = "";
        if (style.contains("font-size")) {
            int startIndex = style.indexOf("font-size:") + "font-size:".length();
            int endIndex = style.indexOf("px", startIndex);
            int semicolonIndex = style.indexOf(";", startIndex);
            if (endIndex > startIndex && (semicolonIndex < 0 || endIndex < semicolonIndex)) {
                fontSize = style.substring(startIndex, endIndex).trim();
            }
        }
        return fontSize;
    }
    public static List<FontFamilyAndDescription> processElementsFontFamily(String htmlContent) {
        Document document = Jsoup.parse(htmlContent);
        List<FontFamilyAndDescription> resultList = new ArrayList<>();

        Element body = document.body();
        processElementsFontFamily(body, resultList);

        return resultList;
    }

    /**
     * Pairs each styled element with element.text(), which includes all descendant text, so nested
     * styled elements give overlapping entries, the innermost first.
     */
    public static void processElementsFontFamily(Element element, List<FontFamilyAndDescription> resultList) {
        for (Element child : element.children()) {
            processElementsFontFamily(child, resultList);
        }

        String fontFamily = getFontFamily(element);
        if (!fontFamily.isEmpty()) {
            resultList.add(new FontFamilyAndDescription(fontFamily, element.text()));
        }
    }
    /**
     * Stops at the first comma when one comes before the semicolon, so "font-family: Arial,
     * sans-serif;" gives "Arial". Otherwise it stops at the semicolon, so "font-family: Roboto;"
     * gives "Roboto".
     * With neither, the result is empty.
     */
    public static String getFontFamily(Element element) {
        String style = element.attr("style");
        String fontFamily = "";
        if (style.contains("font-family")) {
            int startIndex = style.indexOf("font-family:") + "font-family:".length();
            int endIndex = style.indexOf(",", startIndex);
            int endIndex2 = style.indexOf(";", startIndex);

            if (endIndex > startIndex && (endIndex2 < startIndex || endIndex < endIndex2)) {
                fontFamily = style.substring(startIndex, endIndex).trim();
            } else if (endIndex2 > startIndex) {
                fontFamily = style.substring(startIndex, endIndex2).trim();
            }
        }
        return fontFamily;
    }
    public static String extractFontColorFromHtml(String html) {
        Document document = Jsoup.parse(html);
        StringBuilder textBuilder = new StringBuilder();
        processElementsFontColor(document.body(), textBuilder);
        return textBuilder.toString().trim();
    }

    public static void processElementsFontColor(Element element, StringBuilder textBuilder) {
        if (element.children().isEmpty()) {
            textBuilder.append(element.ownText());
        } else {
            for (Element child : element.children()) {
                processElementsFontColor(child, textBuilder);
            }
        }

        // Get the font color
        String fontColor = getFontColor(element);
        if (!fontColor.isEmpty()) {
            textBuilder.replace(0, textBuilder.length(), fontColor);
        }
    }
    /**
     * Takes everything between "color:" and the next semicolon, so "color: #ff0000;" gives
     * "#ff0000". A last declaration with no semicolon gives an empty string.
     */
    public static String getFontColor(Element element) {
        String style = element.attr("style");
        String fontColor = "";
        if (style.contains("color")) {
            int colorIndex = style.indexOf("color:");
            while (colorIndex > 0 && style.charAt(colorIndex - 1) == '-') {
                colorIndex = style.indexOf("color:", colorIndex + 1);
            }
            int startIndex = colorIndex + "color:".length();
            int endIndex = style.indexOf(";", startIndex);
            if (colorIndex >= 0 && endIndex > startIndex) {
                fontColor = style.substring(startIndex, endIndex).trim();
            }
        }
        return fontColor;
    }
    public static String extractFontColorFromHtmlHSL(String html) {
        Document document = Jsoup.parse(html);
        StringBuilder textBuilder = new StringBuilder();
        processElementsFontColorHSL(document.body(), textBuilder);
        return textBuilder.toString().trim();
    }

    /**
     * Zero means no colour, since getFontColorHsl returns 0 when the style lacks "color" or its
     * colour cannot be parsed.
     * Colours built by Color.rgb or Color.HSVToColor have their alpha bits set, so they are never
     * 0. The buffer ends up holding the colour as a signed decimal int.
     */
    public static void processElementsFontColorHSL(Element element, StringBuilder textBuilder) {
        if (element.children().isEmpty()) {
            textBuilder.append(element.ownText());
        } else {
            for (Element child : element.children()) {
                processElementsFontColorHSL(child, textBuilder);
            }
        }

        // Get the font color
        int fontColor = getFontColorHsl(element);
        if (fontColor != 0) {
            textBuilder.replace(0, textBuilder.length(), String.valueOf(fontColor));
        }
    }
    /**
     * Recognises only "color:hsl(" with no space or "color: rgb(" with one space. Any exception
     * while slicing or parsing, including a style that matches neither form, returns 0, which the
     * caller treats as no colour.
     */
    public static Integer getFontColorHsl(Element element) {
        int hsl= -16777216;
        try{
            String style = element.attr("style");
            if (style.contains("color")) {
                int hslIndex = style.indexOf("color:hsl(");
                while (hslIndex > 0 && style.charAt(hslIndex - 1) == '-') hslIndex = style.indexOf("color:hsl(", hslIndex + 1);
                boolean colorHsl = false;
                if (hslIndex < 0) {
                    hslIndex = style.indexOf("color: rgb(");
                    while (hslIndex > 0 && style.charAt(hslIndex - 1) == '-') hslIndex = style.indexOf("color: rgb(", hslIndex + 1);
                }
                else colorHsl = true;

                // The first ");" after the colour's start ends the slice.
                int endIndexV2 = style.indexOf(");", hslIndex);

                String fontColor = "";
                if (endIndexV2 > hslIndex) {
                    fontColor = style.substring(hslIndex, endIndexV2 + 1);
                }

                if(colorHsl){
                    // "color:hsl(210,50%,40%)" strips to "210,50%,40%". The percent signs are
                    // dropped and the last two parts divided by 100, giving 210, 0.5 and 0.4.
                    String colorValue = fontColor.replace("color:hsl(", "") .replace(")", "");
                    String [] colors = colorValue.split(",");

                    float hue = Float.parseFloat(colors[0]);
                    float saturation = Float.parseFloat(colors[1].replace("%", "")) / 100.0f;
                    float lightness = Float.parseFloat(colors[2].replace("%", "")) / 100.0f;

                    float value = lightness + saturation * Math.min(lightness, 1 - lightness);
                    float hsvSaturation = value == 0 ? 0 : 2 * (1 - lightness / value);
                    float [] hslArray = {hue, hsvSaturation, value};
                    hsl = Color.HSVToColor(hslArray);

                }
                else{
                    // "color: rgb(255, 0, 0)" loses its prefix and every space to become
                    // "rgb(255,0,0)". Dropping the first four characters and the last one leaves
                    // "255,0,0" for Color.rgb.
                    String colorValue = fontColor.replace("color: ", "")
                            .replace(" ", "");
                    String [] colors = colorValue.substring(4, colorValue.length() - 1).split(",");
                    hsl=Color.rgb(Integer.parseInt(colors[0]), Integer.parseInt(colors[1]), Integer.parseInt(colors[2]));
                }

                return hsl;
            }
        }catch (Exception e){
            return 0;
        }
        return 0;
    }

    public static List<String> fontStyleHtml(String htmlContent) {
        Document document = Jsoup.parse(htmlContent);
        List<String> resultFontStyle = new ArrayList<>();

        Element body = document.body();
        processElementsFontStyle(body, resultFontStyle);

        return resultFontStyle;
    }

    /**
     * Visits parents before children, and each element gets at most one tag, checked in the order
     * underline ("Un-"), italic ("It-"), bold ("St-"). Style matches need the exact spacing "name:
     * value". Children are still visited, so <strong><em>x</em></strong> gives "St-x" and then
     * "It-x".
     */
    public static void processElementsFontStyle(Element element, List<String> resultFontStyle) {
        String tagName = element.tagName();
        String style = element.attr("style");

        if (tagName.equalsIgnoreCase("u") || style.contains("text-decoration: underline")) {
            System.out.println("Underline: " + element.text());
            resultFontStyle.add("Un-" + element.text());

        } else if (tagName.equalsIgnoreCase("em") || style.contains("font-style: italic")) {
            System.out.println("Italic: " + element.text());
            resultFontStyle.add("It-" + element.text());

        } else if (tagName.equalsIgnoreCase("strong") || style.contains("font-weight: bold")) {
            System.out.println("Strong: " + element.text());
            resultFontStyle.add("St-" + element.text());
        }

        for (Element child : element.children()) {
            processElementsFontStyle(child, resultFontStyle);
        }
    }
    /**
     * Returns the alignment of the element handled last in child-before-parent order, or the
     * joined leaf text when no element has one.
     */
    public static String extractTextAlignFromHtml(String html) {
        Document document = Jsoup.parse(html);
        StringBuilder textBuilder = new StringBuilder();
        processElementsTextAlign(document.body(), textBuilder);
        return textBuilder.toString().trim();
    }

    public static void processElementsTextAlign(Element element, StringBuilder textBuilder) {
        if (element.children().isEmpty()) {
            textBuilder.append(element.ownText());
        } else {
            for (Element child : element.children()) {
                processElementsTextAlign(child, textBuilder);
            }
        }
        String textAlign = getTextAlign(element);
        if (!textAlign.isEmpty()) {
            textBuilder.replace(0, textBuilder.length(), textAlign);
        }
    }

    /**
     * Needs "text-align:" followed later by a semicolon; "text-align: center;" gives "center".
     */
    public static String getTextAlign(Element element) {
        String style = element.attr("style");
        String textAlign = "";

        if (style.contains("text-align:")) {
            int startIndex = style.indexOf("text-align:") + "text-align:".length();
            int endIndex = style.indexOf(";", startIndex);
            if (endIndex > startIndex) {
                textAlign = style.substring(startIndex, endIndex).trim();
            }
        }
        return textAlign;
    }
}
