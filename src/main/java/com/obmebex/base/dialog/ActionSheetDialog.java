/*
 * Builds a bottom-anchored sheet entirely in code: a padded vertical root holds a white rounded
 * panel for the items and, below it, a separate bold 取消 row. builder() must run first, because it
 * creates the dialog and the item panel that setCancelable, setCanceledOnTouchOutside,
 * addSheetItem and show all use. Each addSheetItem call appends a 50dp row, with a 1px divider
 * before every row after the first, and numbers the rows 1, 2, 3 in call order.
 */
package com.obmebex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmebex.base.R;

/**
 * Bottom sheet of text items above a 取消 button. Use: new ActionSheetDialog(ctx).builder(), then
 * the setters and addSheetItem calls, then show(). Tapping an item closes the sheet and reports
 * the item's 1-based position.
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout itemLayout;
    /**
     * Rows added so far; it decides whether a divider goes first and gives the next row its
     * number.
     */
    private int itemCount = 0;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 8dp, used both as the outer padding and as the gap above the cancel row.
        int margin = dp(8);
        root.setPadding(margin, margin, margin, margin);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackground(roundBackground());
        root.addView(itemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = itemView("取消", Color.parseColor("#333333"));
        cancel.setTypeface(Typeface.DEFAULT_BOLD);
        cancel.setBackground(roundBackground());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only closes the sheet; no item listener is called.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        // Created after the content tree is complete; the window is then set to full width at the
        // bottom edge so the sheet spans the screen.
        dialog = new Dialog(context, R.style.AlertDialogStyleBottom);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        if (itemCount > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            itemLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        itemCount++;
        // Copied into a final local so each listener keeps its own number; e.g. the third call
        // reports 3 even after more rows are added.
        final int which = itemCount;
        // A null color falls back to Blue; the enum's name is a hex string that Color.parseColor
        // reads.
        TextView item = itemView(strItem, Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener is called; with a null listener the tap
                // only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        itemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * A fresh drawable on each call, so the panel and the cancel row do not share one drawable
     * instance.
     */
    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    /**
     * Converts dp to pixels for the screen density, truncated to int; e.g. 50dp at density 2.0
     * gives 100px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
