/*
 * Backs an ExpandableListView of sets grouped under headers. Each set row shows its name, its
 * percentage score and an icon chosen either as a crown or from score thresholds. Each entry in
 * groups is a key into three maps whose lists line up by child position: set names in children,
 * and scores and crown flags as numeric strings. Every header shows a star on one of three circle
 * backgrounds in turn, and all text grows when largeText is set.
 */
package app.listeners;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.HashMap;
import java.util.List;

public class ScoreThresholdSetAdapter extends BaseExpandableListAdapter {
    /**
     * When true, child rows use 30 dip text instead of 22, and headers 36 instead of 26.
     */
    public boolean largeText;
    /**
     * When true, no row shows the crown, and each row's icon comes from its score.
     */
    public boolean noCrowns;
    public Context context;
    public String[] groups;
    /**
     * Keyed by group name. Each list's length sets that group's child count, so the scores and
     * crownFlags lists under the same key must be at least as long.
     */
    public HashMap<String, List<String>> children;
    public HashMap<String, List<String>> scores;
    public HashMap<String, List<String>> crownFlags;
    public int iconSize;
    public String separator = " •   ";

    public ScoreThresholdSetAdapter(Context context, String[] groups, HashMap<String, List<String>> children, HashMap<String, List<String>> scores, HashMap<String, List<String>> crownFlags, int iconSize, boolean external_noCrowns, boolean largeText) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.scores = scores;
        this.crownFlags = crownFlags;
        this.iconSize = iconSize;
        noCrowns = external_noCrowns;
        this.largeText = largeText;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws NullPointerException if the group's key is missing from children, and
        // IndexOutOfBoundsException if the position is past the end of its list.
        return children.get(groups[groupPosition]).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        String childText = (String) getChild(groupPosition, childPosition);

        // Inflates row_child only when no recycled view is passed; otherwise the recycled row is
        // filled in place.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_child, null);
        }
        TextView col1 = convertView.findViewById(R.id.tSetName);
        TextView col2 = convertView.findViewById(R.id.tScore);
        ImageView col3 = convertView.findViewById(R.id.iCup);
        float textSize = 22f;

        if (largeText) {
            textSize = 30;
        }

        col1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        col2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        col1.setText(separator + childText);

        // Scores are stored as strings; a value that is not a plain integer makes parseInt throw
        // NumberFormatException.
        int score = Integer.parseInt(scores.get(groups[groupPosition]).get(childPosition));

        col2.setText(score + "%");

        int prize;

        // A flag of 0 shows the crown unless noCrowns is set. Any other flag, or noCrowns, picks
        // the icon from the score instead.
        if ((Integer.parseInt(crownFlags.get(groups[groupPosition]).get(childPosition)) == 0) && !noCrowns) {
            prize = R.drawable.a_crown;
        } else {

            // Checks run top-down: 0 gets the arrow, 100 the turquoise gem, and otherwise the
            // first upper bound the score is below wins. Example: 40 fails the tests for 25 and
            // 37, then passes 40 < 50 and gets the silver cup; 24 gets grapes.
            if (score == 0) {
                prize = R.drawable.a_icon_arrow;
            } else if (score == 100) {
                prize = R.drawable.a_prize_gemturq;
            } else if (score < 25) {
                prize = R.drawable.a_prize_grapes;
            } else if (score < 37) {
                prize = R.drawable.a_prize_strawberry;
            } else if (score < 50) {
                prize = R.drawable.a_prize_silvercup;
            } else if (score < 62) {
                prize = R.drawable.a_prize_goldcup;
            } else if (score < 75) {
                prize = R.drawable.a_prize_gemred;
            } else if (score < 87) {
                prize = R.drawable.a_prize_gemgreen;
            } else if (score < 100) {
                prize = R.drawable.a_prize_gempink;
            } else {
                return convertView;
            }
        }
        col3.setBackgroundResource(prize);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(this.groups[groupPosition]).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return this.groups.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_parent, null);
        }

        ImageView icon = convertView.findViewById(R.id.iIcon);
        TextView name = convertView.findViewById(R.id.tSetName);
        TextView score = convertView.findViewById(R.id.tScore);

        icon.requestLayout();
        // LayoutParams sizes are in pixels, taken from the icon size passed to the constructor.
        icon.getLayoutParams().height = iconSize;
        icon.getLayoutParams().width = iconSize;

        float textSize = 26f;

        if (largeText) {
            textSize = 36;
        }

        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        // The background cycles every three groups: positions 0, 3 and 6 get the o circle, 1, 4
        // and 7 the p circle, and 2, 5 and 8 the pp circle. For example, group 4 gives 4 % 3 = 1.
        int index = groupPosition % 3;

        // Every header uses the same star image, whatever its group.
        icon.setImageResource(R.drawable.mi_star);
        if (index == 0) {
            icon.setBackgroundResource(R.drawable.a_circle_o_l_sel);
        } else if (index == 1) {
            icon.setBackgroundResource(R.drawable.a_circle_p_l_sel);
        } else if (index == 2) {
            icon.setBackgroundResource(R.drawable.a_circle_pp_l_sel);
        }

        name.setText(headerTitle);
        // Header rows show no score; INVISIBLE hides the field but keeps its space.
        score.setVisibility(View.INVISIBLE);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not follow items when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
