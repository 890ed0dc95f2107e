/*
 * Binds quiz set rows to a single row layout with an icon, name, score and cup. The icon's
 * background and image are looked up by drawable name from each RowItem and sized to size pixels
 * square. Past a free count that depends on category, the cup becomes a crown unless unlocked is
 * true. Views are recycled through a ViewHolder kept as the view tag.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;

public class QuizRowAdapter extends BaseAdapter {
	public Context context;
	public String category;
	public ArrayList<RowItem> items;
	/**
	 * Width and height for every icon, in pixels, since it goes straight into LayoutParams.
	 */
	public int size;
	public boolean unlocked;
	/**
	 * Overwritten on every getView call, so it only refers to the row being bound.
	 */
	public ViewHolder holder;

	public QuizRowAdapter(Context context, ArrayList<RowItem> items, int size, boolean unlocked, String category) {
		this.context = context;
		this.items = items;
		this.size = size;
        this.unlocked = unlocked;
        this.category = category;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public class ViewHolder {
		public TextView name, score;
		public ImageView icon, cup;
	}

	public View getView(int i, View view, ViewGroup viewGroup) {
		RowItem row = items.get(i);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.row_quiz, null);
			holder = new ViewHolder();
			holder.icon = view.findViewById(R.id.iIcon);
			holder.name = view.findViewById(R.id.tSetName);
			holder.score = view.findViewById(R.id.tScore);
			holder.cup = view.findViewById(R.id.iCup);
			view.setTag(holder);
		} 
		else{
			holder = (ViewHolder) view.getTag();
		}
        
		// category must be non-null; kanji frees positions 0 through 12, thirteen rows, and shows
		// a crown from position 13 while locked.
		if (category.equals("kanji")) {
			holder.icon.setBackgroundResource(context.getResources().getIdentifier(row.iconBackground, "drawable", context.getPackageName()));
			holder.icon.setImageResource(context.getResources().getIdentifier(row.iconImage, "drawable", context.getPackageName()));
			holder.icon.requestLayout();
			// Setting both dimensions to size makes every icon view the same square.
			holder.icon.getLayoutParams().height = size;
			holder.icon.getLayoutParams().width = size;
		    holder.name.setText(row.title);
		    holder.score.setText(row.score);
            if (i >= 13 && !unlocked) {
                holder.cup.setBackgroundResource(R.drawable.a_crown);
            }
            else {
			    // getIdentifier returns 0 for an unknown drawable name, and a 0 resource clears
			    // the background.
			    holder.cup.setBackgroundResource(context.getResources().getIdentifier(row.cupImage, "drawable", context.getPackageName()));

            }
		}
		else{
			holder.icon.setBackgroundResource(context.getResources().getIdentifier(row.iconBackground, "drawable", context.getPackageName()));
			holder.icon.setImageResource(context.getResources().getIdentifier(row.iconImage, "drawable", context.getPackageName()));
			holder.icon.requestLayout();
			holder.icon.getLayoutParams().height = size;
			holder.icon.getLayoutParams().width = size;
		    holder.name.setText(row.title);
		    holder.score.setText(row.score);
            // Thai frees positions 0 through 14 and other categories 0 through 11; for example,
            // locked row 13 shows its cup under thai but a crown elsewhere.
            if (!category.equals("thai")) {
                if (unlocked||i<12) {
                    holder.cup.setBackgroundResource(context.getResources().getIdentifier(row.cupImage, "drawable", context.getPackageName()));
                }
                else{
                    holder.cup.setBackgroundResource(R.drawable.a_crown);
                }
            }
            else{ // thai
                if (unlocked||i<15) {
                    holder.cup.setBackgroundResource(context.getResources().getIdentifier(row.cupImage, "drawable", context.getPackageName()));
                }
                else{
                    holder.cup.setBackgroundResource(R.drawable.a_crown);
                }
            }
		}
		return view;
	}
}
