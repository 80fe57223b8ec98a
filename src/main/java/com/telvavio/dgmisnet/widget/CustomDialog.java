/*
 * Builds a dialog entirely in code: the Builder collects a title, either a text message or a
 * custom view, cancelability, and up to two labelled buttons with listeners. build then stacks a
 * title row, the content and a right-aligned button row in a vertical LinearLayout. Every create
 * method goes through build, and each call makes a new dialog from the builder's current fields.
 * Only the text variant sets the dialog's messageView, which create(SpannableText) then hands to
 * the spannable text.
 */
package com.telvavio.dgmisnet.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.spannabletext.SpannableText;

/**
 * 自定义提示框：标题、内容（文字或自定义 View）、确定/取消按钮，由 Builder 创建。
 */
public class CustomDialog extends Dialog {

    /** 文字内容所在的 TextView（用自定义 View 时为 null） */
    private TextView messageView;

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private boolean titleCenter;
        private CharSequence message;
        private View contentView;
        /**
         * Defaults to true, so the back key and taps outside the dialog close it unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This overload leaves titleCenter as it was, so a title stays left-aligned unless the
         * two-argument form set centering earlier.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** center 为 true 时标题居中 */
        public Builder setTitle(String title, boolean center) {
            this.title = title;
            this.titleCenter = center;
            return this;
        }

        /**
         * The message is only shown when no content view is set, because build picks the custom
         * view first.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** 自定义内容，代替文字内容 */
        public Builder setContentView(View view) {
            // With a view set, build creates no messageView, so create(SpannableText) has nothing
            // to apply its text to.
            this.contentView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** 标题、内容、确定与取消按钮 */
        public CustomDialog create() {
            // The cancel button is allowed here, but it only appears if setNegativeButton gave it
            // a non-null label.
            return build(true);
        }

        /** 内容为带可点击链接的文字 */
        public CustomDialog create(SpannableText spannableText) {
            CustomDialog dialog = build(true);
            // messageView is null when a custom content view was used, so the spannable text is
            // skipped rather than applied.
            if (dialog.messageView != null) {
                spannableText.applyTo(dialog.messageView);
            }
            return dialog;
        }

        /** 只有确定按钮的提示框 */
        public CustomDialog createAlertDialog() {
            // Passing false drops the negative button even if setNegativeButton was called.
            return build(false);
        }

        private CustomDialog build(boolean withNegative) {
            final CustomDialog dialog = new CustomDialog(context);
            // The window feature has to be requested before setContentView below, because Android
            // rejects feature requests once content is added; removing the platform title leaves
            // only the custom title row.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Sizes are in dp and converted per screen, e.g. 16 dp is 32 px at density 2.0.
            int pad = dp(16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.setMinimumWidth(dp(280));

            if (title != null) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTitle.setTextColor(0xFF212121);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(titleCenter ? Gravity.CENTER : Gravity.START);
                tvTitle.setPadding(0, 0, 0, dp(12));
                layout.addView(tvTitle, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (contentView != null) {
                // A view that already has a parent cannot be added again, so it is detached first;
                // this also lets a second create on the same builder move the view into the new
                // dialog.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                layout.addView(contentView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // The text sits inside a ScrollView so that long messages scroll instead of
                // pushing the buttons off the dialog.
                ScrollView scrollView = new ScrollView(context);
                TextView tvMessage = new TextView(context);
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvMessage.setTextColor(0xFF424242);
                tvMessage.setLineSpacing(dp(4), 1f);
                if (message != null) {
                    tvMessage.setText(message);
                }
                scrollView.addView(tvMessage);
                // Kept on the dialog so that create(SpannableText) can reach the message TextView
                // after build returns.
                dialog.messageView = tvMessage;
                // Zero height with weight 1 sizes the scroll area by weight rather than by the
                // height of its text.
                layout.addView(scrollView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, dp(12), 0, 0);
            // The negative button is added first, so in the right-aligned row it sits to the left
            // of the positive one.
            if (withNegative) {
                addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            }
            // This is always attempted, but addButton skips a null label, so a dialog without
            // positive text has no positive button.
            addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            layout.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            // The same flag also controls taps outside the window, so a non-cancelable dialog can
            // only be closed by its buttons.
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * The float result is cast to int, which truncates toward zero: 4 dp at density 1.33 gives
         * 5.32, which becomes 5 px.
         */
        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }

        private void addButton(final CustomDialog dialog, LinearLayout buttons, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A null label means no button at all; an empty string still produces a button.
            if (text == null) {
                return;
            }
            // The bar button style gives the flat look of platform dialog buttons.
            Button button = new Button(context, null, android.R.attr.buttonBarButtonStyle);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener replaces the default dismissal, so it must dismiss the dialog
                    // itself if the dialog should close; which tells it the button was
                    // BUTTON_NEGATIVE or BUTTON_POSITIVE.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
