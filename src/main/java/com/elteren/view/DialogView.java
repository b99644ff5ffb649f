/*
 * Wraps AlertDialog.Builder so that create() shows the dialog and then swaps its content for a
 * custom layout with a title and two buttons. Each button calls the matching method of the
 * listener passed to the three-argument constructor, then dismisses the dialog.
 */
package com.elteren.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elteren.barcarpro.R;

public class DialogView extends android.app.AlertDialog.Builder {
    private Context context;

    private String title;

    private AlertDialog alertDialog;

    private Button quxiao, queRen;
    private TextView tV_title;
    private setOnClickListener setOnClickListener;

    public DialogView(Context context) {
        super(context);
    }

    public DialogView(Context context, String title,setOnClickListener setOnClickListener) {
        // The one-argument constructor leaves context, title and listener null; the buttons call
        // the listener without checking it, so a listener has to be supplied here.
        this(context);
        this.context = context;
        this.title = title;
        this.setOnClickListener = setOnClickListener;
    }

    @Override
    public AlertDialog create() {
        alertDialog = super.create();
        // The dialog is shown before setContentView, so the custom layout replaces the window
        // content the builder installed.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.activity_alertdialog);

        quxiao = window.findViewById(R.id.calcel_bu);
        queRen = window.findViewById(R.id.ok_bu);
        tV_title = window.findViewById(R.id.yiwen_tv);

        tV_title.setText(title);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClickListener.setQuXiaoListener();
                if (alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
            }
        });
        queRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClickListener.setQueRenListener();
                if (alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
            }
        });

        return alertDialog;
    }

    /**
     * This works only after create(), which looks up both buttons; before that, both fields are
     * null.
     */
    public void setButtonText(String cancelText, String confirmText) {
        quxiao.setText(cancelText);
        queRen.setText(confirmText);
    }

    public interface setOnClickListener{
        void setQuXiaoListener();
        void setQueRenListener();
    }
}
