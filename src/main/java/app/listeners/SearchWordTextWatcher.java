/*
 * Filters the SearchWord adapter's list with the current text on every edit; the other two
 * TextWatcher callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvivel.learnlanguagesluvlingua.SearchWord;

public class SearchWordTextWatcher implements TextWatcher {
    public final SearchWord word;

    public SearchWordTextWatcher(SearchWord word) {
        this.word = word;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter runs the matching on a worker thread and publishes the results later, so
        // the list updates shortly after each keystroke rather than at once.
        word.adapter.getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    public void afterTextChanged(Editable s){
    }

}
