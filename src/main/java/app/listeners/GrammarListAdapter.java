/*
 * Binds grammar set rows to list views, using a single-line layout for Thai and Vietnamese and a
 * title, score and cup layout for other languages. Rows past a per-language free count show a
 * crown unless unlocked is true. Views are recycled through a ViewHolder kept as the view tag.
 */
package app.listeners;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;

public class GrammarListAdapter extends BaseAdapter {
	public Context context;
	public String language;
	public ArrayList<RowItem> items;
	public boolean unlocked, bigText;
	/**
	 * Shared across calls and overwritten by each getView, so it only describes the row currently
	 * being bound.
	 */
	public ViewHolder holder;

	public GrammarListAdapter(Context context, ArrayList<RowItem> items, boolean unlocked, boolean bigText, String language) {
		this.context = context;
		this.items = items;
        this.unlocked = unlocked;
        this.bigText = bigText;
        this.language = language;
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
		public TextView title, score;
		public ImageView icon;
	}

	public View getView(int i, View view, ViewGroup viewGroup) {
		RowItem row = items.get(i);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Thai and Vietnamese rows have no score view, so holder.score stays null there; the
			// binding branch below must use the same language test, and language must be non-null.
			if (language.equals("th")||language.equals("vi")){ // single-line rows
				view = inflater.inflate(R.layout.z_row_one, null);
				holder = new ViewHolder();
				holder.title = view.findViewById(R.id.tTitle);
				holder.icon = view.findViewById(R.id.iArrow);
			}
			else{ // other languages
				view = inflater.inflate(R.layout.z_gram_row2_en, null);
				holder = new ViewHolder();
				holder.title = view.findViewById(R.id.tSetName);
				holder.score = view.findViewById(R.id.tScore);
				holder.icon = view.findViewById(R.id.iCup);
                // Text size is set only when a row is inflated, so bigText chooses 30dip or 22dip
                // once per view, and recycled rows keep that size.
                if(!bigText){
                    holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22); // text size of set names
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22); // text size of set names
                }
                else{
				holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30); // text size of set names
				holder.score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30); // text size of set names
                }
			}
			view.setTag(holder);
		} 
		else{
			holder = (ViewHolder) view.getTag();
		}
        
		if (language.equals("th")||language.equals("vi")){ // single-line rows
			holder.title.setText(row.title);
			// Positions 0 through 5 show the arrow, six rows in all; from position 6 a crown shows
			// until unlocked.
			if (i<=5||unlocked){ // first 6 free
				holder.icon.setBackgroundResource(R.drawable.a_icon_arrow);
			}
			else{ // locked until purchased
				holder.icon.setBackgroundResource(R.drawable.a_crown);
			}
		}
		else{ // other languages
            // Japanese leaves positions 0 through 4 free; from position 5 a crown shows while
            // locked.
            if(language.equals("ja")) {
                if (i >= 5 && !unlocked){
                    holder.icon.setBackgroundResource(R.drawable.a_crown);
                }
                else {
                    // getIdentifier looks up the drawable named by row.cupImage at run time and
                    // returns 0 for an unknown name, and a 0 resource clears the background.
                    holder.icon.setBackgroundResource(context.getResources().getIdentifier(row.cupImage, "drawable", context.getPackageName()));
                }
            }
            else if(language.equals("en")){
                if (i<15||unlocked){ // first 15 free
                    holder.icon.setBackgroundResource(context.getResources().getIdentifier(row.cupImage, "drawable", context.getPackageName()));
                }
                else{ // locked until purchased
                    holder.icon.setBackgroundResource(R.drawable.a_crown);
                }
            }
            else if (unlocked||i<12||language.equals("es")&&i>61){ 
			    holder.icon.setBackgroundResource(context.getResources().getIdentifier(row.cupImage, "drawable", context.getPackageName()));
            }
			else{
				holder.icon.setBackgroundResource(R.drawable.a_crown);
			}
			holder.title.setText(row.title);
			holder.score.setText(row.score);
		}
		return view;
	}
}
