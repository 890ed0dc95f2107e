package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizShowTask implements Runnable {
    public final CourseQuiz quiz;

    public CourseQuizShowTask(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    /**
     * Shows the quiz's dialog, which must already be set, unless the quiz has been left meanwhile.
     */
    @Override public void run() {
        if (quiz.isFinishing() || quiz.isDestroyed()) return;
        quiz.dialog.show();
    }
}
