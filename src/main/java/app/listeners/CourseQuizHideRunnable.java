package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizHideRunnable implements Runnable {
    public final CourseQuiz quiz;

    public CourseQuizHideRunnable(CourseQuiz input_quiz) {
        quiz = input_quiz;
    }

    @Override
    public void run() {
        // These views are hidden at once with INVISIBLE, which keeps their layout space so the
        // fading views do not shift.
        quiz.titleBar.setVisibility(View.INVISIBLE);
        quiz.scoreView.setVisibility(View.INVISIBLE);
        quiz.hintButton.setVisibility(View.INVISIBLE);
        quiz.skipButton.setVisibility(View.INVISIBLE);
        quiz.speakButton.setVisibility(View.INVISIBLE);
        quiz.progressView.setVisibility(View.INVISIBLE);
        quiz.timerView.setVisibility(View.INVISIBLE);
        // extraView is hidden only while extraVisible is set.
        if(quiz.extraVisible){
            quiz.extraView.setVisibility(View.INVISIBLE);
        }
        // Each fading view gets its own listener, which runs when that view's fade ends.
        quiz.questionView.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new QuestionFadeListener(quiz));
        quiz.pictureView.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new PictureFadeListener(quiz));
        quiz.firstChoice.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new FirstChoiceFadeListener(quiz));
        quiz.secondChoice.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new SecondChoiceFadeListener(quiz));
        quiz.thirdChoice.animate().alpha(0).setDuration(quiz.fadeDuration).setListener(new ThirdChoiceFadeListener(quiz));
    }
}
