/*
 * Wraps one single-line EditText in this layout and forwards two kinds of event to an optional
 * listener: each text change with the raw current text, and each keyboard editor action with the
 * trimmed text. The listener can be set or replaced at any time, and until one is set both events
 * are dropped.
 */
package com.obtenex.doctor.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search box: typing reports the text for suggestions, the keyboard's search key (or enter)
 * starts the search.
 */
public class SearchView extends LinearLayout {

	/**
	 * Both callbacks run on the UI thread. onRefreshAutoComplete gets the text untrimmed, so "ab "
	 * arrives as "ab ", while onSearch for the same text gets "ab".
	 */
	public interface SearchViewListener {
		void onRefreshAutoComplete(String text);

		void onSearch(String text);
	}

	private final EditText input;
	private SearchViewListener listener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		input = new EditText(context);
		input.setSingleLine(true);
		input.setHint("搜索");
		// This only labels the keyboard's action key; the editor-action handler below treats every
		// action id alike.
		input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (listener != null) {
					listener.onRefreshAutoComplete(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (listener != null) {
					listener.onSearch(input.getText().toString().trim());
				}
				// Returning true consumes every editor action, even with no listener set, so the
				// keyboard's default action never runs.
				return true;
			}
		});
	}

	public void setSearchViewListener(SearchViewListener listener) {
		this.listener = listener;
	}
}
