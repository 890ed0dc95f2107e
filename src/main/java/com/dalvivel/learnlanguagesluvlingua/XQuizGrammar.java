package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.listeners.GrammarQuizFinishTask;
import app.listeners.GrammarSoundLoadCounter;
import app.listeners.XQuizGrammarRunnable;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * Grammar quiz on one set of res/xml/grammar: each question with its right answer and two wrong
 * ones on three buttons. Its Round also runs the PVerbs, Adj, JA and Phrase quizzes.
 */
public class XQuizGrammar extends Activity implements View.OnClickListener {
    public String[] answers;
    public String category;
    public String categoryKey;
    public String[] corrects;
    public int loadedSoundCount;
    public String[] questions;
    public int score;
    public boolean soundsLoaded;
    public Round round;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryKey = getString(R.string.intent_key_category);
        round = new Round(this, R.layout.lay_xquizgrammar, "articles", this, new GrammarSoundLoadCounter(this), new XQuizGrammarRunnable(this));
        category = round.category; questions = round.questions; corrects = round.corrects; answers = round.answers;
    }

    @Override
    public void onClick(View v) {
        round.answer(v, soundsLoaded);
        score = round.score;
    }

    public static void showNextQuestion(XQuizGrammar screen) {
        screen.round.next(screen.soundsLoaded, new GrammarQuizFinishTask(screen));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }

    /**
     * One round over the set named by the category extra: the question and its three choices,
     * what was asked, what was right and what was given, the score in percent. Sounds: right,
     * wrong, next question, end of round; the quiz's own ready flag gates them. Made in the quiz's
     * onCreate, it sets the window up as PrivacyAct does and shows the quiz's layout.
     */
    public static class Round {
        public final Activity quiz;
        public final String category;
        public final ArrayList<HashMap<String, String>> rows;
        public final String[] questions, corrects, answers;
        public final TextView tQuestion;
        public final Button[] choices;
        public final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        public final int[] sounds = new int[4];
        /** Posted after each answer; it calls next. */
        public final Runnable step;
        public int index, right, score;

        public Round(Activity quiz, int layout, String defaultCategory, View.OnClickListener onChoice, SoundPool.OnLoadCompleteListener onLoad, Runnable step) {
            AppHelpers.startScreen(quiz, layout);
            this.quiz = quiz;
            this.step = step;
            category = AppHelpers.readExtra(quiz, R.string.intent_key_category, defaultCategory);
            rows = AppUtilsKt.parseXmlElements(quiz, "grammar", category);
            questions = new String[rows.size()];
            corrects = new String[rows.size()];
            answers = new String[rows.size()];
            tQuestion = quiz.findViewById(R.id.tQuestion);
            choices = new Button[]{quiz.findViewById(R.id.bChoice1), quiz.findViewById(R.id.bChoice2), quiz.findViewById(R.id.bChoice3)};
            for (Button choice : choices) choice.setOnClickListener(onChoice);
            soundPool.setOnLoadCompleteListener(onLoad);
            int[] raw = {R.raw.snd_correct, R.raw.snd_wrong, R.raw.snd_click, R.raw.snd_gameover};
            for (int i = 0; i < 4; i++) sounds[i] = soundPool.load(quiz, raw[i], 1);
            show();
        }

        public void show() {
            HashMap<String, String> row = rows.get(index);
            tQuestion.setText(row.get("q"));
            List<String> texts = Arrays.asList(row.get("a"), row.get("w1"), row.get("w2"));
            Collections.shuffle(texts);
            for (int i = 0; i < 3; i++) {
                choices[i].setText(texts.get(i));
                choices[i].setEnabled(true);
            }
        }

        /**
         * Keeps the question, its right answer and the given one, counts a right one, then posts
         * the step. The choices stay disabled until the next question. True when it was right.
         */
        public boolean answer(View choice, boolean soundsReady) {
            HashMap<String, String> row = rows.get(index);
            questions[index] = row.get("q");
            corrects[index] = row.get("a");
            answers[index] = ((Button) choice).getText().toString();
            boolean isRight = answers[index].equals(corrects[index]);
            if (isRight) right++;
            score = right * 100 / rows.size();
            play(soundsReady, isRight ? 0 : 1);
            for (Button button : choices) button.setEnabled(false);
            tQuestion.postDelayed(step, 1000);
            return isRight;
        }

        /** Shows the next question, or runs finish after the last; nothing once the quiz was left. */
        public void next(boolean soundsReady, Runnable finish) {
            if (quiz.isFinishing()) return;
            if (++index < rows.size()) {
                play(soundsReady, 2);
                show();
            } else {
                play(soundsReady, 3);
                finish.run();
            }
        }

        public void play(boolean soundsReady, int sound) {
            if (soundsReady) soundPool.play(sounds[sound], 1.0f, 1.0f, 0, 0, 1.0f);
        }

        /** Opens XGrammarAnswers with the extras GrammarQuizFinishTask sends, for the quizzes without a finish task. */
        public void showResults() {
            Intent intent = new Intent(quiz, XGrammarAnswers.class);
            intent.putExtra(quiz.getString(R.string.intent_key_score), score);
            intent.putExtra(quiz.getString(R.string.intent_key_questions), questions);
            intent.putExtra(quiz.getString(R.string.intent_key_corrects), corrects);
            intent.putExtra(quiz.getString(R.string.intent_key_answers), answers);
            intent.putExtra(quiz.getString(R.string.intent_key_category), category);
            intent.putExtra("GRAMMAR_TYPE", "course_phrases");
            intent.putExtra(quiz.getString(R.string.intent_key_quiz_type), "quiz1");
            intent.putExtra(quiz.getString(R.string.intent_key_xml_file), "no_file");
            intent.putExtra(quiz.getString(R.string.intent_key_set_name), "no_setname");
            quiz.startActivity(intent);
            quiz.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
            quiz.finish();
        }
    }
}
