/*
 * Runnable that clears a CourseQuiz screen. It hides the bars and controls at once, then fades the
 * question text, question layout and three answer options to transparent over the quiz's
 * fadeDuration. Each fade has its own listener holding the quiz, which acts when that view's fade
 * ends.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizHideRunnable implements Runnable {
    public final CourseQuiz quiz;

    public CourseQuizHideRunnable(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        // INVISIBLE keeps each control's space, so the layout does not shift while the fades run.
        quiz.topBar.setVisibility(View.INVISIBLE);
        quiz.counterText.setVisibility(View.INVISIBLE);
        quiz.hintButton.setVisibility(View.INVISIBLE);
        quiz.closeButton.setVisibility(View.INVISIBLE);
        quiz.audioButton.setVisibility(View.INVISIBLE);
        quiz.progressBar.setVisibility(View.INVISIBLE);
        quiz.bottomBar.setVisibility(View.INVISIBLE);
        // translationButton is hidden only while translationEnabled is set.
        if(quiz.translationEnabled){
            quiz.translationButton.setVisibility(View.INVISIBLE);
        }
        // setListener replaces any listener this view's animator already had, so each fade reports
        // only to the listener given here.
        quiz.questionText.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new QuestionFadeListener(quiz));
        quiz.questionLayout.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new PictureFadeListener(quiz));
        quiz.optionOne.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new FirstChoiceFadeListener(quiz));
        quiz.optionTwo.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new SecondChoiceFadeListener(quiz));
        quiz.optionThree.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new ThirdChoiceFadeListener(quiz));
    }
}
