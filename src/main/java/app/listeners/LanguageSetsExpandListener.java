/*
 * On each group expand, calls LanguageSets.prepareGroup and then showGroup for that position, in
 * that order.
 */
package app.listeners;

import android.widget.ExpandableListView;

import com.dalvivel.learnlanguagesluvlingua.LanguageSets;

public class LanguageSetsExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final LanguageSets languageSets;

    public LanguageSetsExpandListener(LanguageSets languageSets) {
        this.languageSets = languageSets;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Both conditions must hold. With groupLimit 3, positions 0 to 2 are handled, and position
        // 3 expands with no extra work.
        if (languageSets.expandHandlingEnabled && groupPosition < languageSets.groupLimit) {
            LanguageSets.prepareGroup(languageSets, groupPosition);
            LanguageSets.showGroup(languageSets, groupPosition);
        }
    }
}
