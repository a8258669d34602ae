/*
 * Shows a full-screen translucent dialog where text for a target TextView is edited and then
 * handed to a listener. setTarget fills the input field from the target, and the text watcher
 * keeps the remaining-count label up to date as the user types. The Done key and the done button
 * both call submit. submit reads the limit check back from the count label, then dismisses the
 * dialog and passes the target and the text to the listener. show opens the keyboard after a
 * delay, and dismiss hides it.
 */
package effects2017.tabsoft.com.photolabeffect.g;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import effects2017.tabsoft.com.photolabeffect.EditorData;
import effects2017.tabsoft.com.photolabeffect.R;

public class InputTextDialog extends Dialog {
    private Context context;

    private EditText inputField;
    private TextView countView;
    private TextView targetView;
    private TextView doneView;
    private OnConfirmListener listener;

    /**
     * This is the placeholder text a target shows before the user has entered any text; setTarget
     * compares the target's text against it.
     */
    private final String hintText;

    public InputTextDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        hintText = context.getString(R.string.double_click_input_text);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.view_input_dialog);
        doneView = findViewById(R.id.tv_action_done);
        inputField = findViewById(R.id.et_bubble_input);
        countView = findViewById(R.id.tv_show_count);
        inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // remaining characters out of a limit of 33
                long count = EditorData.getWeightedLength(arg0);
                // The label holds 33 minus the weighted length. For example, a weighted length of
                // 30 shows "3", and a weighted length of 40 shows "-7" and turns red. A weighted
                // length of exactly 33 shows "0" and stays grey.
                countView.setText(String.valueOf(33L - count));
                if (count > 33L) {
                    countView.setTextColor(context.getResources().getColor(R.color.red_e73a3d));
                } else {
                    countView.setTextColor(context.getResources().getColor(R.color.grey_8b8b8b));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action goes to the same submit as the done button. Returning
                // true consumes the action, and any other action falls through to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        doneView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                submit();
            }
        });
    }

    /**
     * call this function when the input is confirmed
     */
    private void submit() {
        // The limit is checked by parsing the count label back into a number, so the label must
        // hold an integer. If it is negative, the text is over the limit, a toast is shown, and
        // the dialog stays open.
        if (Integer.valueOf(countView.getText().toString()) < 0) {
            Toast.makeText(context, context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is dismissed before the listener runs, so the keyboard is hidden first.
        // Without a listener, submit only closes the dialog.
        dismiss();

        if (listener != null) {
            // Empty input is sent as "" rather than the field's text. The view passed to the
            // listener is whatever setTarget last stored.
            String text = TextUtils.isEmpty(inputField.getText()) ? "" : inputField
                    .getText().toString();
            listener.onConfirm(targetView, text);
        }
    }

    /**
     * 设置需要输入的文本框
     */
    public void setTarget(TextView targetView) {
        this.targetView = targetView;
        // A target that still shows the placeholder starts with an empty field. Any other text is
        // copied into the field, with the cursor placed after its last character.
        if (hintText.equals(targetView.getText())) {
            inputField.setText("");
        } else {
            inputField.setText(targetView.getText());
            inputField.setSelection(targetView.getText().length());
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void dismiss() {
        // Hides the soft keyboard using the input field's window token, which is only there
        // while the window is still up.
        InputMethodManager imm = (InputMethodManager) inputField.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * 显示输入Dialog
     */
    @Override
    public void show() {
        super.show();
        // Waiting 500 ms gives the dialog's window time to come up before the keyboard toggle.
        // toggleSoftInput switches the keyboard's state rather than forcing it open.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) inputField.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }


    /**
     * 回调接口
     */
    public interface OnConfirmListener {
        /**
         * 完成输入
         */
        void onConfirm(View view, String text);
    }
}
