package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.listeners.MemoryGameDismissListener;
import app.listeners.MemoryGameResetRunnable;
import app.util.AppHelpers;

/**
 * Cards face down, one for each German word of the set and one for each meaning; the player turns
 * two at a time to pair a word with its meaning. Each turn is a question for Answers: the first
 * card, its partner, and the second card turned. round counts the pairs found, roundLimit is the
 * number of pairs, remaining the turns left.
 */
public class MemoryGame extends Activity implements AdapterView.OnItemClickListener {
    public BaseAdapter adapter;
    public ImageView cardImage;
    public AlertDialog dialog;
    public int remaining;
    public int round;
    public int roundLimit;
    public int selectedCount;
    public String[] pictures;
    public String[] cards;
    public String[] partners;
    public int[] pairs;
    public boolean[] faceUp;
    public int first;
    public int second;
    public ArrayList<String> questions = new ArrayList<>();
    public ArrayList<String> corrects = new ArrayList<>();
    public ArrayList<String> answers = new ArrayList<>();
    public GridView cardGrid;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_memorygame);
        ArrayList<HashMap<String, String>> words = MultiQuiz.words(this);
        pictures = AppHelpers.column(words, "pic");
        roundLimit = words.size();
        remaining = 3 * roundLimit;
        // Card c < roundLimit is the German word of word c, the others the meanings; shuffled.
        ArrayList<Integer> order = new ArrayList<>();
        for (int c = 0; c < 2 * roundLimit; c++) { order.add(c); }
        Collections.shuffle(order);
        cards = new String[order.size()];
        partners = new String[order.size()];
        pairs = new int[order.size()];
        faceUp = new boolean[order.size()];
        for (int p = 0; p < cards.length; p++) {
            int c = order.get(p);
            pairs[p] = c % roundLimit;
            cards[p] = words.get(pairs[p]).get(c < roundLimit ? "de" : "en");
            partners[p] = words.get(pairs[p]).get(c < roundLimit ? "en" : "de");
        }
        cardImage = findViewById(R.id.iCard);
        statusText = findViewById(R.id.tStatus);
        cardGrid = findViewById(R.id.gCards);
        adapter = new BaseAdapter() {
            @Override public int getCount() { return cards.length; }
            @Override public Object getItem(int p) { return cards[p]; }
            @Override public long getItemId(int p) { return p; }
            @Override public View getView(int p, View view, ViewGroup parent) {
                TextView card = (TextView) (view == null ? getLayoutInflater().inflate(R.layout.z_card, parent, false) : view);
                card.setText(faceUp[p] ? cards[p] : "");
                card.setBackgroundResource(faceUp[p] ? android.R.color.white : R.drawable.bcard4_sml);
                return card;
            }
        };
        cardGrid.setAdapter(adapter);
        cardGrid.setOnItemClickListener(this);
    }

    /** Turns card p; the second card of a turn ends it: a pair opens the dialog, a miss turns both back soon. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
        if (selectedCount == 2 || faceUp[p]) { return; }
        faceUp[p] = true;
        cardImage.setImageResource(getResources().getIdentifier(pictures[pairs[p]], "drawable", getPackageName()));
        adapter.notifyDataSetChanged();
        if (selectedCount++ == 0) { first = p; return; }
        second = p;
        remaining--;
        questions.add(cards[first]);
        corrects.add(partners[first]);
        answers.add(cards[p]);
        if (pairs[first] == pairs[p]) {
            round++;
            dialog = MultiQuiz.dialog(this, cards[first] + " = " + cards[p], new MemoryGameDismissListener(this));
            dialog.show();
        } else {
            cardGrid.postDelayed(new MemoryGameResetRunnable(this), 1000);
        }
    }

    @Override
    public void onBackPressed() {
        MultiQuiz.back(this);
    }

    /** Opens Answers with the turns played. */
    public static void finishGame(MemoryGame screen) {
        String[] questions = screen.questions.toArray(new String[0]), corrects = screen.corrects.toArray(new String[0]), answers = screen.answers.toArray(new String[0]);
        MultiQuiz.results(screen, "MemoryGame", questions, corrects, answers);
    }

    /** Turns the two cards of a missed turn face down again. */
    public void resetBoard() {
        faceUp[first] = false;
        faceUp[second] = false;
    }

    /** Tells the player how the last turn went (a pair or not), the pairs found and the turns left. */
    public static void setDialogState(MemoryGame screen, boolean paired) {
        screen.statusText.setText(screen.getString(paired ? R.string.pair : R.string.no_pair, screen.round, screen.roundLimit, screen.remaining));
    }
}
