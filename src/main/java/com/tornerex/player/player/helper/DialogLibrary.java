/*
 * Builds a non-cancellable registration dialog with email, license and template inputs, and
 * enables its register button only when all three are filled. Each text change and each template
 * button press reruns checkValidateInput, which colours every field by its state and toggles the
 * button. The template button also opens a system file picker through the hosting Activity. The
 * context must be an Activity, because the back image and the picker cast it to one.
 */
package com.tornerex.player.player.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.tornerex.player.R;
import com.tornerex.player.online.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogLibrary {

    private final String TAG = DialogLibrary.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult; the chosen file comes back to the Activity's
     * onActivityResult with this code.
     */
    private static final int FILE_SELECT_CODE = 0;

    private final Context context;
    private final LayoutInflater layoutInflater;
    private FunctionLibrary functionLibrary;
    /**
     * Passed as the template value during validation. The register button stays disabled while it
     * is empty.
     */
    private String template1;

    public DialogLibrary(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    public void dialogRegisterTemplate() {
        View mainLayout = layoutInflater.inflate(R.layout.dialog_register_template, null);
        LinearLayout linearMain = (LinearLayout) mainLayout.findViewById(R.id.main_register_template);

        Dialog dialog = new Dialog(context);
        // Back presses and outside taps do nothing, so the back image is the only way out, and it
        // also finishes the Activity.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(linearMain);

        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        TextView txt_title_dialog = (TextView) dialog.findViewById(R.id.txt_title_dialog);
        TextInputEditText txt_email = (TextInputEditText) dialog.findViewById(R.id.txt_email);
        TextInputEditText txt_license = (TextInputEditText) dialog.findViewById(R.id.txt_license);
        Button btn_template = (Button) dialog.findViewById(R.id.btn_template);
        Button btn_register = (Button) dialog.findViewById(R.id.btn_register);

        // Starts disabled and grey until checkValidateInput sees all three inputs filled.
        btn_register.setEnabled(false);
        btn_register.setBackgroundColor(ContextCompat.getColor(context, R.color.tornerex_grey));
        btn_template.setBackgroundColor(ContextCompat.getColor(context, R.color.tornerex_orange));

        txt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so the error backgrounds update as the user types or
                // clears a field.
                checkValidateInput(txt_email, txt_license, btn_template, template1, btn_register);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txt_license.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkValidateInput(txt_email, txt_license, btn_template, template1, btn_register);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btn_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
                // Runs right after the picker is launched, before any file is chosen, so it checks
                // the template value as it stands at that moment.
                checkValidateInput(txt_email, txt_license, btn_template, template1, btn_register);
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first so the dialog window is not left attached to an Activity that is
                // finishing.
                dialog.dismiss();
                ((Activity) context).finish();
            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emailStr = txt_email.getText().toString();
                String passwordStr = txt_license.getText().toString();
            }
        });

        dialog.show();
    }

    private void checkValidateInput(
            @NonNull TextInputEditText txt_email,
            @NonNull TextInputEditText txt_license,
            @NonNull Button btn_template,
            String template,
            @NonNull Button btn_register) {

        // Starts with every requirement marked as failing and removes each one that passes. An
        // empty list at the end means the form is complete.
        List<String> errorList = new ArrayList<>();
        errorList.add("email");
        errorList.add("license");
        errorList.add("template");

        String emailStr = txt_email.getText().toString();
        String passwordStr = txt_license.getText().toString();

        // Only an empty string counts as missing. Whitespace-only text passes because nothing is
        // trimmed.
        if (TextUtils.isEmpty(emailStr) && emailStr.equals("")) {
            txt_email.setBackground(ContextCompat.getDrawable(context, R.drawable.background_content_error));
        } else {
            errorList.remove("email");
            txt_email.setBackground(ContextCompat.getDrawable(context, R.drawable.background_content));
        }

        if (TextUtils.isEmpty(passwordStr) && passwordStr.equals("")) {
            txt_license.setBackground(ContextCompat.getDrawable(context, R.drawable.background_content_error));
        } else {
            errorList.remove("license");
            txt_license.setBackground(ContextCompat.getDrawable(context, R.drawable.background_content));
        }

        // TextUtils.isEmpty treats null and the empty string alike, so a template that was never
        // set keeps the button orange and stays on the list.
        if (TextUtils.isEmpty(template)) {
            btn_template.setBackgroundColor(ContextCompat.getColor(context, R.color.tornerex_orange));
        } else {
            errorList.remove("template");
            btn_template.setBackgroundColor(ContextCompat.getColor(context, R.color.tornerex_green_danger_transparent));
        }

        LogUtils.d(TAG, "checkValidateInput: errorList = " + new Gson().toJson(errorList));

        // Example: with email and license filled but no template, the list is [template], so
        // register stays disabled and grey.
        if (errorList.size() > 0) {
            btn_register.setEnabled(false);
            btn_register.setBackgroundColor(ContextCompat.getColor(context, R.color.tornerex_grey));
        } else {
            btn_register.setEnabled(true);
            btn_register.setBackgroundColor(ContextCompat.getColor(context, R.color.tornerex_orange));
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            ((Activity) context).startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
