/*
 * Shows paragraphs as rows, each drawn at its own pixel font size from spanned text with line
 * breaks removed. While binding, HtmlUtils.fontStyleHtml searches the HTML given to the
 * constructor for style entries, and any entry whose text equals the paragraph adds a style span
 * over the whole row. FunctionLibrary.setFontFamily then gets the same HTML, text and view.
 * onCreateViewHolder creates that FunctionLibrary, so binding relies on a holder having been
 * created first.
 */
package com.tornerex.player.player.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornerex.player.R;
import com.tornerex.player.player.helper.FunctionLibrary;
import com.tornerex.player.player.helper.HtmlUtils;
import com.tornerex.player.player.model.SpannedParagraphText;

import java.util.List;

public class SpannedParagraphTextsAdapter extends RecyclerView.Adapter<SpannedParagraphTextsAdapter.Holder> {

    public final Context context;
    public final List<SpannedParagraphText> spannedParagraphTextList;
    /**
     * One HTML string serves every row and is parsed again on each bind.
     */
    public final String textHtml;
    public FunctionLibrary functionLibrary;

    public SpannedParagraphTextsAdapter(final Context context, List<SpannedParagraphText> spannedParagraphTextList, String textHtml) {
        this.context = context;
        this.spannedParagraphTextList = spannedParagraphTextList;
        this.textHtml = textHtml;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_spanned_paragraph_text, parent, false);
        functionLibrary = new FunctionLibrary(context);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpannedParagraphTextsAdapter.Holder holder, int position) {

        SpannedParagraphText spannedParagraphText = spannedParagraphTextList.get(position);

        float textSize = spannedParagraphText.getFontSize();
        Spanned spanned = spannedParagraphText.getSpanned();
        // COMPLEX_UNIT_PX uses the size as raw pixels, with no density or user font scaling.
        holder.text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        String[] whatToReplace = {"\n\n", "\n", "\r"};
        String[] withToReplace = {"", "", ""};

        // Each break is removed, not replaced by a space, while existing spans are kept: Hello,
        // carriage return, line feed, World becomes HelloWorld.
        CharSequence charSequence = TextUtils.replace(spanned, whatToReplace, withToReplace);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // SpannableString gives a copy that accepts setSpan.
        SpannableString spannableString = new SpannableString(spannableStringBuilder);

        // Entries hold a two-character tag, one separator character and the text: Un:Hello gives
        // tag Un and text Hello.
        List<String> fontStyle = HtmlUtils.fontStyleHtml(textHtml);
        if (fontStyle.size() > 0) {
            Log.d("FadeMove", "attachFile: fontStyle = " + new Gson().toJson(fontStyle));
            Log.d("FadeMove", "attachFile: fontStyle = " + fontStyle.size());
            for (String value : fontStyle) {
                // Three characters are the minimum substring(3) accepts; an entry of exactly three
                // yields empty text.
                if (value.length() >= 3) {
                    String tag = value.substring(0, 2);
                    String text = value.substring(3);
                    Log.d("FadeMove", "onBindViewHolder: stylePref = " + tag);
                    Log.d("FadeMove", "onBindViewHolder: styleText = " + text);

                    // Matching is against the paragraph before its breaks were removed, and only
                    // an exact whole-paragraph match is styled.
                    boolean isTextValid = text.equals(spanned.toString());
                    if (isTextValid) {
                        // Each matching entry adds one span over the full text, so several entries
                        // can stack; It sets an italic span, St a bold one, Un an underline, and
                        // other tags are ignored.
                        switch (tag) {
                            case "It": {
                                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableString.length(), 0);
                            }
                            break;
                            case "St": {
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                            }
                            break;
                            case "Un": {
                                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                            }
                            break;
                        }
                    }
                }

            }
        }

        holder.text_view.setText(spannableString);
        // The font family is applied after the text is set and receives the same spannable.
        functionLibrary.setFontFamily(textHtml, spannableString, holder.text_view);

    }

    @Override
    public int getItemCount() {
        return spannedParagraphTextList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView text_view;

        public Holder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.spanned_paragraph_text_adapter);
            text_view = itemView.findViewById(R.id.text_view);

        }
    }
}
