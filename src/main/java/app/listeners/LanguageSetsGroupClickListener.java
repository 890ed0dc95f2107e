/*
 * Returns false for every group click, so the click is not consumed and the ExpandableListView
 * does its own expand or collapse; the constructor argument is unused.
 */
package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.dalvivel.learnlanguagesluvlingua.LanguageSets;

public class LanguageSetsGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public LanguageSetsGroupClickListener(LanguageSets languageSets) {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
