package com.melsavo.lingothemes2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * A message dialog on the dialog_yes_no layout: its OK row shows and its yes/no row hides.
 */
public class AlertDialogHelper {

    /**
     * buttons is the number of buttons; only the one-button (OK) dialog is used.
     */
    public void show(Context context, String message, String title, int buttons) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yes_no);

        dialog.findViewById(R.id.llYesNoDialog).setVisibility(View.GONE);
        dialog.findViewById(R.id.llOkDialog).setVisibility(View.VISIBLE);

        TextView caption = dialog.findViewById(R.id.txDialogCaption);
        caption.setText(title);
        TextView question = dialog.findViewById(R.id.txDialogQuestion);
        question.setText(message);

        Button ok = dialog.findViewById(R.id.btDialogOk);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
