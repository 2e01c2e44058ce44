/*
 * Filled from one quiz line; AppDialog reads answers[0] and details.
 */
package model;

/**
 * A quiz question; answers[0] is the right answer, and details explain it.
 */
public class QuizQuestion {
    public String text;
    public String[] answers;
    public String details;
}
