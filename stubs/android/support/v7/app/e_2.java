// Stand-in for the support library's android.support.v7.app.AlertDialog under its scrambled name `e_2`,
// with the Builder as `e_2.a_2` (a(int) setTitle, a(int, listener) setPositiveButton, b(CharSequence)
// setMessage, b() create); built on the framework AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class e_2 extends android.app.AlertDialog {
    protected e_2(Context context) {
        super(context);
    }

    public static class a_2 {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public a_2 b(CharSequence text) {
            message = text;
            return this;
        }

        public e_2 b() {
            e_2 dialog = new e_2(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            return dialog;
        }
    }
}
