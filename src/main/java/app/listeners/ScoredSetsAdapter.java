/*
 * Backs an ExpandableListView of sets grouped under headers. Each set row shows its name, its
 * stored percentage and an icon that is either a crown or a prize picked by exact score. Each
 * entry in groups is a key into three maps whose lists line up by child position: set names in
 * children, and scores and crown flags as strings. Each header takes its own image from groupIcons
 * on one of three circle backgrounds in turn.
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

public class ScoredSetsAdapter extends BaseExpandableListAdapter {
    /**
     * When true, child rows use 30 dip text instead of 22, and headers 36 instead of 26.
     */
    public boolean largeText;
    /**
     * When true, no row shows the crown, and each row's icon comes from its score string.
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

    public ScoredSetsAdapter(Context context, String[] groups, HashMap<String, List<String>> children, HashMap<String, List<String>> scores, HashMap<String, List<String>> crownFlags, int iconSize, boolean external_noCrowns, boolean largeText) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.scores = scores;
        this.crownFlags = crownFlags;
        this.iconSize = iconSize;
        noCrowns = external_noCrowns;
        this.largeText = largeText;
    }

    /**
     * Header images indexed directly by group position. With 20 entries, groups may hold at most
     * 20 names, or getGroupView throws ArrayIndexOutOfBoundsException. mi_world appears at
     * positions 8 and 19.
     */
    public int[] groupIcons = {R.drawable.mi_star, R.drawable.mi_interests, R.drawable.mi_numbers, R.drawable.mi_travel, R.drawable.mi_shopping, R.drawable.mi_adj, R.drawable.mi_animals, R.drawable.mi_body,
            R.drawable.mi_world, R.drawable.mi_food, R.drawable.mi_language, R.drawable.mi_school, R.drawable.mi_emergencies, R.drawable.mi_directions,
            R.drawable.mi_family, R.drawable.mi_outdoors, R.drawable.mi_time, R.drawable.mi_verbs, R.drawable.mi_work, R.drawable.mi_world};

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
        // The score string is shown exactly as stored, with a percent sign added; it is not parsed
        // for display.
        col2.setText(scores.get(groups[groupPosition]).get(childPosition) + "%");

        int prize;

        // a crown marks a locked set unless crowns are turned off
        if (!crownFlags.get(groups[groupPosition]).get(childPosition).equals("0") || noCrowns) {
            // Only the exact strings 50, 60, 70, 80, 90 and 100 earn a cup or gem; any other score
            // falls through to the numeric check below. Example: "55" matches none of them, parses
            // to 55, which is above 0, and gets the strawberry. "050" also misses every string and
            // gets the strawberry.
            if (scores.get(groups[groupPosition]).get(childPosition).equals("50")){
                prize = R.drawable.a_prize_silvercup;
            } else if (scores.get(groups[groupPosition]).get(childPosition).equals("60")) {
                prize = R.drawable.a_prize_goldcup;
            } else if (scores.get(groups[groupPosition]).get(childPosition).equals("70")) {
                prize = R.drawable.a_prize_gemred;
            } else if (scores.get(groups[groupPosition]).get(childPosition).equals("80")) {
                prize = R.drawable.a_prize_gemgreen;
            } else if (scores.get(groups[groupPosition]).get(childPosition).equals("90")) {
                prize = R.drawable.a_prize_gempink;
            } else if (scores.get(groups[groupPosition]).get(childPosition).equals("100")) {
                prize = R.drawable.a_prize_gemturq;
            } else {
                // Parsing happens only here, so a non-numeric score that matches none of the
                // strings throws NumberFormatException. A score of 0 or below gets the arrow.
                if (Integer.parseInt(scores.get(groups[groupPosition]).get(childPosition)) > 0) {
                    prize = R.drawable.a_prize_strawberry;
                } else {
                    prize = R.drawable.a_icon_arrow;
                }
            }
        } else {
            prize = R.drawable.a_crown;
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
        // and 7 the p circle, and 2, 5 and 8 the pp circle. For example, group 7 gives 7 % 3 = 1.
        int index = groupPosition % 3;

        // The image comes from the header's own position, while the background follows the
        // three-step cycle, so the two vary on their own.
        icon.setImageResource(groupIcons[groupPosition]);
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
