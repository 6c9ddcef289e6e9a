/*
 * Starts a search from the search box when the keyboard's search action or an Enter key-down
 * arrives.
 */
package com.fenvidor.paperassist.search;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // -100 is logged when no key event comes with the action.
        Log.v("onEditorAction",
                "event:"
                        + (event != null ? event.getAction() : -100));
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 搜索
            String keyword = fragment.searchEdit.getText().toString().trim();
            // Blank or whitespace-only input is ignored: the box keeps its text and the keyboard
            // stays open.
            if (!TextUtils.isEmpty(keyword)) {
                fragment.searchEdit.setSelection(keyword.length());
                fragment.hideKeyboard(fragment.getActivity());
                fragment.search(keyword);
            }

            // The action is consumed even for blank input, so a search or Enter key-down never
            // passes on to other handlers.
            return true;
        }
        return false;
    }
}
