/*
 * Builds a ThemeDialog from a fixed dialog layout and fills in the title, up to two buttons and an
 * optional custom view from values the chainable setters collect. create reads the builder's state
 * when it is called. It wires each button click to a listener object that reads the builder's
 * positive or negative listener field at click time, so a later change to those fields changes
 * what a click does.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.util.AppUtil;

public class CustomDialogBuilder {
    private Context context;
    private String title;
    private String positiveText;
    private String negativeText;
    private View customView;

    /**
     * Package-visible so that PositiveButtonListener and NegativeButtonListener can read them when
     * a button is clicked.
     */
    DialogInterface.OnClickListener positiveListener, negativeListener;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public ThemeDialog create() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ThemeDialog dialog = new ThemeDialog(context, R.style.ThemeDialog);
        View layout = inflater.inflate(R.layout.dialog_layout, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A null text hides the button; a text with a null listener shows the button, but no click
        // handler is attached here.
        if (positiveText != null) {
            ((Button) layout.findViewById(R.id.positive_btn)).setText(positiveText);
            if (positiveListener != null) {
                ((Button) layout.findViewById(R.id.positive_btn))
                        .setOnClickListener(new PositiveButtonListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.positive_btn).setVisibility(View.GONE);
        }

        if (negativeText != null) {
            ((Button) layout.findViewById(R.id.negative_btn)).setText(negativeText);
            if (negativeListener != null) {
                ((Button) layout.findViewById(R.id.negative_btn))
                        .setOnClickListener(new NegativeButtonListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.negative_btn).setVisibility(View.GONE);
        }

        // A title raises the title view's minimum height to 110dp; a custom view then lowers it to
        // 40dp, so when both are set the smaller value wins.
        if (title != null) {
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.dialog_title)).setMinHeight(AppUtil.dp2px(110));
        }

        // The custom view goes into parentPanel at full width and a fixed height of 200dp.
        if (customView != null) {
            ((TextView) layout.findViewById(R.id.dialog_title)).setMinHeight(AppUtil.dp2px(40));
            ((LinearLayout) layout.findViewById(R.id.parentPanel)).addView(customView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                            AppUtil.dp2px(200)));
        }

        dialog.setContentView(layout);
        return dialog;
    }

    public CustomDialogBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }

    public CustomDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }
}
