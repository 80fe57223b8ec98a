// Stand-in for the com.example.spannabletext library, written for this app: a text in which two target
// strings become clickable links; a click calls ITextListener.onClickText with that target's url and
// title. applyTo puts the text into a TextView and makes its links clickable.
package com.example.spannabletext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class SpannableText {
    private final Context context;
    private final ITextListener listener;
    private String content = "";
    private String[] targets = new String[0];
    private String[] urls = new String[0];
    private String[] titles = new String[0];
    private int colorRes;
    private boolean underline = true;

    public SpannableText(Context context, ITextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** content holds target1 and target2; a click on targetN calls the listener with urlN and titleN. */
    public void setParam(String content, String target1, String target2,
                         String url1, String title1, String url2, String title2) {
        this.content = content == null ? "" : content;
        this.targets = new String[]{target1, target2};
        this.urls = new String[]{url1, url2};
        this.titles = new String[]{title1, title2};
    }

    /** Colour resource and underline of the linked targets. */
    public void setTargetStyle(int colorRes, boolean underline) {
        this.colorRes = colorRes;
        this.underline = underline;
    }

    /** The content with every occurrence of each target made a clickable span. */
    public SpannableStringBuilder getText() {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        final int color = colorRes != 0 ? context.getResources().getColor(colorRes) : Color.BLUE;
        for (int t = 0; t < targets.length; t++) {
            String target = targets[t];
            if (target == null || target.isEmpty()) continue;
            final String url = urls[t];
            final String title = titles[t];
            int from = 0;
            int at;
            while ((at = content.indexOf(target, from)) >= 0) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) listener.onClickText(url, title);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(underline);
                    }
                }, at, at + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = at + target.length();
            }
        }
        return text;
    }

    /** Shows the text in tv with its links clickable. */
    public void applyTo(TextView tv) {
        tv.setText(getText());
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }
}
