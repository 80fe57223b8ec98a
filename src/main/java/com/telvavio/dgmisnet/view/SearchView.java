/*
 * Search box that runs a filter again on every text change. afterTextChanged shows the clear icon
 * only for non-empty text and passes the trimmed keyword to search. search asks the SearchWay for
 * its full data, keeps the items matchItem accepts, or all items when the keyword is empty, and
 * hands the new list to update. The clear icon empties the text, which goes through the same path.
 * With no SearchWay set, typing changes only the icon.
 */
package com.telvavio.dgmisnet.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavio.dgmisnet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框：输入关键字后按 SearchWay.matchItem 过滤 getData() 的数据，结果交给 update；
 * 关键字为空时交回全部数据。
 */
public class SearchView extends LinearLayout {

    private EditText etSearch;
    private ImageView ivClear;
    /**
     * Raw type, so any SearchWay<T> can be set; search relies on getData, matchItem and update all
     * using the same T.
     */
    private SearchWay mSearch;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_search_keyword, this, true);
        etSearch = findViewById(R.id.et_search_keyword);
        ivClear = findViewById(R.id.iv_search_keyword_clear);
        ivClear.setVisibility(GONE);
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text goes through the watcher, so update receives all the data
                // again.
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon follows the untrimmed length, so text made only of spaces shows the
                // icon while the search returns all data.
                ivClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                search(s.toString().trim());
            }
        });
    }

    /**
     * Callers supply where the data comes from, how an item matches a keyword, and what to do with
     * the result.
     */
    public abstract static class SearchWay<T> {
        /** 被搜索的全部数据 */
        public abstract List<T> getData();

        /** item 是否匹配关键字 */
        public abstract boolean matchItem(T item, String keyword);

        /** 搜索结果 */
        public abstract void update(List<T> list);
    }

    /**
     * Does not run a search; filtering starts with the next text change.
     */
    public void setmSearch(SearchWay search) {
        this.mSearch = search;
    }

    public SearchWay getSearchWay() {
        return mSearch;
    }

    @SuppressWarnings("unchecked")
    private void search(String keyword) {
        if (mSearch == null) {
            return;
        }
        List data = mSearch.getData();
        // A fresh list on every call; null data gives an empty list, which is still passed to
        // update.
        List result = new ArrayList();
        if (data != null) {
            if (keyword.isEmpty()) {
                result.addAll(data);
            } else {
                for (Object item : data) {
                    if (mSearch.matchItem(item, keyword)) {
                        result.add(item);
                    }
                }
            }
        }
        mSearch.update(result);
    }
}
