/*
 * Shows a small untitled dialog centred on the screen with one line of text, which is set in the
 * constructor and can be changed later through setText.
 */
package com.elteren.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elteren.barcarpro.R;

public class RequestDialog extends Dialog{
    private TextView tv;
    public RequestDialog(Context context, String s) {
        super(context);

        Window window = this.getWindow();
        // Must come before setContentView, or the window rejects the feature request.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.loading,null);
        window.setContentView(view);
        tv = window.findViewById(R.id.tv_request);
        tv.setText(s);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.MyDialogAnimation;
        // Width and height are raw pixel values for the window and are not scaled by screen
        // density.
        lp.width = 250;
        lp.height = 250;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public void setText(String s){
        tv.setText(s);
    }
}
