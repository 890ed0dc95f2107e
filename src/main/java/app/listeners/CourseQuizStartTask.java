/*
 * Runnable that sets the quiz's roundState to 3 and only then calls startRound, to begin a round.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizStartTask implements Runnable {
    public final CourseQuiz quiz;

    public CourseQuizStartTask(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        quiz.roundState = 3;
        quiz.startRound();
    }
}
