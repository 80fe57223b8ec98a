// Stand-in for the com.example.spannabletext library, written for this app: told which linked text was
// clicked.
package com.example.spannabletext;

public interface ITextListener {
    void onClickText(String url, String title);
}
