/*
 * TextWatcher that asks ForgotPasswordActivity to recheck its input fields after every edit; the
 * hooks before and during a change do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import in.refer247.refer.ForgotPasswordActivity;

public class FieldsEmptyTextWatcher implements TextWatcher {
    final ForgotPasswordActivity activity;

    public FieldsEmptyTextWatcher(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
        // Runs after the change is applied, so checkFieldsForEmptyValues sees the new text.
        this.activity.checkFieldsForEmptyValues();
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
